package settings;

import places.PlaceService;
import setup.AppConfig;

/**
 * Settings built from the app config and the place service.
 */
public final class SettingsController {
    public final AppConfig config;
    public final PlaceService placeService;

    /**
     * Both are held as given; nothing is read from them when built.
     */
    public SettingsController(AppConfig config, PlaceService placeService) {
        this.config = config;
        this.placeService = placeService;
    }
}
