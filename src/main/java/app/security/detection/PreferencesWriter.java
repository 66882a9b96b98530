package app.security.detection;

import android.content.SharedPreferences;

import io.reactivex.functions.Consumer;

import root.RootDetector;

/**
 * Stores a check's answer in the preferences, as the name of its state: kind 0 the emulator check
 * under IS_EMULATOR_KEY, any other kind the root check under IS_ROOTED_KEY.
 */
public final class PreferencesWriter implements Consumer<Boolean> {
    public static final String EMULATOR_KEY = "IS_EMULATOR_KEY";
    public static final String ROOTED_KEY = "IS_ROOTED_KEY";

    public final SharedPreferences preferences;
    public final int kind;

    public PreferencesWriter(SharedPreferences preferences, int kind) {
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean found) {
        // A null answer counts as false, so it is stored as NOT_EMULATOR or NOT_ROOTED.
        boolean yes = Boolean.TRUE.equals(found);
        if (kind == 0) {
            EmulatorDetector.EmulatorState state = yes
                    ? EmulatorDetector.EmulatorState.EMULATOR : EmulatorDetector.EmulatorState.NOT_EMULATOR;
            // apply writes in the background. The stored value is the state's name, so renaming a
            // constant changes the stored text.
            preferences.edit().putString(EMULATOR_KEY, state.name()).apply();
        } else {
            RootDetector.RootedState state = yes
                    ? RootDetector.RootedState.ROOTED : RootDetector.RootedState.NOT_ROOTED;
            preferences.edit().putString(ROOTED_KEY, state.name()).apply();
        }
    }
}
