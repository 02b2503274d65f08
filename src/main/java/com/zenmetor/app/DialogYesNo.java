/*
 * Shows a full-width, title-less yes/no dialog. The message is stored by the constructor or by
 * setTxtMessage and copied into the text view in onCreate. Once shown, the window's background is
 * the bitmap from Utils.blur, and the content gets a top margin that centres it within that
 * bitmap's height. Yes, No, back and a tap outside the content all close the dialog; a registered
 * ClickListeners hears Yes as onYesClickedListener and the other three as onNoClickedListener.
 */
package com.zenmetor.app;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DialogYesNo extends Dialog {

    /**
     * Kept so onCreate can pass it to Utils.blur.
     */
    private AppCompatActivity activity;
    /**
     * Assigned in onCreate; onTouchEvent and the show listener read its bounds, so both rely on
     * onCreate having run.
     */
    ConstraintLayout rootView;

    Button btnYes;
    Button btnNo;
    TextView txtMessage;
    String strMessage;

    ClickListeners clickListeners;

    public void setClickListeners(ClickListeners clickListeners) {
        this.clickListeners = clickListeners;
    }

    public DialogYesNo(AppCompatActivity activity, String message) {
        super(activity);
        this.activity = activity;
        setTxtMessage(message);


    }

    /**
     * Only stores the text; it reaches txtMessage when onCreate runs.
     */
    public void setTxtMessage(String message) {
        this.strMessage = message;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the finger-down is tested, so a drag that starts inside and ends outside does not
        // dismiss.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("MyLog", "event.x: " + event.getX() + " event.y: " + event.getY());

            // Dismiss only when the touch lands outside the dialog content
            if (
                    event.getX() < rootView.getX()
                            ||
                            event.getX() > rootView.getX() + rootView.getWidth()

                            || event.getY() < rootView.getY()
                            ||
                            event.getY() > rootView.getY() + rootView.getHeight()
            ) {
                // An outside tap is treated as No: the dialog closes first and then the No
                // callback fires, in the same order as the No button.
                this.dismiss();
                if (clickListeners != null) {
                    clickListeners.onNoClickedListener();
                }
            }
        }


        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yes_no);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView = findViewById(R.id.layoutRoot);


        // A fresh params object replaces the window attributes wholesale, so width, height and
        // gravity are all set again here.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(wmlp);

        // With this flag the window receives touches outside its bounds, so onTouchEvent can see
        // taps beyond the content.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        Bitmap bitmap = Utils.blur(activity);
        final int height = bitmap.getHeight();


        // Runs after the first layout, so rootView.getHeight() returns a measured height here
        // rather than 0.
        setOnShowListener(dialog -> {
            int rootViewHeight = rootView.getHeight();
            int marginSize = 20;
            getWindow().setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
            FrameLayout.LayoutParams rootViewLayoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            // The top margin is half the leftover height: for a 1920 px bitmap and 400 px content,
            // (1920 - 400) / 2 = 760. Each side gets 20 px, the bottom 0.
            rootViewLayoutParams.setMargins(marginSize, (height - rootViewHeight) / 2, marginSize, 0);
        });


        btnYes = findViewById(R.id.btnYes);
        btnNo = findViewById(R.id.btnNo);
        txtMessage = findViewById(R.id.txtMessage);
        txtMessage.setText(strMessage);


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes notifies before dismissing, the reverse of No, so onYesClickedListener runs
                // while the dialog is still showing.
                if (clickListeners != null) {
                    clickListeners.onYesClickedListener();
                }
                dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (clickListeners != null) {
                    clickListeners.onNoClickedListener();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super closes the dialog, and the back press is then reported as a No.
        super.onBackPressed();
        if (clickListeners != null) {
            clickListeners.onNoClickedListener();
        }
    }

    public interface ClickListeners {
        void onYesClickedListener();

        void onNoClickedListener();
    }
}
