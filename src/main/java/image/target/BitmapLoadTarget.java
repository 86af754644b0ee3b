/*
 * A Glide target that passes each loaded Bitmap to the holder's callback. Clearing the request is
 * ignored, so the callback hears nothing when the load is cleared.
 */
package image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {
    @Override
    public void onResourceReady(Bitmap result, @Nullable Transition<? super Bitmap> transition) {
        holder.onLoaded.invoke(result);
    }

    public final BitmapHolder holder;

    /**
     * The drawable is ignored and nothing is released or reset here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable errorDrawable) {

    }

    public BitmapLoadTarget(BitmapHolder holder) {
        this.holder = holder;
    }
}
