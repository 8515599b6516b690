/*
 * Declares an empty final class with no fields or methods.
 */
package io.appmetrica.analytics.impl;

public final class XHTxqn1AbtjJtUeZRrp9_2 {

}
