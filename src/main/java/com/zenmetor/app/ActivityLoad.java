/*
 * Splash screen that plays the logo animations each time it resumes, then opens ActivityWeb 1150
 * ms later and finishes itself. The pending switch is held by a main-thread handler, and onPause
 * clears it. So leaving before the delay cancels the switch, and the next onResume replays the
 * animations and schedules it again.
 */
package com.zenmetor.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityLoad extends AppCompatActivity {

    ImageView imgLogoBorder;
    ImageView imgSmile;
    ImageView imgAppName;
    /**
     * Bound to the main looper so the delayed runnable can start an activity and call finish on
     * the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);

        imgLogoBorder = findViewById(R.id.imgLogoBorder);
        imgSmile = findViewById(R.id.imgSmile);
        imgAppName = findViewById(R.id.imgAppName);

    }

    @Override
    protected void onResume() {
        super.onResume();

        imgAppName.startAnimation(
                AnimationUtils.loadAnimation(this,
                        R.anim.app_name_anim));

        Animation anim_border = AnimationUtils.loadAnimation(this,
                R.anim.border_anim);
        Animation anim_smile = AnimationUtils.loadAnimation(this,
                R.anim.smile_anim);

        // The border and smile animations start 350 ms after the app-name animation, which has no
        // offset.
        anim_border.setStartOffset(350);
        anim_smile.setStartOffset(350);

        imgLogoBorder.startAnimation(anim_border);
        imgSmile.startAnimation(anim_smile);

        // Runs 1150 ms after this post. Calling finish keeps the splash out of the back stack, so
        // Back from ActivityWeb does not return to it.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity(new Intent(ActivityLoad.this,
                        ActivityWeb.class));
                finish();
            }
        }, 1150);
    }

    /**
     * Drops the pending switch, so a later resume posts the only one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }
}
