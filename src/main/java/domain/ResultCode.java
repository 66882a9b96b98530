package domain;

/**
 * The outcome code of a backend call.
 */
public enum ResultCode {
    OK,
    ERROR
}
