package org.intellij.lang.annotations;

import org.intellij.lang.annotations.tJ1D4z.SMsq20lRqnZWpN5o_2;

@SMsq20lRqnZWpN5o_2("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface NKJP9hStFNp_2 {

}
