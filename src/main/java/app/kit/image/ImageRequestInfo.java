package app.kit.image;

/**
 * The request that com.facebook.net.ImageNetworkCallback reports with each download; no file reads
 * any member of it.
 */
public class ImageRequestInfo {
}
