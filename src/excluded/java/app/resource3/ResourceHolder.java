package app.resource3;

import app.fetch.Fetcher;

public final class ResourceHolder {
    public final Fetcher fetcher;

    public ResourceHolder(Fetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Marker type with no methods, used to type held request references.
     */
    public interface Tag {
    }
}
