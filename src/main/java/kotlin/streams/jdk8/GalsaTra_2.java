/*
 * Declares an empty final class with no fields or methods.
 */
package kotlin.streams.jdk8;

public final class GalsaTra_2 {

}
