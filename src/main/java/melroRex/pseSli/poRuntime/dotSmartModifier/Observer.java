/*
 * Receives a message string each time a subject it watches notifies.
 */
package melroRex.pseSli.poRuntime.dotSmartModifier;

//观察者
public interface Observer {
    void update(String message);
}
