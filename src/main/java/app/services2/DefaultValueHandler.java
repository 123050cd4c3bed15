/*
 * Backs a dynamic proxy that implements an interface without doing any work. Object methods are
 * answered with identity equality or delegated to the handler itself. Primitive-returning methods
 * get a boxed zero or false, and every other method gets null.
 */
package app.services2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler that answers every interface call with a neutral default value.
 */
public final class DefaultValueHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        if (method.getDeclaringClass() == Object.class) {
            // equals is true only when the argument is the very same proxy. hashCode and toString
            // run on this handler, so the proxy reports the handler's hash and string.
            return method.getName().equals("equals") ? Boolean.valueOf(proxy == args[0]) : method.invoke(this, args);
        }
        Class<?> returnType = method.getReturnType();
        // A void method also passes this test, since void.class counts as primitive; it matches no
        // branch and yields null. An int method yields Integer 0, which the proxy unboxes for the
        // caller.
        if (returnType.isPrimitive()) {
            Double dv = ZeroValues.zeroDouble;
            return returnType == boolean.class ? Boolean.FALSE
                    : returnType == char.class ? Character.valueOf((char) 0)
                    : returnType == byte.class ? Byte.valueOf((byte) 0)
                    : returnType == short.class ? Short.valueOf((short) 0)
                    : returnType == int.class ? Integer.valueOf(0)
                    : returnType == long.class ? Long.valueOf(0L)
                    : returnType == float.class ? ZeroValues.zeroFloat
                    : returnType == double.class ? (Object) ZeroValues.zeroDouble
                    : null;
        }
        // For an ordinary interface method getDefaultValue returns null, so object-returning calls
        // yield null; only annotation members with a declared default return something else.
        return method.getDefaultValue();
    }
}
