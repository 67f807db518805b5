/*
 * Relays location fixes through a broadcast. After the builder setters, start registers the
 * receiver for the action string and asks LocationManager for updates from the GPS provider, the
 * network provider, or both. Each fix arrives in onLocationChanged and is broadcast to this app's
 * package only, and the receiver hands it to its listener. stop undoes both registrations, and
 * does nothing unless start got past the permission check.
 */
package com.app.location_new;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

/** Requests updates from the chosen providers and broadcasts each fix with its action. */
public class LocationTracker implements LocationListener {
    private final String action;
    /**
     * Minimum time between updates in milliseconds, passed straight to requestLocationUpdates;
     * zero unless set. The distance argument is always 0.
     */
    private int interval;
    private boolean gps, network;
    private CurrentLocationReceiver receiver;
    private Context context;

    public LocationTracker(String action) { this.action = action; }
    public LocationTracker setInterval(int interval) { this.interval = interval; return this; }
    public LocationTracker setGps(boolean gps) { this.gps = gps; return this; }
    public LocationTracker setNetWork(boolean network) { this.network = network; return this; }
    public LocationTracker currentLocation(CurrentLocationReceiver receiver) { this.receiver = receiver; return this; }

    /** Without the fine-location permission, asks for it and reports the denial. */
    public void start(Context context, Activity activity) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            // receiver must already be set through currentLocation, because the denial goes to its
            // listener right after the request, before the user answers.
            receiver.listener.onPermissionDiened();
            return;
        }
        // context stays null on the denied path, and that is what makes stop return early.
        this.context = context;
        context.registerReceiver(receiver, new IntentFilter(action));
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (gps) lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, this);
        if (network) lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, this);
    }

    public void stop() {
        if (context == null) return;
        context.unregisterReceiver(receiver);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra("location", location));
    }
}
