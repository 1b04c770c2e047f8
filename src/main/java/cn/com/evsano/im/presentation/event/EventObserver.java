package cn.com.evsano.im.presentation.event;

import java.util.Observable;

/** An event hub of the IM module: observers get each event as the argument of update. */
public class EventObserver extends Observable {
    /** Marks the hub changed and tells every observer. */
    public void notifyEvent(Object event) {
        setChanged();
        notifyObservers(event);
    }
}
