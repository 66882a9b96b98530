package config;

import java.util.List;

/**
 * Remote configuration of the app's look: the primary and secondary colour shades ("#RRGGBB")
 * and gradients.
 */
public class ConfigData {
    /**
     * Lists of "#RRGGBB" strings; nothing here checks their format.
     */
    public List<String> primaryColors;
    public List<String> secondaryColors;
    public List<String> primaryGradient;
    public List<String> secondaryGradient;
}
