/*
 * Base activity that supplies the toolbar parts required by HasToolbar: a back button presenter
 * that wraps the toolbar's left button together with the actor, the right button, and a progress
 * view. Each part is built on the first call to its getter and then cached, so the toolbar layout
 * must be inflated before any getter runs.
 */
package app.modal;

import framework.Actor;
import framework.ChildManager;
import framework.LayoutDirectional;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.widget.toolbar.TaxiToolbar;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import progress.ToolbarProgress;

import views.HasToolbar;

import contract.BackButtonPresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;

public abstract class ToolbarActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback extends LayoutDirectional.Callback<?>>
        extends BottomBarActivity<TActor, TChildManager, TCallback> implements HasToolbar {

    public final Lazy leftButtonHolder = LazyKt.lazy(new Function0<ToolbarBackButtonPresenter>() {
        @Override
        public ToolbarBackButtonPresenter invoke() {
            // The actor is read when the back button is first requested, so getActor must already
            // return it at that point.
            return new ToolbarBackButtonPresenter(((TaxiToolbar) findViewById(R.id.toolbar)).getLeftButton(), getActor());
        }
    });
    public final Lazy rightButtonHolder = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            // The right button is kept as a plain Object and cast to ButtonContract in
            // getRightButton, which throws ClassCastException if the toolbar returns another type.
            return ((TaxiToolbar) findViewById(R.id.toolbar)).getRightButton();
        }
    });
    public final Lazy progressHolder = LazyKt.lazy(new Function0<ToolbarProgress>() {
        @Override
        public ToolbarProgress invoke() {
            // The progress view is bound to the toolbar_progress id in this activity's layout.
            return new ToolbarProgress(ToolbarActivity.this, R.id.toolbar_progress);
        }
    });

    @Override
    public BackButtonPresenter getBackButton() {
        return (ToolbarBackButtonPresenter) leftButtonHolder.getValue();
    }

    @Override
    public CollapseAnimatorView getProgress() {
        return (CollapseAnimatorView) progressHolder.getValue();
    }

    @Override
    public ButtonContract getRightButton() {
        return (ButtonContract) rightButtonHolder.getValue();
    }

}
