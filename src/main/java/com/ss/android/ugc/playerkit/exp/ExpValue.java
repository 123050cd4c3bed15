/*
 * Reads one experiment setting by key, falling back to a default value. Each getValue call first
 * registers fresh holders under the key in ExpValueStore, replacing earlier ones. A value found by
 * ExpValueStore.lookup for the key and type is returned with an unchecked cast. Otherwise the
 * default is returned when a PlayerSettingService can be found, either as the static instance or
 * through InjectedConfigManager. With no service, it throws only if isEnabled reports true, and
 * returns the default otherwise.
 */
package com.ss.android.ugc.playerkit.exp;

import androidx.annotation.NonNull;

import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

import java.lang.reflect.Type;
import java.util.Objects;

public final class ExpValue<T> {
    public final String key;
    public final T defaultValue;
    /**
     * The runtime class of the default, so new ExpValue("k", 5, false) looks up with
     * Integer.class.
     */
    public final Type valueType;

    public T getValue() {
        String key = this.key;
        ExpValueHolder expValueHolder = new ExpValueHolder(this);
        ExpValueHolder defaultValueHolder = new ExpValueHolder(this);
        ExpValueStore.valueHolders.put(key, expValueHolder);
        ExpValueStore.defaultHolders.put(key, defaultValueHolder);
        Object value = ExpValueStore.lookup(this.key, this.valueType);
        if (value != null) {
            if (PlayerSettingService.isEnabled()) {
                Objects.toString(this.valueType);
                Objects.toString(this.defaultValue);
                value.toString();
            }

            return (T) value;
        }

        PlayerSettingService current = PlayerSettingService.instance;
        if ((current == null
                ? (PlayerSettingService) InjectedConfigManager.getConfig(PlayerSettingService.class)
                : current) != null) {
            PlayerSettingService service = PlayerSettingService.instance == null
                    ? (PlayerSettingService) InjectedConfigManager.getConfig(PlayerSettingService.class)
                    : PlayerSettingService.instance;
            T fallback = this.defaultValue;
            service.getClass();
            if (PlayerSettingService.isEnabled()) {
                Objects.toString(this.valueType);
                Objects.toString(this.defaultValue);
                Objects.toString(fallback);
            }

            return fallback;
        }

        // No settings service available at all
        if (PlayerSettingService.isEnabled()) {
            throw new RuntimeException("Call getValue before PlayerSettingService init");
        }
        return this.defaultValue;
    }

    public ExpValue(String key, @NonNull T defaultValue, boolean ignoreTypeCheck) {
        // A null default throws here, so every ExpValue has a non-null default and type.
        Class type = defaultValue.getClass();
        this.key = key;
        this.defaultValue = defaultValue;
        this.valueType = type;
    }
}
