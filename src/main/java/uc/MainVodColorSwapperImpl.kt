/*
 * Tints the VOD screen from each loaded poster. A bitmap arriving through bitmapFlow is always
 * shown with a cross-fade. On Android N or later, with the dynamic theme flag on, it is also fed
 * to Palette, whose dominant swatch drives animations of the background, the name-layer gradient
 * and the text colours. The flag is read asynchronously at construction, so it stays false until
 * that read finishes.
 */
package uc

import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.lifecycle.Observer
import androidx.palette.graphics.Palette
import animation.animateColor
import app.datastore.AppDataStore
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import databinding.VodBinding
import debug.PaletteDebugHook
import image.target.BitmapHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainVodColorSwapperImpl(
    val binding: VodBinding,
    scope: CoroutineScope,
    dataStore: AppDataStore,
    private val glide: RequestManager
) {

    private var isDarkTheme = false
    /**
     * Requires the root background to be a ColorDrawable; any other drawable throws
     * ClassCastException at construction.
     */
    var currentColor: Int = (binding.root.background as ColorDrawable).color

    init {
        // Animating from the colour to itself paints the gradient overlay in the starting colour
        // right away.
        animateColor(
            currentColor,
            currentColor,
            GradientColorAnimator(this)
        )
        scope.launch {
            isDarkTheme = dataStore.getDynamicTheme() ?: false
            val s = dataStore.getSystemThemeId()
        }
    }

    private val colorLiveData = Observer<Palette> {
        val swatch = it.dominantSwatch ?: return@Observer
        val color = swatch.rgb
        PaletteDebugHook.instance?.log(color)
        animateColor(
            currentColor,
            color,
            BackgroundColorAnimator(this)
        ).addListener(
            BackgroundAnimatorListener(
                this,
                color
            )
        )

        animateColor(
            currentColor, swatch.rgb,
            GradientColorAnimator(this)
        )

        val titleColor = swatch.bodyTextColor
        // Starts from the bitwise OR of both current text colours, e.g. 0xFF000000 or 0xFF808080
        // gives 0xFF808080.
        animateColor(
            binding.vodName.currentTextColor or binding.vodDescription.currentTextColor,
            titleColor,
            TextColorAnimator(this)
        )
    }

    val bitmapFlow = BitmapHolder { b ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isDarkTheme) {
                Palette.from(b).generate { palette -> palette?.let(colorLiveData::onChanged) }
            }
        }
        val request = glide
                .asDrawable()
                .load(b)
                .centerCrop()
        request
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(binding.vodImage)
    }

}
