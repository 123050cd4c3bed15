// Stand-in for the RPC SDK's field tag (outside SDK, not served by any registry): the wire field
// number of a model field, and its label (those of Wire's WireField, which rpc.wire's
// FieldBinding maps onto these).
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RpcFieldTag {
    int id();

    Tag tag() default Tag.DEFAULT;

    enum Tag {
        DEFAULT,
        OPTIONAL,
        REQUIRED,
        REPEATED,
        PACKED,
        ONE_OF
    }
}
