/*
 * Holds the install state of one appLog: a lazily created install registry, cached install info,
 * extra values, and the device and install ids that DeviceIdListener writes back.
 * getInstallRegistry creates the registry once under double-checked locking, sharing a global
 * instance for the default AppLog and making a fresh j_2 for any other. getInstallInfo asks that
 * registry's f only when no info has arrived through a. ConfigLoader gathers the config JSON and
 * the install info from separate callbacks and, once both are present, pushes the config into a
 * RequestContext listener's store and schedules its handler.
 */
package app.device;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.d_2;
import com.bytedance.bdinstall.d0_2;
import com.bytedance.bdinstall.j_2;
import com.bytedance.bdinstall.k_2;
import com.bytedance.bdinstall.o0_2;
import com.bytedance.bdinstall.p0_2;
import com.bytedance.bdinstall.v_2;
import com.bytedance.bdinstall.x_2;

import engine.RequestContext;
import engine.RequestContext.Listener;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import registry.RegistryFactory;

public final class InstallManager implements InstallCallbackBase, d0_2 {
    public final d_2 appLog;
    /**
     * Volatile so that the unlocked null test in getInstallRegistry sees an instance published by
     * another thread.
     */
    public volatile j_2 installRegistry;
    @SuppressLint("StaticFieldLeak")
    public volatile k_2 storage = new k_2();
    public volatile ActionHandler2 sessionState;
    public volatile p0_2 configProvider;
    public o0_2 installInfo;
    public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();
    public String deviceId;
    public String installId;

    public InstallManager(d_2 appLog) {
        this.appLog = appLog;
    }

    @Override
    public final void a(@NonNull o0_2 info) {
        installInfo = info;
    }

    /**
     * Info delivered earlier through a is returned as is; otherwise the registry's f result is
     * cached in installInfo for later calls.
     */
    public final o0_2 getInstallInfo() {
        if (installInfo == null) {
            installInfo = ((j_2) getInstallRegistry()).f();
        }
        return installInfo;
    }

    public interface StateCallback {
    }

    public final x_2 getInstallRegistry() {
        if (installRegistry == null) {
            synchronized (this) {
                // The second check inside the lock stops a thread that waited on the monitor from
                // replacing a registry that another thread just created.
                if (installRegistry == null) {
                    d_2 logger = appLog;
                    int sdkVersion = com.bytedance.applog.a_2.a;
                    j_2 instance;
                    // The default logger shares the global registry; others get their own.
                    if (AppLog.a == logger) {
                        instance = com.bytedance.bdinstall.h_2.b;
                    } else {
                        RegistryFactory registryFactory = com.bytedance.bdinstall.h_2.a_5;
                        instance = new j_2();
                    }
                    installRegistry = instance;
                }
            }
        }
        return installRegistry;
    }

    public static final class ConfigLoader implements d0_2, v_2 {
        public o0_2 info;
        public JSONObject config;
        public boolean loaded;
        public final StateCallback callback;
        public final d0_2 outer;

        public ConfigLoader(InstallManager outer, Listener callback) {
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public final void a(@NonNull o0_2 info) {
            // The info goes to the outer manager first, so its getInstallInfo returns it, and is
            // then kept locally for the load check.
            outer.a(info);
            this.info = info;
            notifyListener();
        }

        @Override
        public final void b(JSONObject jsonObject) {
            this.config = jsonObject;
            notifyListener();
        }

        // First call with both config and info reports a load; later calls report updates.
        public final void notifyListener() {
            synchronized (this) {
                // The update path sets flag bit 4 where the load path sets bit 2, and pushes the
                // current config again whichever of a or b triggered it.
                if (loaded) {
                    StateCallback cb = this.callback;
                    JSONObject jsonObject = this.config;
                    ((Listener) cb).outer.flags = ((Listener) cb).outer.flags | 4;
                    ((Listener) cb).outer.store.update(jsonObject);
                    // While bit 8 of the listener's flags is clear, a pending message 2 is removed
                    // before a new one is sent, so a burst of notifications leaves only one
                    // message queued.
                    if ((((Listener) cb).outer.flags & 8) == 0) {
                        ((Listener) cb).outer.handler.removeMessages(2);
                        ((Listener) cb).outer.handler.sendEmptyMessage(2);
                    }
                    ((Listener) cb).outer.context.logger.log(0, RequestContext.TAG, "bdinstall onUpdate");
                } else {
                    // Loading needs both halves, and whichever of b and a arrives second triggers
                    // it; e.g. b then a sets loaded during the a call.
                    if (config != null) {
                        if (info != null) {
                            loaded = true;
                            StateCallback cb = this.callback;
                            JSONObject jsonObject = this.config;
                            ((Listener) cb).outer.flags = ((Listener) cb).outer.flags | 2;
                            ((Listener) cb).outer.store.update(jsonObject);
                            if ((((Listener) cb).outer.flags & 8) == 0) {
                                ((Listener) cb).outer.handler.removeMessages(2);
                                ((Listener) cb).outer.handler.sendEmptyMessage(2);
                            }
                            ((Listener) cb).outer.context.logger.log(0, RequestContext.TAG, "bdinstall onLoad");
                        }
                    }
                }
            }
        }
    }
}
