package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's launcher trampoline: it opens the first screen and finishes at once, so it never
 * shows anything of its own.
 */
public class PassengerLauncherActivity extends Activity {
    /**
     * How many times the trampoline has opened the first screen in this process; 0 until it has.
     */
    public static int launchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted before the start, so 2 or more means the launcher ran again in the same process.
        launchMode++;
        startActivity(new Intent(this, PassengerAuthActivity.class));
        // Finishing at once keeps the trampoline off the back stack.
        finish();
    }
}
