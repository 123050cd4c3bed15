package lynx.image;

/**
 * A decoded image an ImageDrawState draws from; ImageHolder is the one kind there is.
 */
public interface ImageRef {
}
