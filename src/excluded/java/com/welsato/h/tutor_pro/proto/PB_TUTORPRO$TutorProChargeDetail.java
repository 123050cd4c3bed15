package com.welsato.h.tutor_pro.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Plain value pair with no references. equals compares both longs, and clone yields a fully
 * independent copy.
 */
@RpcKeep
public final class PB_TUTORPRO$TutorProChargeDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long ticketNum;
    @RpcFieldTag(id = 2)
    public long timeDuration;

    public PB_TUTORPRO$TutorProChargeDetail() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$TutorProChargeDetail)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$TutorProChargeDetail another = (PB_TUTORPRO$TutorProChargeDetail)other;
            if (this.ticketNum != another.ticketNum) {
                return false;
            } else if (this.timeDuration != another.timeDuration) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // For example, ticketNum 2 and timeDuration 3 hash to 2*31 + 3 = 65.
        result = result * 31 + (int)(this.ticketNum ^ this.ticketNum >>> 32);
        result = result * 31 + (int)(this.timeDuration ^ this.timeDuration >>> 32);
        return result;
    }
}
