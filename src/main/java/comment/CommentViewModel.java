package comment;

/**
 * Keeps the driver comment within its length limit.
 */
public class CommentViewModel {
    /**
     * The most characters the comment may keep; the constructor stores it unchecked.
     */
    public final int maxLength;
    public final Object view;

    public CommentViewModel(int maxLength, Object view) {
        this.maxLength = maxLength;
        this.view = view;
    }
}
