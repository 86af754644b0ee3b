/*
 * Refreshes the VOD header (name, description and cover) whenever a new item is selected.
 * switchVod loads the cover as a bitmap into the colour swapper's bitmapFlow, and in parallel it
 * animates, swaps and re-shows the text. On construction, the current selection from the view
 * model is applied at once, unless it is the empty item or the see-more entry.
 */
package xc

import androidx.core.view.isVisible
import app.datastore.AppDataStore
import databinding.VodBinding
import categories.CategoryViewModel2
import com.bumptech.glide.RequestManager
import image.target.BitmapLoadTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uc.MainVodColorSwapperImpl
import views.ViewAnimations
import vod.VodItem
import vod.VodMappers

class MainVodItemSwitcherImpl(
    viewModel: CategoryViewModel2,
    private val scope: CoroutineScope,
    private val binding: VodBinding,
    dataStore: AppDataStore,
    private val glide: RequestManager,
) {

    /**
     * The swapper shares this binding, scope and Glide manager. It receives cover bitmaps through
     * bitmapFlow.
     */
    private val loader = MainVodColorSwapperImpl(binding, scope, dataStore, glide)

    init {
        viewModel.state.value.selectedMovie.let { vod ->
            vod.takeIf {
                // switchVod rejects the see-more id by itself, so only the EMPTY check adds
                // anything here.
                it != VodMappers.EMPTY && it.id != "extra_see_more_item_id"
            }?.let(::switchVod)
        }
    }

    fun switchVod(vod: VodItem) {
        if (vod.id == "extra_see_more_item_id") {
            return
        }
        // Each call launches its own coroutine in scope, and earlier launches are not cancelled.
        scope.launch {
            ViewAnimations.fadeIn(binding.vodName, 0f, 250L)
            ViewAnimations.fadeIn(binding.vodDescription, 0f, 250L)
            glide
                .asBitmap()
                .load(vod.cover)
                .into(BitmapLoadTarget(loader.bitmapFlow))
            // The wait matches the 250 ms of the first fadeIn pass, so the text changes after that
            // pass.
            delay(250L)
            binding.vodName.text = vod.name
            binding.vodDescription.text = vod.description
            ViewAnimations.fadeIn(binding.vodName, 1f, 250L)
            ViewAnimations.fadeIn(binding.vodDescription, 1f, 250L)
            // An empty description hides the view entirely (GONE), so it takes no space.
            binding.vodDescription.isVisible = binding.vodDescription.text.isNotEmpty()
        }
    }

}
