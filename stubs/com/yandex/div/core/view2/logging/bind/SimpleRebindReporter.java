package com.yandex.div.core.view2.logging.bind;

/** Stand-in for DivKit's rebind reporter type (DivKit is not served here); the app only extends it. */
public interface SimpleRebindReporter {
}
