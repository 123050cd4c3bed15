package app.crash;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Finds members by name for the crash-protection plugins; null when there is none. */
public interface ReflectAccessor {
    Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes);

    Field getField(Class<?> clazz, String name);
}
