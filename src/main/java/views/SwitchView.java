/*
 * Wraps a checkbox or switch so that code can set its state without echoing it: the constructors
 * install one change listener, which forwards only the changes not made by setChecked.
 */
package views;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import java.util.function.Consumer;

import contract.SwitchContract;

/**
 * A checkbox or switch of a screen. Setting it from code does not report the change back.
 */
public class SwitchView extends ViewWidget<CompoundButton> implements SwitchContract {
    private Consumer<Boolean> listener;
    private boolean settingValue;

    public SwitchView(Activity activity, int id) {
        super(activity, id);
        listen();
    }

    public SwitchView(View parent, int id) {
        super(parent, id);
        listen();
    }

    private void listen() {
        view.setOnCheckedChangeListener((button, checked) -> {
            if (!settingValue && listener != null) {
                listener.accept(checked);
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        // CompoundButton calls its listener synchronously inside setChecked, so this flag makes
        // the listener skip the change; without it a code-set value would reach the consumer.
        settingValue = true;
        view.setChecked(checked);
        settingValue = false;
    }

    @Override
    public void setCheckedListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }
}
