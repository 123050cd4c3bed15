package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 勋章信息
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY_EXCITATION$BadgeInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * 勋章类型
     */
    @RpcFieldTag(id = 1)
    public int type;

    /**
     * 勋章等级
     */
    @RpcFieldTag(id = 2)
    public long level;

    /**
     * 勋章小图标
     */
    @RpcFieldTag(id = 3)
    public String iconSmall;

    /**
     * 勋章大图标
     */
    @RpcFieldTag(id = 4)
    public String iconBig;

    /**
     * 勋章标题
     */
    @RpcFieldTag(id = 5)
    public String title;

    /**
     * 解锁所需数值
     */
    @RpcFieldTag(id = 6)
    public long unlockValue;

    /**
     * 是否已获得
     */
    @RpcFieldTag(id = 7)
    public boolean hasObtained;

    /**
     * 勋章 ID
     */
    @RpcFieldTag(id = 8)
    public long badgeID;

    /**
     * 获得勋章的时间
     */
    @RpcFieldTag(id = 9)
    public long obtainBadgeTime;

    /**
     * 描述
     */
    @RpcFieldTag(id = 10)
    public String description;

    /**
     * Shallow copy from Object.clone: the String fields are shared with the original, which is
     * harmless because strings are immutable.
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

        // Null and objects of any other type fall to Object.equals, which can only return false
        // here because the same-reference case already returned.
        if (!(obj instanceof PB_H_EI_COMMUNITY_EXCITATION$BadgeInfo)) {
            return super.equals(obj);
        }

        PB_H_EI_COMMUNITY_EXCITATION$BadgeInfo another = (PB_H_EI_COMMUNITY_EXCITATION$BadgeInfo) obj;

        if (type != another.type) {
            return false;
        }

        if (level != another.level) {
            return false;
        }

        // Two null strings count as equal, but null and an empty string do not.
        if (iconSmall != null ? !iconSmall.equals(another.iconSmall) : another.iconSmall != null) {
            return false;
        }

        if (iconBig != null ? !iconBig.equals(another.iconBig) : another.iconBig != null) {
            return false;
        }

        if (title != null ? !title.equals(another.title) : another.title != null) {
            return false;
        }

        if (unlockValue != another.unlockValue) {
            return false;
        }

        if (hasObtained != another.hasObtained) {
            return false;
        }

        if (badgeID != another.badgeID) {
            return false;
        }

        if (obtainBadgeTime != another.obtainBadgeTime) {
            return false;
        }

        return description != null ? description.equals(another.description) : another.description == null;
    }

    /**
     * Covers exactly the fields equals compares, so equal objects hash alike. A field added to one
     * method must be added to the other.
     */
    @Override
    public int hashCode() {
        int result = 0;
    	result = result * 31 + type;
    	// Shift binds tighter than XOR, so this folds the high 32 bits onto the low: level
    	// 0x100000002 gives 1 ^ 2 = 3.
    	result = result * 31 + (int) (this.level ^ this.level >>> 32);
    	result = result * 31 + (iconSmall != null ? iconSmall.hashCode() : 0);
    	result = result * 31 + (iconBig != null ? iconBig.hashCode() : 0);
    	result = result * 31 + (title != null ? title.hashCode() : 0);
    	result = result * 31 + (int) (this.unlockValue ^ this.unlockValue >>> 32);
    	result = result * 31 + (hasObtained ? 1 :  0);
    	result = result * 31 + (int) (this.badgeID ^ this.badgeID >>> 32);
    	result = result * 31 + (int) (this.obtainBadgeTime ^ this.obtainBadgeTime >>> 32);
        result = result * 31 + (description != null ? description.hashCode() : 0);
        return result;
    }
}
