/*
 * Wraps Gson's default adapter for ValidateResponse and performs the input checks itself inside
 * read, rather than through a static method on the model. read parses the input into a tree,
 * rejects keys outside ValidateResponse.allowedKeys, checks status, reason and event_logs, and
 * only then passes the same tree to the delegate. write goes through the delegate and the element
 * adapter.
 */
package com.belrorix.business.sdk.v3.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import p60.a_2;
import p60.b_2;

public final class ValidateResponseTypeAdapter
    extends TypeAdapter<ValidateResponse> {
  private final TypeAdapter<JsonElement> elementAdapter;
  private final TypeAdapter<ValidateResponse> delegate;

  public ValidateResponseTypeAdapter(
      TypeAdapter delegateAdapter,
      TypeAdapter elementAdapter) {
    this.delegate = delegateAdapter;
    this.elementAdapter = elementAdapter;
  }

  @Override
  public final void write(b_2 out, ValidateResponse value)
      throws IOException {
    JsonObject obj = delegate.toJsonTree(value).getAsJsonObject();
    elementAdapter.write(out, obj);
  }

  @Override
  public final ValidateResponse read(a_2 in) throws IOException {
    JsonElement jsonObj = elementAdapter.read(in);
    // A null tree throws here only when requiredFields has entries, and the message lists them.
    if (jsonObj == null) {
      if (!ValidateResponse.requiredFields.isEmpty()) {
        throw new IllegalArgumentException(
            String.format(
                "The required field(s) %s in ValidateResponse is not found in the empty JSON string",
                ValidateResponse.requiredFields.toString()));
      }
    }

    // Unknown keys are rejected before any value check. test_event is an allowed key but gets no
    // type check here, so its conversion is left to the delegate.
    Set<Map.Entry<String, JsonElement>> entries = jsonObj.getAsJsonObject().entrySet();
    // check to see if the JSON string contains additional fields
    for (Map.Entry<String, JsonElement> entry : entries) {
      if (!ValidateResponse.allowedKeys.contains(entry.getKey())) {
        throw new IllegalArgumentException(
            String.format(
                "The field `%s` in the JSON string is not defined in the `ValidateResponse` properties. JSON: %s",
                entry.getKey(), jsonObj.toString()));
      }
    }
    JsonObject jsonObject = jsonObj.getAsJsonObject();
    if ((jsonObject.get("status") != null)
        && !(jsonObject.get("status") instanceof JsonNull)
        && !(jsonObject.get("status") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `status` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("status").toString()));
    }
    // Status is checked in two steps: first that it is a primitive, then that its text is VALID or
    // INVALID. The order matters because validateJsonElement calls getAsString, which throws for
    // objects and arrays. Example: "status": "valid" passes the first step and fails the second.
    if ((jsonObject.get("status") != null) && !(jsonObject.get("status") instanceof JsonNull)) {
      ValidateResponse.StatusEnum.validateJsonElement(jsonObject.get("status"));
    }
    if ((jsonObject.get("reason") != null)
        && !(jsonObject.get("reason") instanceof JsonNull)
        && !(jsonObject.get("reason") instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `reason` to be a primitive type in the JSON string but got `%s`",
              jsonObject.get("reason").toString()));
    }
    // If event_logs is not an array, the check below throws. If it is an array, each element goes
    // to EventLogs.validateJsonObject in order, and the first failing element stops the read; an
    // empty array passes.
    if ((jsonObject.get("event_logs") != null) && !(jsonObject.get("event_logs") instanceof JsonNull)) {
      JsonArray jsonArrayeventLogs =
          jsonObject.get("event_logs") instanceof JsonArray
              ? jsonObject.getAsJsonArray("event_logs")
              : new JsonArray();
      if (jsonArrayeventLogs != null) {
        // ensure the json data is an array
        if (!(jsonObject.get("event_logs") instanceof JsonArray)) {
          throw new IllegalArgumentException(
              String.format(
                  "Expected the field `event_logs` to be an array in the JSON string but got `%s`",
                  jsonObject.get("event_logs").toString()));
        }

        // validate the optional field `event_logs` (array)
        for (int i = 0; i < jsonArrayeventLogs.size(); i++) {
          EventLogs.validateJsonObject(jsonArrayeventLogs.get(i));
        }
      }
    }
    // A tree that reaches this line has passed every check above, and that same tree is what the
    // delegate converts.
    return delegate.fromJsonTree(jsonObj);
  }
}
