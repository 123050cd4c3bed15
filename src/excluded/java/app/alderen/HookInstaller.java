package app.alderen;

import android.view.Choreographer;
import android.view.View;

import app.reflect.ReflectUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * Class to install all the requested hooks
 */
public final class HookInstaller {
    /**
     * The integer representation of the current hook flags
     * (1: Activity handler, 2: ViewRootImpl handler, 4: Choreographer handler)
     */
    public static int hookFlags = -1;

    /**
     * Not read or written anywhere in this class.
     */
    public static boolean hooksReady = false;

    /**
     * Gets the fields and methods ready for the hook
     */
    public static void install() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        if (1 == (hookFlags & 1)) {
            // Looked up by name, so this throws if the name is missing.
            ActivityFields.activityClass = ReflectUtils.findClass("android.app.Activity");
            ActivityFields.handlerField = ReflectUtils.findField(ActivityFields.activityClass, "mHandler");
            // Needed for Field.get on a non-public field.
            ActivityFields.handlerField.setAccessible(true);
        }
        if (2 == (hookFlags & 2)) {
            // The method is non-public, so it is made accessible before invoke is used.
            ViewRootFields.viewRootImplMethod = ReflectUtils.findMethod(View.class, "getViewRootImpl");
            ViewRootFields.viewRootImplMethod.setAccessible(true);
            ViewRootFields.viewRootImplClass = ReflectUtils.findClass("android.view.ViewRootImpl");
            ViewRootFields.viewRootHandlerField = ReflectUtils.findField(ViewRootFields.viewRootImplClass, "mHandler");
            ViewRootFields.viewRootHandlerField.setAccessible(true);
        }
        if (4 == (hookFlags & 4)) {
            // Choreographer is public, so only the field needs lookup by name.
            ChoreographerHook.choreographerHandlerField = ReflectUtils.findField(Choreographer.class, "mHandler");
            ChoreographerHook.choreographerHandlerField.setAccessible(true);
        }
    }
}
