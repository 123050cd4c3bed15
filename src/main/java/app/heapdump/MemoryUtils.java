package app.heapdump;

import androidx.annotation.NonNull;

import java.io.File;
import java.math.BigDecimal;

/** Memory utils. */
public final class MemoryUtils {

  public static long cachedMaxMemory = -1;

  /**
   * Returns used heap as a percentage of max heap with two decimals: 50 MB used of 256 MB gives
   * 0.1953, then 19.53.
   */
  public static float getMemoryUsageRate() {
    long currentUsedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    BigDecimal used = new BigDecimal(currentUsedMemory);
    // maxMemory is read once and cached; -1 means not yet read.
    if (cachedMaxMemory == -1) {
      cachedMaxMemory = Runtime.getRuntime().maxMemory();
    }
    BigDecimal max = new BigDecimal(cachedMaxMemory);
    float currentRate = (float) used.divide(max, 4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100.0F;
    DebugLog.debug("currentRate %f", currentRate);
    return currentRate;
  }

  /**
   * Deletes the given file, or the given directory together with its contents. Does nothing if
   * the file is null or does not exist.
   *
   * @param file the file to delete
   */
  public static void deleteRecursively(@NonNull File file) {
    if (file == null || !file.exists()) {
      return;
    }

    // Contents are removed first because File.delete fails on a non-empty directory.
    if (file.isDirectory()) {
      for (File one : file.listFiles()) {
        if (one.isFile()) {
          one.delete();
        } else if (file.isDirectory()) {
          deleteRecursively(one);
        }
      }
    }
    file.delete();
  }
}
