/*
 * NavDirections for the global search action; every read of arguments builds a new Bundle that
 * holds link under "searchUrl", so the destination must read it by that key.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.istar.onlinetv.R

/** Opens the movie search on the main response's movie list link ("movie-list"). */
data class OpenContinueWatchingAction(val link: String) : NavDirections {
    override val actionId: Int = R.id.action_global_moviesSearchFragment
    override val arguments: Bundle
        get() = Bundle().apply { putString("searchUrl", link) }
}
