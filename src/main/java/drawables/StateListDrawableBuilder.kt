package drawables

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * Builds a drawable that shows one drawable while its view is selected and another while not.
 */
class StateListDrawableBuilder {
    private val selectedDrawables = mutableListOf<Drawable>()
    private val otherDrawables = mutableListOf<Drawable>()

    /**
     * Shows the drawable while the view's selected state is [selected].
     */
    fun add(drawable: Drawable, selected: Boolean = true) {
        if (selected) selectedDrawables.add(drawable) else otherDrawables.add(drawable)
    }

    fun build(): StateListDrawable {
        val result = StateListDrawable()
        // Selected entries are added before unselected ones. A StateListDrawable uses the first
        // entry whose states match, so for each state the earliest drawable added is the one
        // shown.
        selectedDrawables.forEach { result.addState(intArrayOf(android.R.attr.state_selected), it) }
        // A negated attribute id matches while the view is not selected.
        otherDrawables.forEach { result.addState(intArrayOf(-android.R.attr.state_selected), it) }
        return result
    }
}
