/*
 * When the class loads, builds a concurrent name-to-theme map in which both "default" and "light"
 * point to the same DefaultTheme instance.
 */
package app.theme;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ThemeRegistry {

    @NotNull
    public static final ConcurrentHashMap<String, Theme> themes;

    static {
        ConcurrentHashMap<String, Theme> map = new ConcurrentHashMap<>();
        DefaultTheme d = DefaultTheme.instance;
        map.put("default", d);
        map.put("light", d);
        themes = map;
    }
}
