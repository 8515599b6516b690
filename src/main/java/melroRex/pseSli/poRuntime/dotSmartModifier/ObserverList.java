/*
 * Keeps a list of Observer instances and calls update("") on each one, in the order they were
 * added. Duplicates are allowed, so an observer added twice is notified twice, and removeObserver
 * takes out only its first occurrence.
 */
package melroRex.pseSli.poRuntime.dotSmartModifier;

import java.util.ArrayList;
import java.util.List;

//被观察者
public class ObserverList implements Notifier {
    private List<Observer> observers = new ArrayList<>();

    @Override
    public void notifyObservers() {
        // The index loop re-reads size() on each pass, so an observer added during an update call
        // is also notified in the same round.
        for (int i = 0; i < observers.size(); i++) {
            observers.get(i).update("");
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        if (observers != null && !observers.isEmpty()) {
            observers.remove(observer);
        }

    }

    @Override
    public void addObserver(Observer observer) {
        if (observers != null) {
            observers.add(observer);
        }
    }
}
