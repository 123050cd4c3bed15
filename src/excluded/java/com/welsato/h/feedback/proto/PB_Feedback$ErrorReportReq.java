package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * equals and hashCode cover the same eleven fields, so equal requests always hash alike. When a
 * field is added, extend both methods together.
 */
@RpcKeep
public final class PB_Feedback$ErrorReportReq implements Serializable, Cloneable {
    /**
     * Fixed at 0. Changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tag ids here are 1 to 10 plus 255, all distinct. Declaration order does not follow them.
     */
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 10)
    public String extra;

    @RpcFieldTag(id = 9)
    public String feedbackComment;

    @RpcFieldTag(id = 2)
    public long itemId;

    @RpcFieldTag(id = 3)
    public long itemId2;

    @RpcFieldTag(id = 4)
    public long itemId3;

    @RpcFieldTag(id = 5)
    public long itemId4;

    @RpcFieldTag(id = 6)
    public String itemStrId;

    @RpcFieldTag(id = 7)
    public String itemStrId2;

    @RpcFieldTag(id = 1)
    public int itemType;

    @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> options;

    /**
     * Shallow copy from Object.clone(). The clone shares the same options list and baseReq object
     * as the original.
     */
    public Object clone() throws CloneNotSupportedException {
        PB_Feedback$ErrorReportReq clone = (PB_Feedback$ErrorReportReq) super.clone();
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Object.equals is identity, which is already tested above, so any other type yields
        // false.
        if (!(obj instanceof PB_Feedback$ErrorReportReq)) {
            return super.equals(obj);
        }
        PB_Feedback$ErrorReportReq other = (PB_Feedback$ErrorReportReq) obj;
        if (this.itemType != other.itemType) {
            return false;
        }
        if (this.itemId != other.itemId) {
            return false;
        }
        if (this.itemId2 != other.itemId2) {
            return false;
        }
        if (this.itemId3 != other.itemId3) {
            return false;
        }
        if (this.itemId4 != other.itemId4) {
            return false;
        }
        String itemStrId = this.itemStrId;
        if (itemStrId == null ? other.itemStrId != null : !itemStrId.equals(other.itemStrId)) {
            return false;
        }
        String itemStrId2 = this.itemStrId2;
        if (itemStrId2 == null ? other.itemStrId2 != null : !itemStrId2.equals(other.itemStrId2)) {
            return false;
        }
        List<Integer> options = this.options;
        if (options == null ? other.options != null : !options.equals(other.options)) {
            return false;
        }
        String feedbackComment = this.feedbackComment;
        if (feedbackComment == null ? other.feedbackComment != null : !feedbackComment.equals(other.feedbackComment)) {
            return false;
        }
        String extra = this.extra;
        if (extra == null ? other.extra != null : !extra.equals(other.extra)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        // A null baseReq equals only another null baseReq.
        if (baseReq != null ? !baseReq.equals(otherBaseReq) : otherBaseReq != null) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same field order as equals, multiplying by 31 between steps. Null references add 0.
     */
    public int hashCode() {
        int optionsHash;
        int result = this.itemType + 0;
        long itemId = this.itemId;
        // Folds the long the way Long.hashCode does: itemId 0x100000001 gives 1 ^ 1 = 0.
        int result2 = ((result * 31) + ((int) (itemId ^ (itemId >>> 32)))) * 31;
        long itemId2 = this.itemId2;
        int result3 = (result2 + ((int) (itemId2 ^ (itemId2 >>> 32)))) * 31;
        long itemId3 = this.itemId3;
        int result4 = (result3 + ((int) (itemId3 ^ (itemId3 >>> 32)))) * 31;
        long itemId4 = this.itemId4;
        int result5 = ((result4 + ((int) (itemId4 ^ (itemId4 >>> 32)))) * 31) + (this.itemStrId != null ? this.itemStrId.hashCode() : 0);
        String itemStrId2 = this.itemStrId2;
        int result6 = ((result5 * 31) + (itemStrId2 != null ? itemStrId2.hashCode() : 0)) * 31;
        List<Integer> options = this.options;
        int commentHash = 0;
        if (options != null) {
            optionsHash = options.hashCode();
        } else {
            optionsHash = 0;
        }
        int result7 = (result6 + optionsHash) * 31;
        String feedbackComment = this.feedbackComment;
        if (feedbackComment != null) {
            commentHash = feedbackComment.hashCode();
        }
        int result8 = (result7 + commentHash) * 31;
        String extra = this.extra;
        int result9 = (result8 + (extra != null ? extra.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result9 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
