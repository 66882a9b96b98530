// Stand-in for an outside SDK: Firebase Installations (not served here). It answers one
// installation id for the app's run at once, through a completed Play Services Task.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in: the installation id of this app instance.
 */
public class FirebaseInstallationsApi {
    /**
     * Each new object draws a new id, unlike Firebase, which keeps one id across runs.
     */
    public final String id = UUID.randomUUID().toString();

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
