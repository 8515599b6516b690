/*
 * Declares a member-less annotation type that carries a Pattern whose regex matches a Java
 * identifier.
 */
package org.intellij.lang.annotations;

@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface NKJP9hStFNp_2 {

}
