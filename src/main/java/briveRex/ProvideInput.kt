/*
 * Hands an input to a Yatagan auto-builder and returns the builder for chaining.
 */
package briveRex

import com.yandex.yatagan.AutoBuilder

// Provides the input to the builder, keyed by the input's runtime class.
fun <T : Any> provideInput(builder: AutoBuilder<T>, input: Any): AutoBuilder<T> {
    // javaClass gives the object's concrete class, never a declared supertype or interface.
    return builder.provideInput(input, input.javaClass)
}
