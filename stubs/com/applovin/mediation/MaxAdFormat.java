// Stand-in for AppLovin MAX's ad formats, an ad service that is not rebuilt here: the banner, whose
// adaptive size is the activity's width by the plain 50 dp banner height.
package com.applovin.mediation;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Size;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    /** The size in dp. */
    public Size getAdaptiveSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Size((int) (metrics.widthPixels / metrics.density), heightDp);
    }
}
