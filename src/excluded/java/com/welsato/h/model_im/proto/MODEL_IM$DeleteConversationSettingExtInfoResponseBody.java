package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holder; every field takes part in equals and hashCode, and the two must list the same
 * fields.
 */
@RpcKeep
public final class MODEL_IM$DeleteConversationSettingExtInfoResponseBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("setting_info")
    public MODEL_IM$ConversationSettingInfo settingInfo;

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
        if (!(oth instanceof MODEL_IM$DeleteConversationSettingExtInfoResponseBody)) {
            // Reached only for null or a different type; Object.equals is identity, which already
            // failed, so this returns false.
            return super.equals(oth);
        }
        MODEL_IM$DeleteConversationSettingExtInfoResponseBody oth_ = (MODEL_IM$DeleteConversationSettingExtInfoResponseBody) oth;
        // Null settingInfo on both sides counts as equal; otherwise the nested type's equals
        // decides.
        if (this.settingInfo == null ? oth_.settingInfo != null : !this.settingInfo.equals(oth_.settingInfo)) {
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
        r = r * 31 + (this.settingInfo != null ? this.settingInfo.hashCode() : 0);
        // status joins the sum as is; e.g. null settingInfo and status 2 give 2 after this step.
        r = r * 31 + this.status;
        r = r * 31 + (int) (this.checkCode ^ (this.checkCode >>> 32));
        r = r * 31 + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
        r = r * 31 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
