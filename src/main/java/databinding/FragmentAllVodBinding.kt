/*
 * Inflates the category grid layout and binds its six views in one step. There is no separate
 * bind, so an instance can only come from a fresh inflation.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.istar.onlinetv.R

/** The views of the paged "all" grid of a category (layout fragment_all_vod). */
class FragmentAllVodBinding private constructor(
    private val rootView: View,
    @JvmField val messageImage: ImageView,
    @JvmField val messageText: TextView,
    @JvmField val nextPageProgress: ProgressBar,
    @JvmField val progressBar: ProgressBar,
    @JvmField val vodCategoryName: TextView,
    @JvmField val vodGrid: VerticalGridView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentAllVodBinding {
            // Always inflates unattached. When attach is true, the root is added to parent
            // afterwards, so parent must then be non-null.
            val root = inflater.inflate(R.layout.fragment_all_vod, parent, false)
            if (attach) parent!!.addView(root)
            // Each lookup throws a NullPointerException naming the missing view's resource. A
            // layout that lacks any of the six views fails here rather than at first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentAllVodBinding(
                root, find(R.id.messageImage), find(R.id.messageText), find(R.id.nextPageProgress),
                find(R.id.progressBar), find(R.id.vodCategoryName), find(R.id.vodGrid)
            )
        }
    }
}
