package plugin;

import android.app.Application;

/** A protection plugin: set up with the application, then applied once. */
public abstract class Plugin {
    public abstract String getName();

    public void init(Application application) {
    }

    public abstract void apply();
}
