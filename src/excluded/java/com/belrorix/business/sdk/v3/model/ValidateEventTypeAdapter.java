/*
 * Wraps Gson's default adapter for ValidateEvent so that every read is checked first. read parses
 * the input into a JsonElement, passes it to ValidateEvent.validateJsonObject, and only then
 * converts that same tree with the delegate. write converts the value into a tree through the
 * delegate and writes the tree out through the element adapter.
 */
package com.belrorix.business.sdk.v3.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import p60.a_2;
import p60.b_2;

public final class ValidateEventTypeAdapter
    extends TypeAdapter<ValidateEvent> {
  private final TypeAdapter<JsonElement> elementAdapter;
  private final TypeAdapter<ValidateEvent> delegate;

  public ValidateEventTypeAdapter(
      TypeAdapter delegateAdapter,
      TypeAdapter elementAdapter) {
    this.delegate = delegateAdapter;
    this.elementAdapter = elementAdapter;
  }

  @Override
  public final void write(b_2 out, ValidateEvent value)
      throws IOException {
    JsonObject obj = delegate.toJsonTree(value).getAsJsonObject();
    elementAdapter.write(out, obj);
  }

  @Override
  public final ValidateEvent read(a_2 in) throws IOException {
    JsonElement jsonObj = elementAdapter.read(in);
    ValidateEvent.validateJsonObject(jsonObj);
    return delegate.fromJsonTree(jsonObj);
  }
}
