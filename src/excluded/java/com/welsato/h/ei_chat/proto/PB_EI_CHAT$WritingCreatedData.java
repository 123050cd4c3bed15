package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash depend only on writingID.
 */
@RpcKeep
public final class PB_EI_CHAT$WritingCreatedData implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @NameAlias("WritingID")
    @RpcFieldTag(id = 1)
    public long writingID;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$WritingCreatedData)) {
            return super.equals(obj);
        }
        return this.writingID == ((PB_EI_CHAT$WritingCreatedData) obj).writingID;
    }

    @Override
    public int hashCode() {
        long writingID = this.writingID;
        // Example: writingID 0x1_0000_0001 folds to 1 ^ 1 = 0, colliding with writingID 0.
        return 0 + ((int) (writingID ^ (writingID >>> 32)));
    }
}
