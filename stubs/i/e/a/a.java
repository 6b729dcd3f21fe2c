// Stand-in for the maker's location helper i.e.a.a (not to be had): b() gives the device's last
// known GPS location from Android's LocationManager, or a blank location where none is known.
package i.e.a;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class a {
    @SuppressWarnings("MissingPermission")
    public static Location b() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) return last;
        } catch (Exception ignored) {
        }
        return new Location("");
    }
}
