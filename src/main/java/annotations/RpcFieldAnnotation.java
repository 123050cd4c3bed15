/*
 * Runtime-retained marker for fields, carrying a FieldType that reflection can read while the
 * program runs.
 */
package annotations;

import com.bytedance.rpc.serialize.FieldType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来注释在Rpc框架中需要序列化的字段
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcFieldAnnotation {
    /**
     * Required element with no default, so every use must name a FieldType.
     */
    FieldType value();
}
