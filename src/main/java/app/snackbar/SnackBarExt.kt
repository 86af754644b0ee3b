/*
 * Shows Material snackbars over the activity's content view, recolouring the background tint and
 * the message text from colour resource ids. showTextOnlySnackBar suspends: it shows the bar,
 * waits, then calls onDismiss. showSnackBar uses fixed white and black with a short duration, and
 * returns as soon as the bar is shown.
 */
package app.snackbar

import android.app.Activity
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlinx.coroutines.delay

suspend fun showTextOnlySnackBar(
    activity: Activity,
    message: String,
    duration: Int,
    textBackgroundId: Int,
    textColorId: Int,
    onDismiss: () -> Unit,
) {
    val snackBar = Snackbar.make(
        activity.findViewById(android.R.id.content),
        message, duration
    )

    snackBar.view.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(activity, textBackgroundId)
    )
    // This cast assumes the snackbar view's first child is a SnackbarContentLayout, and it throws
    // if the layout differs.
    val textView = ((snackBar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
    textView.setTextColor(ContextCompat.getColor(activity, textColorId))
    snackBar.show()
    try {
        // The wait is a fixed 3000 ms that ignores duration. If the calling coroutine is
        // cancelled, the exception is caught here and onDismiss is never called.
        delay(3000L)
    } catch (error: Exception) {
        return
    }
    try {
        // Any exception thrown by onDismiss is swallowed, so the caller never sees it.
        onDismiss()
    } catch (error: Exception) {
    }
}

fun showSnackBar(
    activity: Activity,
    message: String,
) {
    val snackBar = Snackbar.make(
        activity.findViewById(android.R.id.content),
        message, Snackbar.LENGTH_SHORT
    )
    snackBar.view.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(activity, android.R.color.white)
    )
    val textView = ((snackBar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
    textView.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
    snackBar.show()
}
