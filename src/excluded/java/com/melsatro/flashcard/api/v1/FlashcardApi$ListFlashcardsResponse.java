package com.melsatro.flashcard.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class FlashcardApi$ListFlashcardsResponse implements Serializable, Cloneable {
    /**
     * A repeated field held as a List. Equality depends on element order, and a null list is
     * unequal to an empty one.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<FlashcardCommon$FlashcardGroupSummary> flashcardGroups;
    @RpcFieldTag(
            id = 2
    )
    public String nextCursor;
    @RpcFieldTag(
            id = 3
    )
    public boolean hasMore;
    @RpcFieldTag(
            id = 255
    )
    @b_2("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0L;

    public FlashcardApi$ListFlashcardsResponse() {
    }

    /**
     * Shallow copy: the flashcardGroups list and baseResp are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FlashcardApi$ListFlashcardsResponse)) {
            // Null and other types end here and get false, since o is not this.
            return super.equals(o);
        } else {
            FlashcardApi$ListFlashcardsResponse x = (FlashcardApi$ListFlashcardsResponse)o;
            if (this.flashcardGroups == null) {
                if (x.flashcardGroups != null) {
                    return false;
                }
            } else if (!this.flashcardGroups.equals(x.flashcardGroups)) {
                return false;
            }

            if (this.nextCursor == null) {
                if (x.nextCursor != null) {
                    return false;
                }
            } else if (!this.nextCursor.equals(x.nextCursor)) {
                return false;
            }

            // hasMore is a primitive, so false is both the default and an explicit value.
            if (this.hasMore != x.hasMore) {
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
        int result = 0;
        result = result * 31 + (this.flashcardGroups == null ? 0 : this.flashcardGroups.hashCode());
        result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        // true adds 1 and false adds 0. With every other field null and hasMore true, the steps
        // give 0, 0, 1, then 1*31 = 31.
        result = result * 31 + (this.hasMore ? 1 : 0);
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
