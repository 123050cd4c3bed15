package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request carrying a student id, a passport id and an int relationName. The primitives default to
 * 0 when unset and are compared by value.
 */
@RpcKeep
public final class PB_Stu_Manage$UpdateManageInfoReq implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @e_2(
        id = 1
    )
    public long studentID;
    @e_2(
        id = 2
    )
    public long daliPassportID;
    @e_2(
        id = 3
    )
    public int relationName;
    @e_2(
        id = 255
    )
    @c("BaseReq")
    public com.welsato.h.comm_base.proto.PB_Base$BaseReq baseReq;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Stu_Manage$UpdateManageInfoReq)) {
            // Identity comparison on a final Object subclass, so any other type is unequal.
            return super.equals(o);
        } else {
            PB_Stu_Manage$UpdateManageInfoReq that = (PB_Stu_Manage$UpdateManageInfoReq)o;
            if (this.studentID != that.studentID) {
                return false;
            } else if (this.daliPassportID != that.daliPassportID) {
                return false;
            } else if (this.relationName != that.relationName) {
                return false;
            } else {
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
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (int)(this.studentID ^ this.studentID >>> 32);
        result = result * 31 + (int)(this.daliPassportID ^ this.daliPassportID >>> 32);
        // Example: studentID 1, daliPassportID 2, relationName 3 and a null baseReq give
        // ((1*31+2)*31+3)*31 = 31806.
        result = result * 31 + this.relationName;
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }

    /**
     * Shallow copy, so baseReq is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
