package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin function as a Runnable.
 */
public final class FunctionWrapper implements Runnable {
    public final Function0<Unit> function;

    public FunctionWrapper(Function0<Unit> function) {
        this.function = function;
    }

    @Override
    public void run() {
        // The Unit result is dropped; exceptions from the function pass on to the caller.
        function.invoke();
    }
}
