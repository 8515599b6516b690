/*
 * Declares an empty package-private class with no members.
 */
package sdk.core.support.util;

class Placeholder {
}
