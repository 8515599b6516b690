/*
 * Groups thirteen member-less nested annotation types in a public class. Nested member types are
 * implicitly static, so code names them as tJ1D4z.Name. Without Retention they keep the default
 * CLASS retention, so reflection cannot see them at runtime.
 */
package org.intellij.lang.annotations;

public class tJ1D4z {

    public @interface GalsaTra_2 {}

    public @interface P0_2 {}

    public @interface zjKpWQPjZ5acs5ID_2 {}

    public @interface teMTLr_2 {}

    public @interface cN_2 {}

    public @interface ydrJ73zMS_2 {}

    public @interface NKJP9hStFNp_2 {}

    public @interface eehYD77jmCl_2 {}

    public @interface tJ1D4z_2 {}

    public @interface sDNb2jCaveDOKqLNficC_2 {}

    public @interface XHTxqn1AbtjJtUeZRrp9_2 {}

    public @interface Dn8hQHvj5_2 {}

    public @interface x9Zy_2 {}
}
