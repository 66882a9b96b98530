package util

/**
 * A screen's widget made on first use, on the main thread, so that it finds its view only after
 * the screen's layout is set.
 */
fun <T> lazyView(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
