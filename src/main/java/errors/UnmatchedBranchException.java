package errors;

/**
 * Thrown where a switch meets a value that has no branch, e.g. a new enum constant.
 */
public class UnmatchedBranchException extends RuntimeException {

    /**
     * Takes no argument, so the message never names the value that had no branch.
     */
    public UnmatchedBranchException() {
        super("No branch for this value");
    }
}
