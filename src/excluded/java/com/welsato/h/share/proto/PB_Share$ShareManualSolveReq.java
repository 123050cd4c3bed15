package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

/**
 * Unlike ShareLibraryReq, this request also carries an extra map, and that map is part of equality
 * and hashing.
 */
@RpcKeep
public final class PB_Share$ShareManualSolveReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int channel;

    @NameAlias("solve_id")
    @RpcFieldTag(id = 2)
    public long solveId;

    /**
     * 扩展字段
     */
    @RpcFieldTag(id = 3)
    public Map<String, String> extra;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow clone; the extra map and baseReq are shared with the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$ShareManualSolveReq() {
    }

    @Override
    public int hashCode() {
        int hc = 0;

        hc = hc * 31 + this.channel;
        // solveId is folded as high half XOR low half; a solveId of 1L << 32 contributes 1.
        hc = hc * 31 + (int) (this.solveId ^ (this.solveId >>> 32));
        hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
        hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Share$ShareManualSolveReq)) {
            return super.equals(obj);
        }
        PB_Share$ShareManualSolveReq o = (PB_Share$ShareManualSolveReq) obj;

        if (this.channel != o.channel) {
            return false;
        }
        if (this.solveId != o.solveId) {
            return false;
        }
        // A null extra differs from an empty map, even though both hash to 0.
        if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
            return false;
        }

        return true;
    }

}
