package imageviewer;

/**
 * A page view of the image viewer: the item that its tap listeners are handed.
 */
public interface ImageViewerItem {}
