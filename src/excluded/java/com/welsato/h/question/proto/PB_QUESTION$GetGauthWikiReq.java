package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetGauthWikiReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long wikiID;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_QUESTION$GetGauthWikiReq)) {
            return super.equals(o);
        } else {
            PB_QUESTION$GetGauthWikiReq other = (PB_QUESTION$GetGauthWikiReq)o;
            // The long IDs must match before baseReq is examined at all.
            if (this.wikiID != other.wikiID) {
                return false;
            } else {
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int code = 0;
        // Folds the high 32 bits into the low 32, as Long.hashCode does. For example, wikiID
        // 0x100000001 gives 0x100000001 ^ 0x1 = 0x100000000, whose low 32 bits are 0.
        code = code * 31 + (int)(this.wikiID ^ this.wikiID >>> 32);
        code = code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return code;
    }
}
