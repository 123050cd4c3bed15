package com.welsato.h.ei_admin.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
* 按 email 添加 ticket 的请求
*/
@RpcKeep
public final class PB_EI_Admin$AddTicketsByEmailReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
    * 目标 email
    */
    @RpcFieldTag(id = 1)
    public String email;

    /**
    * 要增加的数量
    */
    @RpcFieldTag(id = 2)
    public int count;

    /**
     * Shallow copy: baseReq is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Null and any other type give false through Object.equals.
        if (!(obj instanceof PB_EI_Admin$AddTicketsByEmailReq)) {
            return super.equals(obj);
        }

        PB_EI_Admin$AddTicketsByEmailReq another = (PB_EI_Admin$AddTicketsByEmailReq) obj;

        // Email is compared exactly, including case. Null and empty are different values.
        if (email != null ? !email.equals(another.email) : another.email != null) {
            return false;
        }

        if (count != another.count) {
            return false;
        }

        return baseReq != null ? baseReq.equals(another.baseReq) : another.baseReq == null;
    }

    /**
     * The hash covers email, count and baseReq, the same fields equals checks.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (email != null ? email.hashCode() : 0);
        result = result * 31 + count;
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
