package extensions

import util.lazyView

/**
 * A view looked up once, on the UI thread, on first use (see [lazyView]).
 */
fun <T> uiLazy(initializer: () -> T): Lazy<T> = lazyView(initializer)
