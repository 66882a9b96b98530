package app.media;

/**
 * The picture of a service class, by its address.
 */
public final class ServiceImage {
    /**
     * The address is stored as given; the constructor does not check or change it.
     */
    public final String url;

    public ServiceImage(String url) {
        this.url = url;
    }
}
