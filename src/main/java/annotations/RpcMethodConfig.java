package annotations;

import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来配置RPC调用中的参数
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcMethodConfig {

    /**
     * 序列化方式
     */
    SerializeType serialize() default SerializeType.JSON;

    /**
     * 我要指定哪些字段作为业务参数
     */
    String[] bizParams() default {};




    /**
     * 是否使用commonParams，默认使用
     */
    boolean commonParams() default true;

}
