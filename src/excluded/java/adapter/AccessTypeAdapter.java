/*
 * Converts AccessType values to and from their integer numbers on a token stream. Reading scans
 * every enum constant for a matching getNumber, and writing emits that number.
 */
package adapter;

import com.bytedance.geckox.statistic.model.AccessType;
import com.google.gson.w_2;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

public final class AccessTypeAdapter extends w_2 {
  // Unknown numbers map to null.
  @Override public final Object c(JsonTokenReader in) {
    // A null reader gives 0, which is then matched against the constants like any other number.
    int number = in != null ? in.nextInt() : 0;
    AccessType[] values = AccessType.values();
    int length = values.length;
    for (int i = 0; i < length; i++) {
      AccessType t = values[i];
      if (t.getNumber() == number) {
        return t;
      }
    }
    return null;
  }

  @Override public final void e(JsonTokenWriter out, Object value) {
    AccessType v = (AccessType) value;
    if (v == null) {
      if (out != null) {
        // A null value is written as the number 0, not as a JSON null.
        out.writeLong(0L);
      }
    } else {
      if (out != null) {
        out.writeInt(v.getNumber());
      }
    }
  }
}
