package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Grade update with the grade under tag 1 and the base header under tag 255.
 */
@RpcKeep
public final class PB_User$UpdateUserGradeReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * Plain int with no range check here. It is 0 when never set.
     */
    @RpcFieldTag(id = 1)
    public int grade;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @java.lang.Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @java.lang.Override
    public boolean equals(java.lang.Object that) {
        if (that == this) return true;
        if (!(that instanceof PB_User$UpdateUserGradeReq))
            return super.equals(that);
        PB_User$UpdateUserGradeReq other = (PB_User$UpdateUserGradeReq) that;

        if (grade != other.grade) return false;

        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        // With grade 3 and baseReq null: 0*31 + 3 = 3, then 3*31 + 0 = 93.
        result = result * 31 + grade;

        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

        return result;
    }
}
