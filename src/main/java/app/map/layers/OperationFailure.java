package app.map.layers;

/**
 * What the starter of an operation does with a failed operation's result: the host hands the
 * result on unchanged; the kind names the operation (0: the address picker's pick on the map).
 */
public final class OperationFailure {
    /**
     * Holds its values only; it has no behaviour of its own.
     */
    public final UseCases useCases;
    public final int kind;

    public OperationFailure(UseCases useCases, int kind) {
        this.useCases = useCases;
        this.kind = kind;
    }
}
