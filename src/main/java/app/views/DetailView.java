package app.views;

import views.HasToolbar;

/**
 * A screen with the shared toolbar, whose back button is the header and whose right button is
 * the footer action.
 */
public interface DetailView extends HasBottomBar, HasToolbar {
}
