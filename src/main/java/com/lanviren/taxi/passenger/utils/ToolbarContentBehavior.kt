/*
 * Keeps the child's top margin tied to the toolbar container's height, recomputing it each time
 * that container changes, minus the gradient view's height so the two overlap.
 */
package com.lanviren.taxi.passenger.utils

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanviren.taxi.passenger.R

class ToolbarContentBehavior : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == R.id.toolbar_container
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Place the content below the toolbar, letting the toolbar gradient overlap it
        val childLp = child.layoutParams as ViewGroup.MarginLayoutParams
        // The !! throws if the parent has no toolbar_gradient view.
        val toolbarGradientHeight =
            parent.findViewById<View>(R.id.toolbar_gradient)!!.height
        // For example, a 200px container and a 40px gradient give a 160px margin.
        childLp.topMargin = dependency.height - toolbarGradientHeight
        child.layoutParams = childLp
        return true
    }

}
