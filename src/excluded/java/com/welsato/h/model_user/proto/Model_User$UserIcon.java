package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_User$UserIcon implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 2
    )
    public String middleIconUrl;
    @RpcFieldTag(
            id = 1
    )
    public String smallIconUrl;
    @RpcFieldTag(
            id = 3
    )
    public String bigIconUrl;

    public Model_User$UserIcon() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Makes a shallow copy. All three fields are immutable Strings, so nothing mutable is
        // shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Model_User$UserIcon)) {
            // Object.equals compares identity, already ruled out above, so null or another type
            // gives false.
            return super.equals(o);
        } else {
            Model_User$UserIcon other = (Model_User$UserIcon)o;
            if (this.smallIconUrl != null) {
                if (!this.smallIconUrl.equals(other.smallIconUrl)) {
                    return false;
                }
            } else if (other.smallIconUrl != null) {
                return false;
            }

            if (this.middleIconUrl != null) {
                if (!this.middleIconUrl.equals(other.middleIconUrl)) {
                    return false;
                }
            } else if (other.middleIconUrl != null) {
                return false;
            }

            if (this.bigIconUrl != null) {
                if (!this.bigIconUrl.equals(other.bigIconUrl)) {
                    return false;
                }
            } else if (other.bigIconUrl != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int seed = 0;
        // The seed of 0 leaves the first term unchanged, and each later field multiplies the
        // running value by 31. With only smallIconUrl set to "a", the result is 97 * 31 * 31 =
        // 93217.
        int result = seed * 31 + (this.smallIconUrl != null ? this.smallIconUrl.hashCode() : 0);
        result = result * 31 + (this.middleIconUrl != null ? this.middleIconUrl.hashCode() : 0);
        result = result * 31 + (this.bigIconUrl != null ? this.bigIconUrl.hashCode() : 0);
        return result;
    }
}
