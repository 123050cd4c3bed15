/*
 * Holds one mutable static string, prefixKey, with no value set here.
 */
package settings;

public final class SettingsConstants {

    public static String prefixKey;
}
