/*
 * Bridges a web page's microphone requests in a WebView to Android's runtime RECORD_AUDIO
 * permission. If the app already holds the permission, onPermissionRequest grants audio capture at
 * once. Otherwise it stores the request and shows the system prompt, and the activity must later
 * pass the answer to onRequestPermissionsResult, which settles the stored request.
 */
package com.zenmetor.app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;

public class MyWebChromeClient extends WebChromeClient {

    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    private Activity activity;
    /**
     * The page's audio request that waits for the answer to the RECORD_AUDIO prompt.
     */
    private PermissionRequest pendingRequest;

    public MyWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        String[] resources = request.getResources();
        for (String resource : resources) {
            // The grant names only audio capture, so other resources listed in the same request
            // are not granted.
            if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Only one request is held, so a second one arriving before the answer
                    // replaces this one.
                    pendingRequest = request;
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            REQUEST_RECORD_AUDIO_PERMISSION);
                } else {
                    request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                }
                return;
            }
        }
        // Reached when no resource is audio capture, for example a camera-only request, which is
        // denied whole.
        request.deny();
    }

    /**
     * Called by the activity with the answer to the RECORD_AUDIO prompt; grants or denies the
     * page's waiting audio request to match.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Other request codes belong to other prompts, and a null pending request means nothing is
        // waiting.
        if (requestCode != REQUEST_RECORD_AUDIO_PERMISSION || pendingRequest == null)
            return;
        // An empty result array, as from a cancelled prompt, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            pendingRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
        else
            pendingRequest.deny();
        // Cleared so that a repeated result cannot settle the same request twice.
        pendingRequest = null;
    }
}
