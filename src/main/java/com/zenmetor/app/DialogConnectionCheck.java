/*
 * Dialog shown over a blurred snapshot of the activity, with buttons that open the mobile data or
 * Wi-Fi settings and then dismiss it. onCreate sets the layout and makes the window full width and
 * centred. When the dialog shows, it uses the blurred bitmap as the window background and pushes
 * the content down so it sits vertically centred. A touch outside the content bounds dismisses it.
 */
package com.zenmetor.app;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

class DialogConnectionCheck extends Dialog {

    /**
     * The host activity launches the settings screens and is the source of the blurred snapshot.
     */
    private AppCompatActivity activity;
    private Button btnCheckData;
    private Button btnCheckWifi;
    ConstraintLayout rootView;

    public DialogConnectionCheck(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // If event occurred outside the dialog content, dismiss this dialog
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("MyLog", "event.x: " + event.getX() + " event.y: " + event.getY());
            // The touch counts as outside when it falls left of, right of, above or below
            // rootView's rectangle. The check uses the view's position in its parent and the
            // event's coordinates.
            if (event.getX() < rootView.getX() ||
                    rootView.getX() + rootView.getWidth() < event.getX() ||
                    event.getY() < rootView.getY() ||
                    rootView.getY() + rootView.getHeight() < event.getY()) {
                dismiss();
            }
        }
        return super.onTouchEvent(event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_internet_connection_check);
        btnCheckData = findViewById(R.id.btnCheckData);
        btnCheckWifi = findViewById(R.id.btnCheckWifi);

        btnCheckData.setOnClickListener(view -> {
            activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            dismiss();
        });

        btnCheckWifi.setOnClickListener(view -> {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            dismiss();
        });

        // A fresh LayoutParams replaces the window attributes: full width, content height,
        // centred.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wlp);

        rootView = findViewById(R.id.layoutRoot);
        final Bitmap bitmap = Utils.blur(activity);
        // The bitmap height is read once here and reused every time the dialog shows.
        int height = bitmap.getHeight();

        // Use the blurred bitmap as background and center the content vertically
        setOnShowListener(dialogInterface -> {
            int rootViewHeight = rootView.getHeight();

            Drawable background = new BitmapDrawable(getContext().getResources(), bitmap);
            getWindow().setBackgroundDrawable(background);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            // The top margin is half of the leftover height. A 1600 px bitmap and a 600 px root
            // give (1600 - 600) / 2 = 500 px, with 20 px on each side.
            params.setMargins(20, (height - rootViewHeight) / 2, 20, 0);

        });
    }
}
