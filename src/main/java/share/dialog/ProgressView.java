package share.dialog;

/** A progress view shown while a share prepares its media. */
public interface ProgressView {
}
