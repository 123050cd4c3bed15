// Stand-in for the XBridge SDK's permission levels (no registry serves the SDK): the access levels a
// bridge method or a page path can hold, lowest first, and their names in the permission config.
package com.bytedance.sdk.xbridge.auth;

public class PermissionPool {
    public enum Access {
        PUBLIC("public"), PROTECT("protected"), PRIVATE("private"), SECURE("secure");

        private final String value;

        Access(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The level named [value], or null for a name no level has. */
    public static Access from(String value) {
        for (Access access : Access.values()) {
            if (access.value.equals(value)) return access;
        }
        return null;
    }
}
