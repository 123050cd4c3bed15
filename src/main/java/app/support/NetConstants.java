/*
 * Static settings shared across the app, null until some code assigns them.
 */
package app.support;

public final class NetConstants {
    public static String baseUrl;
    public static String apiPath;
    public static String userAgent;
}
