package ui;

/**
 * How a screen enters and leaves, under the name some suppliers use; see
 * {@link framework.LayoutDirectional}.
 */
public interface LayoutDirectional extends framework.LayoutDirectional {
}
