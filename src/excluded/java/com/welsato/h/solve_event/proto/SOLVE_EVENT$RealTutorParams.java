package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Only primitive fields, so two fresh instances are equal and both hash to 0.
 */
@RpcKeep
public final class SOLVE_EVENT$RealTutorParams implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long gradeKey;
    @RpcFieldTag(id = 2)
    public boolean tutorHistoryTab;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SOLVE_EVENT$RealTutorParams)) {
            return super.equals(other);
        } else {
            SOLVE_EVENT$RealTutorParams o = (SOLVE_EVENT$RealTutorParams)other;
            if (this.gradeKey != o.gradeKey) {
                return false;
            } else {
                if (this.tutorHistoryTab != o.tutorHistoryTab) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // Long-to-int fold. gradeKey 5 hashes to 5 here because its high 32 bits are zero.
        result = 31 * result + (int)(this.gradeKey ^ this.gradeKey >>> 32);
        result = 31 * result + (this.tutorHistoryTab ? 1 : 0);
        return result;
    }
}
