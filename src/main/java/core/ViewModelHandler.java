package core;

import app.screen.ScreenViewModel;

import java.util.List;

import protocol.ServiceItem;

/**
 * What a list screen's view reads from its view model: the items and whether more are loading.
 */
public final class ViewModelHandler {
    public final ScreenViewModel model;

    public ViewModelHandler(ScreenViewModel model) {
        this.model = model;
    }

    /**
     * Reads the model's fields on every call, so the view sees their current values.
     */
    public List<ServiceItem> items() {
        return model.items;
    }

    public boolean isLoading() {
        return model.loading;
    }
}
