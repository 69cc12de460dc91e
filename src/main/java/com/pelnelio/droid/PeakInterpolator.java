/*
 * Eases with an overshoot, 1.2 - (1.55t - 1.1)²: about -0.01 at t=0, a peak of 1.2 near t=0.71,
 * and about 0.9975 at t=1.
 */
package com.pelnelio.droid;

import android.view.animation.Interpolator;

public final class PeakInterpolator implements Interpolator {
    public PeakInterpolator() {
    }

    @Override
    public float getInterpolation(float t) {
        t *= 1.55f;
        t -= 1.1f;
        return 1.2f - t * t;
    }
}
