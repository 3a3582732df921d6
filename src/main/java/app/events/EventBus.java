package app.events;

import java.util.concurrent.Executor;

/**
 * Lets callers subscribe to events by type.
 */
public interface EventBus {

  /**
   * Subscribes to events of the given type on a specific {@link Executor executor}.
   *
   * @param type       the type to subscribe to.
   * @param executor   the executor where the {@code subscriber} will be executed.
   * @param subscriber the subscriber for the given type.
   */
  <T> void subscribe(
      Class<T> type,
      Executor executor,
      Subscriber<? super T> subscriber);

  /**
   * Subscribes to events of the given type.
   *
   * @param type       the type to subscribe to.
   * @param subscriber the subscriber for the given type.
   */
  <T> void subscribeDefault(
      Class<T> type,
      Subscriber<? super T> subscriber);
}
