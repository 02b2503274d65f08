/*
 * Tests ActivityWeb by taking its WebViewClient and WebChromeClient from the Robolectric shadow
 * and calling their callbacks directly to stand for page events, because the shadow WebView loads
 * nothing. setUp builds a fresh activity with setup() for each test and keeps the controller, so
 * that a test can drive later lifecycle steps such as stop. The tests cover the first loads and
 * the cookie, the progress bar, the hand-off to ActivityError and the reload of the URL it
 * returns, back-press handling, cache clearing on stop, and how site microphone requests are tied
 * to the RECORD_AUDIO permission.
 */
package com.zenmetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProgressWebViewShadow.class)
public class ActivityWebTest {

    /**
     * The first URL the activity opens, which the error and back tests reuse.
     */
    private static final String LOGIN = "https://app.sitehost.example/login";

    private ActivityController<ActivityWeb> controller;
    private ActivityWeb activity;
    private WebViewClient client;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(ActivityWeb.class).setup();
        activity = controller.get();
        // Read once after setup; the tests call its callbacks themselves to simulate load
        // progress, errors and finished pages.
        client = shadowOf(activity.webview_main).getWebViewClient();
    }

    @Test
    public void openingLoadsTheSiteAndTheLoadingPageAndSetsTheCookie() {
        assertEquals(LOGIN, shadowOf(activity.webview_main).getLastLoadedUrl());
        assertEquals("file:///android_asset/loading/index.html",
                shadowOf(activity.loadingWebView).getLastLoadedUrl());
        // The cookie must be present for the site's origin once the activity has started.
        assertTrue(CookieManager.getInstance().getCookie("https://app.sitehost.example")
                .contains("appInstalled=1"));
    }

    @Test
    public void loadingBarFollowsProgressAndLoginPageShowsWhenFinished() {
        ProgressWebViewShadow.setProgress(activity.webview_main, 40);
        client.onLoadResource(activity.webview_main, LOGIN);
        // The bar's width is WINDOW_WIDTH scaled by the progress: at 40 %, a WINDOW_WIDTH of 1000
        // would give 400 px.
        assertEquals(ActivityWeb.WINDOW_WIDTH * 40 / 100, activity.imgLoader.getLayoutParams().width);
        assertEquals(View.VISIBLE, activity.imgLoader.getVisibility());
        assertEquals(View.VISIBLE, activity.shineLoader.getVisibility());
        // The page stays hidden while it loads.
        assertEquals(View.GONE, activity.webview_main.getVisibility());

        ProgressWebViewShadow.setProgress(activity.webview_main, 100);
        client.onPageFinished(activity.webview_main, LOGIN);
        assertEquals(View.VISIBLE, activity.webview_main.getVisibility());
        // The WebView shows as soon as the page finishes, but the bars are checked only after the
        // next onLoadResource call.
        client.onLoadResource(activity.webview_main, LOGIN);
        assertEquals(View.GONE, activity.imgLoader.getVisibility());
        assertEquals(View.GONE, activity.shineLoader.getVisibility());
    }

    @Test
    public void loadErrorOpensActivityErrorAndReloadsTheUrlItReturns() {
        client.onReceivedError(activity.webview_main, WebViewClient.ERROR_TIMEOUT, "timed out", LOGIN);
        // On an error the page is replaced with about:blank and ActivityError is started with the
        // code, URL and description under the same keys that ActivityErrorTest.start supplies.
        assertEquals("about:blank", shadowOf(activity.webview_main).getLastLoadedUrl());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityError.class.getName(), started.getComponent().getClassName());
        assertEquals(WebViewClient.ERROR_TIMEOUT, started.getIntExtra("ErrorCode", 0));
        assertEquals(LOGIN, started.getStringExtra("ErrorURL"));
        assertEquals("timed out", started.getStringExtra("ErrorDesc"));

        // A RESULT_OK result carrying a URL extra makes the activity load that URL in the main
        // WebView.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("URL", "https://app.sitehost.example/home"));
        assertEquals("https://app.sitehost.example/home",
                shadowOf(activity.webview_main).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackUnlessToBlankAndTwiceWithin2sFinishes() {
        ShadowWebView web = shadowOf(activity.webview_main);
        web.pushEntryToHistory(LOGIN);
        web.pushEntryToHistory("https://app.sitehost.example/home");
        // With a real page behind the current one, back goes back once and shows the exit toast.
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals("برای خروج، مجددا دکمه بازگشت را فشار دهید.", ShadowToast.getTextOfLatestToast());

        // Idling 2001 ms lets the 2 s window of the first press lapse; then, with about:blank as
        // the previous entry, back neither goes back nor exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        web.pushEntryToHistory("about:blank");
        web.pushEntryToHistory(LOGIN);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // A second press within 2 s of the last one closes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopClearsTheCacheWithDiskFiles() {
        // The activity is paused and stopped, and the test expects clearCache to have been called
        // with disk files included.
        controller.pause().stop();
        assertTrue(shadowOf(activity.webview_main).wasClearCacheCalled());
        assertTrue(shadowOf(activity.webview_main).didClearCacheIncludeDiskFiles());
    }

    /** Records how the chrome client answered. */
    private static class Request extends PermissionRequest {
        private final String resource;
        /**
         * Stays "none" until the chrome client answers; grant records the granted resources joined
         * by commas, and deny records "denied".
         */
        String answer = "none";

        Request(String resource) {
            this.resource = resource;
        }

        @Override
        public Uri getOrigin() {
            return Uri.parse("https://app.sitehost.example");
        }

        @Override
        public String[] getResources() {
            return new String[]{resource};
        }

        @Override
        public void grant(String[] resources) {
            answer = "granted " + String.join(",", resources);
        }

        @Override
        public void deny() {
            answer = "denied";
        }
    }

    @Test
    public void siteAudioRequestsFollowTheRecordAudioPermission() {
        WebChromeClient chrome = shadowOf(activity.webview_main).getWebChromeClient();
        Request audio = new Request(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        // Without RECORD_AUDIO, the request is left unanswered and the permission is requested
        // with request code 200; the permission result then grants the held request.
        chrome.onPermissionRequest(audio);
        assertEquals("none", audio.answer);
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted " + PermissionRequest.RESOURCE_AUDIO_CAPTURE, audio.answer);

        // Once RECORD_AUDIO is already granted, a new audio request is granted at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        audio = new Request(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        chrome.onPermissionRequest(audio);
        assertEquals("granted " + PermissionRequest.RESOURCE_AUDIO_CAPTURE, audio.answer);

        Request video = new Request(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        // A video capture request is denied, here with audio already granted.
        chrome.onPermissionRequest(video);
        assertEquals("denied", video.answer);
    }
}
