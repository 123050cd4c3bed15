/*
 * Enum of module identifiers, each carrying a fixed lowercase string that value and getValue
 * return.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public enum ModuleType {
    ACTIVATION("activation"),
    ORBU_SDK("orbu-sdk"),
    ORBU_NETWORK("orbu-network"),
    ORBU_WEB("orbu-web"),
    ORBU_WEBROUTER("orbu-webrouter"),
    ORBU_SOCKET("orbu-socket"),
    ORUB_APPTOAPP("orbu-apptoapp"),
    ORBU_SETTINGS("orbu-settings"),
    ORBU_PREDEFINED("orbu-predefined"),
    ORBU_GECKO("orbu-gecko"),
    ORBU_SYSTEM("orbu-system");
    
    @NotNull
    public final String value;

    ModuleType(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * Returns a fresh array of the constants in declaration order on each call, so changes to it
     * do not affect the enum.
     */
    public static final ModuleType[] allValues() {
        return values();
    }
}
