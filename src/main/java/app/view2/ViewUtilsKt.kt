/*
 * Extension helpers for Android views: they install or clear a click listener, enlarge a touch
 * area after the parent's pending layout, toggle visibility, and apply margins read from dimension
 * resources.
 */
@file:JvmName("ViewUtilsKt")

package app.view2

import android.view.View
import androidx.annotation.DimenRes
import callback.FunctionWrapper
import listener.OnClickAdapter

inline fun View.setClickAction(runnable: Runnable?) {
    // A null runnable yields a null action, so the listener is cleared instead of being wrapped.
    val action: (() -> Unit)? = runnable?.let { { runnable.run() } }
    if (action == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(OnClickAdapter(FunctionWrapper(action)))
    }
}

// Enlarges the view's touch area once the parent has been laid out.
fun View.expandTouchArea(@DimenRes startDimen: Int, @DimenRes topDimen: Int) {
    // The cast fails when the view is detached or its parent is not a View.
    val parentView = parent as View
    val resources = resources
    val size = resources.getDimensionPixelOffset(startDimen)
    val top = resources.getDimensionPixelOffset(topDimen)
    parentView.post(ExpandTouchRunnable(this, top, size, parentView))
}

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

// Gives a modal's bottom view its side and bottom margins.
fun setSize(view: View, @DimenRes sideDimen: Int, @DimenRes bottomDimen: Int) {
    // Requires margin-capable layout params, otherwise the cast throws.
    val params = view.layoutParams as android.view.ViewGroup.MarginLayoutParams
    val side = view.resources.getDimensionPixelSize(sideDimen)
    params.marginStart = side
    params.marginEnd = side
    params.bottomMargin = view.resources.getDimensionPixelSize(bottomDimen)
    // Reassigning the params requests a new layout so the margins take effect.
    view.layoutParams = params
}
