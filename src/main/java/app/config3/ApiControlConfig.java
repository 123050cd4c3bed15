/*
 * Immutable value holding an integer id and two flags, where equality, hashing and printing all
 * use the three fields together.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

public final class ApiControlConfig {
    public final int id;
    public final boolean apiEnabled;
    public final boolean fuseEnabled;

    /**
     * Defaults to id 0 with both flags off.
     */
    public ApiControlConfig() {
        this(0, false, false);
    }

    public ApiControlConfig(int id, boolean apiEnabled, boolean fuseEnabled) {
        this.id = id;
        this.apiEnabled = apiEnabled;
        this.fuseEnabled = fuseEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches;
        // The same reference is equal at once. Otherwise the other object must be an
        // ApiControlConfig whose id, apiEnabled and fuseEnabled match, checked in that order. A
        // null argument fails the instanceof check and yields false.
        if (this != obj) {
            if (obj instanceof ApiControlConfig) {
                ApiControlConfig other = (ApiControlConfig) obj;
                if (this.id == other.id) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (matches) {
                    if (this.apiEnabled == other.apiEnabled) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        if (this.fuseEnabled == other.fuseEnabled) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public final String toString() {
        // For the default instance this gives ApiControlConfig(id=0, apiEnabled=false,
        // fuseEnabled=false).
        StringBuilder sb = new StringBuilder("ApiControlConfig(id=");
        sb.append(this.id);
        sb.append(", apiEnabled=");
        sb.append(this.apiEnabled);
        sb.append(", fuseEnabled=");
        sb.append(this.fuseEnabled);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, counting each flag as 1 or 0. For example, id 2
        // with apiEnabled on and fuseEnabled off gives (2*31+1)*31+0 = 1953, and objects that are
        // equal always get equal hashes.
        return (((Integer.hashCode(this.id) * 31) + (this.apiEnabled ? 1 : 0)) * 31) + (this.fuseEnabled ? 1 : 0);
    }
    
}
