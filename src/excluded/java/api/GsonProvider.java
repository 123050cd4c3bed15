/*
 * Builds one shared Gson instance in a static initializer and defines the adapters it uses for
 * Date, java.sql.Date, OffsetDateTime, LocalDate and byte[] values. The initializer first copies
 * what a fresh GsonFireBuilder holds into factories on a GsonBuilder. It then passes each adapter
 * field with its class to builder.b, registers one CustomTypeAdapterFactory per model class, and
 * creates the Gson last. Static fields initialize in textual order, so the adapter fields and
 * dateFormat already exist when the static block reads them. Both date adapters parse through the
 * one shared StdDateFormat and clone it on every call.
 */
package api;

import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.belrorix.business.sdk.v3.model.AppData;
import com.belrorix.business.sdk.v3.model.CapiEvent;
import com.belrorix.business.sdk.v3.model.Content;
import com.belrorix.business.sdk.v3.model.CustomData;
import com.belrorix.business.sdk.v3.model.ErrorDetails;
import com.belrorix.business.sdk.v3.model.EventLogs;
import com.belrorix.business.sdk.v3.model.EventMetadata;
import com.belrorix.business.sdk.v3.model.EventResponse;
import com.belrorix.business.sdk.v3.model.GetLogsResponse;
import com.belrorix.business.sdk.v3.model.GetStatsResponse;
import com.belrorix.business.sdk.v3.model.SendEventRequest;
import com.belrorix.business.sdk.v3.model.SendValidationEventRequest;
import com.belrorix.business.sdk.v3.model.StatsData;
import com.belrorix.business.sdk.v3.model.StatsResponse;
import com.belrorix.business.sdk.v3.model.UserData;
import com.belrorix.business.sdk.v3.model.ValidateEvent;
import com.belrorix.business.sdk.v3.model.ValidateResponse;

import io.gsonfire.ClassConfig;
import io.gsonfire.GsonFireBuilder;
import io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory;
import io.gsonfire.gson.HooksTypeAdapterFactory;
import io.gsonfire.gson.SimpleIterableTypeAdapterFactory;
import io.gsonfire.gson.WrapTypeAdapterFactory;

import java.io.IOException;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import okio.ByteString;

public final class GsonProvider {
    /**
     * Assigned only at the end of the static block, so every factory and adapter given to the
     * builder before create() is part of it.
     */
    public static final Gson gson;

