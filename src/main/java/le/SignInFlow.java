package le;

/**
 * The user's sign-in.
 */
public final class SignInFlow {
}
