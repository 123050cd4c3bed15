// Stand-in for the RPC SDK's keep marker (outside SDK, not served by any registry): marks the RPC
// model classes that the runtime reads by reflection.
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface RpcKeep {
}
