/*
 * Declares an empty final class with no fields or methods.
 */
package kotlinx.serialization.json.internal;

public final class GalsaTra_2 {

}
