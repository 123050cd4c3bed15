package imageviewer;

/** Marks the preview data the image viewer holds. */
public interface ImageViewerDataCallback {}
