package com.melsatro.flashcard.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class FlashcardApi$GetFlashcardRecommendTopicsRequest implements Serializable, Cloneable {
    /**
     * Both fields start null because the constructor sets nothing. Equality and hash follow their
     * current values, so changing a field after use as a map key loses the entry.
     */
    @RpcFieldTag(
            id = 2
    )
    public String clientEventId;
    @RpcFieldTag(
            id = 255
    )
    @b_2("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    public FlashcardApi$GetFlashcardRecommendTopicsRequest() {
    }

    /**
     * Object.clone copies references only, so the clone and the original share one baseReq.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FlashcardApi$GetFlashcardRecommendTopicsRequest)) {
            // Null and other types end here; Object.equals is false because o is not this.
            return super.equals(o);
        } else {
            FlashcardApi$GetFlashcardRecommendTopicsRequest x = (FlashcardApi$GetFlashcardRecommendTopicsRequest)o;
            if (this.clientEventId == null) {
                if (x.clientEventId != null) {
                    return false;
                }
            } else if (!this.clientEventId.equals(x.clientEventId)) {
                return false;
            }

            if (this.baseReq == null) {
                if (x.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(x.baseReq)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // A null field adds 0, consistent with equals treating two nulls as equal.
        result = result * 31 + (this.clientEventId == null ? 0 : this.clientEventId.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
