package app.order;

/**
 * The graph that presenters take their dependencies from in {@code inject}.
 */
public interface AppGraph extends Component {
}
