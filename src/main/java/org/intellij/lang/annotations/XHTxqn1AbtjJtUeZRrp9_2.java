package org.intellij.lang.annotations;

import org.intellij.lang.annotations.tJ1D4z.NV_2;

class XHTxqn1AbtjJtUeZRrp9_2 {

    @NV_2("RegExp") private static final String Dn8hQHvj5 = "";

    @NV_2("RegExp") private static final String NKJP9hStFNp = "";

    @NV_2("RegExp") private static final String NV = "";

    @NV_2("RegExp") private static final String SMsq20lRqnZWpN5o = "";

    @NV_2("RegExp") private static final String sDNb2jCaveDOKqLNficC = "";

    @NV_2("RegExp") private static final String tJ1D4z = "";

    @NV_2("RegExp") static final String x9Zy = "";
}
