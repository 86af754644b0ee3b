/*
 * NavDirections for the global action; every read of arguments builds a new Bundle that carries
 * categoryLink under the key "categoryLink".
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.istar.onlinetv.R

/** Opens the paged "all" grid of one category link. */
data class OpenCategoryAction(val categoryLink: String) : NavDirections {
    override val actionId: Int = R.id.action_global_allMoviesFragment
    override val arguments: Bundle
        get() = Bundle().apply { putString("categoryLink", categoryLink) }
}
