@file:JvmName("ActivityScreenKt")

package ui

import android.app.Activity
import androidx.core.view.ViewCompat

/**
 * Helpers that screens call on their activity: setting the screen's layout and hearing the
 * height of the status bar over it.
 */

/** Sets the screen's layout as the activity's content. */
fun Activity.setContentLayout(layoutId: Int) {
    setContentView(layoutId)
}

/**
 * Calls [block] with the top inset (the status bar's height) each time the window's insets are
 * applied to the content.
 */
fun Activity.doOnTopInset(block: (Int) -> Unit) {
    val content = window.decorView
    // This replaces any insets listener the decor view already had.
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        block(insets.systemWindowInsetTop)
        // Passes the insets on, so the view still applies them in its default way.
        ViewCompat.onApplyWindowInsets(view, insets)
    }
    // Asks for a pass at once, so block hears the current inset without waiting for a change.
    ViewCompat.requestApplyInsets(content)
}
