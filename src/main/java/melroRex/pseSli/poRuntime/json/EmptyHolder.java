/*
 * A class with no fields or methods of its own beyond those inherited from Object.
 */
package melroRex.pseSli.poRuntime.json;

public class EmptyHolder {
}
