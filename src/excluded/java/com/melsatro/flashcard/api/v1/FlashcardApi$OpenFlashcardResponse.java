package com.melsatro.flashcard.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import x60.b_2;

/**
 * summary is an object reference and may be null. applied and replayed are primitives, so they
 * default to false.
 */
@RpcKeep
public final class FlashcardApi$OpenFlashcardResponse implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public FlashcardCommon$FlashcardGroupSummary summary;
    @RpcFieldTag(
            id = 2
    )
    public boolean applied;
    @RpcFieldTag(
            id = 3
    )
    public boolean replayed;
    @RpcFieldTag(
            id = 255
    )
    @b_2("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0L;

    public FlashcardApi$OpenFlashcardResponse() {
    }

    /**
     * Shallow copy: the clone shares summary and baseResp with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FlashcardApi$OpenFlashcardResponse)) {
            return super.equals(o);
        } else {
            FlashcardApi$OpenFlashcardResponse x = (FlashcardApi$OpenFlashcardResponse)o;
            if (this.summary == null) {
                if (x.summary != null) {
                    return false;
                }
            } else if (!this.summary.equals(x.summary)) {
                return false;
            }

            // The two flags are checked separately, so swapping their values makes responses
            // unequal.
            if (this.applied != x.applied) {
                return false;
            } else if (this.replayed != x.replayed) {
                return false;
            } else {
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
    }

    public int hashCode() {
        // Field position matters. With applied true, replayed false and the rest null the steps
        // give 0, 1, 31, 961. With the flags swapped they give 0, 0, 1, 31.
        int result = 0;
        result = result * 31 + (this.summary == null ? 0 : this.summary.hashCode());
        result = result * 31 + (this.applied ? 1 : 0);
        result = result * 31 + (this.replayed ? 1 : 0);
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
