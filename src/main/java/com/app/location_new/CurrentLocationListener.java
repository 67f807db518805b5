/*
 * Callback pair for a location fix or a refused location permission.
 */
package com.app.location_new;

import android.location.Location;

public interface CurrentLocationListener {
    void onCurrentLocation(Location location);

    void onPermissionDiened();
}
