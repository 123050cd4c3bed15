package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Carries ErrorReportReq's fields plus userId, appId and version, under different tag ids. For
 * example, itemType is 2 here but 1 there.
 */
@RpcKeep
public final class PB_Feedback$Feedback implements Serializable, Cloneable {
    /**
     * Kept at 0. Changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 12)
    public int appId;

    @RpcFieldTag(id = 11)
    public String extra;

    @RpcFieldTag(id = 10)
    public String feedbackComment;

    @RpcFieldTag(id = 3)
    public long itemId;

    @RpcFieldTag(id = 4)
    public long itemId2;

    @RpcFieldTag(id = 5)
    public long itemId3;

    @RpcFieldTag(id = 6)
    public long itemId4;

    @RpcFieldTag(id = 7)
    public String itemStrId;

    @RpcFieldTag(id = 8)
    public String itemStrId2;

    @RpcFieldTag(id = 2)
    public int itemType;

    @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> options;

    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 13)
    public String version;


    /**
     * Shallow copy. The options list is shared between the clone and the original.
     */
    public Object clone() throws CloneNotSupportedException {
        PB_Feedback$Feedback clone = (PB_Feedback$Feedback) super.clone();
        return clone;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Arguments that are not Feedback fall to Object identity, which is already false at this
        // point.
        if (!(obj instanceof PB_Feedback$Feedback)) {
            return super.equals(obj);
        }
        PB_Feedback$Feedback other = (PB_Feedback$Feedback) obj;
        if (this.userId != other.userId) {
            return false;
        }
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
        if (this.appId != other.appId) {
            return false;
        }
        String version = this.version;
        String otherVersion = other.version;
        // A null version equals only another null version.
        if (version != null ? !version.equals(otherVersion) : otherVersion != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines all thirteen fields that equals compares, multiplying by 31 between steps. Null
     * references add 0.
     */
    public int hashCode() {
        int optionsHash;
        long userId = this.userId;
        // userId is folded to an int as Long.hashCode does. For example, 0xFFFFFFFF00000000 gives
        // 0xFFFFFFFF ^ 0, which is -1 as an int.
        int result = ((0 + ((int) (userId ^ (userId >>> 32)))) * 31) + this.itemType;
        long itemId = this.itemId;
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
        if (options != null) {
            optionsHash = options.hashCode();
        } else {
            optionsHash = 0;
        }
        int result7 = (result6 + optionsHash) * 31;
        String feedbackComment = this.feedbackComment;
        int result8 = (result7 + (feedbackComment != null ? feedbackComment.hashCode() : 0)) * 31;
        String extra = this.extra;
        // appId and version are mixed in last, after extra. Adding a field means extending this
        // chain and equals together.
        int result9 = ((((result8 + (extra != null ? extra.hashCode() : 0)) * 31) + this.appId) * 31) + (this.version != null ? this.version.hashCode() : 0);

        return result9;
    }
}
