/*
 * Drives MainActivity on the Robolectric host. Each test builds it to the resumed state and takes
 * the WebViewClient or WebChromeClient that it set on its WebView from the shadow. It then calls
 * their callbacks directly with hand-made requests and chooser parameters, and checks views,
 * loaded addresses and shadow counters. Notification permission starts out not granted, so startup
 * asks for it unless a test grants it before start().
 */
package com.veldato.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * setup() runs the activity through create, start, resume and becoming visible, so onCreate's
     * first load and any startup permission request have already happened.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(AppResources.id.webview);
    }

    /**
     * Only the URL and the main-frame flag vary; the method, headers, gesture and redirect answers
     * are fixed.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * With a null intent, createIntent throws, which the cancel test uses to make the chooser
     * launch fail.
     */
    private static WebChromeClient.FileChooserParams chooser(Intent intent) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() {
                if (intent == null) throw new IllegalStateException("no chooser");
                return intent;
            }
        };
    }

    @Test
    public void opensPortal() {
        MainActivity activity = start();
        // The layout must provide these four views with these types, since the other tests cast
        // them.
        assertTrue(activity.findViewById(AppResources.id.swipe_refresh) instanceof SwipeRefreshLayout);
        assertTrue(activity.findViewById(AppResources.id.error_overlay) instanceof LinearLayout);
        assertTrue(activity.findViewById(AppResources.id.error_msg) instanceof TextView);
        assertTrue(activity.findViewById(AppResources.id.btn_retry) instanceof Button);
        WebSettings settings = webView(activity).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getAllowFileAccess());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertEquals(View.GONE, activity.findViewById(AppResources.id.error_overlay).getVisibility());
        assertEquals(BuildConfig.PROD_BASE_URL, shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void asksForNotificationsOnlyWhenNotGranted() {
        // With notifications not yet granted, startup asks for them with request code 101; once
        // they are granted, a fresh activity asks for nothing.
        ShadowActivity.PermissionsRequest asked = shadowOf(start()).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertArrayEquals(new String[]{NOTIFICATIONS}, asked.requestedPermissions);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void mainFrameErrorShowsOverlayAndSubresourceErrorDoesNot() {
        MainActivity activity = start();
        SwipeRefreshLayout swipe = activity.findViewById(AppResources.id.swipe_refresh);
        View overlay = activity.findViewById(AppResources.id.error_overlay);
        WebViewClient client = shadowOf(webView(activity)).getWebViewClient();

        // A failed subresource, with isForMainFrame false, must leave the overlay hidden; the
        // error argument is null in both calls, so only the request decides the outcome.
        client.onReceivedError(webView(activity), request("https://portal.example/logo.png", false), null);
        assertEquals(View.GONE, overlay.getVisibility());

        // The spinner is turned on first so that the test can see the main-frame error turn it
        // off.
        swipe.setRefreshing(true);
        client.onReceivedError(webView(activity), request(BuildConfig.PROD_BASE_URL, true), null);
        assertFalse(swipe.isRefreshing());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(activity.getString(AppResources.string.network_error_msg),
                ((TextView) activity.findViewById(AppResources.id.error_msg)).getText().toString());
    }

    @Test
    public void retryHidesOverlayAndLoadsPortalAgain() {
        MainActivity activity = start();
        WebView webView = webView(activity);
        webView.loadUrl("https://portal.example/account");
        // The failing page is not the base URL, so the check after the click shows that retry
        // loads the base URL rather than reloading the failed page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request("https://portal.example/account", true), null);

        activity.findViewById(AppResources.id.btn_retry).performClick();
        assertEquals(View.GONE, activity.findViewById(AppResources.id.error_overlay).getVisibility());
        assertEquals(BuildConfig.PROD_BASE_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullReloadsAndPageFinishedStopsSpinner() {
        // Real draw traversals are a static switch, so the finally block turns them off again for
        // the tests that follow.
        ShadowView.setUseRealDrawTraversals(true);
        try {
            MainActivity activity = start();
            SwipeRefreshLayout swipe = activity.findViewById(AppResources.id.swipe_refresh);
            long time = SystemClock.uptimeMillis();
            // A drag from y 50 down to 450 in 50-pixel steps, then lifting the finger; idling the
            // main looper for a second lets the refresh animation and listener run.
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
            for (int y = 100; y <= 450; y += 50) {
                swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, 100, 450, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            WebView webView = webView(activity);
            // The pull reloads the WebView exactly once, and the spinner stays on until
            // onPageFinished clears it.
            assertEquals(1, shadowOf(webView).getReloadInvocations());
            assertTrue(swipe.isRefreshing());
            shadowOf(webView).getWebViewClient().onPageFinished(webView, BuildConfig.PROD_BASE_URL);
            assertFalse(swipe.isRefreshing());
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    @Test
    public void navigationFilterKeepsPartnersAndHttpsAndCancelsOtherSchemes() {
        WebView webView = webView(start());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning false lets the WebView load the address itself, while true keeps it from
        // loading. The Facebook and Razorpay hosts load even over plain http, tel: and intent:
        // links do not, and the portal itself loads only over https.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://m.facebook.com/login", true)));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("http://api.razorpay.com/pay", true)));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:+15550100", true)));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://scan#Intent;end", true)));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://portal.example/plain", true)));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://portal.example/news", true)));
    }

    @Test
    public void fileChooserResultReachesPageCallback() {
        MainActivity activity = start();
        WebView webView = webView(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");

        // The first chooser starts the intent from createIntent for a result; the shadow records
        // it so that a result can be sent back to the same request.
        assertTrue(chrome.onShowFileChooser(webView, first::add, chooser(pick)));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());

        // A newer request answers the older callback with null.
        assertTrue(chrome.onShowFileChooser(webView, second::add, chooser(pick)));
        assertEquals(1, first.size());
        assertNull(first.get(0));

        Uri a = Uri.parse("content://docs/a");
        Uri b = Uri.parse("content://docs/b");
        Intent data = new Intent();
        // The two picked files come back as ClipData items, and the page gets both URIs in their
        // order.
        data.setClipData(new ClipData("files", new String[]{"*/*"}, new ClipData.Item(a)));
        data.getClipData().addItem(new ClipData.Item(b));
        // The result is sent for the intent started by the first chooser, yet it reaches the
        // second callback, since that is the one left waiting.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        assertArrayEquals(new Uri[]{a, b}, second.get(0));
    }

    @Test
    public void fileChooserCancelGivesNullAndFailedLaunchReturnsFalse() {
        // With notifications granted, startup makes no permission request in this test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        MainActivity activity = start();
        WebView webView = webView(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> callback = answers::add;

        assertTrue(chrome.onShowFileChooser(webView, callback, chooser(new Intent(Intent.ACTION_GET_CONTENT))));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data answers the page once, with null.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // When createIntent throws, onShowFileChooser returns false, nothing is started and the
        // callback is not called a second time.
        assertFalse(chrome.onShowFileChooser(webView, callback, chooser(null)));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, answers.size());
    }

    @Test
    public void backWalksWebHistoryThenLeaves() {
        MainActivity activity = start();
        WebView webView = webView(activity);
        // With history to go back through, back calls goBack and the activity stays; with none
        // left, back no longer calls goBack and the activity finishes.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
