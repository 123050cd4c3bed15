package share.config;

/** The watermark settings of shared videos, made by reflection when an implementation exists. */
public interface VideoWatermarkConfig {
}
