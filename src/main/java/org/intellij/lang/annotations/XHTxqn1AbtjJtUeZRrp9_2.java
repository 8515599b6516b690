/*
 * Holds seven String constants, each tagged Language("RegExp") so the IDE treats them as regular
 * expressions. Six are private, and x9Zy is package-visible to other code in this package.
 */
package org.intellij.lang.annotations;

class XHTxqn1AbtjJtUeZRrp9_2 {

    @Language("RegExp") private static final String Dn8hQHvj5 = "";

    @Language("RegExp") private static final String NKJP9hStFNp = "";

    @Language("RegExp") private static final String NV = "";

    @Language("RegExp") private static final String SMsq20lRqnZWpN5o = "";

    @Language("RegExp") private static final String sDNb2jCaveDOKqLNficC = "";

    @Language("RegExp") private static final String tJ1D4z = "";

    @Language("RegExp") static final String x9Zy = "";
}
