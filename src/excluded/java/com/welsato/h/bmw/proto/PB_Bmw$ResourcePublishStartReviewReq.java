package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Review request with a ticket, a description, a single assignee, an assignee list and a mode,
 * plus the shared base request.
 */
@RpcKeep
public final class PB_Bmw$ResourcePublishStartReviewReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String ticketId;
    @RpcFieldTag(id = 2)
    public String description;
    @RpcFieldTag(id = 3)
    public String assignee;
    /**
     * Primitive, so an unset mode reads as 0 and cannot be told apart from an explicit 0. Id 5 is
     * declared before id 4.
     */
    @RpcFieldTag(id = 5)
    public int mode;
    /**
     * assignee and assignees are separate fields compared independently. For the list, order and
     * duplicates matter.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> assignees;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the assignees list is shared, so adding to it through the clone changes
        // the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ResourcePublishStartReviewReq) {
                PB_Bmw$ResourcePublishStartReviewReq that = (PB_Bmw$ResourcePublishStartReviewReq)other;
                if (this.ticketId == null) {
                    if (that.ticketId != null) {
                        return false;
                    }
                } else if (!this.ticketId.equals(that.ticketId)) {
                    return false;
                }

                if (this.description == null) {
                    if (that.description != null) {
                        return false;
                    }
                } else if (!this.description.equals(that.description)) {
                    return false;
                }

                if (this.assignee == null) {
                    if (that.assignee != null) {
                        return false;
                    }
                } else if (!this.assignee.equals(that.assignee)) {
                    return false;
                }

                if (this.assignees == null) {
                    if (that.assignees != null) {
                        return false;
                    }
                } else if (!this.assignees.equals(that.assignees)) {
                    return false;
                }

                // mode is compared by value, and the base request is checked only once mode
                // matches.
                if (this.mode != that.mode) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (that.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(that.baseReq)) {
                        return false;
                    }

                    return true;
                }
            } else {
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.ticketId != null ? this.ticketId.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.assignee != null ? this.assignee.hashCode() : 0);
        result = result * 31 + (this.assignees != null ? this.assignees.hashCode() : 0);
        // Example: mode 2 with every other field null gives 2, then 2*31 = 62 after baseReq is
        // folded in last.
        result = result * 31 + this.mode;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
