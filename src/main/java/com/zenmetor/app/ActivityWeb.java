/*
 * Hosts the web app in a WebView, shows a separate loading WebView from bundled assets, and draws
 * a progress bar with a moving shine. onCreate configures both WebViews, starts loading the login
 * URL, stores a one-week cookie marking the app as installed, and registers the launcher for
 * ActivityError. A page-load error blanks the main view and opens ActivityError; a RESULT_OK from
 * it reloads the returned URL. Back first steps through WebView history and shows a hint; a second
 * press within 2000 ms reaches the double-back listener, which finishes the activity.
 */
package com.zenmetor.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ActivityWeb extends AppCompatActivity {

    WebView webview_main;

    ActivityResultLauncher<Intent> activityErrorLauncher;
    boolean doubleBackToExitPressedOnce = false;
    DoubleBackClickListener doubleBackClickListener;
    ImageView shineLoader;
    ImageView imgLoader;
    ObjectAnimator animationLoader;
    WebView loadingWebView;
    MyWebChromeClient myWebChromeClient;
    /**
     * Screen width in pixels, set in onCreate. It scales both the progress bar and how far the
     * shine travels.
     */
    static int WINDOW_WIDTH;

    public void setDoubleBackClickListener(DoubleBackClickListener doubleBackClickListener) {
        this.doubleBackClickListener = doubleBackClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Display display = getWindowManager().getDefaultDisplay();
        WINDOW_WIDTH = display.getWidth();

        imgLoader = findViewById(R.id.imgLoader);
        shineLoader = findViewById(R.id.shineLoader);
        // Slides the shine from offset 0 to the window width over 1000 ms, repeating until
        // cancelled. onLoadResource later narrows the end value to the current bar width.
        animationLoader = ObjectAnimator.ofFloat(shineLoader, View.TRANSLATION_X, 0f, WINDOW_WIDTH);
        animationLoader.setDuration(1000);
        animationLoader.setRepeatCount(ValueAnimator.INFINITE);
        animationLoader.setInterpolator(new AccelerateDecelerateInterpolator());

        // On cancel the shine goes back to the left edge, so the next start does not begin partway
        // along.
        animationLoader.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                shineLoader.setX(0);
                super.onAnimationCancel(animation);
            }
        });

        webview_main = findViewById(R.id.webview_main);
        loadingWebView = findViewById(R.id.loadingWebView);
        loadingWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        loadingWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        loadingWebView.getSettings().setJavaScriptEnabled(true);
        loadingWebView.setWebChromeClient(new WebChromeClient());
        // The loading view shows a bundled HTML page with JavaScript enabled.
        loadingWebView.loadUrl("file:///android_asset/loading/index.html");

        webview_main.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview_main.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview_main.getSettings().setJavaScriptEnabled(true);
        webview_main.getSettings().setAllowContentAccess(true);
        webview_main.getSettings().setAllowFileAccess(true);
        webview_main.getSettings().setDatabaseEnabled(true);
        webview_main.getSettings().setDomStorageEnabled(true);
        webview_main.getSettings().setLoadWithOverviewMode(false);
        webview_main.getSettings().setUseWideViewPort(true);
        // File URLs may not reach other origins or other files, while file and content access for
        // the view itself stays enabled.
        webview_main.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview_main.getSettings().setAllowFileAccessFromFileURLs(false);
        webview_main.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Kept in a field because onRequestPermissionsResult forwards its results to it.
        myWebChromeClient = new MyWebChromeClient(this);
        webview_main.setWebChromeClient(myWebChromeClient);

        webview_main.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i("MyLog", "request type: " + request.getMethod());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webview_main.getProgress() == 100) {
                    webview_main.setVisibility(View.VISIBLE);
                }
                Log.i("MyLog", "onPageFinished: " + webview_main.getProgress());

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // While the login URL loads below full progress, the view that fired the callback
                // is hidden. Any other resource, or full progress, makes the main view visible
                // again.
                if (view.getProgress() != 100 && url.compareTo("https://app.sitehost.example/login") == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    webview_main.setVisibility(View.VISIBLE);
                }
                if (view.getProgress() != 100) {
                    // The bar width is the progress share of the screen. At 40 percent on a 1080
                    // px screen, 1080 * 40 / 100 = 432 px; multiplying first keeps integer
                    // division from dropping the result to 0.
                    imgLoader.getLayoutParams().width = WINDOW_WIDTH * view.getProgress() / 100;
                    imgLoader.setVisibility(View.VISIBLE);
                    shineLoader.setVisibility(View.VISIBLE);
                    imgLoader.requestLayout();
                    Log.i("MyLog", "img.width : " + imgLoader.getWidth() + " / " + shineLoader.getWidth());
                    // Given a single value, the animator starts from the shine's current
                    // translation and ends here, so the shine only crosses the filled part. For
                    // example, a 432 px bar with a 40 px shine gives an end of 392.
                    animationLoader.setFloatValues(imgLoader.getLayoutParams().width - shineLoader.getWidth());
                    // Calling start on a running animator would restart it from the beginning, so
                    // it is only started when idle.
                    if (!animationLoader.isRunning())
                        animationLoader.start();
                } else {
                    imgLoader.getLayoutParams().width = WINDOW_WIDTH * view.getProgress();
                    // At full progress the bar and shine are hidden and the repeating animation is
                    // cancelled, which also resets the shine to x 0.
                    imgLoader.setVisibility(View.GONE);
                    shineLoader.setVisibility(View.GONE);
                    animationLoader.cancel();
                }
                Log.i("MyLog", "onLoadResource: " + webview_main.getProgress());

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("MyLog", "onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Loading about:blank first keeps the failed page out of view behind
                // ActivityError; onBackPressed will not step back onto that blank entry.
                webview_main.loadUrl("about:blank");
                Intent intent = new Intent(ActivityWeb.this,
                        ActivityError.class);
                intent.putExtra("ErrorCode", errorCode);
                intent.putExtra("ErrorURL", failingUrl);
                intent.putExtra("ErrorDesc", description);
                // activityErrorLauncher is assigned at the end of onCreate. This callback only
                // fires later on the main thread, by which time the launcher is set.
                activityErrorLauncher.launch(intent);
                super.onReceivedError(webview_main, errorCode, description, failingUrl);
            }
        });
        // activityErrorLauncher is assigned further down. Load callbacks arrive on the main thread
        // only after onCreate returns.
        webview_main.loadUrl("https://app.sitehost.example/login");

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webview_main, true);
        String url = "https://app.sitehost.example";
        String cookieName = "appInstalled";
        String cookieValue = "1";

        // Set the expiration date to one week from now
        long oneWeekInMillis = 7 * 24 * 60 * 60 * 1000;
        long expiresTime = System.currentTimeMillis() + oneWeekInMillis;
        Date expiresDate = new Date(expiresTime);

        // Format the expiration date in the cookie date format
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String expiresString = sdf.format(expiresDate);

        // Build the cookie string with the expiration date
        String cookieString = cookieName + "=" + cookieValue + "; domain=sitehost.example; expires=" + expiresString;

        // Set the cookie
        cookieManager.setCookie(url, cookieString);
        // Writes the cookie store to persistent storage now instead of at some later time.
        cookieManager.flush();

        setDoubleBackClickListener(new DoubleBackClickListener() {
            @Override
            public void doubleBackClicked(AppCompatActivity activity) {
                activity.finish();
            }
        });

        // Registration has to happen during onCreate, before the activity is started.
        // registerForActivityResult throws if it is called once the activity is STARTED.
        activityErrorLauncher
                = registerForActivityResult(
                new ActivityResultContracts
                        .StartActivityForResult(),
                result -> {
                    // Any other result leaves the main view on about:blank.
                    if (result.getResultCode()
                            == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        // ActivityError always puts "URL" into its result intent together with
                        // RESULT_OK.
                        webview_main.loadUrl(data.getExtras().getString("URL"));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to the chrome client.
        myWebChromeClient.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Clears the WebView cache, including files on disk, every time the activity stops.
        webview_main.clearCache(true);
    }

    @Override
    public void onBackPressed() {

        // A second press inside the window clears the flag and hands control to the listener,
        // which here finishes the activity.
        if (doubleBackToExitPressedOnce) {
            doubleBackToExitPressedOnce = false;
            doubleBackClickListener.doubleBackClicked(this);
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "برای خروج، مجددا دکمه بازگشت را فشار دهید.", Toast.LENGTH_SHORT).show();
            // The first press also steps back in history, unless the previous entry is
            // about:blank, which is what onReceivedError loads before opening the error screen.
            if (webview_main.canGoBack()) {
                // Stays empty when there is no earlier entry. An empty string is not
                // "about:blank", so goBack still runs in that case.
                String historyUrl = "";
                WebBackForwardList backForwardList = webview_main.copyBackForwardList();
                if (backForwardList.getCurrentIndex() > 0)
                    historyUrl = backForwardList
                            .getItemAtIndex(backForwardList.getCurrentIndex() - 1)
                            .getUrl();

                Log.e("MyLog", "historyUrl: " + historyUrl);
                if (!historyUrl.equals("about:blank")) {
                    Log.i("MyLog", "url: " + webview_main.getUrl());
                    webview_main.goBack();
                    Log.i("MyLog", "url: " + webview_main.getUrl());
                }
            }
            // After 2000 ms the flag clears, and the next press counts as a first press again.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
}
