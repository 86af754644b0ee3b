/*
 * Builds the navigation directions that leave the category screen, using the companion's factory
 * functions. One action goes to the channels screen and carries a category name, a channels URL
 * and a sub-category id. The other action goes to category search and carries no arguments. The
 * private data class stores the values and only packs them into a Bundle when the navigator reads
 * its arguments.
 */
package com.cyleto.ui.live.category

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyleto.ui.live.R

public class CategoryFragmentDirections private constructor() {
  private data class ActionCategoryFragmentToChannelsFragment(
    public val categoryName: String,
    public val channelsUrl: String,
    public val subCategoryId: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_categoryFragment_to_channelsFragment

    /**
     * A new Bundle is built on every read, so changing it never alters the stored direction.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("channelsUrl", this.channelsUrl)
        // The sub-category id is always written, so the receiver gets -1 whenever the caller left
        // the default.
        result.putInt("subCategoryId", this.subCategoryId)
        return result
      }
  }

  public companion object {
    public fun actionCategoryFragmentToChannelsFragment(
      categoryName: String,
      channelsUrl: String,
      subCategoryId: Int = -1,
    ): NavDirections =
        ActionCategoryFragmentToChannelsFragment(categoryName, channelsUrl, subCategoryId)

    public fun actionCategoryFragmentToCategorySearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_categoryFragment_to_categorySearchFragment)
  }
}
