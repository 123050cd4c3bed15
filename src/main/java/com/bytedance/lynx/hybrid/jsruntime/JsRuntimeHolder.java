/*
 * Empty final class with no fields or methods.
 */
package com.bytedance.lynx.hybrid.jsruntime;

public final class JsRuntimeHolder {
}
