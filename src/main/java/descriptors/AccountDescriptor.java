package descriptors;

import system.ClockSource;

/**
 * Describes the account at the clock's time.
 */
public final class AccountDescriptor {
    public final ClockSource source;

    public AccountDescriptor(ClockSource source) {
        // The clock source is kept by reference and cannot be replaced later.
        this.source = source;
    }
}
