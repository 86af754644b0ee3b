package com.cyleto.ui.vod.helpers

import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.ui.vod.utils.InnerItemListener
import com.cyleto.ui.vod.utils.VodFragmentListener
import kotlinx.coroutines.Job

/**
 * [BaseVodFragmentHelper] is used to
 * unify repeated code found in VOD fragments
 * making changes easier to implement
 *
 * It extends [InnerItemListener] to listen for inner horizontal list items that get focused
 */
abstract class BaseVodFragmentHelper<T> : InnerItemListener<T> {

    /**
     * Delay value in milliseconds, the unit kotlinx.coroutines delay takes; only declared here,
     * implementations choose how to use it.
     */
    companion object {
        const val JOB_CANCEL_DELAY_DURATION = 750L
        /**
         * Shared by every helper instance because it lives in the companion object; setting null
         * clears it for all of them.
         */
        var vodListener: VodFragmentListener? = null
        fun setOnVodBackgroundChangedListener(listener: VodFragmentListener?) {
            vodListener = listener
        }
    }

    protected abstract val colorSwapper: BaseVodFragmentColorSwapper<T>

    protected abstract var swapperJob: Job?

    protected abstract fun createAdditionalVodItem(): T
    protected abstract fun launchColorSwapperJob(item: T): Job?

    /**
     * Appends an additional item created by [createAdditionalVodItem]
     * to the end of every category
     * */
    protected fun addAdditionalItemToPackagedVod(vodHomeList: List<PackagedVodCategory<T>>) {
        vodHomeList.forEach {
            // A new item is created for each category, so the contains check relies on the item's
            // equality rather than identity.
            val fakeItem = createAdditionalVodItem()
            // skip categories that already contain it
            if (!it.items.contains(fakeItem)) (it.items as MutableList<T>).add(fakeItem)
        }
    }

    /**
     * Disables the item and window alignment offsets
     * and the window alignment edges of the grid
     * */
    protected fun VerticalGridView.enableStartSnap() {
        // Passing -1 disables these offsets, so with NO_EDGE the focused row is not held at a
        // fixed window position.
        this.setItemAlignmentOffsetPercent(-1f)
        this.setWindowAlignmentOffsetPercent(-1f)
        this.windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
    }

    /**
     * [setup] used to set the basic
     * configuration for the fragment
     * */
    abstract fun setup()

    /**
     * Replaces the favorites category
     * with its latest version
     * */
    abstract fun replaceFavoriteListWithLatestOne(favoriteList: PackagedVodCategory<T>)
}
