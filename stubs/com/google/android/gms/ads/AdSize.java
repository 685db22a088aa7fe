// Stand-in for Google Mobile Ads' banner size, an ad service that is not rebuilt here: the anchored
// adaptive banner keeps the plain 50 dp banner height at any width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(50);
    }

    /** The height in dp. */
    public int getHeight() {
        return height;
    }
}
