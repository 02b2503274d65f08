/*
 * Checks ActivityLoad's splash timing against the main looper's virtual clock, which only advances
 * when the test idles it.
 */
package com.zenmetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start job: the launcher splash plays its animations and hands over to ActivityWeb.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoadTest {

    @Test
    public void splashAnimatesThenOpensActivityWebAfter1150ms() {
        // The activity is built without visible(), so only create, start and resume have run.
        ActivityLoad activity = Robolectric.buildActivity(ActivityLoad.class).create().start().resume().get();

        assertNotNull(activity.imgAppName.getAnimation());
        // The logo border and smile animations start 350 ms after the app name's animation.
        assertEquals(350, activity.imgLogoBorder.getAnimation().getStartOffset());
        assertEquals(350, activity.imgSmile.getAnimation().getStartOffset());

        // Idling 1149 ms and then 1 more ms pins the hand-over to exactly 1150 ms: one millisecond
        // earlier, no activity has been started and the splash is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1149));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
