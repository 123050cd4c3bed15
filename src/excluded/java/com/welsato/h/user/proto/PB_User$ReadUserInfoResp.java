package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with user info, questionnaire text, totalValue, infoReviewStatus and the base response.
 * equals and hashCode both visit the fields in tag order.
 */
@RpcKeep
public final class PB_User$ReadUserInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_User$UserInfo userInfo;

    @RpcFieldTag(id = 2)
    public String questionnaire;

    @RpcFieldTag(id = 3)
    public long totalValue;

    @RpcFieldTag(id = 4)
    public int infoReviewStatus;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy: the userInfo and baseResp objects are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$ReadUserInfoResp)) {
            return super.equals(o);
        }
        PB_User$ReadUserInfoResp resp = (PB_User$ReadUserInfoResp) o;
        Model_User$UserInfo userInfo2 = this.userInfo;
        Model_User$UserInfo userInfo3 = resp.userInfo;
        if (userInfo2 == null ? userInfo3 != null : !userInfo2.equals(userInfo3)) {
            return false;
        }
        String questionnaire2 = this.questionnaire;
        String questionnaire3 = resp.questionnaire;
        if (questionnaire2 == null ? questionnaire3 != null : !questionnaire2.equals(questionnaire3)) {
            return false;
        }
        // totalValue and infoReviewStatus are primitives and are compared by value.
        if (this.totalValue != resp.totalValue || this.infoReviewStatus != resp.infoReviewStatus) {
            return false;
        }
        PB_Base$BaseResp baseResp2 = this.baseResp;
        PB_Base$BaseResp baseResp3 = resp.baseResp;
        return !(baseResp2 == null ? baseResp3 != null : !baseResp2.equals(baseResp3));
    }

    @Override
    public int hashCode() {
        Model_User$UserInfo userInfo2 = this.userInfo;
        int result = 0 + (userInfo2 != null ? userInfo2.hashCode() : 0);
        String questionnaire2 = this.questionnaire;
        int result2 = (result * 31) + (questionnaire2 != null ? questionnaire2.hashCode() : 0);
        long totalValue = this.totalValue;
        // The long is folded to an int before mixing. totalValue -1 folds to 0xFFFFFFFF ^
        // 0xFFFFFFFF = 0, the same result as totalValue 0.
        int result3 = ((((result2 * 31) + ((int) (totalValue ^ (totalValue >>> 32)))) * 31) + this.infoReviewStatus) * 31;
        PB_Base$BaseResp baseResp2 = this.baseResp;
        return result3 + (baseResp2 != null ? baseResp2.hashCode() : 0);
    }
}
