package flow;

/**
 * How a screen enters and leaves, under the name some screens use; see
 * {@link framework.LayoutDirectional}.
 */
public interface LayoutDirectional extends framework.LayoutDirectional {
    /**
     * What a screen reports back to whoever opened it: {@link framework.LayoutDirectional.Callback}.
     *
     * @param <V> the screen's view contract
     */
    interface Callback<V> extends framework.LayoutDirectional.Callback<V> {
    }
}
