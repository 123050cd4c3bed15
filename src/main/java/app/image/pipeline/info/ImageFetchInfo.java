package app.image.pipeline.info;

/**
 * The fetch details that com.facebook.net.ImageNetworkCallback reports with each download; no file
 * reads any member of it.
 */
public class ImageFetchInfo {
}
