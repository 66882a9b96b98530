package forms;

import android.view.View;

/**
 * A one-field form screen: title, subtitle, input, hint, action button and progress.
 */
public interface FormView {
    /**
     * Each getter returns the widget that one part of the form is shown in.
     */
    View getTitleView();

    View getSubtitleView();

    View getInputView();

    View getHintView();

    View getActionButton();

    View getProgressView();
}
