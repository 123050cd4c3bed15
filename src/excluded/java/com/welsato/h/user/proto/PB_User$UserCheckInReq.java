package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_User$UserCheckInReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * Compared through its own equals, so this request's equality depends on
     * PB_User$ThirdCheckInInfo.equals.
     */
    @RpcFieldTag(id = 1)
    public PB_User$ThirdCheckInInfo thirdCheckInInfo;

    /**
     * Defaults to false, so an unset flag cannot be told apart from an explicit false.
     */
    @RpcFieldTag(id = 2)
    public boolean isNewRegister;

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
        if (!(that instanceof PB_User$UserCheckInReq))
            return super.equals(that);
        PB_User$UserCheckInReq other = (PB_User$UserCheckInReq) that;

        if (thirdCheckInInfo != null ? !thirdCheckInInfo.equals(other.thirdCheckInInfo) : other.thirdCheckInInfo != null) return false;

        if (isNewRegister != other.isNewRegister) return false;

        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        result = result * 31 + (thirdCheckInInfo != null ? thirdCheckInInfo.hashCode() : 0);

        // The flag adds 1 or 0. With both objects null and isNewRegister true, the hash is (0*31 +
        // 1)*31 + 0 = 31.
        result = result * 31 + (isNewRegister ? 1 : 0);

        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

        return result;
    }
}
