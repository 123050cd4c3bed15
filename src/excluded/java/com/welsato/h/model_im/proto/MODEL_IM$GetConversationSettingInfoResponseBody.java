package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holder with public mutable fields. equals and hashCode cover the same five fields, so
 * any field added must be added to both.
 */
@RpcKeep
public final class MODEL_IM$GetConversationSettingInfoResponseBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("conversation_setting_info")
    @RpcFieldTag(
    id = 1
    )
    public MODEL_IM$ConversationSettingInfo conversationSettingInfo;

    @RpcFieldTag(
    id = 2
    )
    public int status;

    @NameAlias("check_code")
    @RpcFieldTag(
    id = 3
    )
    public long checkCode;

    @NameAlias("check_message")
    @RpcFieldTag(
    id = 4
    )
    public String checkMessage;

    @NameAlias("extra_info")
    @RpcFieldTag(
    id = 5
    )
    public String extraInfo;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field by field, so the clone shares the same conversationSettingInfo
        // object with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetConversationSettingInfoResponseBody)) {
            // Object.equals is identity, and other is not this here, so null or any other type
            // yields false.
            return super.equals(other);
        }
        MODEL_IM$GetConversationSettingInfoResponseBody o = (MODEL_IM$GetConversationSettingInfoResponseBody)other;
        if (!(this.conversationSettingInfo == null ? o.conversationSettingInfo == null : this.conversationSettingInfo.equals(o.conversationSettingInfo))) {
            return false;
        }
        if (this.status != o.status) {
            return false;
        }
        if (this.checkCode != o.checkCode) {
            return false;
        }
        if (!(this.checkMessage == null ? o.checkMessage == null : this.checkMessage.equals(o.checkMessage))) {
            return false;
        }
        if (!(this.extraInfo == null ? o.extraInfo == null : this.extraInfo.equals(o.extraInfo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.conversationSettingInfo == null ? 0 : this.conversationSettingInfo.hashCode());
        result = result * 31 + this.status;
        // Folds the long into an int the way Long.hashCode does. For example, 4294967297 XOR 1 =
        // 4294967296, which truncates to 0.
        result = result * 31 + (int)(this.checkCode ^ (this.checkCode >>> 32));
        result = result * 31 + (this.checkMessage == null ? 0 : this.checkMessage.hashCode());
        result = result * 31 + (this.extraInfo == null ? 0 : this.extraInfo.hashCode());
        return result;
    }

}
