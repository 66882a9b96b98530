package list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import adapters.ViewHolderFactory
import valuelist.ValueListManagerBase

/**
 * A list of values on the activity's RecyclerView with the id; Kotlin so that screens may name
 * the optional row decoration.
 */
class ItemList(
    activity: Activity,
    id: Int,
    factory: ViewHolderFactory,
    layoutManager: RecyclerView.LayoutManager,
    nestedScrollingEnabled: Boolean,
    dividerDecoration: RecyclerView.ItemDecoration? = null
) : ValueListManagerBase(activity.findViewById(id), factory, layoutManager, nestedScrollingEnabled, dividerDecoration)
