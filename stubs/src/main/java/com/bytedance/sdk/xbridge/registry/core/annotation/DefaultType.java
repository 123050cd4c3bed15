// Stand-in for the XBridge SDK core (no registry serves it): the kind of a field's default value.
package com.bytedance.sdk.xbridge.registry.core.annotation;

public enum DefaultType {
  NONE,
  BOOL
}
