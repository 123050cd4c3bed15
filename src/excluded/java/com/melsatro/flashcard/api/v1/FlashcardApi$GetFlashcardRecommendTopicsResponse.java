package com.melsatro.flashcard.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class FlashcardApi$GetFlashcardRecommendTopicsResponse implements Serializable, Cloneable {
    /**
     * A List is compared element by element in order, so the same topics in another order make the
     * responses unequal.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<FlashcardCommon$FlashcardTopic> topics;
    @RpcFieldTag(
            id = 255
    )
    @b_2("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0L;

    public FlashcardApi$GetFlashcardRecommendTopicsResponse() {
    }

    /**
     * Shallow copy: the clone holds the same topics list, so adding to either list shows in both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FlashcardApi$GetFlashcardRecommendTopicsResponse)) {
            // Null and other types end here and get false, since o is not this.
            return super.equals(o);
        } else {
            FlashcardApi$GetFlashcardRecommendTopicsResponse x = (FlashcardApi$GetFlashcardRecommendTopicsResponse)o;
            if (this.topics == null) {
                if (x.topics != null) {
                    return false;
                }
            } else if (!this.topics.equals(x.topics)) {
                return false;
            }

            if (this.baseResp == null) {
                if (x.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(x.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // With both fields null the hash is 0. Int arithmetic wraps on overflow without error.
        int result = 0;
        result = result * 31 + (this.topics == null ? 0 : this.topics.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
