/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package io.appmetrica.analytics.impl;

public final class D0LwT5CxOnfbREFPw_2 {}
