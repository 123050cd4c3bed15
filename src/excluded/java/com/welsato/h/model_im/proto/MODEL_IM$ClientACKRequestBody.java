package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * equals and hashCode follow tag-id order: startTimeStamp, cmd, networkType, logid, then
 * clientTimeStamp.
 */
@RpcKeep
public final class MODEL_IM$ClientACKRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 5)
    @NameAlias("client_time_stamp")
    public long clientTimeStamp;

    @RpcFieldTag(id = 2)
    public int cmd;

    @RpcFieldTag(id = 4)
    public String logid;

    @RpcFieldTag(id = 3)
    @NameAlias("network_type")
    public int networkType;

    @RpcFieldTag(id = 1)
    @NameAlias("start_time_stamp")
    public long startTimeStamp;

    public MODEL_IM$ClientACKRequestBody() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$ClientACKRequestBody)) {
            return super.equals(o);
        } else {
            MODEL_IM$ClientACKRequestBody body = (MODEL_IM$ClientACKRequestBody) o;
            if (this.startTimeStamp != body.startTimeStamp) {
                return false;
            } else if (this.cmd != body.cmd) {
                return false;
            } else if (this.networkType != body.networkType) {
                return false;
            } else {
                if (this.logid != null) {
                    if (!this.logid.equals(body.logid)) {
                        return false;
                    }
                } else if (body.logid != null) {
                    return false;
                }

                // Both timestamps must match exactly, so two bodies that differ only in
                // clientTimeStamp are unequal.
                return this.clientTimeStamp == body.clientTimeStamp;
            }
        }
    }

    @Override
    public int hashCode() {
        long startTimeStamp = this.startTimeStamp;
        int result = (int) (startTimeStamp ^ startTimeStamp >>> 32);
        result = ((result * 31 + this.cmd) * 31 + this.networkType) * 31;
        result = (result + (this.logid != null ? this.logid.hashCode() : 0)) * 31;
        long clientTimeStamp = this.clientTimeStamp;
        // The operands are in the reverse order from the startTimeStamp fold. XOR is commutative,
        // so this is still the Long.hashCode fold of clientTimeStamp.
        return result + (int) (clientTimeStamp >>> 32 ^ clientTimeStamp);
    }
}
