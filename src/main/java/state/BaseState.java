package state;

/**
 * The base of the states that presenters' state subscribers are told about.
 */
public interface BaseState {
}
