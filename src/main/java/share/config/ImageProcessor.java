package share.config;

/** The app's processing of share images; the share code holds it without calling it. */
public interface ImageProcessor {
}
