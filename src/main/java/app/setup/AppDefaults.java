/*
 * Two mutable static settings, a flag and a package-name array, with no values set here.
 */
package app.setup;

public final class AppDefaults {

    public static boolean enabled;
    public static String[] packageNames;
}
