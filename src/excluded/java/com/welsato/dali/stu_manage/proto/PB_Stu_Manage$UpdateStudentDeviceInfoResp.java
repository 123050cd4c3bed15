package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Response carrying only the shared status. hashCode is baseResp's own hash, or 0 when it is null.
 */
@RpcKeep
public final class PB_Stu_Manage$UpdateStudentDeviceInfoResp implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @e_2(id = 255)
    @c("BaseResp")
    public PB_Base$BaseResp baseResp;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Stu_Manage$UpdateStudentDeviceInfoResp)) {
            // The class is final and extends only Object, so this reduces to identity and returns
            // false for other types.
            return super.equals(o);
        } else {
            PB_Stu_Manage$UpdateStudentDeviceInfoResp that = (PB_Stu_Manage$UpdateStudentDeviceInfoResp)o;
            if (this.baseResp == null) {
                if (that.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(that.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }

    /**
     * Shallow copy: the clone and the original share one baseResp.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
