/*
 * Declares an empty final class with no fields or methods.
 */
package renveNia;

public final class NativeConstants {

}
