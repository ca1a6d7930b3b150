package com.garnolor.decibelmobilesolution.chatxmpp.chatcode.ui.util;

import android.location.Location;

/**
 * Decides whether a new location fix should replace the current one.
 */
public class LocationHelper {
    private static final long TWO_MINUTES = 2 * 60 * 1000;

    /**
     * A much newer fix wins and a much older one loses; otherwise the more accurate fix wins, and
     * a newer fix that is not much less accurate wins when both come from the same provider.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        if (timeDelta > TWO_MINUTES) {
            return true;
        } else if (timeDelta < -TWO_MINUTES) {
            return false;
        }
        boolean isNewer = timeDelta > 0;
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean sameProvider = location.getProvider() == null
                ? currentBestLocation.getProvider() == null
                : location.getProvider().equals(currentBestLocation.getProvider());
        if (accuracyDelta < 0) {
            return true;
        } else if (isNewer && accuracyDelta == 0) {
            return true;
        }
        return isNewer && accuracyDelta <= 200 && sameProvider;
    }
}
