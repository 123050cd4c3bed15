package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY$CommunityUserInfo;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Plain message with public mutable fields. Equals and hashCode cover every field, so a field
 * added here must be added to both, or equal objects may hash differently.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$NoticeV2Info implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    @NameAlias("ID")
    public long iD;
    @RpcFieldTag(id = 2)
    @NameAlias("Type")
    public int type;
    @RpcFieldTag(id = 3)
    @NameAlias("Extra")
    public String extra;
    @RpcFieldTag(id = 4)
    @NameAlias("CreateTime")
    public long createTime;
    @RpcFieldTag(id = 5)
    @NameAlias("Score")
    public long score;
    @RpcFieldTag(id = 6)
    @NameAlias("SubType")
    public int subType;
    @RpcFieldTag(id = 7)
    @NameAlias("RefID")
    public long refID;
    @RpcFieldTag(id = 8)
    @NameAlias("MergeCount")
    public long mergeCount;
    @RpcFieldTag(id = 9)
    @NameAlias("Region")
    public String region;
    @RpcFieldTag(id = 10)
    @NameAlias("Pending")
    public boolean pending;
    @RpcFieldTag(id = 11)
    @NameAlias("HasRead")
    public boolean hasRead;
    @RpcFieldTag(id = 12)
    @NameAlias("Content")
    public String content;
    @RpcFieldTag(id = 13)
    @NameAlias("SkipUrl")
    public String skipUrl;
    @RpcFieldTag(id = 14, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("ShowUserInfos")
    public List<PB_H_EI_COMMUNITY$CommunityUserInfo> showUserInfos;
    @RpcFieldTag(id = 16)
    @NameAlias("ShowIcon")
    public String showIcon;
    @RpcFieldTag(id = 17)
    @NameAlias("LabelUrl")
    public String labelUrl;

    /**
     * Shallow copy: the clone shares the showUserInfos list and its elements with the original, so
     * a change through either list shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final and extends Object, so this is an identity check. Since the same
        // reference already returned true above, it yields false here.
        if (!(obj instanceof PB_H_EI_NOTICE$NoticeV2Info)) {
            return super.equals(obj);
        }
        PB_H_EI_NOTICE$NoticeV2Info other = (PB_H_EI_NOTICE$NoticeV2Info) obj;
        if (this.iD != other.iD || this.type != other.type) {
            return false;
        }
        String extra = this.extra;
        if (extra == null ? other.extra != null : !extra.equals(other.extra)) {
            return false;
        }
        // Primitive fields are compared before the remaining strings and list, and any mismatch
        // falls through to false.
        if (this.createTime == other.createTime && this.score == other.score && this.subType == other.subType && this.refID == other.refID && this.mergeCount == other.mergeCount) {
            String region = this.region;
            if (region == null ? other.region == null : region.equals(other.region)) {
                if (this.pending == other.pending && this.hasRead == other.hasRead) {
                    String content = this.content;
                    if (content == null ? other.content != null : !content.equals(other.content)) {
                        return false;
                    }
                    String skipUrl = this.skipUrl;
                    if (skipUrl == null ? other.skipUrl != null : !skipUrl.equals(other.skipUrl)) {
                        return false;
                    }
                    List<PB_H_EI_COMMUNITY$CommunityUserInfo> showUserInfos = this.showUserInfos;
                    // List equality compares elements in order, so the same users in a different
                    // order make the objects unequal.
                    if (showUserInfos == null ? other.showUserInfos != null : !showUserInfos.equals(other.showUserInfos)) {
                        return false;
                    }
                    String showIcon = this.showIcon;
                    if (showIcon == null ? other.showIcon != null : !showIcon.equals(other.showIcon)) {
                        return false;
                    }
                    String labelUrl = this.labelUrl;
                    String otherLabelUrl = other.labelUrl;
                    return labelUrl == null ? otherLabelUrl == null : labelUrl.equals(otherLabelUrl);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long id = this.iD;
        // Each long is folded to an int by XORing its high and low halves; for example,
        // 0x100000001 folds to 0. Overflow in the multiply-by-31 chain wraps, which is harmless
        // for a hash.
        int result = (((0 + ((int) (id ^ (id >>> 32)))) * 31) + this.type) * 31;
        String extra = this.extra;
        int extraHash = extra != null ? extra.hashCode() : 0;
        long createTime = this.createTime;
        long score = this.score;
        result = (((((((result + extraHash) * 31) + ((int) (createTime ^ (createTime >>> 32)))) * 31) + ((int) (score ^ (score >>> 32)))) * 31) + this.subType) * 31;
        long refID = this.refID;
        long mergeCount = this.mergeCount;
        result = (((result + ((int) (refID ^ (refID >>> 32)))) * 31) + ((int) (mergeCount ^ (mergeCount >>> 32)))) * 31;
        String region = this.region;
        // Booleans contribute 1 or 0, and every null reference contributes 0, matching equals,
        // where two nulls are equal.
        result = (((((result + (region != null ? region.hashCode() : 0)) * 31) + (this.pending ? 1 : 0)) * 31) + (this.hasRead ? 1 : 0)) * 31;
        String content = this.content;
        result = (result + (content != null ? content.hashCode() : 0)) * 31;
        String skipUrl = this.skipUrl;
        result = (result + (skipUrl != null ? skipUrl.hashCode() : 0)) * 31;
        List<PB_H_EI_COMMUNITY$CommunityUserInfo> showUserInfos = this.showUserInfos;
        result = (result + (showUserInfos != null ? showUserInfos.hashCode() : 0)) * 31;
        String showIcon = this.showIcon;
        result = (result + (showIcon != null ? showIcon.hashCode() : 0)) * 31;
        String labelUrl = this.labelUrl;
        return result + (labelUrl != null ? labelUrl.hashCode() : 0);
    }
}
