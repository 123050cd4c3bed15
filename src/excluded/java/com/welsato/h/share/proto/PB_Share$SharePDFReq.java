package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request for a pdfId on a channel; equals and hashCode use channel, pdfId and baseReq.
 */
@RpcKeep
public final class PB_Share$SharePDFReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int channel;

    @NameAlias("pdf_id")
    @RpcFieldTag(id = 2)
    public long pdfId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PB_Share$SharePDFReq() {
    }

    @Override
    public int hashCode() {
        int hc = 0;

        hc = hc * 31 + this.channel;
        // Same folding as Long.hashCode: a pdfId of -1 contributes 0, just as 0 does.
        hc = hc * 31 + (int) (this.pdfId ^ (this.pdfId >>> 32));
        hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

        return hc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Share$SharePDFReq)) {
            // Falls back to Object.equals, which is identity and therefore false here, including
            // for null.
            return super.equals(obj);
        }
        PB_Share$SharePDFReq o = (PB_Share$SharePDFReq) obj;

        if (this.channel != o.channel) {
            return false;
        }
        if (this.pdfId != o.pdfId) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
            return false;
        }

        return true;
    }

}
