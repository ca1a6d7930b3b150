/*
 * Builds fresh linear animators: one stepping integers 0 to 100 over 4000 ms, and one stepping a
 * float from 0 to 1 over 3000 ms. Callers add listeners and start them.
 */
package com.garnolor.decibelmobilesolution.Booking;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils {




    public ValueAnimator polylineAnimator() {
        ValueAnimator polylineAnimator = ValueAnimator.ofInt(0, 100);
        polylineAnimator.setInterpolator(new LinearInterpolator());
        polylineAnimator.setDuration(4000);
        return polylineAnimator;
    }
    public ValueAnimator carAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }
}
