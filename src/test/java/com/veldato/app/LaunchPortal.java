/*
 * Starts the app the way its host does: Robolectric builds MainActivity and runs it to the resumed
 * state, then this prints the address the WebView loaded and whether the error overlay shows.
 * Run with: mvn -q test -Dtest=LaunchPortal
 */
package com.veldato.app;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchPortal {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(AppResources.id.webview);
        boolean overlay = activity.findViewById(AppResources.id.error_overlay).getVisibility() == View.VISIBLE;
        System.out.println("Loaded " + shadowOf(webView).getLastLoadedUrl() + ", error overlay "
                + (overlay ? "shown" : "hidden"));
    }
}
