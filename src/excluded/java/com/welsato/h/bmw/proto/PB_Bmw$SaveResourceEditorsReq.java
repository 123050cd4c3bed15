package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$SaveResourceEditorsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The raw int value is hashed. Type 2 with every other field null hashes to 2*31^3 = 59582.
     */
    @RpcFieldTag(id = 1)
    public int type;
    @RpcFieldTag(id = 2)
    public String relatedId;
    /**
     * Compared with List.equals, so order matters. A null list never equals an empty one.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> editors;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveResourceEditorsReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceEditorsReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceEditorsReq rhs = (PB_Bmw$SaveResourceEditorsReq)other;
            if (this.type != rhs.type) {
                return false;
            } else if (this.relatedId != null) {
                if (!this.relatedId.equals(rhs.relatedId)) {
                    return false;
                }
            } else if (rhs.relatedId != null) {
                return false;
            }

            if (this.editors != null) {
                if (!this.editors.equals(rhs.editors)) {
                    return false;
                }
            } else if (rhs.editors != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(rhs.baseReq)) {
                    return false;
                }
            } else if (rhs.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + this.type;
        result = 31 * result + (this.relatedId != null ? this.relatedId.hashCode() : 0);
        result = 31 * result + (this.editors != null ? this.editors.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
