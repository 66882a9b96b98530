package app.profile;

import java.util.function.Supplier;

import android.content.Context;

import com.lanviren.taxi.passenger.R;

/**
 * Supplies a text of the pickup-details screen, picked by kind, when its property is bound: 0 the
 * entrance hint, 1 the comment hint. Kind 2 (submit) keeps the layout's text.
 */
public final class ProfileListener implements Supplier<String> {
    public final ProfileFlow flow;
    public final int kind;

    public ProfileListener(ProfileFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public String get() {
        Context context = flow.context();
        // Returns null without a context, as for kind 2, so the layout's text stays.
        if (context == null) {
            return null;
        }
        switch (kind) {
            case 0:
                return context.getString(R.string.entrance_hint);
            case 1:
                return context.getString(R.string.comment_hint);
            // Kind 2 and any other unknown kind give null.
            default:
                return null;
        }
    }
}
