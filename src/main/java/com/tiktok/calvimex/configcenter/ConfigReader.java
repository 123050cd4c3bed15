package com.tiktok.calvimex.configcenter;

/**
 * The read side of {@link ConfigOptions}: whether a key is set, and its value by type.
 */
public interface ConfigReader {
    boolean isKeySet(int option);

    int getIntOption(int option, int def);

    long getLongOption(int option, long def);

    float getFloatOption(int option, float def);

    String getStringOption(int option);
}
