/*
 * Holds the callback that receives a loaded Bitmap, stored under a narrowed, non-wildcard function
 * type.
 */
package image.target;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BitmapHolder {
    public final Function1<Bitmap, Unit> onLoaded;

    public BitmapHolder(Function1<? super Bitmap, Unit> onLoaded) {
        this.onLoaded = (Function1<Bitmap, Unit>) onLoaded;
    }
}
