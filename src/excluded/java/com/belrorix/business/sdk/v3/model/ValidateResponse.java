/*
 * Models the response to a validation request: a status limited to two enum values, a test flag, a
 * reason and a list of event logs. Its factory wraps Gson's default adapter in a
 * ValidateResponseTypeAdapter, which holds all key and type checks for this class and reads
 * allowedKeys and requiredFields from here. StatusEnum brings its own adapter for the status
 * value, and equals, hashCode and toString use all four fields.
 */
package com.belrorix.business.sdk.v3.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.binding3.b_2;

public class ValidateResponse {
  /**
   * Any key outside this set makes ValidateResponseTypeAdapter.read throw, so a new field needs
   * its JSON name added here.
   */
  public static final HashSet<String> allowedKeys = new HashSet<String>();
  public static final HashSet<String> requiredFields = new HashSet<String>();

  static {
    allowedKeys.add("status");
    allowedKeys.add("test_event");
    allowedKeys.add("reason");
    allowedKeys.add("event_logs");
  }

  @m60.a_2(StatusEnum.StatusAdapter.class)
  public enum StatusEnum {
    VALID("VALID"),

    INVALID("INVALID");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matching is exact and case-sensitive. Only "VALID" and "INVALID" succeed; "valid" or null
     * throws IllegalArgumentException naming the value.
     */
    public static StatusEnum fromValue(String value) {
      for (StatusEnum b : StatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * getAsString throws for objects and arrays, so the caller first checks that the element is a
     * primitive. A primitive such as "PENDING" or 1 then fails in fromValue.
     */
    public static void validateJsonElement(JsonElement jsonElement) {
      String result = jsonElement.getAsString();
      StatusEnum.fromValue(result);
    }

    /**
     * Writes the enum's string value rather than its Java name, and reads by passing the string
     * from the reader to fromValue, so an unknown status fails here with the same exception.
     */
    public static final class StatusAdapter
        extends TypeAdapter<StatusEnum> {

      @Override
      public final void write(p60.b_2 jsonWriter, StatusEnum enumeration)
          throws IOException {
        jsonWriter.d0(enumeration.getValue());
      }

      @Override
      public final StatusEnum read(p60.a_2 jsonReader) throws IOException {
        String value = jsonReader.t0();
        return StatusEnum.fromValue(value);
      }
    }
  }

  @b_2("status")
  public StatusEnum status;

  @b_2("test_event")
  public Boolean testEvent;

  @b_2("reason")
  public String reason;

  @b_2("event_logs")
  public List<EventLogs> eventLogs = null;

  public ValidateResponse() {}

  /**
   * Follows the same pattern as ValidateEvent's factory: it claims only ValidateResponse and its
   * subclasses, and wraps the delegate with nullSafe.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(
        Gson gson, TypeToken<T> type) {
      if (!ValidateResponse.class.isAssignableFrom(type.getRawType())) {
        return null;
      }

      final TypeAdapter<JsonElement> elementAdapter =
          gson.getAdapter(JsonElement.class);
      final TypeAdapter<ValidateResponse> delegate =
          gson.getDelegateAdapter(this, TypeToken.get(ValidateResponse.class));

      return (TypeAdapter<T>)
          new ValidateResponseTypeAdapter(delegate, elementAdapter).nullSafe();
    }
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  public static String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ValidateResponse validateResponse = (ValidateResponse) o;
    return Objects.equals(this.status, validateResponse.status)
        && Objects.equals(this.testEvent, validateResponse.testEvent)
        && Objects.equals(this.reason, validateResponse.reason)
        && Objects.equals(this.eventLogs, validateResponse.eventLogs);
  }

  @Override
  public final int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(status, testEvent, reason, eventLogs);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ValidateResponse {\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    testEvent: ").append(toIndentedString(testEvent)).append("\n");
    sb.append("    reason: ").append(toIndentedString(reason)).append("\n");
    sb.append("    eventLogs: ").append(toIndentedString(eventLogs)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
