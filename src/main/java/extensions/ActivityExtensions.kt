package extensions

import android.app.Activity
import ui.ViewUtils

/**
 * Sets the activity's content layout (see [ViewUtils.setContentLayout]).
 */
fun Activity.setupContentView(layoutId: Int) = ViewUtils.setContentLayout(this, layoutId)

/**
 * Tells the listener the top window inset (the status bar's height) each time it changes.
 */
fun Activity.onApplyWindowInsets(listener: (Int) -> Unit) = ViewUtils.setOnTopInsetChanged(this) { listener(it) }
