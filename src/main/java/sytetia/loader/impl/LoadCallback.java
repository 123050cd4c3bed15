package sytetia.loader.impl;

/**
 * Marker type. Loaders cast it to SyteTiaLoaderCompletionHandler before answering.
 */
public interface LoadCallback {
}
