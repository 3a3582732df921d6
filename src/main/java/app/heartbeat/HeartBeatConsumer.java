package app.heartbeat;

/**
 * Marks a component that consumes heart beats.
 */
public interface HeartBeatConsumer {
}
