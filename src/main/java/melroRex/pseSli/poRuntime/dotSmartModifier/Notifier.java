/*
 * Subject side of an observer pattern: keeps a set of observers and notifies them all on request.
 */
package melroRex.pseSli.poRuntime.dotSmartModifier;

//被观察者接口
public interface Notifier {
    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    void notifyObservers();
}
