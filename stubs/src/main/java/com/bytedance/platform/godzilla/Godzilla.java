// Stand-in for the crash-protection SDK's entry (com.bytedance.platform.godzilla; outside SDK, not
// served by any registry). The app builds it with its application, the protection plugins and the
// crash handlers, and starts it in two steps: IMMEDIATE sets up and applies the plugins;
// REGISTER_EXCEPTION puts the handlers in front of the default uncaught-exception handler, where the
// first enabled handler that takes a throwable keeps it from ending the app, and any other throwable
// goes on to the handler that was there before.
package com.bytedance.platform.godzilla;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.List;

import app.crash.ReflectAccessor;
import crashhandler.CrashHandlerBase;
import plugin.Plugin;

public final class Godzilla {
    /** The started instance; the app keeps the first one it builds. */
    public static volatile Godzilla instance;

    public final Application application;
    /** Plugins and crash handlers, in the order they were added. */
    public final List<Object> parts;
    public final ReflectAccessor memberFinder;
    private boolean exceptionsRegistered;

    public Godzilla(Application application, List<Object> parts, ReflectAccessor memberFinder) {
        this.application = application;
        this.parts = parts;
        this.memberFinder = memberFinder;
    }

    public synchronized void start(StartType type) {
        if (type == StartType.IMMEDIATE) {
            for (Object part : parts) {
                if (part instanceof Plugin) {
                    ((Plugin) part).init(application);
                    ((Plugin) part).apply();
                }
            }
        } else if (type == StartType.REGISTER_EXCEPTION && !exceptionsRegistered) {
            exceptionsRegistered = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                if (!takenByHandler(thread, throwable) && previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    /** True when an enabled crash handler took the throwable. */
    public boolean takenByHandler(Thread thread, Throwable throwable) {
        for (Object part : parts) {
            if (part instanceof CrashHandlerBase) {
                CrashHandlerBase handler = (CrashHandlerBase) part;
                if (handler.isEnabled() && handler.handle(thread, throwable)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final class Builder {
        public final Application application;
        public final List<Object> parts = new ArrayList<>();

        public Builder(Application application) {
            this.application = application;
        }

        public Builder add(Plugin plugin) {
            parts.add(plugin);
            return this;
        }

        public Builder add(CrashHandlerBase handler) {
            parts.add(handler);
            return this;
        }
    }
}
