/*
 * Final class with no members, so it carries no state or behaviour.
 */
package melroRex.pseSli.poRuntime.analytics;

public final class EmptyHolderD {
}
