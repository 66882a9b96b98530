package environment;

import android.content.Context;

import format.StringsProvider;

import strings.ScreenStrings;

/**
 * The app's texts in the device's language: the screens' texts, and texts by their resource name
 * (as the backend names them, e.g. the description keys of a suggested point).
 */
public class Environment implements StringsProvider {
    public final Context context;

    public Environment(Context context) {
        this.context = context;
    }

    @Override
    public ScreenStrings strings() {
        // Builds a new ScreenStrings from the current resources on every call.
        return new ScreenStrings(context.getResources());
    }

    /**
     * The texts of the app's own screens, such as the environment title.
     */
    public ScreenStrings extraStrings() {
        // The same texts as strings().
        return strings();
    }

    /**
     * The string resource of that name, or null if the key is null or there is none.
     */
    public String text(String key) {
        if (key == null) {
            return null;
        }
        // getIdentifier searches this package's string resources and returns 0 when the name
        // matches none. Such a key gives null rather than throwing.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
