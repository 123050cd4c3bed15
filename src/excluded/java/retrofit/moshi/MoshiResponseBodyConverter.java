/*
 * Turns a response body into an object by parsing exactly one JSON value with a Moshi adapter. A
 * leading UTF8_BOM is skipped first, and any content left after that value is rejected. The
 * response body is closed on every path, whether parsing succeeds or fails.
 */
package retrofit.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.ByteString;

import retrofit2.Converter;

import okio.BufferedSource;

public final class MoshiResponseBodyConverter<T> implements Converter {
    public static final ByteString UTF8_BOM=ByteString.decodeHex("EFBBBF");

    public final JsonAdapter<T> adapter;

    public MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody value = (ResponseBody)obj;
        // All reads go through this one buffered source, so skipping the BOM moves the position
        // the reader later starts from.
        BufferedSource source = value.source();
        try {
            // Moshi does not handle the UTF-8 BOM, so skip it if it's present.
            if (source.rangeEquals(0L, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }

            JsonUtf8Reader reader = new JsonUtf8Reader(source);
            T result = adapter.fromJson(reader);
            // A body such as "{} {}" parses the first object, and peek then sees a second value
            // instead of END_DOCUMENT, so the call throws.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The close sits in finally, so the body is released even when parsing or the trailing
            // check throws.
            value.close();
        }
    }
}
