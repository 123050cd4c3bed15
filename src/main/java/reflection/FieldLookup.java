package reflection;

import java.lang.reflect.Field;

/** Finds and reads fields, private ones and those of superclasses included. */
public final class FieldLookup {
    private FieldLookup() {
    }

    /** The named field of the class or its nearest superclass, made accessible; null if none. */
    public static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The field's value on the target (null for a static field). */
    public static Object readField(Object target, Field field) throws IllegalAccessException {
        PreconditionUtils.checkNotNull(field, "The field must not be null");
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(target);
    }

    /** The value of the target's named field, looked up as {@link #findField} does. */
    public static Object readField(Object target, String name) throws IllegalAccessException {
        PreconditionUtils.checkNotNull(target, "The target must not be null");
        return readField(target, findField(target.getClass(), name));
    }
}
