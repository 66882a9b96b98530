/*
 * Abstract base activity that adds a queued bottom bar on top of the base activity. A lazily built
 * manager over the R.id.layout_holder coordinator owns the queue, and a controller wrapping it is
 * exposed as the bottom bar presenter. A presenter is made in onCreate, returned by getPresenter
 * and released with the base presenter.
 */
package app.modal

import android.os.Bundle
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.views.HasBottomBar
import bottombar.BottomBarActionListener
import bottombar.BottomBarController
import app.bottombar.BottomBarItem
import com.lanviren.taxi.android.presentation.BaseActivity
import com.lanviren.taxi.passenger.R
import com.lanviren.taxi.passenger.widget.bottombar.BottomBarManager
import com.lanviren.taxi.passenger.widget.bottombar.layout.NoInternetBottomBarLayout
import contracts.BottomBarPresenter
import contracts.Presenter
import framework.Actor
import framework.ChildManager
import framework.LayoutDirectional.Callback
import presenters.BottomBarPresenterImpl

abstract class BottomBarActivity<TActor: Actor<*>, TChildManager: ChildManager, TCallback: Callback<*>> : BaseActivity<TActor, TChildManager, TCallback>(), HasBottomBar {

    /**
     * Resolved on first access, so the first use must come after the content view containing
     * R.id.layout_holder is set.
     */
    val bottomBarManager by lazy {
        BottomBarManager(findViewById<CoordinatorLayout>(R.id.layout_holder), this)
    }

    private val bottomBarController by lazy { BottomBarController(bottomBarManager) }

    private var bottomBarPresenter: Presenter? = null

    override fun clearBottomBar() = bottomBarManager.queue.clear()

    override fun showNoInternetBottomBar(
            message: String,
            actionTitle: String?,
            action: Runnable?,
            dismissCallback: Runnable?
    ) {
        // A button is offered only when both title and action are non-null; otherwise the bar
        // shows just the message.
        val bottomBarAction = if (actionTitle != null && action != null) {
            BottomBarManager.Action(actionTitle, action)
        } else {
            null
        }
        val manager = bottomBarManager
        // Inflated against the manager's parent with attachToRoot false, so it gets that parent's
        // layout params but is not added until the queue shows it.
        val layout = LayoutInflater.from(manager.parent.context)
                .inflate(R.layout.no_internet_bottom_bar_layout, manager.parent, false) as NoInternetBottomBarLayout
        layout.setText(message)
        val item = BottomBarItem(manager.parent, layout, false)
        if (bottomBarAction != null) {
            layout.setAction(bottomBarAction.title, BottomBarActionListener(manager, item, bottomBarAction))
        }
        // Goes through the queue rather than being shown directly, so it follows whatever order
        // the queue keeps; the dismiss callback is handed on with the item.
        manager.queue.show(item, dismissCallback)
    }

    override fun getBottomBarController(): BottomBarPresenter = bottomBarController

    /**
     * Returns null, and getPresenter returns the bottom bar presenter instead of a created one.
     */
    override fun createPresenter(): Presenter? = null

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        bottomBarPresenter = BottomBarPresenterImpl(this, this)
    }

    override fun releasePresenter() {
        super.releasePresenter()
        // Called after the base release; the safe call skips the release when onCreate never
        // assigned a presenter.
        bottomBarPresenter?.release()
    }

    override fun getPresenter(): Presenter? = bottomBarPresenter
}
