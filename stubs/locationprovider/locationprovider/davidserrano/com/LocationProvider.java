// Stand-in for the LocationProvider library (locationprovider.davidserrano.com): reports the last known fix, then one fresh fix, from Android's LocationManager.
package locationprovider.davidserrano.com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

public class LocationProvider {
    private final Context context;
    private final LocationCallback callback;

    private LocationProvider(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION; without it, or with no enabled provider, reports locationServicesNotEnabled. */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm == null ? null : lm.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            callback.locationServicesNotEnabled();
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                callback.updateLocationInBackground((float) best.getLatitude(), (float) best.getLongitude());
            }
            String provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                    : providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : providers.get(0);
            lm.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onNewLocationAvailable((float) location.getLatitude(), (float) location.getLongitude());
                    callback.locationRequestStopped();
                }
            }, Looper.getMainLooper());
            callback.networkListenerInitialised();
        } catch (SecurityException e) {
            callback.locationServicesNotEnabled();
        }
    }

    public interface LocationCallback {
        void onNewLocationAvailable(float latitude, float longitude);

        void locationServicesNotEnabled();

        void updateLocationInBackground(float latitude, float longitude);

        void networkListenerInitialised();

        void locationRequestStopped();
    }

    public static class Builder {
        private Context context;
        private LocationCallback callback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(LocationCallback callback) {
            this.callback = callback;
            return this;
        }

        public LocationProvider create() {
            return new LocationProvider(context, callback);
        }
    }
}
