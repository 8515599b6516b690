/*
 * Single-method contract for objects that can free their resources through release().
 */
package melroRex.pseSli.poRuntime.dotSmartModifier;

public interface Releasable {
    /**
     * 可释放资源
     */
    public void release();

}
