// Stand-in for the SyteTia animation SDK's stream helper (the SDK is not served): reads a stream
// to its end and closes it; the size is only the first buffer's capacity.
package sytetia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
  private StreamUtils() {
  }

  public static byte[] readBytes(InputStream in, int sizeHint) throws IOException {
    try (InputStream stream = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(sizeHint, 32));
      byte[] chunk = new byte[8192];
      int read;
      while ((read = stream.read(chunk)) != -1) {
        out.write(chunk, 0, read);
      }
      return out.toByteArray();
    }
  }
}
