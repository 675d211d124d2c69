/*
 * Shows the address in BuildConfig.PROD_BASE_URL in a WebView with pull-to-refresh and an error
 * overlay whose button retries. onCreate wires the views and clients, then loads the page. The
 * WebView client stops the spinner, raises the overlay on main-frame errors and filters
 * navigations. A file input in the page stores its callback and starts filePickerLauncher, whose
 * result returns through FilePickerResultListener to deliverFilePickerResult.
 */
package com.veldato.app;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.b_2;
import androidx.activity.result.d_2;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.PassThroughContract;

import e.m_2;
import e.n_2;
import e.o_2;

public class MainActivity extends o_2 {
    private WebView          webView;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout       errorOverlay;
    private TextView           errorMsg;

    /**
     * Holds at most one pending page callback; it is nulled after each answer, so it is never
     * called twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private final d_2 filePickerLauncher;

    public MainActivity() {
        getSavedStateRegistry().c("androidx:appcompat", new m_2(this));
        addOnContextAvailableListener(new n_2(this));
        filePickerLauncher =
                registerForActivityResult(new PassThroughContract(), new FilePickerResultListener(this));
    }

    void deliverFilePickerResult(b_2 result) {
        // A result that arrives with no pending callback is dropped. Otherwise the chooser's own
        // parser turns the returned intent and code into URIs, and the callback is cleared so the
        // page can ask again.
        if (filePathCallback == null) return;
        Uri[] uris = WebChromeClient.FileChooserParams.parseResult(
                result.a, result.b);
        filePathCallback.onReceiveValue(uris);
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
            }
        }

        webView      = findViewById(AppResources.id.webview);
        swipeRefresh = findViewById(AppResources.id.swipe_refresh);
        errorOverlay = findViewById(AppResources.id.error_overlay);
        errorMsg     = findViewById(AppResources.id.error_msg);
        Button btnRetry = findViewById(AppResources.id.btn_retry);

        WebSettings settings = webView.getSettings();
        // Pages get JavaScript and DOM storage but no file access, and an HTTPS page may not load
        // HTTP subresources.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures raise the overlay, so a failed image or script leaves
                // the page shown. The overlay stays until loadPortal hides it.
                if (request.isForMainFrame()) {
                    swipeRefresh.setRefreshing(false);
                    errorOverlay.setVisibility(View.VISIBLE);
                    errorMsg.setText(getString(AppResources.string.network_error_msg));
                }
            }

            /* Load https pages and Facebook/Razorpay pages in the WebView;
               cancel every other navigation. */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url    = request.getUrl();
                // A URL with no host, such as tel:, gets an empty string, which matches neither
                // listed host and falls through to the scheme check.
                String host = url.getHost() != null ? url.getHost() : "";
                // Facebook and Razorpay pages always load in the WebView
                if (host.contains("facebook.com") || host.contains("razorpay.com")) {
                    return false;
                }
                // Non-https links (tel:, intent:) are not loaded
                if (!"https".equalsIgnoreCase(url.getScheme())) {
                    // Returning true cancels the navigation; returning false lets the WebView load
                    // it.
                    return true;
                }
                return false;
            }
        });

        // Bridge file-upload inputs to the Android file chooser
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view,
                                             ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // A new request first answers any older pending callback with null so it is not
                // left waiting, then stores the new one.
                if (filePathCallback != null) filePathCallback.onReceiveValue(null);
                filePathCallback = callback;
                try {
                    filePickerLauncher.a(params.createIntent());
                } catch (Exception e) {
                    // If building or launching the intent throws, the callback is dropped and
                    // false reports that no chooser was shown. Returning true promises a later
                    // answer through deliverFilePickerResult.
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });

        // Pull-to-refresh reloads whatever page is current, while Retry hides the overlay and
        // loads the base address again.
        swipeRefresh.setOnRefreshListener(this::reloadWebView);
        btnRetry.setOnClickListener(v -> loadPortal());

        loadPortal();
    }

    private void loadPortal() {
        errorOverlay.setVisibility(View.GONE);
        webView.loadUrl(BuildConfig.PROD_BASE_URL);
    }

    private void reloadWebView() { webView.reload(); }
}
