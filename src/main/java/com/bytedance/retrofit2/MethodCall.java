/*
 * Pairs a reflected Method with the arguments it was called with; toString renders, for example,
 * java.util.List.get() [0].
 */
package com.bytedance.retrofit2;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodCall {
  public final List<?> arguments;
  public final Method method;

  public MethodCall(Method method, List<?> arguments) {
    this.method = method;
    // This is a read-only view, so later changes to the caller's list still show through.
    this.arguments = Collections.unmodifiableList(arguments);
  }

  @Override
  public final String toString() {
    return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(),
        arguments);
  }
}
