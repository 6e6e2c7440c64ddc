package com.yandex.div.internal.widget.indicator.animations;

/** Stand-in for DivKit's page-indicator animator type (DivKit is not served here); the app only passes it. */
public interface IndicatorAnimator {
}
