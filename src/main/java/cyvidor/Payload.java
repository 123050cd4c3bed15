package cyvidor;

import java.text.ParseException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface Payload {
    @NotNull
    String getId();

    @NotNull
    String getType();

    public static final class PayloadUtils {
        @NotNull
        public static String typeOf(@NotNull Payload payload) {
            return payload.getType();
        }
    }

    /**
     * The result is non-null, so malformed input must throw one of the declared exceptions.
     */
    public interface PayloadParser<T extends Payload> {
        @NotNull
        T parse(@NotNull String source) throws ParseException, JSONException, MessageException;
    }
}
