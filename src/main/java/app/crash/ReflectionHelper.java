package app.crash;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Finds declared members through the reflection API called by reflection, so that the lookup runs
 * as the platform's own call where the platform limits which members an app may look up.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) throws ReflectiveOperationException {
        Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
        Method method = (Method) getDeclaredMethod.invoke(clazz, name, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    public static Field findField(Class<?> clazz, String name) throws ReflectiveOperationException {
        Method getDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        Field field = (Field) getDeclaredField.invoke(clazz, name);
        field.setAccessible(true);
        return field;
    }
}
