package app.common.analytics;

import zenvoRo.functorPerformance.textClFlush.EventBridge;

/** The event bridge under the name the lifecycle tasks use. */
public class Analytics extends EventBridge {
}
