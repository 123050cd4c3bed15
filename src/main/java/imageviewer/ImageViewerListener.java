package imageviewer;

/** Marks the long-press handler the image viewer's pages take. */
public interface ImageViewerListener {}
