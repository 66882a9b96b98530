/*
 * Wraps an EditText so a presenter can set its text, hear typed text, and show an error, a hint or
 * focus. Each constructor attaches one TextWatcher. A flag raised around the code-driven setText
 * keeps that watcher from handing such text to the value listener, so the listener hears only what
 * the user types.
 */
package widgets;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.function.Consumer;

import contract.EditTextContract;

import views.ViewWidget;

/**
 * An edit text of a screen as an editable field. Setting the value from code does not report it
 * back as typed.
 */
public class EditTextView extends ViewWidget<EditText> implements EditTextContract {
    public Consumer<String> valueListener;
    /**
     * True only while setValue writes to the view; setText runs the watcher on the same call, so
     * afterTextChanged sees the flag still raised.
     */
    private boolean settingValue;

    public EditTextView(Activity activity, int id) {
        super(activity, id);
        // Called once per constructor, so each instance has exactly one watcher.
        listen();
    }

    public EditTextView(View parent, int id) {
        super(parent, id);
        listen();
    }

    public EditTextView(EditText view) {
        super(view);
        listen();
    }

    private void listen() {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, typed text is dropped.
                if (!settingValue && valueListener != null) {
                    valueListener.accept(s.toString());
                }
            }
        });
    }

    @Override
    public void setValue(Object value) {
        // Null clears the field; any other value shows its toString(), e.g. 42 shows "42".
        String text = value == null ? "" : value.toString();
        // When a presenter echoes back what the user just typed, e.g. "Main", nothing is written,
        // so the cursor stays where the user left it.
        if (!text.equals(view.getText().toString())) {
            settingValue = true;
            view.setText(text);
            // Puts the cursor after the new text, e.g. at index 7 for "Main St".
            view.setSelection(text.length());
            settingValue = false;
        }
    }

    @Override
    public void setValueListener(Consumer<String> listener) {
        this.valueListener = listener;
    }

    @Override
    public void setError(String error) {
        view.setError(error);
    }

    @Override
    public void setLabel(String label) {
        view.setHint(label);
    }

    @Override
    public void requestFocus() {
        view.requestFocus();
    }

    /**
     * The same as {@link #requestFocus}.
     */
    public void requestInputFocus() {
        requestFocus();
    }
}
