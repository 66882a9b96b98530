package clients;

/**
 * Where the graph's components write their logs.
 */
public final class LogSink {
}
