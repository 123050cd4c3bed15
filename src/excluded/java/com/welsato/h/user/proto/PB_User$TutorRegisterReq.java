package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_user.proto.Model_User$TutorBasicInfo;
import com.welsato.h.model_user.proto.Model_User$TutorExtInfo;

import java.io.Serializable;

/**
 * Register request with basic and extended tutor info under tags 1 and 2, and the base header
 * under tag 255.
 */
@RpcKeep
public final class PB_User$TutorRegisterReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_User$TutorBasicInfo basicInfo;

    @RpcFieldTag(id = 2)
    public Model_User$TutorExtInfo extInfo;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Object.clone copies fields shallowly, so the clone shares basicInfo, extInfo and baseReq
     * with this object.
     */
    @java.lang.Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @java.lang.Override
    public boolean equals(java.lang.Object that) {
        if (that == this) return true;
        if (!(that instanceof PB_User$TutorRegisterReq))
            return super.equals(that);
        PB_User$TutorRegisterReq other = (PB_User$TutorRegisterReq) that;

        if (this.basicInfo != null ? !this.basicInfo.equals(other.basicInfo) : other.basicInfo != null) return false;

        if (this.extInfo != null ? !this.extInfo.equals(other.extInfo) : other.extInfo != null) return false;

        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Fields fold in declaration order, with null counting as 0. With all three null the
        // result is 0, and swapping two lines changes every hash.
        int result = 0;

        result = result * 31 + (this.basicInfo != null ? this.basicInfo.hashCode() : 0);

        result = result * 31 + (this.extInfo != null ? this.extInfo.hashCode() : 0);

        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

        return result;
    }
}
