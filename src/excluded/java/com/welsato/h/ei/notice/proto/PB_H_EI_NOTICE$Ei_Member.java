package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Member entry with id, form and score. All three are primitives, so equals needs no null checks.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$Ei_Member implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1
    )
    @NameAlias("ID")
    public long iD;

    @RpcFieldTag(

            id = 2
    )
    @NameAlias("Form")
    public int form;

    @RpcFieldTag(

            id = 3
    )
    @NameAlias("Score")
    public long score;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$Ei_Member)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$Ei_Member otherInstance = (PB_H_EI_NOTICE$Ei_Member)other;
            if (this.iD != otherInstance.iD) {
                return false;
            } else if (this.form != otherInstance.form) {
                return false;
            } else if (this.score != otherInstance.score) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long idValue = this.iD;
        int result = 0 * 31 + (int)(idValue ^ idValue >>> 32);
        result = result * 31 + this.form;
        long scoreValue = this.score;
        // Score is folded like the id. A score of -1 has all 64 bits set, and XORing its halves
        // gives 0.
        result = result * 31 + (int)(scoreValue ^ scoreValue >>> 32);
        return result;
    }
}
