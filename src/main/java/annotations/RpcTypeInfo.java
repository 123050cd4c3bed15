/*
 * Runtime-retained annotation for fields and types that carries a FieldType, readable through
 * reflection at run time.
 */
package annotations;

import com.bytedance.rpc.serialize.FieldType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Rpc框架中需要序列化的类的注解
 */
@Documented
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcTypeInfo {
	// Required element with no default, so every use must state a FieldType.
	FieldType value();
}
