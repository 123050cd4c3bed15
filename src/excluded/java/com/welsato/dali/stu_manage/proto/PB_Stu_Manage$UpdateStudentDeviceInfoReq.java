package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request carrying a device code, a name and the shared request header. Each nullable field equals
 * another only when both are null or both are equal.
 */
@RpcKeep
public final class PB_Stu_Manage$UpdateStudentDeviceInfoReq implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @e_2(id = 1)
    public String deviceUniqCode;
    @e_2(id = 2)
    public String name;
    @e_2(id = 255)
    @c("BaseReq")
    public PB_Base$BaseReq baseReq;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Stu_Manage$UpdateStudentDeviceInfoReq)) {
            return super.equals(o);
        } else {
            PB_Stu_Manage$UpdateStudentDeviceInfoReq that = (PB_Stu_Manage$UpdateStudentDeviceInfoReq)o;
            if (this.deviceUniqCode == null) {
                if (that.deviceUniqCode != null) {
                    return false;
                }
            } else if (!this.deviceUniqCode.equals(that.deviceUniqCode)) {
                return false;
            }

            if (this.name == null) {
                if (that.name != null) {
                    return false;
                }
            } else if (!this.name.equals(that.name)) {
                return false;
            }

            if (this.baseReq == null) {
                if (that.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(that.baseReq)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // Field order matters: each step multiplies the previous result by 31, so swapping the
        // deviceUniqCode and name values changes the hash.
        result = result * 31 + (this.deviceUniqCode == null ? 0 : this.deviceUniqCode.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }

    /**
     * Shallow copy: the strings are immutable, but baseReq is shared.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