    /**
     * The adapter instances hold no per-call state, so all conversions performed through gson can
     * share them.
     */
    public static final DateAdapter dateAdapter = new DateAdapter();
    public static final SqlDateAdapter sqlDateAdapter = new SqlDateAdapter();
    public static final OffsetDateTimeAdapter offsetDateTimeAdapter = new OffsetDateTimeAdapter();
    public static final LocalDateAdapter localDateAdapter = new LocalDateAdapter();
    public static final ByteArrayAdapter byteArrayAdapter = new ByteArrayAdapter();
    /**
     * Parses in the JVM's default zone with a colon in the offset. This instance is shared, so
     * readers call clone() before parse because a DateFormat keeps mutable state while parsing.
     */
    public static final StdDateFormat dateFormat = new StdDateFormat()
            .withTimeZone(TimeZone.getTimeZone(ZoneId.systemDefault()))
            .withColonInTimeZone(true);
    /**
     * DateAdapter.write formats with this at a UTC offset. The date is read in the default zone
     * and written in UTC, so the instant survives a round trip even though the text can differ.
     */
    public static final DateTimeFormatter isoFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    static {

        // Nothing is configured on this builder before its fields are read below.
        GsonFireBuilder gsonFireBuilder = new GsonFireBuilder();
        Collections.newSetFromMap(new ConcurrentHashMap<>());

        GsonBuilder builder = new GsonBuilder();
        // Each class in list c gets its own HooksTypeAdapterFactory, built from the ClassConfig
        // found for that class in map a.
        for (Class clazz : (ArrayList<Class>) gsonFireBuilder.c) {
            ClassConfig classConfig = (ClassConfig) ((HashMap) gsonFireBuilder.a).get(clazz);
            // throws if no config was registered for the class
            classConfig.getClass();
            builder.registerTypeAdapterFactory(new HooksTypeAdapterFactory<>(classConfig));
        }
        // Each entry of map e, an enum class mapped to one of its constants, becomes an
        // EnumDefaultValueTypeAdapterFactory.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) gsonFireBuilder.e).entrySet()) {
            builder.registerTypeAdapterFactory(
                    new EnumDefaultValueTypeAdapterFactory<>((Class) entry.getKey(), (Enum) entry.getValue()));
        }
        builder.registerTypeAdapterFactory(new SimpleIterableTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new WrapTypeAdapterFactory<>(gsonFireBuilder.b));
        // Each adapter instance is passed to builder.b together with the class it converts.
        builder.b(dateAdapter, Date.class);
        builder.b(sqlDateAdapter, java.sql.Date.class);
        builder.b(offsetDateTimeAdapter, OffsetDateTime.class);
        builder.b(localDateAdapter, LocalDate.class);
        builder.b(byteArrayAdapter, byte[].class);
        // Each model class imported above supplies its own CustomTypeAdapterFactory, and each one
        // is registered here before create().
        builder.registerTypeAdapterFactory(new AppData.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new CapiEvent.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new Content.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new CustomData.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new ErrorDetails.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new EventLogs.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new EventMetadata.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new EventResponse.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new GetLogsResponse.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new GetStatsResponse.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new SendEventRequest.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new SendValidationEventRequest.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new StatsData.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new StatsResponse.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new UserData.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new ValidateEvent.CustomTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new ValidateResponse.CustomTypeAdapterFactory());
        gson = builder.create();
    }

    /**
     * Reads JSON null as null, and reads any other token as a string parsed by a clone of
     * dateFormat. A ParseException or IllegalArgumentException becomes a JsonParseException.
     * Writes as ISO offset date-time at UTC, e.g. epoch millisecond 0 becomes
     * "1970-01-01T00:00:00Z".
     */
    public static final class DateAdapter extends TypeAdapter {

        @Override
        public Object read(JsonReader in) throws IOException {
            try {
                switch (in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    default:
                        String value = in.nextString();
                        try {
                            // Cloning gives each call its own formatter, so concurrent reads do
                            // not interfere through the shared instance.
                            return dateFormat.clone().parse(value);
                        } catch (ParseException e) {
                            throw new JsonParseException(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Object obj) throws IOException {
            if (obj == null) {
                out.nullValue();
            } else {
                Date date = (Date) obj;
                out.value(isoFormatter.format(date.toInstant().atOffset(ZoneOffset.UTC)));
            }
        }
    }

    /**
     * Parses with the same cloned dateFormat and keeps only the millisecond value. It writes
     * through java.sql.Date.toString, which yields the yyyy-mm-dd form in the default zone, so
     * time of day is not written.
     */
    public static final class SqlDateAdapter extends TypeAdapter {

        @Override
        public Object read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String value = in.nextString();
                    try {
                        return new java.sql.Date(dateFormat.clone().parse(value).getTime());
                    } catch (ParseException e) {
                        throw new com.google.gson.JsonParseException(e);
                    }
            }
        }

        @Override
        public void write(JsonWriter out, Object obj) throws IOException {
            if (obj == null) {
                out.nullValue();
            } else {
                out.value(((java.sql.Date) obj).toString());
            }
        }
    }

    /**
     * Both directions use ISO_OFFSET_DATE_TIME, which expects an offset such as "+00:00" or "Z".
     */
    public static final class OffsetDateTimeAdapter extends TypeAdapter {

        public final DateTimeFormatter formatter;

        public OffsetDateTimeAdapter() {
            this.formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String value = in.nextString();
                    // Only this exact suffix is rewritten, e.g. "...T10:15:30+0000" becomes
                    // "...T10:15:30Z". Any other offset without a colon reaches parse unchanged.
                    if (value.endsWith("+0000")) {
                        value = value.substring(0, value.length() - 5) + "Z";
                    }
                    return OffsetDateTime.parse(value, formatter);
            }
        }

        @Override
        public void write(JsonWriter out, Object obj) throws IOException {
            if (obj == null) {
                out.nullValue();
            } else {
                out.value(formatter.format((OffsetDateTime) obj));
            }
        }
    }

    /**
     * Both directions use ISO_LOCAL_DATE (yyyy-MM-dd). Text that does not parse throws
     * DateTimeParseException from LocalDate.parse.
     */
    public static final class LocalDateAdapter extends TypeAdapter {

        public final DateTimeFormatter formatter;

        public LocalDateAdapter() {
            this.formatter = DateTimeFormatter.ISO_LOCAL_DATE;
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String value = in.nextString();
                    return LocalDate.parse(value, formatter);
            }
        }

        @Override
        public void write(JsonWriter out, Object obj) throws IOException {
            if (obj == null) {
                out.nullValue();
            } else {
                out.value(formatter.format((LocalDate) obj));
            }
        }
    }

    /**
     * Converts byte arrays to and from base64 strings using okio's ByteString, e.g. bytes {1, 2,
     * 3} are written as "AQID".
     */
    public static final class ByteArrayAdapter extends TypeAdapter<byte[]> {

        @Override
        public byte[] read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String bytesAsBase64 = in.nextString();
                    ByteString decoded = ByteString.decodeBase64(bytesAsBase64);
                    // decodeBase64 returns null for input that is not valid base64, and that case
                    // becomes a JsonParseException.
                    if (decoded == null) {
                        throw new JsonParseException("Expected a base64 string for a byte array");
                    }
                    return decoded.toByteArray();
            }
        }

        @Override
        public void write(JsonWriter out, byte[] obj) throws IOException {
            if (obj == null) out.nullValue();
            else out.value(ByteString.of(obj).base64());
        }
    }
}
