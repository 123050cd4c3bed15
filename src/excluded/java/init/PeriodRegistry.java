/*
 * Keeps callbacks in a shared map from execution period to list, in insertion order of periods,
 * and dispatches them by period.
 */
package init;

import com.bytedance.lego.init.model.ExecutionPeriod;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.startup.NullPlaceholder;

public final class PeriodRegistry {

    @NotNull
    public static final LinkedHashMap<ExecutionPeriod, List<NullPlaceholder>> callbacksByPeriod = new LinkedHashMap();

    public static void dispatch(ExecutionPeriod period) {
        // A period with no entry, or one with an empty list, returns without doing anything.
        List callbacks = callbacksByPeriod.get(period);
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();
            // Any registered callback ends in a NullPointerException
            if (iterator.hasNext()) {
                ((NullPlaceholder) iterator.next()).getClass();
                throw null;
            }
        }
    }
}
