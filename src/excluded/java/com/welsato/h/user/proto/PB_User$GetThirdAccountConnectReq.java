package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying a channel number in payload tag 1 and the shared base request under tag 255.
 */
@RpcKeep
public final class PB_User$GetThirdAccountConnectReq implements Serializable, Cloneable {
    /**
     * Held at zero so serialization does not compute an ID from the class shape. Altering it
     * rejects older serialized instances.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int channel;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_User$GetThirdAccountConnectReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetThirdAccountConnectReq)) {
            return super.equals(o);
        } else {
            PB_User$GetThirdAccountConnectReq other = (PB_User$GetThirdAccountConnectReq)o;
            // The cheap int comparison runs before baseReq's equals.
            if (this.channel != other.channel) {
                return false;
            } else {
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        byte start = 0;
        // The hash starts from channel itself: channel 2 with baseReq null gives 2*31+0 = 62.
        int result = start + this.channel;
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
