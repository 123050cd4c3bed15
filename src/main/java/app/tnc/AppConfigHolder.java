/*
 * Provides a shared volatile static slot for one AppConfigHolder instance.
 */
package app.tnc;

public final class AppConfigHolder {

    public static volatile AppConfigHolder instance;
}
