/*
 * Helpers for a VOD screen. One maps an Event onto the visibility of the loading and failure
 * groups and runs a suspend block on success. The other sends a Vod to the add or remove callback
 * based on its favorite flag.
 */
package com.cyleto.ui.vod.utils

import android.view.View
import com.cyleto.domain.model.vod.Vod
import com.cyleto.ui.base.Event
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import timber.log.Timber

suspend fun Event.handleSuccessEvent(
    binding: FragmentVodBinding,
    vodType: Int,
    successBlock: suspend (Event.Success) -> Unit,
) {
    // vodType is a string resource id. Both messages are filled in before the state check, so
    // whichever group shows already has its text.
    val vodTypeName = binding.root.context.getText(vodType)

    binding.loadingText.text = binding.root.context.getString(R.string.loading, vodTypeName)
    binding.failureText.text = binding.root.context.getString(R.string.failure, vodTypeName)

    when (this) {
        is Event.Loading -> {
            binding.vodLoadingGroup.visibility = View.VISIBLE
            binding.vodFailureGroup.visibility = View.GONE
        }

        is Event.Success -> {
            Timber.d("Failure Success")
            binding.vodLoadingGroup.visibility = View.GONE
            binding.vodFailureGroup.visibility = View.GONE
            // The success block runs only after both groups are hidden.
            successBlock(this)
        }

        is Event.Failure -> {
            Timber.d("Failure fail $vodTypeName")
            binding.vodFailureGroup.visibility = View.VISIBLE
            binding.vodLoadingGroup.visibility = View.GONE
        }

        // Empty leaves both groups as they are.
        Event.Empty -> {}
    }
}

fun <T : Vod> addOrRemoveItemFromFavorite(
    item: T,
    addToFavorite: (T) -> Unit,
    removeFromFavorite: (T) -> Unit
) {
    // An item that is not yet a favorite is added, and one that is already a favorite is removed.
    if (item.favorite.not()) {
        addToFavorite(item)
    } else removeFromFavorite(item)
}
