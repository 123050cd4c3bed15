package com.melsatro.flashcard.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class FlashcardApi$ListFlashcardsRequest implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public String cursor;
    @RpcFieldTag(
            id = 2
    )
    public int pageSize;
    @RpcFieldTag(
            id = 3
    )
    public int sort;
    @RpcFieldTag(
            id = 255
    )
    @b_2("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Changing this makes instances serialized with the current value fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    public FlashcardApi$ListFlashcardsRequest() {
    }

    /**
     * Shallow copy: the String cursor is immutable, but baseReq is the same object in both copies.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FlashcardApi$ListFlashcardsRequest)) {
            return super.equals(o);
        } else {
            FlashcardApi$ListFlashcardsRequest x = (FlashcardApi$ListFlashcardsRequest)o;
            if (this.cursor == null) {
                if (x.cursor != null) {
                    return false;
                }
            } else if (!this.cursor.equals(x.cursor)) {
                return false;
            }

            // Int fields compare by value, so an unset pageSize or sort cannot be told apart from
            // an explicit 0.
            if (this.pageSize != x.pageSize) {
                return false;
            } else if (this.sort != x.sort) {
                return false;
            } else {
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
    }

    /**
     * Example with cursor and baseReq null, pageSize 20 and sort 1: the steps give 0, 20, 20*31+1
     * = 621, then 621*31 = 19251.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.cursor == null ? 0 : this.cursor.hashCode());
        result = result * 31 + this.pageSize;
        result = result * 31 + this.sort;
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
