// Stand-in for Google Play services' com.google.android.gms.common.api.Api (play-services-base is
// replaced by stand-ins together with GoogleApiClient): names an API added to a GoogleApiClient.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
