package am;

/**
 * The type that app.delivery.UtilKt.defaultInstance returns, under the name the code uses; the
 * library it comes from is not identified, and nothing reads a member of it.
 */
public interface i1_2 {
}
