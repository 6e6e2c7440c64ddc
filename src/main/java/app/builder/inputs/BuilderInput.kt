/*
 * Registers any object as a builder input, keyed by its runtime class.
 */
package app.builder.inputs

import com.yandex.yatagan.AutoBuilder

fun AutoBuilder.withInput(
    input : Any
): AutoBuilder {
    return provideInput(
        input,
        input.javaClass
    )
}
