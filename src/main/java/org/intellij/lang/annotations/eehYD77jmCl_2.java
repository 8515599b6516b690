/*
 * Declares an annotation type with one required String element, value.
 */
package org.intellij.lang.annotations;

public @interface eehYD77jmCl_2 {
  String value();
}
