/*
 * Base for grid screens that show items of type T in a seven-column VerticalGridView from
 * FragmentWelviNoBinding. setup attaches a pagination listener that calls the subclass's
 * requestNextPage when scrolling stops on the last item. Subclasses also supply the item
 * comparator and the coroutine that collects from the view model. The fragment implements
 * InnerItemListener itself, so it can be passed as an adapter's listener.
 */
package com.cyleto.ui.vod.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import com.cyleto.ui.base.BaseFragment
import com.cyleto.ui.vod.databinding.FragmentWelviNoBinding
import com.cyleto.ui.vod.utils.InnerItemListener

abstract class WelviNoBaseFragment<T, VM : ViewModel> : BaseFragment<FragmentWelviNoBinding, VM>(),
    InnerItemListener<T> {
    override var useSharedViewModel = true
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelviNoBinding
        get() = FragmentWelviNoBinding::inflate

    protected var shouldReset = true
    protected var categoryName = ""
    protected var categoryLink = ""

    companion object {
        private const val NUMBER_OF_COLUMNS = 7
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set again on each creation, so a new instance always starts with a reset pending.
        shouldReset = true
    }

    override fun setup() {
        val onScrollListener = getPaginationScrollListener {
            requestNextPage()
        }
        binding.recycler.run {
            setNumColumns(NUMBER_OF_COLUMNS)
            addOnScrollListener(onScrollListener)
        }
    }

    abstract fun requestNextPage()
    abstract val diffUtil: DiffUtil.ItemCallback<T>
    abstract suspend fun collectDataFromViewModel()
}
