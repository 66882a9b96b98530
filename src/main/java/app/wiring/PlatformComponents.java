package app.wiring;

/**
 * The platform's services, which the app hands on to its flow.
 */
public interface PlatformComponents {
}
