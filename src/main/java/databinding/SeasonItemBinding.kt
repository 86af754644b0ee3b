/*
 * Holds one season row's root and its label, both supplied by the caller. getRoot returns the root
 * as a View.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of one season of the series details (layout season_item). */
class SeasonItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val seasonItem: TextView
) : ViewBinding {
    override fun getRoot(): View = root
}
