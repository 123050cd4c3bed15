/*
 * Plugin group named "CrashPlugin" that bundles six crash-related plugins. Each call to getPlugins
 * builds a new mutable list of new plugin instances, added in a fixed order.
 */
package plugins;

import java.util.ArrayList;
import java.util.List;

import crash.ANRPlugin;
import crash.CrashHandlerPlugin;
import crash.JavaCrashPlugin;
import crash.NativeCrashPlugin;
import crash.OOMPlugin;
import crash.ThreadPlugin;
import plugin.Plugin;
import plugin.PluginGroup;

public final class CrashPlugin extends PluginGroup {
    @Override
    public String getName() {
        return "CrashPlugin";
    }

    @Override
    public List<Plugin> getPlugins() {
        // The order below is the order in which the group hands back its plugins: the handler
        // plugin first and the thread plugin last.
        List<Plugin> list = new ArrayList<>();
        list.add(new CrashHandlerPlugin());
        list.add(new NativeCrashPlugin());
        list.add(new ANRPlugin());
        list.add(new JavaCrashPlugin());
        list.add(new OOMPlugin());
        list.add(new ThreadPlugin());
        return list;
    }
}
