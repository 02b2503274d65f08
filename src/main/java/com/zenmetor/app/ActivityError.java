/*
 * Shows a localized message for a WebView error code passed in by the launching screen, and lets
 * the user retry loading the failing URL. onCreate reads the extras "ErrorCode", "ErrorDesc" and
 * "ErrorURL", maps the code through handleError and wires up the retry button. A retry loads the
 * URL into a fresh WebView that is never shown. If that load finishes cleanly at full progress,
 * the final URL goes back as RESULT_OK and the screen closes. If it fails, the message updates,
 * and a failed host lookup also brings up the connection dialog.
 */
package com.zenmetor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

public class ActivityError extends AppCompatActivity {

    /**
     * Error state taken from the intent; a failed retry overwrites errorCode, so the shown message
     * tracks the latest failure.
     */
    int errorCode;
    String errorDesc;
    String errorURL;
    ImageView imgGrayLogo;
    ImageView imgRefresh;
    TextView txtErrorMessage;
    Button btnAgain;

    /**
     * Maps a WebViewClient error constant to a Persian message through a chain of comparisons. Any
     * code outside the chain gets a generic fallback text, so the result is never null. It is
     * static so it can be called without an instance.
     */
    public static String handleError(int errorCode) {

        String msg = null;
        if (errorCode == WebViewClient.ERROR_AUTHENTICATION)
            msg = "احراز هویت کاربر در سرور با خطا مواجه شد!";
        else if (errorCode == WebViewClient.ERROR_BAD_URL)
            msg = "URL ورودی نادرست می باشد!";
        else if (errorCode == WebViewClient.ERROR_CONNECT)
            msg = "خطا در اتصال به سرور";
        else if (errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE)
            msg = "خطا در اجرای SSL Handshake";
        else if (errorCode == WebViewClient.ERROR_FILE)
            msg = "خطای کلی فایل";
        else if (errorCode == WebViewClient.ERROR_FILE_NOT_FOUND)
            msg = "فایل پیدا نشد!";
        else if (errorCode == WebViewClient.ERROR_HOST_LOOKUP)
            msg = "خطا در جستجوی نام سرور یا پروکسی";
        else if (errorCode == WebViewClient.ERROR_IO)
            msg = "ارتباط با سرور ناموفق بود، لطفا مجددا تلاش کنید.";
        else if (errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION)
            msg = "احراز هویت کاربر روی پروکسی با خطا مواجه شد!";
        else if (errorCode == WebViewClient.ERROR_REDIRECT_LOOP)
            msg = "تغییر مسیر زیاد تشخیص داده شد.";
        else if (errorCode == WebViewClient.ERROR_TIMEOUT)
            msg = "زمان پاسخ دهی سرور طولانی است، لطفا مجددا تلاش کنید!";
        else if (errorCode == WebViewClient.ERROR_TOO_MANY_REQUESTS)
            msg = "تعداد درخواست بسیار زیاد تشخیص داده شد!";
        else if (errorCode == WebViewClient.ERROR_UNKNOWN)
            msg = "خطای کلی";
        else if (errorCode == WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME)
            msg = "روش احراز هویت پشتیبانی نمی شود.";
        else if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME)
            msg = "روش پشتیبانی نشده";

        // msg is still null only when no branch matched, for example for a positive HTTP-style
        // code such as 404.
        if (msg != null)
            return msg;
        else
            return "خطای نامشخص";

    }

    /**
     * Blocks on a DNS lookup of a fixed host name, so it must not run on the main thread. It
     * returns true when the name resolves and false when the lookup throws, for example with no
     * network.
     */
    public boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("www.google.com");
            return !ipAddr.equals("");
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Opens a connection to url and closes it at once, which also blocks the calling thread. Any
     * exception is logged and reported as false.
     */
    boolean isAvailable(URL url) {
        try {
            HttpURLConnection myConnection =
                    (HttpURLConnection) url.openConnection();
            myConnection.connect();
            myConnection.disconnect();
            return true;
        } catch (Exception e) {
            Log.e("MyTag", "Exception", e);
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        txtErrorMessage = findViewById(R.id.txtErrorMessage);
        btnAgain = findViewById(R.id.btnAgain);
        imgGrayLogo = findViewById(R.id.imgGrayLogo);
        imgRefresh = findViewById(R.id.imgRefresh);
        imgGrayLogo.startAnimation(
                AnimationUtils.loadAnimation(this,
                        R.anim.light_wobble));

        // getExtras() is used without a null check, so the launching intent must always carry
        // these extras; ActivityWeb puts all three.
        errorCode = getIntent().getExtras().getInt("ErrorCode");
        errorDesc = getIntent().getExtras().getString("ErrorDesc");
        errorURL = getIntent().getExtras().getString("ErrorURL");

        txtErrorMessage.setText(handleError(errorCode));

        // Each press builds a new client and a new WebView, so failedLoading starts as false for
        // every attempt.
        btnAgain.setOnClickListener(view -> {
            final WebViewClient webViewClient = new WebViewClient() {
                // Set by onReceivedError so that the onPageFinished that still arrives for a
                // failed load is not taken as success.
                private boolean failedLoading = false;

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {

                    failedLoading = true;
                    ActivityError.this.errorCode = errorCode;
                    ActivityError.this.errorDesc = ActivityError.this.errorDesc;
                    ActivityError.this.errorURL = ActivityError.this.errorURL;

                    // The message is refreshed in place and the screen stays open, so the user can
                    // retry again.
                    txtErrorMessage.setText(ActivityError.handleError(ActivityError.this.errorCode));
                    Log.e("MyTag", errorCode + " / " + description + " / " + failingUrl);

                    // The connection dialog is offered only when the DNS lookup fails. This
                    // callback runs on the main thread, where a network call throws, so the
                    // blocking lookup runs on its own thread and the dialog is shown back on the
                    // main thread.
                    new Thread(() -> {
                        if (!isInternetAvailable()) {
                            runOnUiThread(() -> {
                                DialogConnectionCheck dialogConnectionCheck = new DialogConnectionCheck(ActivityError.this);
                                dialogConnectionCheck.show();
                            });
                        }
                    }).start();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Success needs both full progress and no error during this attempt. The url
                    // here can differ from errorURL after redirects, and ActivityWeb loads
                    // whatever comes back under "URL".
                    if (view.getProgress() == 100 && !failedLoading) {

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("URL", url);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();

                    }
                    // These resets run on every outcome: the next attempt starts with a clear
                    // flag, the spinner started below stops, and the button works again.
                    failedLoading = false;
                    imgRefresh.clearAnimation();
                    btnAgain.setEnabled(true);
                }
            };

            // The button stays disabled while an attempt runs. onBackPressed checks this state, so
            // Back cannot stack a second retry.
            btnAgain.setEnabled(false);
            imgRefresh.startAnimation(
                    AnimationUtils.loadAnimation(this,
                            R.anim.constant_rotate));
            // This WebView is never attached to a layout; it only exists to test the URL and drive
            // the callbacks above.
            WebView wv = new WebView(ActivityError.this);
            wv.setWebViewClient(webViewClient);
            wv.loadUrl(errorURL);
        });
    }

    /**
     * Back does not close this screen; it starts a retry instead, unless one is already running.
     */
    @Override
    public void onBackPressed() {
        if (btnAgain.isEnabled())
            btnAgain.callOnClick();
    }
}
