/*
 * Starts periodic uploading with the period passed as a string.
 */
package upload;

import org.jetbrains.annotations.NotNull;

public interface PeriodicUploader {

  void startPeriodicUpload(@NotNull String period);
}
