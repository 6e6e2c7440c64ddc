/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package io.appmetrica.analytics.coreutils.internal.services;

public final class ZJ3qId8pIdbjc_2 {}
