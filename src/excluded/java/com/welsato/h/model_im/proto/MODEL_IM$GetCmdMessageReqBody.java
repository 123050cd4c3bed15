package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request body. An unset instance has cmdIndex 0 and a null source.
 */
@RpcKeep
public final class MODEL_IM$GetCmdMessageReqBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("cmd_index")
    public long cmdIndex;

    @RpcFieldTag(id = 2)
    public String source;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_IM$GetCmdMessageReqBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetCmdMessageReqBody otherValue = (MODEL_IM$GetCmdMessageReqBody) obj;
        if (this.cmdIndex != otherValue.cmdIndex) {
            return false;
        }
        // Null-safe compare: a null source equals only another null source.
        if (this.source != null ? !this.source.equals(otherValue.source) : otherValue.source != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Long folded high word XOR low word; cmdIndex 5 hashes to 5 before source is mixed in.
        result = 31 * result + (int) (cmdIndex ^ (cmdIndex >>> 32));
        return result * 31 + (this.source != null ? this.source.hashCode() : 0);
    }
}
