package core.common.image.type;

/**
 * The image type that com.zaltano.statistics.ImageTraceListener reports with each image request; no
 * file reads any member of it.
 */
public class ImageType {
}
