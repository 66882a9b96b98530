// Stand-in for Google Play services' Api (play-services-base is not served here): names one API
// of Play services, such as the Places API.
package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services API key: its name.
 */
public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
