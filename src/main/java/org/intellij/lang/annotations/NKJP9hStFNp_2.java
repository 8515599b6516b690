package org.intellij.lang.annotations;

@SMsq20lRqnZWpN5o_2("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface NKJP9hStFNp_2 {

}
