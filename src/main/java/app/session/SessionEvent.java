package app.session;

/**
 * The user's session started or ended.
 */
public class SessionEvent {
}
