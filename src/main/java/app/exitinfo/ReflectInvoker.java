/*
 * invokeHidden takes each argument's runtime class as a parameter type, using null for null and
 * Placeholder arguments. It gets getSubReason with those types from findHiddenMethod, then invokes
 * it with Placeholder arguments replaced by null. wrapperToPrimitive maps every wrapper and
 * primitive type to its primitive, e.g. Integer.class and int.class both to int.class.
 */
package app.exitinfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

// Reflective access to the hidden getSubReason method of ApplicationExitInfo.
public final class ReflectInvoker {
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive = new HashMap();

    public static Object invokeHidden(Object obj, Object... objArr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?>[] clsArr;
        Method findHiddenMethod;
        Class<?> cls = obj.getClass();
        // With no arguments clsArr stays null, which getDeclaredMethod treats as an empty
        // parameter list.
        if (objArr.length > 0) {
            clsArr = new Class[objArr.length];
            for (int i = 0; i < objArr.length; i++) {
                Object obj2 = objArr[i];
                if (obj2 != null && (obj2 instanceof Placeholder)) {
                    ((Placeholder) obj2).getClass();
                    clsArr[i] = null;
                } else {
                    // The runtime class is used exactly, so an Integer argument looks for an
                    // Integer parameter, not int.
                    clsArr[i] = obj2 == null ? null : obj2.getClass();
                }
            }
        } else {
            clsArr = null;
        }
        findHiddenMethod = findHiddenMethod(cls, clsArr);
        // With no arguments objArr2 is null and the loop doesn't run; Method.invoke treats null as
        // no arguments.
        Object[] objArr2 = objArr.length > 0 ? new Object[objArr.length] : null;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj3 = objArr[i2];
            if (obj3 != null && (obj3 instanceof Placeholder)) {
                ((Placeholder) obj3).getClass();
                objArr2[i2] = null;
            } else {
                objArr2[i2] = obj3;
            }
        }
        // An exception thrown by getSubReason itself arrives wrapped in InvocationTargetException.
        return findHiddenMethod.invoke(obj, objArr2);
    }

    static {
        Class<?> cls = Boolean.TYPE;
        wrapperToPrimitive.put(Boolean.class, cls);
        wrapperToPrimitive.put(Byte.class, Byte.TYPE);
        wrapperToPrimitive.put(Character.class, Character.TYPE);
        wrapperToPrimitive.put(Short.class, Short.TYPE);
        Class<?> cls2 = Integer.TYPE;
        wrapperToPrimitive.put(Integer.class, cls2);
        Class<?> cls3 = Float.TYPE;
        wrapperToPrimitive.put(Float.class, cls3);
        Class<?> cls4 = Long.TYPE;
        wrapperToPrimitive.put(Long.class, cls4);
        wrapperToPrimitive.put(Double.class, Double.TYPE);
        wrapperToPrimitive.put(cls, cls);
        wrapperToPrimitive.put(Byte.TYPE, Byte.TYPE);
        wrapperToPrimitive.put(Character.TYPE, Character.TYPE);
        wrapperToPrimitive.put(Short.TYPE, Short.TYPE);
        wrapperToPrimitive.put(cls2, cls2);
        wrapperToPrimitive.put(cls3, cls3);
        wrapperToPrimitive.put(cls4, cls4);
        wrapperToPrimitive.put(Double.TYPE, Double.TYPE);
    }

    /**
     * Marker type: an argument of this type is passed as null and gives a null parameter type.
     */
    public static final class Placeholder<T> {
    }

    // Searches the class and its superclasses for the method.
    public static Method findHiddenMethod(Class<?> cls, Class<?>... clsArr) throws NoSuchMethodException {
        Method declaredMethod;
        try {
            declaredMethod = cls.getDeclaredMethod("getSubReason", clsArr);
        } catch (NoSuchMethodException unused) {
            if (cls.getSuperclass() != null) {
                return findHiddenMethod(cls.getSuperclass(), clsArr);
            }
            throw new NoSuchMethodException();
        } catch (Throwable unused2) {
            throw new NoSuchMethodException();
        }
        if (declaredMethod == null) {
            throw new NoSuchMethodException();
        }
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
