package mb;

/**
 * An order the passenger placed, as the flows that change it see it: whether it is being edited
 * and whether it is finished.
 */
public class Order {
    public boolean editing;
    public boolean finished;

    /**
     * Depends only on finished; the editing flag does not affect it.
     */
    public boolean isFinished() {
        return finished;
    }
}
