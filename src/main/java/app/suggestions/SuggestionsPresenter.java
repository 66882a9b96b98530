/*
 * Shows a list of address suggestions, given raw as a List.
 */
package app.suggestions;

import java.util.List;

/**
 * Shows address suggestions.
 */
public interface SuggestionsPresenter {
    void setSuggestions(List suggestions);
}
