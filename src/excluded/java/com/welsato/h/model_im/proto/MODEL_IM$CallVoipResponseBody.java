package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Fields are compared and hashed in tag-id order (info, calleeIds, status, extraInfo, checkCode,
 * checkMessage), not in declaration order. Keep equals and hashCode in step when adding a field.
 */
@RpcKeep
public final class MODEL_IM$CallVoipResponseBody implements Serializable, Cloneable {
    /**
     * Fixed at 0. Changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 5)
    @NameAlias("check_code")
    public long checkCode;

    @RpcFieldTag(id = 6)
    @NameAlias("check_message")
    public String checkMessage;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("callee_ids")
    public List<Long> calleeIds;

    @RpcFieldTag(id = 4)
    @NameAlias("extra_info")
    public String extraInfo;

    @RpcFieldTag(id = 1)
    public MODEL_IM$VoipInfo info;

    @RpcFieldTag(id = 3)
    public int status;

    public MODEL_IM$CallVoipResponseBody() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares info and the calleeIds list with
        // the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$CallVoipResponseBody)) {
            // Any other type, and null, falls to Object.equals, which compares identity and so
            // returns false.
            return super.equals(o);
        } else {
            MODEL_IM$CallVoipResponseBody body = (MODEL_IM$CallVoipResponseBody) o;
            if (this.info != null) {
                if (!this.info.equals(body.info)) {
                    return false;
                }
            } else if (body.info != null) {
                return false;
            }
            if (this.calleeIds != null) {
                // List equality depends on order, so ids [1, 2] and [2, 1] are unequal. A null
                // list never equals an empty one.
                if (!this.calleeIds.equals(body.calleeIds)) {
                    return false;
                }
            } else if (body.calleeIds != null) {
                return false;
            }
            if (this.status != body.status) {
                return false;
            } else {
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
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = (this.info != null ? this.info.hashCode() : 0) * 31;
        result = ((result + (this.calleeIds != null ? this.calleeIds.hashCode() : 0)) * 31 + this.status) * 31;
        result = (result + (this.extraInfo != null ? this.extraInfo.hashCode() : 0)) * 31;
        // Folds the long into 32 bits as Long.hashCode does. For checkCode 4294967297 the high and
        // low halves are both 1, so the term is 0.
        result = (result + (int) (this.checkCode ^ this.checkCode >>> 32)) * 31;
        return result + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
    }
}
