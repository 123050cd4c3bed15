/*
 * Searches a class and then each of its superclasses for a declared method named "setPermissions"
 * whose parameters accept the given argument types, and makes that method accessible. A parameter
 * matches when it is assignable from the argument type, or when both types map to the same
 * primitive in wrapperToPrimitive, so Integer and int match each other. The first match in
 * getDeclaredMethods order wins. If no class up to the root has one, NoSuchMethodException is
 * thrown.
 */
package app.library;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionHelper {

    /**
     * Maps each wrapper class and each primitive type to its primitive, so two types can be
     * compared by looking both up; void is not in the map.
     */
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;
    static {
        Map<Class<?>, Class<?>> m = new HashMap<>();
        m.put(Boolean.class, Boolean.TYPE);
        m.put(Byte.class, Byte.TYPE);
        m.put(Character.class, Character.TYPE);
        m.put(Short.class, Short.TYPE);
        m.put(Integer.class, Integer.TYPE);
        m.put(Float.class, Float.TYPE);
        m.put(Long.class, Long.TYPE);
        m.put(Double.class, Double.TYPE);
        m.put(Boolean.TYPE, Boolean.TYPE);
        m.put(Byte.TYPE, Byte.TYPE);
        m.put(Character.TYPE, Character.TYPE);
        m.put(Short.TYPE, Short.TYPE);
        m.put(Integer.TYPE, Integer.TYPE);
        m.put(Float.TYPE, Float.TYPE);
        m.put(Long.TYPE, Long.TYPE);
        m.put(Double.TYPE, Double.TYPE);
        wrapperToPrimitive = m;
    }

    /**
     * Looks up a declared "setPermissions" method in the class or its superclasses whose
     * parameters accept the given argument types, treating wrappers and primitives alike.
     */
    public static Method findCompatibleMethod(Class<?> clazz, Class<?>... argTypes) throws NoSuchMethodException {
        Method method;
        Method[] methods = clazz.getDeclaredMethods();
        int length = methods.length;
        int i = 0;
        while (true) {
            // Reaching the end without a match leaves method null, which starts the superclass
            // search below.
            if (i >= length) {
                method = null;
                break;
            }
            method = methods[i];
            if (method.getName().equals("setPermissions")) {
                Class[] parameterTypes = method.getParameterTypes();
                boolean z = true;
                // Null parameter or argument arrays are treated as empty, so a no-arg method
                // matches a call with no argument types.
                if (parameterTypes == null) {
                    if (argTypes != null && argTypes.length != 0) {
                        z = false;
                    }
                } else if (argTypes == null) {
                    if (parameterTypes.length != 0) {
                        z = false;
                    }
                } else if (parameterTypes.length == argTypes.length) {
                    int i2 = 0;
                    while (true) {
                        if (i2 >= parameterTypes.length) {
                            break;
                        }
                        if (!parameterTypes[i2].isAssignableFrom(argTypes[i2])) {
                            // Example: the parameter is int and the argument is Integer. int is
                            // not assignable from Integer, but both map to int, so they match.
                            if (wrapperToPrimitive.containsKey(parameterTypes[i2])) {
                                Class<?> cls = wrapperToPrimitive.get(parameterTypes[i2]);
                                // An argument type missing from the map gives null here, and null
                                // never equals the parameter's primitive.
                                if (!cls.equals(wrapperToPrimitive.get(argTypes[i2]))) {
                                    z = false;
                                    break;
                                }
                            } else {
                                z = false;
                                break;
                            }
                        }
                        i2++;
                    }
                } else {
                    // Methods whose parameter count differs from the number of arguments are
                    // rejected.
                    z = false;
                }
                if (z) {
                    break;
                }
            }
            i++;
        }
        if (method == null) {
            Class<?> superclass = clazz.getSuperclass();
            if (superclass == null) {
                throw new NoSuchMethodException();
            }
            // Recurses upward and searches the superclass's own declared methods the same way.
            return findCompatibleMethod(clazz.getSuperclass(), argTypes);
        }
        // Lets callers invoke private or protected matches.
        method.setAccessible(true);
        return method;
    }
}
