/*
 * Builds the navigation direction from the category search screen to the channels screen, using
 * the companion's single factory function. The private data class holds the category name,
 * channels URL and sub-category id, which defaults to -1. It writes all three into a fresh Bundle
 * whenever the navigator reads its arguments.
 */
package com.cyleto.ui.live.category.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyleto.ui.live.R

public class CategorySearchFragmentDirections private constructor() {
  private data class ActionCategorySearchFragmentToChannelsFragment(
    public val categoryName: String,
    public val channelsUrl: String,
    public val subCategoryId: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_categorySearchFragment_to_channelsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("channelsUrl", this.channelsUrl)
        // The id is written even when left at -1, so the receiving screen always finds this key.
        result.putInt("subCategoryId", this.subCategoryId)
        return result
      }
  }

  public companion object {
    public fun actionCategorySearchFragmentToChannelsFragment(
      categoryName: String,
      channelsUrl: String,
      subCategoryId: Int = -1,
    ): NavDirections = ActionCategorySearchFragmentToChannelsFragment(categoryName, channelsUrl,
        subCategoryId)
  }
}
