/*
 * Callback contract for detail-screen actions on a Vod subtype.
 */
package com.cyleto.ui.vod.details

import com.cyleto.domain.model.vod.Vod

interface VodDetailListener<T: Vod> {
    fun onAddToFavoriteClicked(vodItem: T)

    fun onPlayButtonClicked(vodItem: T) {}
}
