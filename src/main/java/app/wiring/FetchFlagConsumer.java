/*
 * Consumer that maintains the "remoteConfigNeedFetch" flag in a RemoteConfigManager's preferences.
 * Kind 0, which the manager's constructor subscribes to ConfigFetched events, sets the flag to
 * true on each event. Any other kind takes a Boolean and sets the flag to false only when that
 * Boolean is true.
 */
package app.wiring;

import ff.ConfigFetched;

import hb.Preferences;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class FetchFlagConsumer implements Consumer {

    public final int kind;
    public final RemoteConfigManager manager;

    public FetchFlagConsumer(RemoteConfigManager remoteConfigManager, int kind) {
        this.kind = kind;
        this.manager = remoteConfigManager;
    }

    @Override
    public final void accept(Object object) {
        // Any kind other than 0 takes the default branch; kind 0 breaks out to the code after the
        // switch.
        switch (this.kind) {
            default: {
                RemoteConfigManager remoteConfigManager = this.manager;
                Boolean bl = (Boolean)object;
                Objects.requireNonNull(remoteConfigManager);
                // Unboxing a null value here throws NullPointerException; false returns without
                // touching preferences.
                boolean bl2 = bl;
                if (!bl2) return;
                String string = "remoteConfigNeedFetch";
                Boolean bl3 = Boolean.FALSE;
                remoteConfigManager.preferences.put(string, bl3);
                return;
            }
            case 0: 
        }
        RemoteConfigManager remoteConfigManager = this.manager;
        // The cast only checks the type, so a non-ConfigFetched value throws ClassCastException;
        // the event's contents are not read.
        object = (ConfigFetched)object;
        Preferences preferences = remoteConfigManager.preferences;
        String string = "remoteConfigNeedFetch";
        Boolean bl = true;
        preferences.put(string, bl);
    }
}
