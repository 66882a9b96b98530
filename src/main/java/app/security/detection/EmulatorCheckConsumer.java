/*
 * Logs the outcome of one emulator checker under the checker's simple class name. Mode 0 ignores
 * the value it receives and logs an error naming the checker. Any other mode logs, at info level,
 * the Boolean the checker returned.
 */
package app.security.detection;

import checkers.EmulatorChecker;

import com.lanviren.core.log.Logger;

import io.reactivex.functions.Consumer;

import util.TimestampUtils;

public final class EmulatorCheckConsumer implements Consumer {
    public final int mode;
    public final EmulatorChecker checker;

    public EmulatorCheckConsumer(EmulatorChecker emulatorChecker, int i) {
        this.mode = i;
        this.checker = emulatorChecker;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                EmulatorChecker emulatorChecker = this.checker;
                Logger logger = EmulatorDetector.logger;
                String name = TimestampUtils.getSimpleName(emulatorChecker);
                // The RuntimeException is created only to carry the message to logger.error; it is
                // never thrown.
                logger.error(new RuntimeException("Error on checking emulator on: " + name));
                return;
            }
            default: {
                EmulatorChecker emulatorChecker = this.checker;
                // The cast throws ClassCastException if a non-Boolean arrives; null passes the
                // cast and is printed as null.
                Boolean result = (Boolean) obj;
                Logger logger = EmulatorDetector.logger;
                String name = TimestampUtils.getSimpleName(emulatorChecker);
                logger.info("Emulator checker " + name + " returned " + result);
                return;
            }
        }
    }
}
