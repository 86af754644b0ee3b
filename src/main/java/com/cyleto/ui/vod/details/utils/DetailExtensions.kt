/*
 * Sets a favorite button's label and leading icon from the Vod's favorite flag. A favorite item
 * gets the remove text with the unfilled icon, and any other item gets the add text with the
 * filled icon.
 */
package com.cyleto.ui.vod.details.utils

import android.os.Build
import android.widget.Button

import androidx.core.content.ContextCompat

import com.cyleto.domain.model.vod.Vod
import com.cyleto.ui.vod.R

fun Button.setFavoriteButtonTextAndIcon(vodItem: Vod) {
  if (vodItem.favorite) {
    this.text = context.getString(R.string.remove_from_favorite)
    setFavoriteButtonDrawable(this, R.drawable.ic_favorite_unfilled)
  } else {
    this.text = context.getString(R.string.add_to_favorite)
    setFavoriteButtonDrawable(this, R.drawable.ic_favorite_filled)
  }
}

private fun setFavoriteButtonDrawable(button: Button, drawableRes: Int) {
  // The icon is only set on API 23 and above. Below that, only the text changes and any earlier
  // drawable stays.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(
      ContextCompat.getDrawable(button.context, drawableRes), null, null, null
    )
  }
}
