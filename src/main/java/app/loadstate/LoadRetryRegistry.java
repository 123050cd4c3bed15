/*
 * A single process-wide registry, created when its holder class first loads. It maps each load
 * status to a renderer class and each renderer class to its shared instance.
 */
package app.loadstate;

import com.welsato.loadretry.core.LoadStatusType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class LoadRetryRegistry {
    @NotNull
    public LoadRetryRegistry.PageRegistry registry = new LoadRetryRegistry.PageRegistry();
    public static final int DEFAULT_CODE = 0;

    public static final class Placeholder {
    }

    public static final class InstanceHolder {
        @NotNull
        public static final LoadRetryRegistry INSTANCE;

        static {
            LoadRetryRegistry current = InstanceHolder.INSTANCE;
            INSTANCE = new LoadRetryRegistry();
        }
    }

    public static final class PageRegistry {
        @NotNull
        public final HashMap<Class<? extends BaseStatusRenderer>, BaseStatusRenderer> pageClasses;
        @NotNull
        public final HashMap<LoadStatusType, Class<? extends BaseStatusRenderer>> statusClasses;

        public PageRegistry() {
            this.pageClasses = new HashMap<>();
            this.statusClasses = new HashMap<>();
        }
    }
}
