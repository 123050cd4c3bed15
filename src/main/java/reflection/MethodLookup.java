package reflection;

import java.lang.reflect.Method;

/** Finds methods, private ones and those of superclasses included. */
public final class MethodLookup {
    private MethodLookup() {
    }

    /** The named method with these parameter types, made accessible; null if none. */
    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
