/*
 * Turns each location broadcast into a call on the listener, taking the Location from the
 * "location" extra that LocationTracker puts there.
 */
package com.app.location_new;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CurrentLocationReceiver extends BroadcastReceiver {
    final CurrentLocationListener listener;

    public CurrentLocationReceiver(CurrentLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onCurrentLocation(intent.getParcelableExtra("location"));
    }
}
