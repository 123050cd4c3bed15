// Stand-in for Google Play services (not served by the registries here):
// an API a client connects to, with the options of its kind.
package com.google.android.gms.common.api;

public final class Api<O> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
