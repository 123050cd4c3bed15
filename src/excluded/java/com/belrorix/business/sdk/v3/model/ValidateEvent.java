/*
 * Describes one validated event as a set of public fields, and checks a parsed JSON tree before
 * that tree is turned into an object. The nested factory builds a ValidateEventTypeAdapter. On
 * read, that adapter parses the input into a JsonElement, runs validateJsonObject on it, and only
 * then hands the same tree to Gson's delegate adapter. The static key sets are filled once in the
 * static initializer and shared by every call, so each read is checked against the same fixed list
 * of keys. equals, hashCode and toString all walk the same ten fields.
 */
package com.belrorix.business.sdk.v3.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.binding3.b_2;

public class ValidateEvent {
  /**
   * Every top-level key a JSON object may carry; validateJsonObject rejects any other key. A new
   * field therefore needs its JSON name added here as well as a field declaration, or any input
   * carrying that key fails.
   */
  public static final HashSet<String> allowedKeys = new HashSet<String>();
  /**
   * Names reported when the input tree is null; that case throws only if this set has entries.
   */
  public static final HashSet<String> requiredFields = new HashSet<String>();

  static {
    // These ten names are the same strings given to the ten field annotations below, one for one.
    allowedKeys.add("event_name");
    allowedKeys.add("event_time");
    allowedKeys.add("action_source");
    allowedKeys.add("status");
    allowedKeys.add("integration");
    allowedKeys.add("event_metadata");
    allowedKeys.add("warning_records");
    allowedKeys.add("asset_id");
    allowedKeys.add("raw_event_name");
    allowedKeys.add("error_records");
  }

