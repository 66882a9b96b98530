package extensions

import android.view.View

/**
 * Shows the view, or hides it (gone); a null view is left alone.
 */
fun View?.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes up no layout space.
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}
