package app.resource3;

import androidx.annotation.NonNull;

@Deprecated
public final class ResourceRequest {
    /**
     * Request target; the constructor stores it without checking it.
     */
    @NonNull
    public final String url;

    public ResourceRequest(@NonNull String url) {
        this.url = url;
    }
}