  /**
   * Throws IllegalArgumentException at the first problem found and returns normally otherwise. It
   * checks shape only and leaves value conversion to the delegate adapter. A missing key or a JSON
   * null value passes every check below.
   */
  public static void validateJsonObject(JsonElement jsonObj) {
    if (jsonObj == null) {
      if (!requiredFields.isEmpty()) {
        throw new IllegalArgumentException(
            String.format(
                "The required field(s) %s in ValidateEvent is not found in the empty JSON string",
                ValidateEvent.requiredFields.toString()));
      }
    }

    // The key check runs before any type check, so an object with both an unknown key and a
    // wrongly typed field reports the unknown key. getAsJsonObject throws if the root is an array
    // or a primitive.
    Set<Map.Entry<String, JsonElement>> entries = jsonObj.getAsJsonObject().entrySet();
    // check to see if the JSON string contains additional fields
    for (Map.Entry<String, JsonElement> entry : entries) {
      // Example: {"event_name":"x","foo":1} fails here on foo, and the message carries the whole
      // JSON text.
      if (!ValidateEvent.allowedKeys.contains(entry.getKey())) {
        throw new IllegalArgumentException(
            String.format(
                "The field `%s` in the JSON string is not defined in the `ValidateEvent` properties. JSON: %s",
                entry.getKey(), jsonObj.toString()));
      }
    }
    JsonObject jsonObject = jsonObj.getAsJsonObject();
    // A primitive field accepts any JSON primitive, so a number or boolean passes as well as a
    // string; "event_time": 42 gets past this stage.
    if ((jsonObject.get("event_name") != null)
        && !(jsonObject.get("event_name") instanceof JsonNull)
        && !(jsonObject.get("event_name") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `event_name` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("event_name").toString()));
    }
    if ((jsonObject.get("event_time") != null)
        && !(jsonObject.get("event_time") instanceof JsonNull)
        && !(jsonObject.get("event_time") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `event_time` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("event_time").toString()));
    }
    if ((jsonObject.get("action_source") != null)
        && !(jsonObject.get("action_source") instanceof JsonNull)
        && !(jsonObject.get("action_source") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `action_source` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("action_source").toString()));
    }
    if ((jsonObject.get("status") != null)
        && !(jsonObject.get("status") instanceof JsonNull)
        && !(jsonObject.get("status") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `status` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("status").toString()));
    }
    if ((jsonObject.get("integration") != null)
        && !(jsonObject.get("integration") instanceof JsonNull)
        && !(jsonObject.get("integration") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `integration` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("integration").toString()));
    }
    // event_metadata gets no type check here; instead its whole subtree goes to
    // EventMetadata.validateJsonObject, which applies that class's own rules.
    if ((jsonObject.get("event_metadata") != null)
        && !(jsonObject.get("event_metadata") instanceof JsonNull)) {
      EventMetadata.validateJsonObject(jsonObject.get("event_metadata"));
    }
    // Both record lists are only checked for being arrays. Their elements are not inspected here,
    // so element types are left to the delegate.
    if ((jsonObject.get("warning_records") != null)
        && !(jsonObject.get("warning_records") instanceof JsonNull)
        && !(jsonObject.get("warning_records") instanceof JsonArray)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `warning_records` to be an array in the JSON string but got `%s`",
              jsonObject.get("warning_records").toString()));
    }
    if ((jsonObject.get("asset_id") != null)
        && !(jsonObject.get("asset_id") instanceof JsonNull)
        && !(jsonObject.get("asset_id") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `asset_id` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("asset_id").toString()));
    }
    if ((jsonObject.get("raw_event_name") != null)
        && !(jsonObject.get("raw_event_name") instanceof JsonNull)
        && !(jsonObject.get("raw_event_name") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `raw_event_name` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("raw_event_name").toString()));
    }
    if ((jsonObject.get("error_records") != null)
        && !(jsonObject.get("error_records") instanceof JsonNull)
        && !(jsonObject.get("error_records") instanceof JsonArray)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `error_records` to be an array in the JSON string but got `%s`",
              jsonObject.get("error_records").toString()));
    }
  }

  /**
   * Each annotation's argument is the same string as the matching key in allowedKeys and in the
   * checks above.
   */
  @b_2("event_name")
  public String eventName;

  @b_2("event_time")
  public String eventTime;

  @b_2("action_source")
  public String actionSource;

  @b_2("status")
  public String status;

  @b_2("integration")
  public String integration;

  @b_2("event_metadata")
  public EventMetadata eventMetadata;

  /**
   * Starts as null rather than an empty list; equals and hashCode treat null and an empty list as
   * different values.
   */
  @b_2("warning_records")
  public List<String> warningRecords = null;

  @b_2("asset_id")
  public String assetId;

  @b_2("raw_event_name")
  public String rawEventName;

  @b_2("error_records")
  public List<String> errorRecords = null;

  public ValidateEvent() {}

  /**
   * When Gson asks it for a type, it claims ValidateEvent and its subclasses and returns null for
   * any other type, so Gson moves on to other factories.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(
        Gson gson, TypeToken<T> type) {
      if (!ValidateEvent.class.isAssignableFrom(type.getRawType())) {
        return null;
      }

      final TypeAdapter<JsonElement> elementAdapter =
          gson.getAdapter(JsonElement.class);
      // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would pick
      // without it, and the wrapper never ends up calling itself.
      final TypeAdapter<ValidateEvent> delegate =
          gson.getDelegateAdapter(this, TypeToken.get(ValidateEvent.class));

      // nullSafe lets a JSON null read as a null object, and a null object write as JSON null,
      // without reaching the wrapper.
      return (TypeAdapter<T>)
          new ValidateEventTypeAdapter(delegate, elementAdapter).nullSafe();
    }
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  public static String toIndentedString(Object o) {
    // Example: a nested value whose toString is "class X {\n    a: 1\n}" gains four more spaces
    // after each newline, so it lines up one level deeper inside this object's toString.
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
    // Comparing exact classes instead of using instanceof means a subclass instance never equals a
    // plain ValidateEvent, which keeps the comparison symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ValidateEvent validateEvent = (ValidateEvent) o;
    return Objects.equals(this.eventName, validateEvent.eventName)
        && Objects.equals(this.eventTime, validateEvent.eventTime)
        && Objects.equals(this.actionSource, validateEvent.actionSource)
        && Objects.equals(this.status, validateEvent.status)
        && Objects.equals(this.integration, validateEvent.integration)
        && Objects.equals(this.eventMetadata, validateEvent.eventMetadata)
        && Objects.equals(this.warningRecords, validateEvent.warningRecords)
        && Objects.equals(this.assetId, validateEvent.assetId)
        && Objects.equals(this.rawEventName, validateEvent.rawEventName)
        && Objects.equals(this.errorRecords, validateEvent.errorRecords);
  }

  @Override
  public final int hashCode() {
    // Hashes the same ten fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(
        eventName,
        eventTime,
        actionSource,
        status,
        integration,
        eventMetadata,
        warningRecords,
        assetId,
        rawEventName,
        errorRecords);
  }

  @Override
  public final String toString() {
    // Writes one line per field, indented four spaces; nested values are re-indented by
    // toIndentedString, and null fields print as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ValidateEvent {\n");
    sb.append("    eventName: ").append(toIndentedString(eventName)).append("\n");
    sb.append("    eventTime: ").append(toIndentedString(eventTime)).append("\n");
    sb.append("    actionSource: ").append(toIndentedString(actionSource)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    integration: ").append(toIndentedString(integration)).append("\n");
    sb.append("    eventMetadata: ").append(toIndentedString(eventMetadata)).append("\n");
    sb.append("    warningRecords: ").append(toIndentedString(warningRecords)).append("\n");
    sb.append("    assetId: ").append(toIndentedString(assetId)).append("\n");
    sb.append("    rawEventName: ").append(toIndentedString(rawEventName)).append("\n");
    sb.append("    errorRecords: ").append(toIndentedString(errorRecords)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
