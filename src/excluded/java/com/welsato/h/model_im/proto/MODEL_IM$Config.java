package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Both confName and confValue take part in equality and hashing, and either may be null.
 */
@RpcKeep
public final class MODEL_IM$Config implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    @NameAlias("conf_name")
    public String confName;
    @RpcFieldTag(
            id = 2
    )
    @NameAlias("conf_value")
    public String confValue;

    public MODEL_IM$Config() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$Config)) {
            // Null and other types fall back to Object.equals, which compares identity and returns
            // false.
            return super.equals(o);
        } else {
            MODEL_IM$Config config = (MODEL_IM$Config) o;
            if (this.confName != null) {
                if (!this.confName.equals(config.confName)) {
                    return false;
                }
            } else if (config.confName != null) {
                return false;
            }

            if (this.confValue != null) {
                if (!this.confValue.equals(config.confValue)) {
                    return false;
                }
            } else if (config.confValue != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int nameHash;
        if (this.confName != null) {
            nameHash = this.confName.hashCode();
        } else {
            nameHash = 0;
        }

        int valueHash = 0;
        if (this.confValue != null) {
            valueHash = this.confValue.hashCode();
        }

        // Adding 0 leaves nameHash unchanged. A null name with a value hashing to 5 gives 5. A
        // name hashing to 5 with a null value gives 155.
        return (nameHash + 0) * 31 + valueHash;
    }
}
