package com.zenmetor.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView loads nothing and reports progress 0: this shadow reports the progress a
 * test sets, and keeps the last WebView given a client, such as ActivityError's off-screen one.
 */
@Implements(WebView.class)
public class ProgressWebViewShadow extends ShadowWebView {

    static WebView lastWithClient;

    @RealObject
    WebView webView;
    int progress;

    static void setProgress(WebView view, int progress) {
        ((ProgressWebViewShadow) Shadow.extract(view)).progress = progress;
    }

    @Implementation
    protected int getProgress() {
        return progress;
    }

    @Override
    @Implementation
    protected void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        lastWithClient = webView;
    }
}
