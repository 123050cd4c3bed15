/*
 * Serializes a value to JSON with a Moshi adapter, writing into an in-memory buffer, then wraps
 * the bytes as a request body tagged with a UTF-8 JSON media type.
 */
package retrofit.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonUtf8Writer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import okio.Buffer;

public final class MoshiRequestBodyConverter<T> implements Converter {
    /**
     * Parsed once, in the static initializer, and shared by every converter instance.
     */
    public static final MediaType JSON_MEDIA_TYPE;

    public final JsonAdapter<T> adapter;

    static {
        MediaType.Companion.getClass();
        JSON_MEDIA_TYPE = MediaType.Companion.a("application/json; charset=UTF-8");
    }

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        // The writer emits UTF-8 into the buffer, which matches the charset declared in the media
        // type.
        JsonUtf8Writer writer = new JsonUtf8Writer(buffer);
        adapter.toJson(writer, (T) obj);
        // readByteString drains the whole buffer into an immutable byte string, which becomes the
        // request body content.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
