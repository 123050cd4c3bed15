package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Fields are compared and hashed in tag-id order 1 to 8. This interleaves the plain and SecUidPair
 * lists with the status and check fields, so keep equals and hashCode aligned when adding a field.
 */
@RpcKeep
public final class MODEL_IM$ConversationAddParticipantsResponseBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 5
    )
    @NameAlias("check_code")
    public long checkCode;

    @RpcFieldTag(
            id = 6
    )
    @NameAlias("check_message")
    public String checkMessage;

    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("failed_participants")
    public List<Long> failedParticipants;

    @RpcFieldTag(
            id = 4
    )
    @NameAlias("extra_info")
    public String extraInfo;

    @RpcFieldTag(
            id = 3
    )
    public int status;

    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("success_participants")
    public List<Long> successParticipants;

    @RpcFieldTag(
            id = 8,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("sec_failed_participants")
    public List<MODEL_IM$SecUidPair> secFailedParticipants;

    @RpcFieldTag(
            id = 7,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("sec_success_participants")
    public List<MODEL_IM$SecUidPair> secSuccessParticipants;

    public MODEL_IM$ConversationAddParticipantsResponseBody() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: all four participant lists are shared between the clone and the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$ConversationAddParticipantsResponseBody)) {
            return super.equals(o);
        } else {
            MODEL_IM$ConversationAddParticipantsResponseBody body = (MODEL_IM$ConversationAddParticipantsResponseBody) o;
            if (this.successParticipants != null) {
                // Each list is compared element by element in order. A null list and an empty list
                // are unequal.
                if (!this.successParticipants.equals(body.successParticipants)) {
                    return false;
                }
            } else if (body.successParticipants != null) {
                return false;
            }
            if (this.failedParticipants != null) {
                if (!this.failedParticipants.equals(body.failedParticipants)) {
                    return false;
                }
            } else if (body.failedParticipants != null) {
                return false;
            }
            if (this.status != body.status) {
                return false;
            }
            if (this.extraInfo != null) {
                if (!this.extraInfo.equals(body.extraInfo)) {
                    return false;
                }
            } else if (body.extraInfo != null) {
                return false;
            }
            if (this.checkCode != body.checkCode) {
                return false;
            }
            if (this.checkMessage != null) {
                if (!this.checkMessage.equals(body.checkMessage)) {
                    return false;
                }
            } else if (body.checkMessage != null) {
                return false;
            }
            if (this.secSuccessParticipants != null) {
                if (!this.secSuccessParticipants.equals(body.secSuccessParticipants)) {
                    return false;
                }
            } else if (body.secSuccessParticipants != null) {
                return false;
            }
            if (this.secFailedParticipants != null) {
                if (!this.secFailedParticipants.equals(body.secFailedParticipants)) {
                    return false;
                }
            } else if (body.secFailedParticipants != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result;
        if (this.successParticipants != null) {
            result = this.successParticipants.hashCode();
        } else {
            result = 0;
        }

        // fieldHash is reused for each nullable field and reset to 0 before each one, so a null
        // field always adds 0.
        int fieldHash = 0;
        if (this.failedParticipants != null) {
            fieldHash = this.failedParticipants.hashCode();
        }

        // There is one *31 per field. After successParticipants, failedParticipants and status,
        // the running value is ready to take extraInfo.
        result = ((result * 31 + fieldHash) * 31 + this.status) * 31;
        fieldHash = 0;
        if (this.extraInfo != null) {
            fieldHash = this.extraInfo.hashCode();
        }

        long checkCode = this.checkCode;
        // checkCode folds as Long.hashCode does. A checkCode of -1 has equal high and low halves,
        // so it folds to 0, the same as a checkCode of 0.
        result = ((result + fieldHash) * 31 + (int)(checkCode ^ checkCode >>> 32)) * 31;
        fieldHash = 0;
        if (this.checkMessage != null) {
            fieldHash = this.checkMessage.hashCode();
        }

        result = (result + fieldHash) * 31;
        fieldHash = 0;
        if (this.secSuccessParticipants != null) {
            fieldHash = this.secSuccessParticipants.hashCode();
        }

        int secFailedHash = 0;
        if (this.secFailedParticipants != null) {
            secFailedHash = this.secFailedParticipants.hashCode();
        }

        // Example: with only status set to 1 and every other field null or 0, status sits five
        // multiplications from the end, so the hash is 31^5 = 28629151.
        return (result + fieldHash) * 31 + secFailedHash;
    }
}
