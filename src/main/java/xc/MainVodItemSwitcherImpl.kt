package xc

import androidx.core.view.isVisible
import app.datastore.AppDataStore
import bindings.VodItemBinding
import categories.CategoryViewModel2
import com.bumptech.glide.RequestManager
import extensions.animateAlpha
import image.target.BitmapLoadTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loaders.ItemLoader
import vod.VodItem
import vod.VodMappers

class MainVodItemSwitcherImpl(
    viewModel: CategoryViewModel2,
    private val scope: CoroutineScope,
    private val binding: VodItemBinding,
    dataStore: AppDataStore,
    private val glide: RequestManager,
) {

    private val loader = ItemLoader(binding, scope, dataStore, glide)

    init {
        // Reads the selected vod only once, at construction. Later selections must go through
        // switchVod.
        viewModel.state.value.selectedVod.let { vod ->
            vod.takeIf {
                // The empty placeholder and the see-more entry are never rendered.
                it != VodMappers.EMPTY && it.id != "extra_see_more_item_id"
            }?.let(::switchVod)
        }
    }

    fun switchVod(vod: VodItem) {
        if (vod.id === "extra_see_more_item_id") {
            return
        }
        scope.launch {
            binding.vodName.animateAlpha(0f, 250L)
            binding.vodDescription.animateAlpha(0f, 250L)
            glide
                .asBitmap()
                .load(vod.imageUrl)
                .into(BitmapLoadTarget(loader.holder))
            // Matches the 250 ms fade-out, so the texts change while they are invisible.
            delay(250L)
            binding.vodName.text = vod.title
            binding.vodDescription.text = vod.description
            binding.vodName.animateAlpha(1f, 250L)
            binding.vodDescription.animateAlpha(1f, 250L)
            // An empty description is set to GONE instead of leaving blank space.
            binding.vodDescription.isVisible = binding.vodDescription.text.isNotEmpty()
        }
    }

}
