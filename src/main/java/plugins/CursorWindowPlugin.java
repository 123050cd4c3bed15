/*
 * Plugin whose apply step changes CursorWindow's static sCursorWindowSize through reflection. It
 * looks the field up once per apply and caches it in a static. If the current value differs from
 * 1048576, it writes that value. Then it reads the field back. If the lookup finds nothing, apply
 * does nothing. init only assigns a local and leaves the application untouched.
 */
package plugins;

import android.app.Application;
import android.database.CursorWindow;

import com.bytedance.platform.godzilla.common.Logger;
import com.bytedance.platform.godzilla.plugin.PluginState;

import java.lang.reflect.Field;

import plugin.Plugin;
import reflection.FieldLookup;
import reflection.PreconditionUtils;

public final class CursorWindowPlugin extends Plugin {
    /**
     * Shared by all instances and replaced on each apply; it is null whenever the lookup fails.
     */
    public static Field cursorWindowSizeField = null;

    @Override
    public void apply() {
        PluginState pluginState = PluginState.INITIALIZED;
        Field sizeField = FieldLookup.findField(CursorWindow.class, "sCursorWindowSize");
        cursorWindowSizeField = sizeField;
        if (sizeField != null) {
            // The field is static, so every read and write below passes a null receiver.
            sizeField.setAccessible(true);
            try {
                Field field = cursorWindowSizeField;
                PreconditionUtils.checkNotNull(field, "The field must not be null");
                // Set the cursor window size to 1 MB when it differs.
                if (((Integer) FieldLookup.readField(null, field)).intValue() != 1048576) {
                    Field field2 = cursorWindowSizeField;
                    int newSize = 1048576;
                    PreconditionUtils.checkNotNull(field2, "The field must not be null");
                    if (!field2.isAccessible()) {
                        field2.setAccessible(true);
                    }
                    // The int is boxed, because Field.set takes an Object.
                    field2.set(null, Integer.valueOf(newSize));
                }
                Field field3 = cursorWindowSizeField;
                PreconditionUtils.checkNotNull(field3, "The field must not be null");
                ((Integer) FieldLookup.readField(null, field3)).intValue();
                Logger.a();
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    @Override
    public String getName() {
        return "CursorWindowPlugin";
    }

    @Override
    public void init(Application application) {
        PluginState pluginState = PluginState.INITIALIZED;
    }
}
