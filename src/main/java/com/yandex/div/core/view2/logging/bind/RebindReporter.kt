/*
 * Adds four hooks to SimpleRebindReporter for bind start, bind end, rebind and bind errors.
 */
package com.yandex.div.core.view2.logging.bind

// The reporting hooks below are intentionally no-ops.

@Suppress("UNUSED_PARAMETER")
internal fun SimpleRebindReporter.reportBindStart() {
}

@Suppress("UNUSED_PARAMETER")
internal fun SimpleRebindReporter.reportBindEnd() {
}

@Suppress("UNUSED_PARAMETER")
internal fun SimpleRebindReporter.reportRebind() {
}

/**
 * The exception passed in is neither logged nor rethrown.
 */
@Suppress("UNUSED_PARAMETER")
internal fun SimpleRebindReporter.reportBindError(e: Exception) {
}
