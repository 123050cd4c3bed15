package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response to the third account connect call: an int status, the platform screen name and profile
 * image URL, and the base response. Either string may be null.
 */
@RpcKeep
public final class PB_User$GetThirdAccountConnectResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int status;
    @RpcFieldTag(
            id = 2
    )
    public String platformScreenName;
    @RpcFieldTag(
            id = 3
    )
    public String platformProfileImageUrl;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$GetThirdAccountConnectResp() {
    }

    /**
     * Shallow copy, so the clone shares the same baseResp object.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetThirdAccountConnectResp)) {
            return super.equals(o);
        } else {
            PB_User$GetThirdAccountConnectResp other = (PB_User$GetThirdAccountConnectResp)o;
            if (this.status != other.status) {
                return false;
            } else {
                // Two null names count as equal, but null against a non-null name does not.
                if (this.platformScreenName == null) {
                    if (other.platformScreenName != null) {
                        return false;
                    }
                } else if (!this.platformScreenName.equals(other.platformScreenName)) {
                    return false;
                }

                if (this.platformProfileImageUrl == null) {
                    if (other.platformProfileImageUrl != null) {
                        return false;
                    }
                } else if (!this.platformProfileImageUrl.equals(other.platformProfileImageUrl)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        byte start = 0;
        int result = start + this.status;
        // A null string adds 0. Status 1 with both strings and baseResp null gives ((1*31)*31)*31
        // = 29791.
        result = result * 31 + (this.platformScreenName == null ? 0 : this.platformScreenName.hashCode());
        result = result * 31 + (this.platformProfileImageUrl == null ? 0 : this.platformProfileImageUrl.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
