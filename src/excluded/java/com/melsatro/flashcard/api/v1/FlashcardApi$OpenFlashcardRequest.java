package com.melsatro.flashcard.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * The constructor sets nothing, so every field starts null until the caller fills it. All four
 * take part in equals and hashCode.
 */
@RpcKeep
public final class FlashcardApi$OpenFlashcardRequest implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public String flashcardGroupId;
    @RpcFieldTag(
            id = 2
    )
    public String observedPublishedRevision;
    @RpcFieldTag(
            id = 3
    )
    public String clientEventId;
    @RpcFieldTag(
            id = 255
    )
    @b_2("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    public FlashcardApi$OpenFlashcardRequest() {
    }

    /**
     * Shallow copy: the Strings are immutable, so sharing them has no effect, but baseReq is the
     * same object in both copies.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FlashcardApi$OpenFlashcardRequest)) {
            // Null and other types end here and get false, since o is not this.
            return super.equals(o);
        } else {
            FlashcardApi$OpenFlashcardRequest x = (FlashcardApi$OpenFlashcardRequest)o;
            // Each field is compared null-safely, so two requests with the same field left null
            // are still equal.
            if (this.flashcardGroupId == null) {
                if (x.flashcardGroupId != null) {
                    return false;
                }
            } else if (!this.flashcardGroupId.equals(x.flashcardGroupId)) {
                return false;
            }

            if (this.observedPublishedRevision == null) {
                if (x.observedPublishedRevision != null) {
                    return false;
                }
            } else if (!this.observedPublishedRevision.equals(x.observedPublishedRevision)) {
                return false;
            }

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

    /**
     * Example with only flashcardGroupId = "a": "a".hashCode() is 97, then 97*31 = 3007, 3007*31 =
     * 93217, and 93217*31 = 2889727.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.flashcardGroupId == null ? 0 : this.flashcardGroupId.hashCode());
        result = result * 31 + (this.observedPublishedRevision == null ? 0 : this.observedPublishedRevision.hashCode());
        result = result * 31 + (this.clientEventId == null ? 0 : this.clientEventId.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
