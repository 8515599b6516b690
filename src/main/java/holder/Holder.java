/*
 * An empty class whose private constructor stops other code from creating instances.
 */
package holder;

public final class Holder {

    private Holder() {
    }

}
