package config;

/**
 * The kind of vehicle a service class sends, by its name.
 */
public class VehicleClass {
    public final String name;

    public VehicleClass(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The name itself is the text, so a null name gives null.
        return name;
    }
}
