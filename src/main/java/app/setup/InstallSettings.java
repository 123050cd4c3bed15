package app.setup;

import android.content.Context;

import app.device3.LazyValue;

/** The shared-preferences file backing install settings. */
public final class InstallSettings {
    /** The lazily-resolved shared preferences; the first argument is a Context. */
    public static final LazyValue sharedPrefsGetter = new LazyValue() {
        @Override
        public final Object create(Object[] args) {
            // Mode 0 is Context.MODE_PRIVATE; args[0] must be a non-null Context.
            return ((Context) args[0]).getSharedPreferences("ug_install_settings_pref", 0);
        }
    };
}
