/*
 * Contract for loaders that each serve one URL scheme and answer through a callback.
 */
package sytetia.loader.impl;

import imageloader.ChatInputResourceResolver;

import com.zenlafen.sytetia.loader.SyteTiaLoaderScheme;

public interface SchemeLoader {
    SyteTiaLoaderScheme getScheme();
    void load(ChatInputResourceResolver request, LoadCallback callback);
}
