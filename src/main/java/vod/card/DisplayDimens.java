/*
 * Derives card sizes once, at class load, from 30% of the screen height in system display metrics;
 * for example, 1080 px gives base 324, continue-watching 486 and regular 216.
 */
package vod.card;

import android.content.res.Resources;

public final class DisplayDimens {

    public static final DisplayDimens instance = new DisplayDimens();

    public static final double continueWatchingBase = Resources.getSystem().getDisplayMetrics().heightPixels * 0.3;
    public static final double regularBase = Resources.getSystem().getDisplayMetrics().heightPixels * 0.3;

    public static final double continueWatchingRatio = (continueWatchingBase * 3) / 2;
    public static final double regularRatio = (regularBase * 2) / 3;

}
