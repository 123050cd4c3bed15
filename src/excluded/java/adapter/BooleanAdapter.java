/*
 * Reads and writes Boolean values on a token stream. Reading peeks the next token to choose how to
 * consume it, and writing emits either null or a plain boolean.
 */
package adapter;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonToken;
import com.google.gson.w_2;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

public final class BooleanAdapter extends w_2 {
  // Accepts booleans as well as numbers (non-zero means true).
  @Override public final Object c(JsonTokenReader in) {
    JsonTokenReader reader = in;
    // peek only inspects the token, so exactly one of the branches below must consume it.
    JsonToken jsonToken = reader.peek();
    Boolean result;
    switch (jsonToken) {
      case BOOLEAN:
        result = reader.nextBoolean();
        break;
      case NUMBER:
        // Any non-zero integer is true: 2 reads as true and 0 as false.
        result = reader.nextInt() != 0;
        break;
      case NULL:
        // The null token must still be consumed so the reader moves past it.
        reader.nextNull();
        result = null;
        break;
      default:
        // Strings, arrays and objects are rejected rather than coerced.
        throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + jsonToken);
    }
    return result;
  }

  @Override public final void e(JsonTokenWriter out, Object value) {
    Boolean v = (Boolean) value;
    JsonTokenWriter writer = out;
    if (v == null) {
      writer.writeNull();
    } else {
      writer.writeBoolean(v);
    }
  }
}
