/*
 * Holds an activity and an optional result registry for purchases. connect and disconnect have
 * empty bodies, and startPurchase only passes the product id to u2.c_2.c.
 */
package com.zenmetor.app;

import android.content.Intent;

import androidx.activity.result.h_2;

import d.k_2;

import u2.b_2;

public final class PaymentHelper {

    private final k_2 activity;
    private final h_2 activityResultRegistry;

    public PaymentHelper(k_2 activity, h_2 activityResultRegistry) {
        u2.c_2.c(activity, "activity");
        this.activity = activity;
        this.activityResultRegistry = activityResultRegistry;
    }

    // Default-argument constructor: bit 2 of the mask drops the registry
    public /* synthetic */ PaymentHelper(k_2 activity, h_2 activityResultRegistry, int mask, b_2 marker) {
        // With mask 2 (binary 10) the registry becomes null, and with mask 0 the given registry is
        // kept.
        this(activity, (mask & 2) != 0 ? null : activityResultRegistry);
    }

    public final void connect() {
    }

    public final void disconnect() {
    }

    public final void startPurchase(String productId) {
        u2.c_2.c(productId, "productId");
    }

    public final boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Always false, so callers must treat every activity result as not handled here.
        return false;
    }
}
