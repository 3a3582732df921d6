package app.events;

/**
 * Receives the events of the type it was subscribed to.
 */
public interface Subscriber<T> {
    void onEvent(T event);
}
