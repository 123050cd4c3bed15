package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holder; equality and hash cover all five fields, so keep the two method bodies in step
 * when adding one.
 */
@RpcKeep
public final class MODEL_IM$DeleteConversationCoreExtInfoResponseBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("core_info")
    public MODEL_IM$ConversationCoreInfo coreInfo;

    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 3)
    @NameAlias("check_code")
    public long checkCode;

    @RpcFieldTag(id = 4)
    @NameAlias("check_message")
    public String checkMessage;

    @RpcFieldTag(id = 5)
    @NameAlias("extra_info")
    public String extraInfo;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$DeleteConversationCoreExtInfoResponseBody)) {
            // Object.equals here is identity, already ruled out above, so null or another type
            // yields false.
            return super.equals(oth);
        }
        MODEL_IM$DeleteConversationCoreExtInfoResponseBody oth_ = (MODEL_IM$DeleteConversationCoreExtInfoResponseBody) oth;
        if (this.coreInfo == null ? oth_.coreInfo != null : !this.coreInfo.equals(oth_.coreInfo)) {
            return false;
        }
        if (this.status != oth_.status) {
            return false;
        }
        if (this.checkCode != oth_.checkCode) {
            return false;
        }
        if (this.checkMessage == null ? oth_.checkMessage != null : !this.checkMessage.equals(oth_.checkMessage)) {
            return false;
        }
        if (this.extraInfo == null ? oth_.extraInfo != null : !this.extraInfo.equals(oth_.extraInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        r = r * 31 + (this.coreInfo != null ? this.coreInfo.hashCode() : 0);
        r = r * 31 + this.status;
        // checkCode is a long, so its high and low 32 bits are xored before joining the 31-based
        // sum.
        r = r * 31 + (int) (this.checkCode ^ (this.checkCode >>> 32));
        r = r * 31 + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
        r = r * 31 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: coreInfo is shared with the original.
        return super.clone();
    }
}
