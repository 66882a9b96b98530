package com.lanviren.taxi.android.presentation;

/**
 * Whether a screen's modal part is showing, so that closing the screen hides that part first.
 */
public final class ModalState {
    /**
     * Starts false. Callers set it directly, and isActive only reads it.
     */
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
