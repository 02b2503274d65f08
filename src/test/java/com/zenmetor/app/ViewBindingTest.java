/*
 * Checks the binding classes against the app's real layouts. inflate must give fields that are the
 * same instances findViewById returns from the root, and bind on a layout with a required view
 * removed must throw a NullPointerException whose message names that view's full resource name.
 */
package com.zenmetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenmetor.app.databinding.ActivityErrorBinding;
import com.zenmetor.app.databinding.ActivityLoadBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsEveryViewOfTheRealLayouts() {
        ActivityLoadBinding load = ActivityLoadBinding.inflate(inflater);
        assertSame(load.getRoot().findViewById(R.id.imgSmile), load.imgSmile);
        // The field name is the id as spelled, turned to camel case with underscores dropped:
        // giude_left_vertical becomes giudeLeftVertical.
        assertSame(load.getRoot().findViewById(R.id.giude_left_vertical), load.giudeLeftVertical);

        ActivityErrorBinding error = ActivityErrorBinding.inflate(inflater);
        assertSame(error.getRoot().findViewById(R.id.btnAgain), error.btnAgain);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        ViewGroup load = ActivityLoadBinding.inflate(inflater).getRoot();
        load.removeView(load.findViewById(R.id.imgSmile));
        // The expected message is the fixed prefix followed by package:id/name of the first view
        // found missing.
        assertEquals("Missing required view with ID: com.zenmetor.app:id/imgSmile",
                assertThrows(NullPointerException.class, () -> ActivityLoadBinding.bind(load)).getMessage());

        ViewGroup error = ActivityErrorBinding.inflate(inflater).getRoot();
        error.removeView(error.findViewById(R.id.txtErrorMessage));
        assertEquals("Missing required view with ID: com.zenmetor.app:id/txtErrorMessage",
                assertThrows(NullPointerException.class, () -> ActivityErrorBinding.bind(error)).getMessage());
    }
}
