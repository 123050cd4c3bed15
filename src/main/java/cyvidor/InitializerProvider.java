/*
 * Lazily creates one SdkComponent and hands it out as the OrbuInitializer. reset clears the cached
 * instance, so the next getInstance call builds a new one.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public final class InitializerProvider {

    @NotNull
    public static final InitializerProvider INSTANCE = new InitializerProvider();
    public static SdkComponent cachedInstance;

    public final void reset() {
        cachedInstance = null;
    }

    @NotNull
    public static OrbuInitializer getInstance() {
        SdkComponent sdkComponent = cachedInstance;
        if (sdkComponent == null) {
            sdkComponent = new SdkComponent();
            cachedInstance = sdkComponent;
        }
        return sdkComponent;
    }
}
