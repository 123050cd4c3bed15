// Stand-in for the RPC SDK's field type enum (outside SDK, not served by any registry): only the
// constants the app's code names.
package com.bytedance.rpc.serialize;

public enum FieldType {
    BODY
}
