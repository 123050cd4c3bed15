package share.config;

import share.panel.BitmapCallback;

/** Loads the bitmap behind a share image URL. */
public interface CacheLoader {
    void load(String url, BitmapCallback callback);
}
