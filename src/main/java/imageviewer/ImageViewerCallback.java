package imageviewer;

/** Marks the click handler the image viewer's pages take. */
public interface ImageViewerCallback {}
