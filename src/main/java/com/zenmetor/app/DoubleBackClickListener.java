/*
 * Callback for a double back press, given the activity that received it.
 */
package com.zenmetor.app;

import androidx.appcompat.app.AppCompatActivity;

public interface DoubleBackClickListener {
    void doubleBackClicked(AppCompatActivity activity);
}
