package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request keyed by channel and formulaId; all three fields take part in equals and hashCode.
 */
@RpcKeep
public final class PB_Share$ShareFormulaReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int channel;

    @NameAlias("formula_id")
    @RpcFieldTag(id = 2)
    public long formulaId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$ShareFormulaReq() {
    }

    @Override
    public int hashCode() {
        int hc = 0;

        hc = hc * 31 + this.channel;
        // Folds the long into an int as Long.hashCode does; 0x100000005 gives 1 ^ 5 = 4, and -1
        // gives 0.
        hc = hc * 31 + (int) (this.formulaId ^ (this.formulaId >>> 32));
        hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Share$ShareFormulaReq)) {
            // Object.equals is identity, already false here, so null and other types are unequal.
            return super.equals(obj);
        }
        PB_Share$ShareFormulaReq o = (PB_Share$ShareFormulaReq) obj;

        if (this.channel != o.channel) {
            return false;
        }
        if (this.formulaId != o.formulaId) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
            return false;
        }

        return true;
    }

}
