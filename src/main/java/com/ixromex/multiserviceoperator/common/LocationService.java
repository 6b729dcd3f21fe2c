/*
 * Runs as a service that cannot be bound. In onCreate it asks the system for GPS updates; for each
 * fix it posts latitude, longitude, bearing and a status of 1 to the location updater endpoint.
 * Only failures are logged; a successful post does nothing. onDestroy removes the listener
 * registered in onCreate.
 */
package com.ixromex.multiserviceoperator.common;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.managers.ApiManager;

import java.util.HashMap;

/**
 * While running, sends each location change to the location updater with status 1 (online).
 */
public class LocationService extends Service implements LocationListener {
    private LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Asks for updates about every 5000 ms and only after at least 10 m of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, this);
        } catch (SecurityException e) {
            Log.e("LocationService", "" + e.getMessage());
            // Without location permission the service stops itself instead of running with no
            // updates.
            stopSelf();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        HashMap<String, String> params = new HashMap<>();
        // Values become strings through concatenation; a latitude of 12.5 is sent as "12.5".
        params.put("latitude", "" + location.getLatitude());
        params.put("longitude", "" + location.getLongitude());
        params.put("bearing", "" + location.getBearing());
        params.put("status", "1");
        // A new ApiManager is built on every fix, with this service as its context.
        new ApiManager(this).postRequest(EndPoints.LocationUpdater, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String event) {
            }

            @Override
            public void onResultOne(String tag, String response) {
            }

            @Override
            public void onResultZero(String tag, String message) {
                Log.e(tag, message);
            }

            @Override
            public void onError(String tag, ANError error) {
                Log.e(tag, "" + error.getMessage());
            }

            @Override
            public void onApiParseException(String tag, String message) {
                Log.e(tag, message);
            }
        }, params);
    }

    @Override
    public void onDestroy() {
        // Unregisters this listener so no fix arrives after the service is gone.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
