/*
 * Takes views the caller has already found; it looks nothing up and checks nothing, and getRoot
 * returns rootView unchanged.
 */
package views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of one result of a VOD grid (layout all_vod_item). */
class SearchBinding(
    private val rootView: View,
    @JvmField val vodName: TextView,
    @JvmField val vodPoster: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
