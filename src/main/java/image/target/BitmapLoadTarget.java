package image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import l3.c_2;

import m3.d_2;

/**
 * Load target that passes a finished image to the holder's callback.
 */
public final class BitmapLoadTarget extends c_2 {
    @Override
    public void g(Object result, d_2 transition) {
        // The cast assumes the load was requested as a Bitmap; any other result type throws
        // ClassCastException.
        holder.onLoaded.invoke((Bitmap) result);
    }

    public final BitmapHolder holder;

    /**
     * Load failures are ignored, so onLoaded is never called for them.
     */
    @Override
    public void i(Drawable errorDrawable) {

    }

    public BitmapLoadTarget(BitmapHolder holder) {
        this.holder = holder;
    }
}
