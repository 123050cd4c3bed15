/*
 * Runtime-retained field annotation carrying a FieldType, visible through reflection at run time.
 */
package annotations;

import com.bytedance.rpc.serialize.FieldType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * rpc field annotation
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcFieldTypeAnnotation {
    /**
     * Required element with no default, so every use must supply a FieldType.
     */
    FieldType value();
}
