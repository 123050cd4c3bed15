package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$TutorBasicInfo;

import java.io.Serializable;

/**
 * Reply to a register request, with basicInfo under tag 1 and the base header under tag 255.
 */
@RpcKeep
public final class PB_User$TutorRegisterResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_User$TutorBasicInfo basicInfo;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @java.lang.Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @java.lang.Override
    public boolean equals(java.lang.Object that) {
        if (that == this) return true;
        if (!(that instanceof PB_User$TutorRegisterResp))
            return super.equals(that);
        PB_User$TutorRegisterResp other = (PB_User$TutorRegisterResp) that;

        // Two null fields count as equal, while one null and one set do not.
        if (this.basicInfo != null ? !this.basicInfo.equals(other.basicInfo) : other.basicInfo != null) return false;

        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // With basicInfo null the result is just baseResp's hash, since (0*31 + 0)*31 + h = h.
        int result = 0;

        result = result * 31 + (this.basicInfo != null ? this.basicInfo.hashCode() : 0);

        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

        return result;
    }
}
