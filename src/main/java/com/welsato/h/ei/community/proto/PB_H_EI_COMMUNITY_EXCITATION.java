package com.welsato.h.ei.community.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class PB_H_EI_COMMUNITY_EXCITATION {
    private PB_H_EI_COMMUNITY_EXCITATION() {}

    /**
     * 勋章信息
     */
    @RpcKeep
    public static final class BadgeInfo implements Serializable, Cloneable {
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
            if (!(obj instanceof PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo)) {
                return super.equals(obj);
            }

            PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo another = (PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo) obj;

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

    /**
     * 勋章枚举
     */
    @RpcKeep
    public enum BadgeType{
        /**
        * 0: 未知
        */
    	@NameAlias("0")
    	BadgeType_Unknown(0),
        /**
        * 1: 答案正确
        */
    	@NameAlias("1")
    	BadgeType_RightAnswer(1),
    	UNRECOGNIZED(-1);

    	private final int value;

    	BadgeType(int value) {
    		this.value = value;
    	}

    	/**
    	 * UNRECOGNIZED throws here, so its -1 is never returned.
    	 */
    	public final int getValue() {
    		if (this == UNRECOGNIZED) {
    			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    		} else {
    			return this.value;
    		}
    	}

    	/**
    	 * Returns null, never UNRECOGNIZED, for any number other than 0 or 1.
    	 */
    	public static PB_H_EI_COMMUNITY_EXCITATION.BadgeType findByValue(int value) {
    		switch(value) {
    			case 0: {
    				return BadgeType_Unknown;
    			}
    			case 1: {
    				return BadgeType_RightAnswer;
    			}
    		}

    		return null;
    	}
    }

    /**
     * 获取勋章列表请求
     */
    @RpcKeep
    public static final class GetBadgeListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * 用户id
         */
        @RpcFieldTag(id = 1)
        public long userID;

        /**
         * 勋章类型
         */
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Integer> typeList;

        /**
         * Shallow copy: the clone shares typeList and baseReq with the original, so changing the list
         * on one changes both.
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

            if (!(obj instanceof PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq)) {
                return super.equals(obj);
            }

            PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq another = (PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListReq) obj;

            if (userID != another.userID) {
                return false;
            }

            // List equality is element by element and depends on order. A null list differs from an
            // empty one.
            if (typeList != null ? !typeList.equals(another.typeList) : another.typeList != null) {
                return false;
            }

            return baseReq != null ? baseReq.equals(another.baseReq) : another.baseReq == null;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Folds the 64-bit id into 32 bits: userID 0x200000005 gives 2 ^ 5 = 7.
            result = result * 31 + (int) (this.userID ^ this.userID >>> 32);
            result = result * 31 + (typeList != null ? typeList.hashCode() : 0);
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * 获取徽章列表响应
     */
    @RpcKeep
    public static final class GetBadgeListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * 勋章列表
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo> medalList;
        /**
         * 总数
         */
        @RpcFieldTag(id = 2)
        public long total;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: medalList, the BadgeInfo objects inside it, and baseResp are all shared with
         * the original.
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

            if (!(obj instanceof PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp)) {
                return super.equals(obj);
            }

            PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp another = (PB_H_EI_COMMUNITY_EXCITATION.GetBadgeListResp) obj;

            // Compares the lists element by element with BadgeInfo.equals, in order. Null and empty
            // lists are not equal.
            if (medalList != null ? !medalList.equals(another.medalList) : another.medalList != null) {
                return false;
            }

            if (total != another.total) {
                return false;
            }

            return baseResp != null ? baseResp.equals(another.baseResp) : another.baseResp == null;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals. total is folded high into low bits, so total 0x100000000
            // contributes 1.
            int result = 0;
            result = result * 31 + (medalList != null ? medalList.hashCode() : 0);
            result = result * 31 + (int) (this.total ^ this.total >>> 32);
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }
}
