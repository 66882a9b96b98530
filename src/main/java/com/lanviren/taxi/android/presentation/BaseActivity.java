package com.lanviren.taxi.android.presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import contracts.Presenter;

import framework.Actor;
import framework.ChildManager;
import framework.LayoutDirectional;
import framework.Navigator;

/**
 * Base of every screen: an AppCompat activity that keeps its presenter while it lives and hands
 * its widgets to the screen's presenter through its view contract.
 *
 * @param <TActor> the state the screen shows
 * @param <TChildManager> the component next to it
 * @param <TCallback> what the screen reports back to
 */
public abstract class BaseActivity<TActor extends Actor<?>, TChildManager extends ChildManager, TCallback extends LayoutDirectional.Callback<?>>
        extends AppCompatActivity {

    /**
     * Null until it is set. While it is null, back and finishWithStatus just finish the screen.
     */
    public TCallback callback;

    /**
     * Set active while the screen's modal part shows.
     */
    public final ModalState modalState = new ModalState();

    private Presenter presenter;

    /**
     * Gives null here. Subclasses that need a presenter override it. It is called once from
     * onCreate.
     */
    public Presenter createPresenter() {
        return null;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    public void releasePresenter() {
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    /**
     * The view with the id in the screen's layout. Marked non-null so that Kotlin screens
     * use the views their layout has without null checks.
     */
    @Override
    @SuppressWarnings("TypeParameterUnusedInFormals")
    @androidx.annotation.NonNull
    public <T extends android.view.View> T findViewById(int id) {
        // The annotation only promises non-null. An id missing from the layout still gives null at
        // run time.
        return super.findViewById(id);
    }

    /**
     * The screen's callback, which its back button reports to.
     */
    public TCallback getActor() {
        return callback;
    }

    /**
     * What handles the screen's back button: the same as {@link #getActor()}.
     */
    public TCallback backHandler() {
        return callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is set up first. A recreated activity makes a
        // new presenter.
        presenter = createPresenter();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back leaves the screen through its callback while a presenter is bound, so the presenter
     * closes with it; an unbound screen just finishes.
     */
    @Override
    public void onBackPressed() {
        // Without a callback, the platform's default back handling runs.
        if (callback != null) {
            callback.onBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Told of the screen's new state; subclasses bind their views again.
     */
    public void onStateUpdate(framework.LayoutDirectional.State state) {
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before super.onDestroy, while the activity is still whole.
        releasePresenter();
        super.onDestroy();
    }

    /**
     * Finishes the screen with the delivery's status: a bound presenter finishes with it as its
     * result; an unbound screen just finishes.
     */
    public void finishWithStatus(domain.DeliveryStatus status) {
        if (callback != null) {
            callback.onFinish(status);
        } else {
            finish();
        }
    }

    /**
     * Finishes the screen with the given exit.
     */
    public void close(Navigator.ExitAnim exitAnim) {
        // overridePendingTransition has to follow finish to replace the closing animation. Other
        // exits keep the default one.
        finish();
        if (exitAnim == Navigator.ExitAnim.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
