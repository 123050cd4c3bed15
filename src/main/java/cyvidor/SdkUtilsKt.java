/*
 * Utility holder for two static, parameterless void methods, clearState and resetState.
 */
package cyvidor;

public final class SdkUtilsKt {
    public static void clearState() {
    }

    public static void resetState() {
    }
}
