/*
 * Declares an empty final class with no fields or methods.
 */
package kotlin.io.path;

public final class E_MD270Nh4MrskYM17__2 {

}
