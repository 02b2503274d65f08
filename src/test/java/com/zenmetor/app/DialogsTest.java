/*
 * Tests DialogConnectionCheck and DialogYesNo shown over an ActivityError built by
 * ActivityErrorTest.start. Each show helper idles the main looper so that posted work runs before
 * the test touches the dialog. The touch tests send ACTION_DOWN events one pixel inside or one
 * pixel outside the card, rootView, to check that a touch outside the card closes the dialog.
 * calls records each listener callback along with whether the dialog was still showing at that
 * moment, which reveals whether a button dismisses the dialog before or after it calls its
 * listener.
 */
package com.zenmetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private ActivityError activity;
    /**
     * JUnit makes a new test instance for each test, so the list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = ActivityErrorTest.start(WebViewClient.ERROR_TIMEOUT);
    }

    private static MotionEvent down(float x, float y) {
        // Down time, event time and meta state are all 0; only the position matters to these
        // tests.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    private DialogConnectionCheck showConnectionCheck() {
        DialogConnectionCheck dialog = new DialogConnectionCheck(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void connectionCheckButtonsOpenSettingsAndClose() {
        DialogConnectionCheck dialog = showConnectionCheck();
        // Each button is expected to open its settings screen and to close the dialog.
        dialog.findViewById(R.id.btnCheckData).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        dialog = showConnectionCheck();
        dialog.findViewById(R.id.btnCheckWifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void connectionCheckSitsOnTheBlurredWindowAndClosesOnTouchOutside() {
        DialogConnectionCheck dialog = showConnectionCheck();
        // The dialog's background bitmap must be the full size of the activity's window, as
        // Utils.blur returns it.
        Bitmap background = ((BitmapDrawable) dialog.getWindow().getDecorView().getBackground()).getBitmap();
        View window = activity.getWindow().getDecorView();
        assertEquals(window.getWidth(), background.getWidth());
        assertEquals(window.getHeight(), background.getHeight());

        View card = dialog.rootView;
        dialog.onTouchEvent(down(card.getX() + 1, card.getY() + 1));
        assertTrue(dialog.isShowing());
        // One pixel below the card's bottom edge counts as outside the card and closes the dialog.
        dialog.onTouchEvent(down(card.getX() + 1, card.getY() + card.getHeight() + 1));
        assertFalse(dialog.isShowing());
    }

    private DialogYesNo showYesNo(boolean withListeners) {
        DialogYesNo dialog = new DialogYesNo(activity, "Leave?");
        if (withListeners) {
            dialog.setClickListeners(new DialogYesNo.ClickListeners() {
                @Override
                public void onYesClickedListener() {
                    // Records isShowing at the moment of the callback, so the list shows the order
                    // of dismissal and callback.
                    calls.add("yes, showing " + dialog.isShowing());
                }

                @Override
                public void onNoClickedListener() {
                    calls.add("no, showing " + dialog.isShowing());
                }
            });
        }
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void yesNoShowsItsMessageAndReportsEachAnswer() {
        DialogYesNo dialog = showYesNo(true);
        assertEquals("Leave?", dialog.txtMessage.getText().toString());
        dialog.btnYes.performClick();
        assertFalse(dialog.isShowing());

        showYesNo(true).btnNo.performClick();
        showYesNo(true).onBackPressed();
        // Yes calls its listener while the dialog is still showing; No, and a back press, which
        // counts as No, call it only after the dialog has closed.
        assertEquals(List.of("yes, showing true", "no, showing false", "no, showing false"), calls);
    }

    @Test
    public void yesNoClosesOnTouchOutsideAndWithoutListeners() {
        DialogYesNo dialog = showYesNo(true);
        View card = dialog.rootView;
        dialog.onTouchEvent(down(card.getX() + 1, card.getY() + 1));
        assertTrue(dialog.isShowing());
        // One pixel above the card also closes the dialog, and that close is reported as No.
        dialog.onTouchEvent(down(card.getX() + 1, card.getY() - 1));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("no, showing false"), calls);
        calls.clear();

        // Without listeners, both buttons still close the dialog and nothing is recorded.
        dialog = showYesNo(false);
        dialog.btnYes.performClick();
        assertFalse(dialog.isShowing());
        dialog = showYesNo(false);
        dialog.btnNo.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());
    }
}
