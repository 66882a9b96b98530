package commands;

import events.Action;

/**
 * What the user does in the account-merge dialog: leave, agree, or type a password.
 */
public class MergeCommand extends Action {

    /** The kinds of merge command. */
    public enum Type {
        EXIT,
        AGREE_TO_MERGE,
        INPUT_CURRENT_PASSWORD,
        INPUT_MERGE_PASSWORD
    }

    public MergeCommand(Type type) {
        super(type);
    }

    /**
     * This form is for commands that carry data, such as a typed password.
     */
    public MergeCommand(Type type, Object payload) {
        super(type, payload);
    }
}
