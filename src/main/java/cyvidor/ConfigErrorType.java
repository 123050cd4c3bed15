/*
 * Three failure kinds for config handling; createValues builds a fresh array in declaration order
 * on every call, so callers may modify it freely.
 */
package cyvidor;

public enum ConfigErrorType {
    failToRequestCloudConfig,
    failToDeserializeConfigJson,
    failToUpdateOrbucodeConfig;

    private ConfigErrorType() {
    }

    public static final ConfigErrorType[] createValues() {
        return new ConfigErrorType[]{failToRequestCloudConfig, failToDeserializeConfigJson, failToUpdateOrbucodeConfig};
    }
}
