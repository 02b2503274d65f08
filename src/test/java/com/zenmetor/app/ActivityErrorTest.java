/*
 * Runs ActivityError under Robolectric with ProgressWebViewShadow, so that a test can set a
 * retry's progress and fire its client callbacks by hand. start builds the activity from an intent
 * carrying the three error extras. The tests check three things: the message picked for an error
 * code, that a retry which finishes hands its URL back as a RESULT_OK result, and that a retry
 * which fails leaves the activity open with the new message and a DialogConnectionCheck showing.
 * Each test reaches the retry WebView through ProgressWebViewShadow.lastWithClient, so it reads
 * that field only after the retry has set the WebView's client.
 */
package com.zenmetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProgressWebViewShadow.class)
public class ActivityErrorTest {

    private static final String URL = "https://app.sitehost.example/login";

    static ActivityError start(int errorCode) {
        return start(ActivityError.class, errorCode);
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so its views exist
     * and are bound when it is returned.
     */
    static <T extends ActivityError> T start(Class<T> type, int errorCode) {
        Intent intent = new Intent()
                .putExtra("ErrorCode", errorCode)
                .putExtra("ErrorURL", URL)
                .putExtra("ErrorDesc", "failed");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Has no network, and records the thread that looked it up. */
    public static class Offline extends ActivityError {
        /**
         * Volatile because the test thread reads it after the lookup may have run on another
         * thread.
         */
        volatile Thread lookupThread;

        @Override
        public boolean isInternetAvailable() {
            lookupThread = Thread.currentThread();
            // Reporting no network is what makes the failed retry end with the connection dialog
            // in the test below.
            return false;
        }
    }

    @Test
    public void showsTheMessageOfItsErrorCodeOrTheFallback() {
        assertEquals("زمان پاسخ دهی سرور طولانی است، لطفا مجددا تلاش کنید!",
                start(WebViewClient.ERROR_TIMEOUT).txtErrorMessage.getText().toString());
        // 12345 matches no WebViewClient error code, so the fallback text is expected.
        assertEquals("خطای نامشخص", start(12345).txtErrorMessage.getText().toString());
    }

    @Test
    public void successfulRetryReturnsTheLoadedUrl() {
        ActivityError activity = start(WebViewClient.ERROR_TIMEOUT);
        // A retry click should disable the button and start the refresh animation until the retry
        // load ends.
        activity.btnAgain.performClick();
        assertFalse(activity.btnAgain.isEnabled());
        assertNotNull(activity.imgRefresh.getAnimation());
        WebView retry = ProgressWebViewShadow.lastWithClient;
        assertEquals(URL, shadowOf(retry).getLastLoadedUrl());

        // Progress must read 100 before onPageFinished, because the shadow otherwise reports 0.
        ProgressWebViewShadow.setProgress(retry, 100);
        shadowOf(retry).getWebViewClient().onPageFinished(retry, URL);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(URL, shadowOf(activity).getResultIntent().getStringExtra("URL"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRetryShowsTheNewErrorAndTheConnectionDialog() throws InterruptedException {
        Offline activity = start(Offline.class, WebViewClient.ERROR_TIMEOUT);
        // A back press starts a retry here, as the disabled button then shows.
        activity.onBackPressed();
        assertFalse(activity.btnAgain.isEnabled());
        WebView retry = ProgressWebViewShadow.lastWithClient;
        WebViewClient client = shadowOf(retry).getWebViewClient();

        client.onReceivedError(retry, WebViewClient.ERROR_HOST_LOOKUP, "lookup failed", URL);
        // Polls up to 500 times at 10 ms each (about 5 s), idling the main looper on every pass,
        // because the dialog is posted back only after a lookup that runs off the main thread.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(Looper.getMainLooper().getThread(), activity.lookupThread);
        // Finishing the page after an error must not count as success: the message changes to the
        // host-lookup text, the button and the animation are reset, and the activity stays open.
        ProgressWebViewShadow.setProgress(retry, 100);
        client.onPageFinished(retry, URL);
        assertEquals("خطا در جستجوی نام سرور یا پروکسی", activity.txtErrorMessage.getText().toString());
        assertTrue(activity.btnAgain.isEnabled());
        assertNull(activity.imgRefresh.getAnimation());
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogConnectionCheck);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
