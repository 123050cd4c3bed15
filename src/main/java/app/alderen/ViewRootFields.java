package app.alderen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Class that holds ViewRootImpl info
 */
public final class ViewRootFields {
    public static Class viewRootImplClass;
    public static Method viewRootImplMethod;
    public static Field viewRootHandlerField;
}
