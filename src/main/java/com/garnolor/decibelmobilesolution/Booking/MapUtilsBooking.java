package com.garnolor.decibelmobilesolution.Booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.model.LatLng;

/**
 * Marker pictures and the heading of the moving cab on the ride map (MapBookingFragment).
 */
public class MapUtilsBooking {

    /**
     * Heading in degrees (0 = north, clockwise) from one position to the next.
     */
    public float getRotation(LatLng start, LatLng end) {
        double latDifference = Math.abs(start.latitude - end.latitude);
        double lngDifference = Math.abs(start.longitude - end.longitude);
        double angle = Math.toDegrees(Math.atan(lngDifference / latDifference));
        if (start.latitude < end.latitude && start.longitude < end.longitude) {
            return (float) angle;
        } else if (start.latitude >= end.latitude && start.longitude < end.longitude) {
            return (float) (180 - angle);
        } else if (start.latitude >= end.latitude && start.longitude >= end.longitude) {
            return (float) (180 + angle);
        } else if (start.latitude < end.latitude && start.longitude >= end.longitude) {
            return (float) (360 - angle);
        }
        return -1;
    }

    /**
     * The cab: a dark rounded block, sized for the screen density.
     */
    public Bitmap getCarBitmap(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (20 * density), height = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        new Canvas(bitmap).drawRoundRect(0, 0, width, height, width / 4f, width / 4f, paint);
        return bitmap;
    }

    /**
     * The pick-up and drop-off points: a black square with a white centre.
     */
    public Bitmap getOriginDestinationMarkerBitmap() {
        int size = 20;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, size, size, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(size / 4f, size / 4f, size * 3 / 4f, size * 3 / 4f, paint);
        return bitmap;
    }
}
