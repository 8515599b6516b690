/*
 * Declares an empty final class with no members or behaviour.
 */
package app.graphics;

public final class GraphicsPlaceholder {
}
