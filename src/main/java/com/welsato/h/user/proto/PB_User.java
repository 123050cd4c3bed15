package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_area.proto.Model_Area;
import com.welsato.h.model_school.proto.Model_School;
import com.welsato.h.model_user.proto.Model_User;
import java.io.Serializable;
import java.util.List;

public final class PB_User {
    private PB_User() {}

    /**
     * Request holding only BaseReq at field id 255. clone is shallow, so a copy shares the same
     * BaseReq instance.
     */
    @RpcKeep
    public static final class BindDeviceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Object.equals is identity, which the check above has already ruled out, so any other
            // type yields false.
            if (!(o instanceof PB_User.BindDeviceReq)) {
                return super.equals(o);
            }
            PB_User.BindDeviceReq other = (PB_User.BindDeviceReq) o;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                return baseReq.equals(otherBaseReq);
            }
            return otherBaseReq == null;
        }

        @Override
        public int hashCode() {
            // With no other fields, the hash is the BaseReq hash, or 0 when it is null.
            int result = 0 + 0;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response with a boolean result at id 1 and BaseResp at id 255. clone is shallow, so copies share
     * one BaseResp.
     */
    @RpcKeep
    public static final class BindDeviceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean result;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.BindDeviceResp)) {
                return super.equals(o);
            }
            PB_User.BindDeviceResp other = (PB_User.BindDeviceResp) o;
            // The cheap boolean check decides first, before the nested BaseResp comparison.
            if (this.result != other.result) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                return baseResp.equals(otherBaseResp);
            }
            return otherBaseResp == null;
        }

        @Override
        public int hashCode() {
            // Example: result true and baseResp null gives 1 * 31 + 0 = 31. With result false, only
            // the BaseResp hash remains.
            int result = 0 + (this.result ? 1 : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            return (31 * result) + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    @RpcKeep
    public enum BizSource {
        @NameAlias("0")
        BizSource_Unknown(0),
        @NameAlias("1")
        BizSource_Web(1),
        UNRECOGNIZED(-1);

        private final int value;

        BizSource(int value) {
            this.value = value;
        }

        /**
         * Only 0 and 1 map to constants. Every other number returns null, never UNRECOGNIZED.
         */
        public static PB_User.BizSource findByValue(int value) {
            if (value == 0) {
                return BizSource_Unknown;
            }
            if (value != 1) {
                return null;
            }
            return BizSource_Web;
        }

        public final int getValue() {
            // The -1 of UNRECOGNIZED is never handed out, and asking for it throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Request with a region string at id 1 and BaseReq at id 255. clone is shallow.
     */
    @RpcKeep
    public static final class CheckAccessReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String region;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.CheckAccessReq)) {
                return super.equals(o);
            }
            PB_User.CheckAccessReq other = (PB_User.CheckAccessReq) o;
            String region = this.region;
            String otherRegion = other.region;
            // A null region equals only a null region. An empty string is not treated as null.
            if (region != null) {
                if (!region.equals(otherRegion)) {
                    return false;
                }
            } else if (otherRegion != null) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                return baseReq.equals(otherBaseReq);
            }
            return otherBaseReq == null;
        }

        @Override
        public int hashCode() {
            String region = this.region;
            int baseReqHash = 0;
            int result = 0 + (region != null ? region.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            // Example: region and baseReq both null hash to 31 * 0 + 0 = 0. Region alone contributes
            // region.hashCode() * 31.
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            return (31 * result) + baseReqHash;
        }
    }

    /**
     * Response with two flags, title and text strings, an export flag, a showTime string, extra and
     * BaseResp. clone is shallow, so copies share the BaseResp.
     */
    @RpcKeep
    public static final class CheckAccessResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized earlier fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isShow;
        @RpcFieldTag(id = 2)
        public boolean needAnnounce;
        @RpcFieldTag(id = 10)
        public String title;
        @RpcFieldTag(id = 11)
        public String text;
        @RpcFieldTag(id = 13)
        public boolean isExportable;
        @RpcFieldTag(id = 14)
        public String showTime;
        @RpcFieldTag(id = 100)
        public String extra;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.CheckAccessResp)) {
                return super.equals(o);
            }
            // Fields are compared in declaration order, returning at the first difference. A null
            // string equals only null.
            PB_User.CheckAccessResp other = (PB_User.CheckAccessResp) o;
            if (this.isShow != other.isShow) {
                return false;
            }
            if (this.needAnnounce != other.needAnnounce) {
                return false;
            }
            String title = this.title;
            String otherTitle = other.title;
            if (title != null) {
                if (!title.equals(otherTitle)) {
                    return false;
                }
            } else if (otherTitle != null) {
                return false;
            }
            String text = this.text;
            String otherText = other.text;
            if (text != null) {
                if (!text.equals(otherText)) {
                    return false;
                }
            } else if (otherText != null) {
                return false;
            }
            if (this.isExportable != other.isExportable) {
                return false;
            }
            String showTime = this.showTime;
            String otherShowTime = other.showTime;
            if (showTime != null) {
                if (!showTime.equals(otherShowTime)) {
                    return false;
                }
            } else if (otherShowTime != null) {
                return false;
            }
            String extra = this.extra;
            String otherExtra = other.extra;
            if (extra != null) {
                if (!extra.equals(otherExtra)) {
                    return false;
                }
            } else if (otherExtra != null) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                return baseResp.equals(otherBaseResp);
            }
            return otherBaseResp == null;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 31 before adding the next field, in the same
            // order as equals. isShow ends up multiplied by 31 seven times, so a true isShow alone
            // already overflows int and wraps.
            int result = 0 + (this.isShow ? 1 : 0);
            int result2 = 31 * ((31 * result) + (this.needAnnounce ? 1 : 0));
            String title = this.title;
            int result3 = 31 * (result2 + (title != null ? title.hashCode() : 0));
            String text = this.text;
            int result4 = 31 * ((31 * (result3 + (text != null ? text.hashCode() : 0))) + (this.isExportable ? 1 : 0));
            String showTime = this.showTime;
            int result5 = 31 * (result4 + (showTime != null ? showTime.hashCode() : 0));
            String extra = this.extra;
            int result6 = 31 * (result5 + (extra != null ? extra.hashCode() : 0));
            PB_Base.BaseResp baseResp = this.baseResp;
            // Example: with only extra set, the hash is 31 * extra.hashCode(). With only baseResp set,
            // it is baseResp.hashCode().
            return result6 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request with userId at id 1, repeated checkValues at id 2 and BaseReq at id 255. clone is
     * shallow, so a copy shares the same list and BaseReq.
     */
    @RpcKeep
    public static final class CheckUserInfoModifyStatusReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long userId;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> checkValues;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.CheckUserInfoModifyStatusReq)) {
                return super.equals(o);
            }
            PB_User.CheckUserInfoModifyStatusReq other = (PB_User.CheckUserInfoModifyStatusReq) o;
            if (this.userId != other.userId) {
                return false;
            }
            List<Integer> checkValues = this.checkValues;
            List<Integer> otherCheckValues = other.checkValues;
            // List.equals compares element by element in order, so [1, 2] differs from [2, 1]. An
            // empty list differs from null.
            if (checkValues != null) {
                if (!checkValues.equals(otherCheckValues)) {
                    return false;
                }
            } else if (otherCheckValues != null) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                return baseReq.equals(otherBaseReq);
            }
            return otherBaseReq == null;
        }

        @Override
        public int hashCode() {
            // Same folding as Long.hashCode. Example: userId 1 and userId 1L << 32 both fold to 1.
            int result = 0 + ((int) (this.userId ^ (this.userId >>> 32)));
            List<Integer> checkValues = this.checkValues;
            int result2 = ((31 * result) + (checkValues != null ? checkValues.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result2 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response with the modifiable flag at id 1, repeated unModifiableValues at id 2 and BaseResp at
     * id 255. clone is shallow and shares the list.
     */
    @RpcKeep
    public static final class CheckUserInfoModifyStatusResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean modifiable;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> unModifiableValues;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.CheckUserInfoModifyStatusResp)) {
                return super.equals(o);
            }
            PB_User.CheckUserInfoModifyStatusResp other = (PB_User.CheckUserInfoModifyStatusResp) o;
            if (this.modifiable != other.modifiable) {
                return false;
            }
            List<Integer> unModifiableValues = this.unModifiableValues;
            List<Integer> otherUnModifiableValues = other.unModifiableValues;
            // Order matters in the list comparison, and an empty list is not equal to a null one.
            if (unModifiableValues != null) {
                if (!unModifiableValues.equals(otherUnModifiableValues)) {
                    return false;
                }
            } else if (otherUnModifiableValues != null) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                return baseResp.equals(otherBaseResp);
            }
            return otherBaseResp == null;
        }

        @Override
        public int hashCode() {
            int result = 0 + (this.modifiable ? 1 : 0);
            List<Integer> unModifiableValues = this.unModifiableValues;
            // Example: modifiable true, list null and baseResp null give (31 * 1 + 0) * 31 = 961. An
            // empty list hashes to 1, giving (31 + 1) * 31 = 992.
            int result2 = ((31 * result) + (unModifiableValues != null ? unModifiableValues.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result2 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request holding only BaseReq at field id 255. clone is shallow, so a copy shares the same
     * BaseReq instance.
     */
    @RpcKeep
    public static final class ClearPushRedBadgeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Object.equals is identity, already ruled out above, so any other type yields false.
            if (!(o instanceof PB_User.ClearPushRedBadgeReq)) {
                return super.equals(o);
            }
            PB_User.ClearPushRedBadgeReq other = (PB_User.ClearPushRedBadgeReq) o;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                return baseReq.equals(otherBaseReq);
            }
            return otherBaseReq == null;
        }

        @Override
        public int hashCode() {
            // With no other fields, the hash is the BaseReq hash, or 0 when it is null.
            int result = 0 + 0;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response holding only BaseResp at field id 255. clone is shallow, so a copy shares the same
     * BaseResp instance.
     */
    @RpcKeep
    public static final class ClearPushRedBadgeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Object.equals is identity, already ruled out above, so any other type yields false.
            if (!(o instanceof PB_User.ClearPushRedBadgeResp)) {
                return super.equals(o);
            }
            PB_User.ClearPushRedBadgeResp other = (PB_User.ClearPushRedBadgeResp) o;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                return baseResp.equals(otherBaseResp);
            }
            return otherBaseResp == null;
        }

        @Override
        public int hashCode() {
            // With no other fields, the hash is the BaseResp hash, or 0 when it is null.
            int result = 0 + 0;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request with birthday at id 1, repeated subject at id 2, repeated hobby at id 3 and BaseReq at
     * id 255. clone is shallow, so copies share both lists.
     */
    @RpcKeep
    public static final class CollectUserInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long birthday;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subject;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobby;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.CollectUserInfoReq)) {
                return super.equals(o);
            }
            PB_User.CollectUserInfoReq other = (PB_User.CollectUserInfoReq) o;
            // The long comparison runs first. The lists are then compared in order, and an empty list
            // differs from null.
            if (this.birthday != other.birthday) {
                return false;
            }
            List<Integer> subject = this.subject;
            List<Integer> otherSubject = other.subject;
            if (subject != null) {
                if (!subject.equals(otherSubject)) {
                    return false;
                }
            } else if (otherSubject != null) {
                return false;
            }
            List<Integer> hobby = this.hobby;
            List<Integer> otherHobby = other.hobby;
            if (hobby != null) {
                if (!hobby.equals(otherHobby)) {
                    return false;
                }
            } else if (otherHobby != null) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                return baseReq.equals(otherBaseReq);
            }
            return otherBaseReq == null;
        }

        @Override
        public int hashCode() {
            // birthday folds its high and low 32 bits like Long.hashCode. Subject is weighted by 31 *
            // 31 and hobby by 31, so swapping two different lists changes the hash. Example:
            // everything zero or null hashes to 0.
            int result = 0 + ((int) (this.birthday ^ (this.birthday >>> 32)));
            List<Integer> subject = this.subject;
            int result2 = ((31 * result) + (subject != null ? subject.hashCode() : 0)) * 31;
            List<Integer> hobby = this.hobby;
            int result3 = (result2 + (hobby != null ? hobby.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result3 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response holding only BaseResp at field id 255. clone is shallow, so a copy shares the same
     * BaseResp instance.
     */
    @RpcKeep
    public static final class CollectUserInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Object.equals is identity, already ruled out above, so any other type yields false.
            if (!(o instanceof PB_User.CollectUserInfoResp)) {
                return super.equals(o);
            }
            PB_User.CollectUserInfoResp other = (PB_User.CollectUserInfoResp) o;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                return baseResp.equals(otherBaseResp);
            }
            return otherBaseResp == null;
        }

        @Override
        public int hashCode() {
            // With no other fields, the hash is the BaseResp hash, or 0 when it is null.
            int result = 0 + 0;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request with a replayReport flag at id 1 and BaseReq at id 255. clone is shallow and shares the
     * BaseReq.
     */
    @RpcKeep
    public static final class CounterClearReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean replayReport;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.CounterClearReq)) {
                return super.equals(o);
            }
            PB_User.CounterClearReq other = (PB_User.CounterClearReq) o;
            // A differing flag settles the result before the nested BaseReq comparison.
            if (this.replayReport != other.replayReport) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                return baseReq.equals(otherBaseReq);
            }
            return otherBaseReq == null;
        }

        @Override
        public int hashCode() {
            // Example: replayReport true with baseReq null gives 1 * 31 + 0 = 31. With false, only the
            // BaseReq hash remains.
            int result = 0 + (this.replayReport ? 1 : 0);
            int result2 = result * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result2 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response with a boolean result at id 1 and BaseResp at id 255. clone is shallow and shares the
     * BaseResp.
     */
    @RpcKeep
    public static final class CounterClearResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean result;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.CounterClearResp)) {
                return super.equals(o);
            }
            PB_User.CounterClearResp other = (PB_User.CounterClearResp) o;
            // A differing flag settles the result before the nested BaseResp comparison.
            if (this.result != other.result) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                return baseResp.equals(otherBaseResp);
            }
            return otherBaseResp == null;
        }

        @Override
        public int hashCode() {
            // Example: result true with baseResp null gives 1 * 31 + 0 = 31. With false, only the
            // BaseResp hash remains.
            int result = 0 + (this.result ? 1 : 0);
            int result2 = result * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result2 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Response for the hero user info call. equals and hashCode both cover every field, so a new field
     * must be added to both.
     */
    @RpcKeep
    public static final class GetHeroUserInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(
                id = 2
        )
        public int infoReviewStatus;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetHeroUserInfoResp() {
        }

        /**
         * Shallow copy, so the clone shares userInfo and baseResp with this object.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetHeroUserInfoResp)) {
                // Reached only for another type, and identity was already ruled out, so Object.equals
                // returns false.
                return super.equals(o);
            } else {
                PB_User.GetHeroUserInfoResp other = (PB_User.GetHeroUserInfoResp)o;
                if (this.userInfo == null) {
                    if (other.userInfo != null) {
                        return false;
                    }
                } else if (!this.userInfo.equals(other.userInfo)) {
                    return false;
                }

                if (this.infoReviewStatus != other.infoReviewStatus) {
                    return false;
                } else {
                    if (this.baseResp == null) {
                        if (other.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            byte start = 0;
            int result = start + (this.userInfo == null ? 0 : this.userInfo.hashCode());
            // Example: userInfo null, infoReviewStatus 3 and baseResp null give (0*31+3)*31+0 = 93.
            result = result * 31 + this.infoReviewStatus;
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request carrying a channel number in payload tag 1 and the shared base request under tag 255.
     */
    @RpcKeep
    public static final class GetThirdAccountConnectReq implements Serializable, Cloneable {
        /**
         * Held at zero so serialization does not compute an ID from the class shape. Altering it
         * rejects older serialized instances.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public int channel;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetThirdAccountConnectReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetThirdAccountConnectReq)) {
                return super.equals(o);
            } else {
                PB_User.GetThirdAccountConnectReq other = (PB_User.GetThirdAccountConnectReq)o;
                // The cheap int comparison runs before baseReq's equals.
                if (this.channel != other.channel) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (other.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            byte start = 0;
            // The hash starts from channel itself: channel 2 with baseReq null gives 2*31+0 = 62.
            int result = start + this.channel;
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response to the third account connect call: an int status, the platform screen name and profile
     * image URL, and the base response. Either string may be null.
     */
    @RpcKeep
    public static final class GetThirdAccountConnectResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public int status;
        @RpcFieldTag(
                id = 2
        )
        public String platformScreenName;
        @RpcFieldTag(
                id = 3
        )
        public String platformProfileImageUrl;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetThirdAccountConnectResp() {
        }

        /**
         * Shallow copy, so the clone shares the same baseResp object.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetThirdAccountConnectResp)) {
                return super.equals(o);
            } else {
                PB_User.GetThirdAccountConnectResp other = (PB_User.GetThirdAccountConnectResp)o;
                if (this.status != other.status) {
                    return false;
                } else {
                    // Two null names count as equal, but null against a non-null name does not.
                    if (this.platformScreenName == null) {
                        if (other.platformScreenName != null) {
                            return false;
                        }
                    } else if (!this.platformScreenName.equals(other.platformScreenName)) {
                        return false;
                    }

                    if (this.platformProfileImageUrl == null) {
                        if (other.platformProfileImageUrl != null) {
                            return false;
                        }
                    } else if (!this.platformProfileImageUrl.equals(other.platformProfileImageUrl)) {
                        return false;
                    }

                    if (this.baseResp == null) {
                        if (other.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            byte start = 0;
            int result = start + this.status;
            // A null string adds 0. Status 1 with both strings and baseResp null gives ((1*31)*31)*31
            // = 29791.
            result = result * 31 + (this.platformScreenName == null ? 0 : this.platformScreenName.hashCode());
            result = result * 31 + (this.platformProfileImageUrl == null ? 0 : this.platformProfileImageUrl.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request for tutor info by userId, with two boolean flags.
     */
    @RpcKeep
    public static final class GetTutorInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public long userId;
        @RpcFieldTag(
                id = 2
        )
        public boolean needExtInfo;
        @RpcFieldTag(
                id = 3
        )
        public boolean needStatistics;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetTutorInfoReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetTutorInfoReq)) {
                return super.equals(o);
            } else {
                PB_User.GetTutorInfoReq other = (PB_User.GetTutorInfoReq)o;
                // Primitive fields are compared first, so baseReq.equals runs only when all three
                // match.
                if (this.userId != other.userId) {
                    return false;
                } else if (this.needExtInfo != other.needExtInfo) {
                    return false;
                } else if (this.needStatistics != other.needStatistics) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (other.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            byte start = 0;
            long id = this.userId;
            // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode
            // does. userId 2^32+5 gives 5 ^ 1 = 4.
            int result = start + (int)(id ^ id >>> 32);
            // A true flag adds 1 and a false flag adds 0.
            result = result * 31 + (this.needExtInfo ? 1 : 0);
            result = result * 31 + (this.needStatistics ? 1 : 0);
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response holding tutor basic info, ext info and the base response. Any of the three may be null,
     * and two nulls compare equal.
     */
    @RpcKeep
    public static final class GetTutorInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public Model_User.TutorBasicInfo basicInfo;
        @RpcFieldTag(
                id = 2
        )
        public Model_User.TutorExtInfo extInfo;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetTutorInfoResp() {
        }

        /**
         * Shallow copy, so the basicInfo, extInfo and baseResp objects are shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetTutorInfoResp)) {
                return super.equals(o);
            } else {
                PB_User.GetTutorInfoResp other = (PB_User.GetTutorInfoResp)o;
                // Each field check returns false at the first mismatch, in declaration order.
                if (this.basicInfo == null) {
                    if (other.basicInfo != null) {
                        return false;
                    }
                } else if (!this.basicInfo.equals(other.basicInfo)) {
                    return false;
                }

                if (this.extInfo == null) {
                    if (other.extInfo != null) {
                        return false;
                    }
                } else if (!this.extInfo.equals(other.extInfo)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte start = 0;
            // A null field contributes 0, so an all-null instance hashes to (0*31+0)*31+0 = 0.
            int result = start + (this.basicInfo == null ? 0 : this.basicInfo.hashCode());
            result = result * 31 + (this.extInfo == null ? 0 : this.extInfo.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request with no payload of its own, only the base request under tag 255. Two instances are equal
     * when their baseReq values are equal or both null.
     */
    @RpcKeep
    public static final class GetUserCurrentLocationReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetUserCurrentLocationReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetUserCurrentLocationReq)) {
                return super.equals(o);
            } else {
                PB_User.GetUserCurrentLocationReq other = (PB_User.GetUserCurrentLocationReq)o;
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte start = 0;
            // The hash is baseReq's own hash, or 0 when it is null.
            int result = start + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with the region as a String, which may be null.
     */
    @RpcKeep
    public static final class GetUserCurrentLocationResp implements Serializable, Cloneable {
        /**
         * Fixed at zero. Changing it makes Java serialization reject instances written before.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public String region;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetUserCurrentLocationResp() {
        }

        /**
         * Shallow copy, so baseResp is shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetUserCurrentLocationResp)) {
                return super.equals(o);
            } else {
                PB_User.GetUserCurrentLocationResp other = (PB_User.GetUserCurrentLocationResp)o;
                // A null region equals only another null region.
                if (this.region == null) {
                    if (other.region != null) {
                        return false;
                    }
                } else if (!this.region.equals(other.region)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte start = 0;
            // The region hash times 31 plus the baseResp hash. With both fields null the result is 0.
            int result = start + (this.region == null ? 0 : this.region.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request for the rate limit status of one int scene, plus the base request.
     */
    @RpcKeep
    public static final class GetUserRateLimitStatusReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public int scene;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetUserRateLimitStatusReq() {
        }

        /**
         * Shallow copy, so the clone shares baseReq.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetUserRateLimitStatusReq)) {
                return super.equals(o);
            } else {
                PB_User.GetUserRateLimitStatusReq other = (PB_User.GetUserRateLimitStatusReq)o;
                // scene is compared first, so baseReq.equals runs only when the scenes match.
                if (this.scene != other.scene) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (other.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            byte start = 0;
            // scene 4 with baseReq null hashes to 4*31 = 124.
            int result = start + this.scene;
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with limitReached, an infoText that may be null, a long timeLimit and the base
     * response.
     */
    @RpcKeep
    public static final class GetUserRateLimitStatusResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public boolean limitReached;
        @RpcFieldTag(
                id = 2
        )
        public String infoText;
        @RpcFieldTag(
                id = 3
        )
        public long timeLimit;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetUserRateLimitStatusResp() {
        }

        /**
         * Shallow copy, so the clone shares baseResp.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetUserRateLimitStatusResp)) {
                return super.equals(o);
            } else {
                PB_User.GetUserRateLimitStatusResp other = (PB_User.GetUserRateLimitStatusResp)o;
                // Checks run in field order and stop at the first mismatch. timeLimit is compared only
                // after infoText matches.
                if (this.limitReached != other.limitReached) {
                    return false;
                } else {
                    if (this.infoText == null) {
                        if (other.infoText != null) {
                            return false;
                        }
                    } else if (!this.infoText.equals(other.infoText)) {
                        return false;
                    }

                    if (this.timeLimit != other.timeLimit) {
                        return false;
                    } else {
                        if (this.baseResp == null) {
                            if (other.baseResp != null) {
                                return false;
                            }
                        } else if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        public int hashCode() {
            byte start = 0;
            // limitReached true starts the hash at 1, and false starts it at 0.
            int result = start + (this.limitReached ? 1 : 0);
            result = result * 31 + (this.infoText == null ? 0 : this.infoText.hashCode());
            // Uses the same XOR of high and low halves as Long.hashCode. timeLimit 2^32+7 contributes
            // 7 ^ 1 = 6.
            result = result * 31 + (int)(this.timeLimit ^ this.timeLimit >>> 32);
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request with no payload field, so equality and hash rest only on baseReq.
     */
    @RpcKeep
    public static final class GetUserWeeklyReportReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetUserWeeklyReportReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetUserWeeklyReportReq)) {
                // For any other type identity was already ruled out, so Object.equals gives false.
                return super.equals(o);
            } else {
                PB_User.GetUserWeeklyReportReq other = (PB_User.GetUserWeeklyReportReq)o;
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte start = 0;
            // The hash is 0 when baseReq is null, otherwise baseReq's own hash.
            int result = start + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response wrapping one weekly report object and the base response. Either may be null.
     */
    @RpcKeep
    public static final class GetUserWeeklyReportResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public Model_User.UserWeeklyReport userWeeklyReport;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetUserWeeklyReportResp() {
        }

        /**
         * Shallow copy, so the weekly report and baseResp objects are shared with the clone. Changes
         * made through one show in the other.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.GetUserWeeklyReportResp)) {
                return super.equals(o);
            } else {
                PB_User.GetUserWeeklyReportResp other = (PB_User.GetUserWeeklyReportResp)o;
                if (this.userWeeklyReport == null) {
                    if (other.userWeeklyReport != null) {
                        return false;
                    }
                } else if (!this.userWeeklyReport.equals(other.userWeeklyReport)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte start = 0;
            // The report hash times 31 plus the baseResp hash. A null report with a baseResp hash of 5
            // gives 5.
            int result = start + (this.userWeeklyReport == null ? 0 : this.userWeeklyReport.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request carrying only the base request. Two instances with null baseReq are equal and both hash
     * to 0.
     */
    @RpcKeep
    public static final class LoadAreaListReq implements Serializable, Cloneable {
        /**
         * Fixed at zero. Changing it makes Java serialization reject instances written before.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Fields keep their defaults, so baseReq stays null until it is set.
         */
        public LoadAreaListReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_User.LoadAreaListReq)) {
                return super.equals(o);
            } else {
                PB_User.LoadAreaListReq other = (PB_User.LoadAreaListReq)o;
                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            byte start = 0;
            int result = start + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with an area list and three int codes. equals and hashCode cover all five fields.
     */
    @RpcKeep
    public static final class LoadAreaListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Area.AreaBase> areas;
        @RpcFieldTag(id = 2)
        public int provinceCode;
        @RpcFieldTag(id = 3)
        public int cityCode;
        @RpcFieldTag(id = 4)
        public int districtCode;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadAreaListResp)) {
                // super is Object, whose equals is identity. Identity already failed above, so this is
                // always false.
                return super.equals(object);
            } else {
                PB_User.LoadAreaListResp _temp = (PB_User.LoadAreaListResp)object;
                // Null matches only null, so a null list never equals an empty one.
                if (this.areas != null) {
                    if (!this.areas.equals(_temp.areas)) {
                        return false;
                    }
                } else if (_temp.areas != null) {
                    return false;
                }

                if (this.provinceCode != _temp.provinceCode) {
                    return false;
                } else if (this.cityCode != _temp.cityCode) {
                    return false;
                } else if (this.districtCode != _temp.districtCode) {
                    return false;
                } else {
                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(_temp.baseResp)) {
                            return false;
                        }
                    } else if (_temp.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // Any field added to equals must also be added to this hash, or equal objects could hash
            // differently.
            int result = initial * 31 + (this.areas != null ? this.areas.hashCode() : 0);
            result = result * 31 + this.provinceCode;
            result = result * 31 + this.cityCode;
            result = result * 31 + this.districtCode;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same areas list and baseResp.
            return super.clone();
        }
    }

    /**
     * Request with a single deviceID plus a deviceIDs list. Both fields take part in equality.
     */
    @RpcKeep
    public static final class LoadDeviceVersionInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public long deviceID;
        @RpcFieldTag(id = 2)
        public int appID;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> deviceIDs;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadDeviceVersionInfoReq)) {
                // Always false here: Object.equals is identity, and object is not this.
                return super.equals(object);
            } else {
                PB_User.LoadDeviceVersionInfoReq _temp = (PB_User.LoadDeviceVersionInfoReq)object;
                if (this.deviceID != _temp.deviceID) {
                    return false;
                } else if (this.appID != _temp.appID) {
                    return false;
                } else {
                    // List equality depends on order, so the same ids in a different order compare
                    // unequal.
                    if (this.deviceIDs != null) {
                        if (!this.deviceIDs.equals(_temp.deviceIDs)) {
                            return false;
                        }
                    } else if (_temp.deviceIDs != null) {
                        return false;
                    }

                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(_temp.baseReq)) {
                            return false;
                        }
                    } else if (_temp.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // Folds the 64-bit id into 32 bits, as Long.hashCode does. For deviceID 1L<<32, both
            // halves are 1, so this term is 0.
            int result = initial * 31 + (int)(this.deviceID ^ this.deviceID >>> 32);
            result = result * 31 + this.appID;
            result = result * 31 + (this.deviceIDs != null ? this.deviceIDs.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the deviceIDs list with the original.
            return super.clone();
        }
    }

    /**
     * Response holding appVersion, systemVersion and appID beside a per-device list. All five fields
     * count in equals.
     */
    @RpcKeep
    public static final class LoadDeviceVersionInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public String appVersion;
        @RpcFieldTag(id = 2)
        public String systemVersion;
        @RpcFieldTag(id = 3)
        public int appID;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.DeviceVersionInfo> deviceInfos;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadDeviceVersionInfoResp)) {
                // Always false: Object.equals is identity, and object is not this.
                return super.equals(object);
            } else {
                PB_User.LoadDeviceVersionInfoResp _temp = (PB_User.LoadDeviceVersionInfoResp)object;
                // Strings compare by content. Null equals only null, so an empty string and null
                // differ.
                if (this.appVersion != null) {
                    if (!this.appVersion.equals(_temp.appVersion)) {
                        return false;
                    }
                } else if (_temp.appVersion != null) {
                    return false;
                }

                if (this.systemVersion != null) {
                    if (!this.systemVersion.equals(_temp.systemVersion)) {
                        return false;
                    }
                } else if (_temp.systemVersion != null) {
                    return false;
                }

                if (this.appID != _temp.appID) {
                    return false;
                } else {
                    // Depends on order: the same infos in another order make the responses unequal.
                    if (this.deviceInfos != null) {
                        if (!this.deviceInfos.equals(_temp.deviceInfos)) {
                            return false;
                        }
                    } else if (_temp.deviceInfos != null) {
                        return false;
                    }

                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(_temp.baseResp)) {
                            return false;
                        }
                    } else if (_temp.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // Because initial is 0, the first term is just the appVersion hash. The mixing order
            // matches equals.
            int result = initial * 31 + (this.appVersion != null ? this.appVersion.hashCode() : 0);
            result = result * 31 + (this.systemVersion != null ? this.systemVersion.hashCode() : 0);
            result = result * 31 + this.appID;
            result = result * 31 + (this.deviceInfos != null ? this.deviceInfos.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: deviceInfos and baseResp are shared with the original. No
            // CloneNotSupportedException arises because the class is Cloneable.
            return super.clone();
        }
    }

    /**
     * Request whose only field is baseReq. Two instances are equal exactly when their baseReq values
     * are, and two nulls count as equal.
     */
    @RpcKeep
    public static final class LoadThirdAccountInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadThirdAccountInfoReq)) {
                return super.equals(object);
            } else {
                PB_User.LoadThirdAccountInfoReq _temp = (PB_User.LoadThirdAccountInfoReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(_temp.baseReq)) {
                        return false;
                    }
                } else if (_temp.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // With initial 0, the hash is just baseReq's hash, or 0 when it is null.
            int result = initial * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response holding a list of third-account entries. Equality needs the same entries in the same
     * order, plus an equal baseResp.
     */
    @RpcKeep
    public static final class LoadThirdAccountInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_User.ThirdAccountInfo> thirdAccountInfos;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadThirdAccountInfoResp)) {
                // Always false: Object.equals is identity, which was already ruled out above.
                return super.equals(object);
            } else {
                PB_User.LoadThirdAccountInfoResp _temp = (PB_User.LoadThirdAccountInfoResp)object;
                // A null list never equals an empty list.
                if (this.thirdAccountInfos != null) {
                    if (!this.thirdAccountInfos.equals(_temp.thirdAccountInfos)) {
                        return false;
                    }
                } else if (_temp.thirdAccountInfos != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(_temp.baseResp)) {
                        return false;
                    }
                } else if (_temp.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            int result = initial * 31 + (this.thirdAccountInfos != null ? this.thirdAccountInfos.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the thirdAccountInfos list, so adding to one changes the other.
            return super.clone();
        }
    }

    /**
     * Request with baseReq as its sole field. Equality and the hash depend on it alone.
     */
    @RpcKeep
    public static final class LoadUserInfoFromWcReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadUserInfoFromWcReq)) {
                // Always false, because Object.equals is identity and object is not this.
                return super.equals(object);
            } else {
                PB_User.LoadUserInfoFromWcReq _temp = (PB_User.LoadUserInfoFromWcReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(_temp.baseReq)) {
                        return false;
                    }
                } else if (_temp.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // A null baseReq hashes to 0, matching equals, where two nulls are equal.
            int result = initial * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response wrapping one userInfo. userInfo is compared first, then baseResp.
     */
    @RpcKeep
    public static final class LoadUserInfoFromWcResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadUserInfoFromWcResp)) {
                // Always false: Object.equals is identity, and that case already returned above.
                return super.equals(object);
            } else {
                PB_User.LoadUserInfoFromWcResp _temp = (PB_User.LoadUserInfoFromWcResp)object;
                if (this.userInfo != null) {
                    if (!this.userInfo.equals(_temp.userInfo)) {
                        return false;
                    }
                } else if (_temp.userInfo != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(_temp.baseResp)) {
                        return false;
                    }
                } else if (_temp.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // Same field order as equals. A field added to one must be added to the other so equal
            // objects keep hashing alike.
            int result = initial * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: userInfo and baseResp are shared, not duplicated.
            return super.clone();
        }
    }

    /**
     * Request carrying a list of Integer permission values. Equality depends on the order of that
     * list.
     */
    @RpcKeep
    public static final class LoadUserPermissionsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> permissions;
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadUserPermissionsReq)) {
                // Always false here: Object.equals is identity, and object is not this.
                return super.equals(object);
            } else {
                PB_User.LoadUserPermissionsReq _temp = (PB_User.LoadUserPermissionsReq)object;
                // Null matches only null, so null and an empty list differ. Boxed values compare by
                // value.
                if (this.permissions != null) {
                    if (!this.permissions.equals(_temp.permissions)) {
                        return false;
                    }
                } else if (_temp.permissions != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(_temp.baseReq)) {
                        return false;
                    }
                } else if (_temp.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            int result = initial * 31 + (this.permissions != null ? this.permissions.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the permissions list with the original.
            return super.clone();
        }
    }

    /**
     * Response holding a list of Boolean flags. Two responses are equal only with the same flags in
     * the same positions.
     */
    @RpcKeep
    public static final class LoadUserPermissionsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Boolean> hasPermissions;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadUserPermissionsResp)) {
                // Always false: Object.equals is identity, which was ruled out above.
                return super.equals(object);
            } else {
                PB_User.LoadUserPermissionsResp _temp = (PB_User.LoadUserPermissionsResp)object;
                // A null list never equals an empty one.
                if (this.hasPermissions != null) {
                    if (!this.hasPermissions.equals(_temp.hasPermissions)) {
                        return false;
                    }
                } else if (_temp.hasPermissions != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(_temp.baseResp)) {
                        return false;
                    }
                } else if (_temp.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // The list hash depends on element order, so reordered flags usually hash differently too.
            int result = initial * 31 + (this.hasPermissions != null ? this.hasPermissions.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy that shares hasPermissions and baseResp.
            return super.clone();
        }
    }

    /**
     * Request keyed by userId and source. Both must match for equality.
     */
    @RpcKeep
    public static final class LoadUserReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public long userId;
        @RpcFieldTag(id = 2)
        @NameAlias("Source")
        public int source;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadUserReq)) {
                // Always false: Object.equals is identity, and object is not this.
                return super.equals(object);
            } else {
                PB_User.LoadUserReq _temp = (PB_User.LoadUserReq)object;
                if (this.userId != _temp.userId) {
                    return false;
                } else if (this.source != _temp.source) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(_temp.baseReq)) {
                            return false;
                        }
                    } else if (_temp.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            // Folds the 64-bit id to 32 bits like Long.hashCode. userId 5 contributes 5, while userId
            // -1 contributes 0 because its two halves cancel.
            int result = initial * 31 + (int)(this.userId ^ this.userId >>> 32);
            result = result * 31 + this.source;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response with user info, review info, extra info, a login flag and a server timestamp. equals
     * checks all seven fields, with baseResp last.
     */
    @RpcKeep
    public static final class LoadUserResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(id = 2)
        public int direction;
        @RpcFieldTag(id = 3)
        public PB_User.UserProfileReviewInfo reviewInfo;
        @RpcFieldTag(id = 4)
        @NameAlias("server_timestamp")
        public long serverTimestamp;
        @RpcFieldTag(id = 5)
        public PB_User.UserExtraInfo userExtraInfo;
        @RpcFieldTag(id = 6)
        @NameAlias("IsLogin")
        public boolean isLogin;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_User.LoadUserResp)) {
                // Always false: Object.equals is identity, which was already ruled out.
                return super.equals(object);
            } else {
                PB_User.LoadUserResp _temp = (PB_User.LoadUserResp)object;
                if (this.userInfo != null) {
                    if (!this.userInfo.equals(_temp.userInfo)) {
                        return false;
                    }
                } else if (_temp.userInfo != null) {
                    return false;
                }

                if (this.direction != _temp.direction) {
                    return false;
                } else {
                    if (this.reviewInfo != null) {
                        if (!this.reviewInfo.equals(_temp.reviewInfo)) {
                            return false;
                        }
                    } else if (_temp.reviewInfo != null) {
                        return false;
                    }

                    // serverTimestamp is part of equality, so responses that differ only in timestamp
                    // are unequal.
                    if (this.serverTimestamp != _temp.serverTimestamp) {
                        return false;
                    } else {
                        if (this.userExtraInfo != null) {
                            if (!this.userExtraInfo.equals(_temp.userExtraInfo)) {
                                return false;
                            }
                        } else if (_temp.userExtraInfo != null) {
                            return false;
                        }

                        if (this.isLogin != _temp.isLogin) {
                            return false;
                        } else {
                            if (this.baseResp != null) {
                                if (!this.baseResp.equals(_temp.baseResp)) {
                                    return false;
                                }
                            } else if (_temp.baseResp != null) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int initial = 0;
            int result = initial * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
            result = result * 31 + this.direction;
            result = result * 31 + (this.reviewInfo != null ? this.reviewInfo.hashCode() : 0);
            // Folds the 64-bit timestamp to 32 bits. A value of 1L<<32 contributes 1, since its high
            // half XORs onto an empty low half.
            result = result * 31 + (int)(this.serverTimestamp ^ this.serverTimestamp >>> 32);
            result = result * 31 + (this.userExtraInfo != null ? this.userExtraInfo.hashCode() : 0);
            // isLogin contributes 1 when true and 0 when false.
            result = result * 31 + (this.isLogin ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: userInfo, reviewInfo, userExtraInfo and baseResp are shared with the
            // original.
            return super.clone();
        }
    }

    /**
     * Request message whose only field is the shared base request, sent on tag 255.
     */
    @RpcKeep
    public static final class LoadUserV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies fields by reference, so the clone shares the same baseReq instance.
            Object copy = super.clone();
            return copy;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_User.LoadUserV2Req)) {
                return super.equals(obj);
            }
            PB_User.LoadUserV2Req req = (PB_User.LoadUserV2Req) obj;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            // Two null baseReq values count as equal. Otherwise the result comes from baseReq.equals.
            return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
        }

        @Override
        public int hashCode() {
            PB_Base.BaseReq baseReq = this.baseReq;
            return 0 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response message with user info on tag 1 and the shared base response on tag 255.
     */
    @RpcKeep
    public static final class LoadUserV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_User.LoadUserV2Resp)) {
                return super.equals(obj);
            }
            PB_User.LoadUserV2Resp resp = (PB_User.LoadUserV2Resp) obj;
            Model_User.UserInfo userInfo = this.userInfo;
            Model_User.UserInfo otherUserInfo = resp.userInfo;
            // Fields are compared in tag order. A null field equals only another null field.
            if (userInfo == null ? otherUserInfo != null : !userInfo.equals(otherUserInfo)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
        }

        @Override
        public int hashCode() {
            Model_User.UserInfo userInfo = this.userInfo;
            int result = 0 + (userInfo != null ? userInfo.hashCode() : 0);
            // The hash multiplies userInfo's hash by 31 and then adds baseResp's hash. A null field
            // adds 0, so a response with both fields null hashes to 0.
            int result2 = result * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result2 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request for one weekly report, with reportId on tag 1 and the base request on tag 255.
     */
    @RpcKeep
    public static final class LoadUserWeeklyReportReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long reportId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_User.LoadUserWeeklyReportReq)) {
                return super.equals(obj);
            }
            PB_User.LoadUserWeeklyReportReq req = (PB_User.LoadUserWeeklyReportReq) obj;
            // reportId is a primitive, so it is compared by value before the nullable baseReq.
            if (this.reportId != req.reportId) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
        }

        @Override
        public int hashCode() {
            long reportId = this.reportId;
            // The 64-bit id is folded into an int the same way Long.hashCode does it. For example,
            // reportId 0x1_00000002 gives 1 ^ 2 = 3.
            int result = 0 + ((int) (reportId ^ (reportId >>> 32)));
            int result2 = result * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result2 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response with the weekly report on tag 1 and the base response on tag 255.
     */
    @RpcKeep
    public static final class LoadUserWeeklyReportResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserWeeklyReport userWeeklyReport;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy. The clone shares the same report and baseResp objects, so
            // changing one of them through the clone also changes the original.
            Object objClone = super.clone();
            return objClone;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // For null or any other type this falls through to Object.equals. Since obj is not this,
            // that returns false.
            if (!(obj instanceof PB_User.LoadUserWeeklyReportResp)) {
                return super.equals(obj);
            }
            PB_User.LoadUserWeeklyReportResp resp = (PB_User.LoadUserWeeklyReportResp) obj;
            Model_User.UserWeeklyReport report = this.userWeeklyReport;
            Model_User.UserWeeklyReport otherReport = resp.userWeeklyReport;
            if (report == null ? otherReport != null : !report.equals(otherReport)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
        }

        @Override
        public int hashCode() {
            Model_User.UserWeeklyReport report = this.userWeeklyReport;
            int result = 0 + (report != null ? report.hashCode() : 0);
            // The report hash is multiplied by 31 before baseResp is added, so swapping the two hashes
            // changes the result.
            int result2 = result * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result2 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Wire numbers are 0 and 1. UNRECOGNIZED stands for any other number and has no number of its own.
     */
    @RpcKeep
    public enum PERMISSION_TYPE {
        @NameAlias("0")
        PERMISSION_TYPE_NOT_USED(0),
        @NameAlias("1")
        HOMEWORK_READ_ANSWER(1),
        UNRECOGNIZED(-1);

        private final int value;

        PERMISSION_TYPE(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Any value other than 0 or 1 returns null, not UNRECOGNIZED.
         */
        public static PB_User.PERMISSION_TYPE findByValue(int value) {
            if (value == 0) {
                return PERMISSION_TYPE_NOT_USED;
            }
            if (value != 1) {
                return null;
            }
            return HOMEWORK_READ_ANSWER;
        }
    }

    /**
     * Request with free-text content on tag 1 and the base request on tag 255.
     */
    @RpcKeep
    public static final class PostAbnormalUserReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String postContent;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_User.PostAbnormalUserReq)) {
                return super.equals(obj);
            }
            PB_User.PostAbnormalUserReq req = (PB_User.PostAbnormalUserReq) obj;
            String str = this.postContent;
            String str2 = req.postContent;
            // Strings are compared by content, so equal text in separate instances matches. Null
            // matches only null.
            if (str == null ? str2 != null : !str.equals(str2)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
        }

        @Override
        public int hashCode() {
            String str = this.postContent;
            int result = 0 + (str != null ? str.hashCode() : 0);
            // Empty content hashes to 0, the same as null. The two collide in the hash but still
            // compare unequal.
            int result2 = result * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result2 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response holding only the base response on tag 255.
     */
    @RpcKeep
    public static final class PostAbnormalUserResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_User.PostAbnormalUserResp)) {
                return super.equals(obj);
            }
            PB_User.PostAbnormalUserResp resp = (PB_User.PostAbnormalUserResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            // A null baseResp on both sides counts as equal.
            return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // With a single field, the hash is just that field's hash, or 0 when the field is null.
            return 0 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Scenes 0 and 1 on the wire. UNRECOGNIZED has no wire number.
     */
    @RpcKeep
    public enum RateLimitScene {
        @NameAlias("0")
        INVALID(0),
        @NameAlias("1")
        NEW_QUESTION(1),
        UNRECOGNIZED(-1);

        private final int value;

        RateLimitScene(int value) {
            this.value = value;
        }

        /**
         * For UNRECOGNIZED this throws; the stored -1 is never returned.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Any value other than 0 or 1 gives null.
         */
        public static PB_User.RateLimitScene findByValue(int value) {
            if (value == 0) {
                return INVALID;
            }
            if (value != 1) {
                return null;
            }
            return NEW_QUESTION;
        }
    }

    /**
     * Request keyed by userId (tag 1) and appId (tag 3), with a boolean on tag 2 and the base request
     * on tag 255.
     */
    @RpcKeep
    public static final class ReadUserInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public long userId;

        @RpcFieldTag(id = 2)
        public boolean ifRequireReviewingStatus;

        @RpcFieldTag(id = 3)
        public int appId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.ReadUserInfoReq)) {
                return super.equals(o);
            }
            PB_User.ReadUserInfoReq req = (PB_User.ReadUserInfoReq) o;
            // The primitive checks run first, so the nullable baseReq is compared only when all three
            // match.
            if (this.userId != req.userId || this.ifRequireReviewingStatus != req.ifRequireReviewingStatus || this.appId != req.appId) {
                return false;
            }
            PB_Base.BaseReq baseReq2 = this.baseReq;
            PB_Base.BaseReq baseReq3 = req.baseReq;
            return !(baseReq2 == null ? baseReq3 != null : !baseReq2.equals(baseReq3));
        }

        @Override
        public int hashCode() {
            long userId = this.userId;
            int result = 0 + ((int) (userId ^ (userId >>> 32)));
            // The boolean adds 1 or 0. For example, userId 0, flag true and appId 2 give
            // ((0*31+1)*31+2)*31 = 1023 before baseReq is added.
            int result2 = ((result * 31 + (this.ifRequireReviewingStatus ? 1 : 0)) * 31 + this.appId) * 31;
            PB_Base.BaseReq baseReq2 = this.baseReq;
            return result2 + (baseReq2 != null ? baseReq2.hashCode() : 0);
        }
    }

    /**
     * Response with user info, questionnaire text, totalValue, infoReviewStatus and the base response.
     * equals and hashCode both visit the fields in tag order.
     */
    @RpcKeep
    public static final class ReadUserInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;

        @RpcFieldTag(id = 2)
        public String questionnaire;

        @RpcFieldTag(id = 3)
        public long totalValue;

        @RpcFieldTag(id = 4)
        public int infoReviewStatus;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy: the userInfo and baseResp objects are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.ReadUserInfoResp)) {
                return super.equals(o);
            }
            PB_User.ReadUserInfoResp resp = (PB_User.ReadUserInfoResp) o;
            Model_User.UserInfo userInfo2 = this.userInfo;
            Model_User.UserInfo userInfo3 = resp.userInfo;
            if (userInfo2 == null ? userInfo3 != null : !userInfo2.equals(userInfo3)) {
                return false;
            }
            String questionnaire2 = this.questionnaire;
            String questionnaire3 = resp.questionnaire;
            if (questionnaire2 == null ? questionnaire3 != null : !questionnaire2.equals(questionnaire3)) {
                return false;
            }
            // totalValue and infoReviewStatus are primitives and are compared by value.
            if (this.totalValue != resp.totalValue || this.infoReviewStatus != resp.infoReviewStatus) {
                return false;
            }
            PB_Base.BaseResp baseResp2 = this.baseResp;
            PB_Base.BaseResp baseResp3 = resp.baseResp;
            return !(baseResp2 == null ? baseResp3 != null : !baseResp2.equals(baseResp3));
        }

        @Override
        public int hashCode() {
            Model_User.UserInfo userInfo2 = this.userInfo;
            int result = 0 + (userInfo2 != null ? userInfo2.hashCode() : 0);
            String questionnaire2 = this.questionnaire;
            int result2 = (result * 31) + (questionnaire2 != null ? questionnaire2.hashCode() : 0);
            long totalValue = this.totalValue;
            // The long is folded to an int before mixing. totalValue -1 folds to 0xFFFFFFFF ^
            // 0xFFFFFFFF = 0, the same result as totalValue 0.
            int result3 = ((((result2 * 31) + ((int) (totalValue ^ (totalValue >>> 32)))) * 31) + this.infoReviewStatus) * 31;
            PB_Base.BaseResp baseResp2 = this.baseResp;
            return result3 + (baseResp2 != null ? baseResp2.hashCode() : 0);
        }
    }

    /**
     * Request with userId on tag 1 and the base request on tag 255.
     */
    @RpcKeep
    public static final class RegisterUserFromWcReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public long userId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.RegisterUserFromWcReq)) {
                return super.equals(o);
            }
            PB_User.RegisterUserFromWcReq req = (PB_User.RegisterUserFromWcReq) o;
            // userId is compared by value. 0 is compared like any other id and is not treated as
            // unset.
            if (this.userId != req.userId) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
        }

        @Override
        public int hashCode() {
            long userId = this.userId;
            // This uses the same fold as Long.hashCode. userId 5 gives 5, and userId 1L<<32 gives 1.
            int result = 0 + ((int) (userId ^ (userId >>> 32)));
            int result2 = result * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result2 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response holding only the base response on tag 255.
     */
    @RpcKeep
    public static final class RegisterUserFromWcResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy: the clone shares the same baseResp instance.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.RegisterUserFromWcResp)) {
                return super.equals(o);
            }
            PB_User.RegisterUserFromWcResp resp = (PB_User.RegisterUserFromWcResp) o;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // A null baseResp hashes to 0, which matches equals, where two nulls count as equal.
            return 0 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request identifying a device by deviceUniqCode, deviceId and deviceUserId. It also carries
     * appId, a removeRelation flag, and the base request on tag 255.
     */
    @RpcKeep
    public static final class RemoveDeviceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String deviceUniqCode;

        @RpcFieldTag(id = 2)
        public boolean removeRelation;

        @RpcFieldTag(id = 3)
        public long deviceId;

        @RpcFieldTag(id = 4)
        public long deviceUserId;

        @RpcFieldTag(id = 5)
        public int appId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.RemoveDeviceReq)) {
                return super.equals(o);
            }
            PB_User.RemoveDeviceReq req = (PB_User.RemoveDeviceReq) o;
            String str = this.deviceUniqCode;
            String str2 = req.deviceUniqCode;
            if (str == null ? str2 != null : !str.equals(str2)) {
                return false;
            }
            // All four primitives must match. The string is checked before them, and baseReq only
            // after they pass.
            if (this.removeRelation != req.removeRelation || this.deviceId != req.deviceId || this.deviceUserId != req.deviceUserId || this.appId != req.appId) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
        }

        @Override
        public int hashCode() {
            String str = this.deviceUniqCode;
            int result = 0 + (str != null ? str.hashCode() : 0);
            int result2 = (result * 31) + (this.removeRelation ? 1 : 0);
            long deviceId = this.deviceId;
            long deviceUserId = this.deviceUserId;
            // Fields enter the hash in tag order, with a multiply by 31 at each step. For example, a
            // null code, a false flag and all numbers at 0 give 0 before baseReq is added.
            int result3 = ((((result2 * 31) + ((int) (deviceId ^ (deviceId >>> 32)))) * 31
                    + ((int) (deviceUserId ^ (deviceUserId >>> 32)))) * 31 + this.appId) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result3 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Field identity comes from the RpcFieldTag ids, not from declaration order. The body fields use
     * ids 1 to 3, and baseResp sits apart at 255.
     */
    @RpcKeep
    public static final class ScanUserWeeklyReportResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1)
        public boolean hasMore;

        @RpcFieldTag(id = 2)
        public long newCursor;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserWeeklyReport> userWeeklyReports;

        /**
         * This is a shallow copy, so the clone shares the same userWeeklyReports list and baseResp
         * object with the original.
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
            // For any other type this reaches Object.equals, which is identity and already failed
            // above, so the result is false.
            if (!(obj instanceof PB_User.ScanUserWeeklyReportResp)) {
                return super.equals(obj);
            }
            PB_User.ScanUserWeeklyReportResp other = (PB_User.ScanUserWeeklyReportResp) obj;
            if (this.hasMore != other.hasMore || this.newCursor != other.newCursor) {
                return false;
            }
            List<Model_User.UserWeeklyReport> list = this.userWeeklyReports;
            if (list != null) {
                if (!list.equals(other.userWeeklyReports)) {
                    return false;
                }
            } else if (other.userWeeklyReports != null) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int baseRespHash;
            int hasMoreHash = this.hasMore ? 1 : 0;
            // Folds the 64-bit cursor into an int the same way Long.hashCode does. For example,
            // hasMore true and newCursor 5 give 31 + 5 = 36; with a null list and baseResp the result
            // is 36 * 31 * 31 = 34596.
            int i = ((hasMoreHash + 0) * 31) + ((int) (this.newCursor ^ (this.newCursor >>> 32)));
            List<Model_User.UserWeeklyReport> list = this.userWeeklyReports;
            int listResult = ((i * 31) + (list == null ? 0 : list.hashCode())) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            } else {
                baseRespHash = 0;
            }
            return listResult + baseRespHash;
        }
    }

    /**
     * Fields are declared by name, but equals and hashCode walk them in tag order 1 to 8, then
     * baseReq. Both methods must cover the same fields so that equal objects hash alike.
     */
    @RpcKeep
    public static final class SearchSchoolReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 3)
        public int city;
        @RpcFieldTag(id = 4)
        public int district;

        @RpcFieldTag(id = 1)
        public String name;

        @RpcFieldTag(id = 7)
        public int page;
        @RpcFieldTag(id = 8)
        public int pageSize;
        @RpcFieldTag(id = 2)
        public int province;
        /**
         * The coordinates are Strings, so equality is textual: "1.0" and "1.00" count as different
         * requests.
         */
        @RpcFieldTag(id = 6)
        public String targetLat;
        @RpcFieldTag(id = 5)
        public String targetLong;

        /**
         * This is a shallow copy, so the clone shares the same baseReq object.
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
            if (!(obj instanceof PB_User.SearchSchoolReq)) {
                return super.equals(obj);
            }
            PB_User.SearchSchoolReq other = (PB_User.SearchSchoolReq) obj;
            String name = this.name;
            if (name != null) {
                if (!name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
                return false;
            }
            if (this.province != other.province) {
                return false;
            }
            if (this.city != other.city) {
                return false;
            }
            if (this.district != other.district) {
                return false;
            }
            String targetLong = this.targetLong;
            if (targetLong != null) {
                if (!targetLong.equals(other.targetLong)) {
                    return false;
                }
            } else if (other.targetLong != null) {
                return false;
            }
            String targetLat = this.targetLat;
            if (targetLat != null) {
                if (!targetLat.equals(other.targetLat)) {
                    return false;
                }
            } else if (other.targetLat != null) {
                return false;
            }
            if (this.page != other.page) {
                return false;
            }
            if (this.pageSize != other.pageSize) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int targetLatHash;
            int baseReqHash;
            String name = this.name;
            // A null string contributes 0, and int overflow simply wraps. For example, with only
            // province set to 1, this line yields 31 * 31 * 31 = 29791.
            int result = (((((((((name == null ? 0 : name.hashCode()) + 0) * 31) + this.province) * 31) + this.city) * 31) + this.district) * 31) + ((this.targetLong == null ? 0 : this.targetLong.hashCode()));
            String targetLat = this.targetLat;
            if (targetLat != null) {
                targetLatHash = targetLat.hashCode();
            } else {
                targetLatHash = 0;
            }
            int pagedResult = (((((result * 31) + targetLatHash) * 31) + this.page) * 31) + this.pageSize;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            } else {
                baseReqHash = 0;
            }
            return (pagedResult * 31) + baseReqHash;
        }
    }

    /**
     * equals compares total and schools independently, so two responses match only when both the count
     * and the list agree.
     */
    @RpcKeep
    public static final class SearchSchoolResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_School.SchoolBase> schools;
        @RpcFieldTag(id = 1)
        public int total;

        /**
         * This is a shallow copy, so the clone shares the schools list and the baseResp object.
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
            if (!(obj instanceof PB_User.SearchSchoolResp)) {
                return super.equals(obj);
            }
            PB_User.SearchSchoolResp other = (PB_User.SearchSchoolResp) obj;
            if (this.total != other.total) {
                return false;
            }
            // Comparison is ordered and element-wise, as List.equals defines it. A null list and an
            // empty list are not equal.
            List<Model_School.SchoolBase> list = this.schools;
            if (list != null) {
                if (!list.equals(other.schools)) {
                    return false;
                }
            } else if (other.schools != null) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int baseRespHash;
            int total = this.total;
            List<Model_School.SchoolBase> list = this.schools;
            // For example, total 2 with null schools and a null baseResp gives 2 * 31 = 62, and the
            // return is 62 * 31 = 1922.
            int i = ((total + 0) * 31) + (list == null ? 0 : list.hashCode());
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            } else {
                baseRespHash = 0;
            }
            return (i * 31) + baseRespHash;
        }
    }

    /**
     * Each constant's NameAlias is its own number in text form. UNRECOGNIZED (-1) has no alias.
     */
    @RpcKeep
    public enum THIRD_PLATFORM_TYPE {
        @NameAlias("0")
        THIRD_PLATFORM_TYPE_NOT_USED(0),
        @NameAlias("1")
        THIRD_PLATFORM_TYPE_WC(1),
        @NameAlias("2")
        THIRD_PLATFORM_TYPE_QQ(2),
        @NameAlias("3")
        THIRD_PLATFORM_TYPE_WEIBO(3),
        @NameAlias("4")
        THIRD_PLATFORM_TYPE_Google(4),
        @NameAlias("5")
        THIRD_PLATFORM_TYPE_Facebook(5),
        @NameAlias("6")
        THIRD_PLATFORM_TYPE_Apple(6),
        @NameAlias("7")
        THIRD_PLATFORM_TYPE_TikTok(7),
        UNRECOGNIZED(-1);

        private final int value;

        private THIRD_PLATFORM_TYPE(int i) {
            this.value = i;
        }

        /**
         * This throws for UNRECOGNIZED, so -1 is never handed out as a real number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Any number outside 0 to 7, including -1, yields null rather than UNRECOGNIZED, so callers
         * must handle null.
         */
        public static PB_User.THIRD_PLATFORM_TYPE findByValue(int value) {
            switch (value) {
                case 0:
                    return THIRD_PLATFORM_TYPE_NOT_USED;
                case 1:
                    return THIRD_PLATFORM_TYPE_WC;
                case 2:
                    return THIRD_PLATFORM_TYPE_QQ;
                case 3:
                    return THIRD_PLATFORM_TYPE_WEIBO;
                case 4:
                    return THIRD_PLATFORM_TYPE_Google;
                case 5:
                    return THIRD_PLATFORM_TYPE_Facebook;
                case 6:
                    return THIRD_PLATFORM_TYPE_Apple;
                case 7:
                    return THIRD_PLATFORM_TYPE_TikTok;
                default:
                    return null;
            }
        }
    }

    /**
     * Here platform is a String, while ThirdCheckInInfo keeps platform as an int. All five fields take
     * part in equals and hashCode.
     */
    @RpcKeep
    public static final class ThirdAccountInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public int gender;

        @RpcFieldTag(id = 2)
        public String icon;

        @RpcFieldTag(id = 1)
        public String nickName;
        @RpcFieldTag(id = 5)
        public String openId;
        @RpcFieldTag(id = 4)
        public String platform;

        /**
         * This is a shallow copy; the fields are Strings and an int.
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
            if (!(obj instanceof PB_User.ThirdAccountInfo)) {
                return super.equals(obj);
            }
            PB_User.ThirdAccountInfo other = (PB_User.ThirdAccountInfo) obj;
            String nickName = this.nickName;
            if (nickName != null) {
                if (!nickName.equals(other.nickName)) {
                    return false;
                }
            } else if (other.nickName != null) {
                return false;
            }
            String icon = this.icon;
            if (icon != null) {
                if (!icon.equals(other.icon)) {
                    return false;
                }
            } else if (other.icon != null) {
                return false;
            }
            if (this.gender != other.gender) {
                return false;
            }
            String platform = this.platform;
            if (platform != null) {
                if (!platform.equals(other.platform)) {
                    return false;
                }
            } else if (other.platform != null) {
                return false;
            }
            // A null openId matches only another null, so an empty string is a different value.
            String openId = this.openId;
            String otherOpenId = other.openId;
            if (openId != null) {
                if (!openId.equals(otherOpenId)) {
                    return false;
                }
            } else if (otherOpenId != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int openIdHash;
            String nickName = this.nickName;
            // For example, with all strings null and gender 1 this gives 1 * 31 * 31 = 961, and a null
            // openId leaves the hash at 961.
            int result = ((((((((nickName == null ? 0 : nickName.hashCode()) + 0) * 31) + ((this.icon == null ? 0 : this.icon.hashCode()))) * 31) + this.gender) * 31) + ((this.platform == null ? 0 : this.platform.hashCode()))) * 31;
            String openId = this.openId;
            if (openId != null) {
                openIdHash = openId.hashCode();
            } else {
                openIdHash = 0;
            }
            return result + openIdHash;
        }
    }

    /**
     * platform is a plain int, and this class does not check it against the THIRD_PLATFORM_TYPE
     * numbers.
     */
    @RpcKeep
    public static final class ThirdCheckInInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2)
        public String icon;

        @RpcFieldTag(id = 1)
        public String nickName;
        @RpcFieldTag(id = 3)
        public int platform;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_User.ThirdCheckInInfo)) {
                return super.equals(obj);
            }
            PB_User.ThirdCheckInInfo other = (PB_User.ThirdCheckInInfo) obj;
            String nickName = this.nickName;
            if (nickName != null) {
                if (!nickName.equals(other.nickName)) {
                    return false;
                }
            } else if (other.nickName != null) {
                return false;
            }
            String icon = this.icon;
            if (icon != null) {
                if (!icon.equals(other.icon)) {
                    return false;
                }
            } else if (other.icon != null) {
                return false;
            }
            // The int comparison comes last, after both strings have matched under the null-safe rule.
            if (this.platform != other.platform) {
                return false;
            }
            return true;
        }

        /**
         * iconHash starts at 0, so a null icon adds nothing. For example, both strings null with
         * platform 3 hash to 3.
         */
        @Override
        public int hashCode() {
            int nickNameHash;
            int iconHash = 0;
            String nickName = this.nickName;
            if (nickName != null) {
                nickNameHash = nickName.hashCode();
            } else {
                nickNameHash = 0;
            }
            int result = (nickNameHash + 0) * 31;
            String icon = this.icon;
            if (icon != null) {
                iconHash = icon.hashCode();
            }
            return ((result + iconHash) * 31) + this.platform;
        }
    }

    /**
     * code is at id 1, thirdpartyAppID at id 2 and baseReq at id 255. ThirdpartyCheckOutReq puts its
     * app id at id 1 instead, because ids apply per class.
     */
    @RpcKeep
    public static final class ThirdpartyCheckInReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public String code;
        @RpcFieldTag(id = 2)
        public int thirdpartyAppID;

        /**
         * This is a shallow copy, so the clone shares the same baseReq object.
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
            if (!(obj instanceof PB_User.ThirdpartyCheckInReq)) {
                return super.equals(obj);
            }
            PB_User.ThirdpartyCheckInReq other = (PB_User.ThirdpartyCheckInReq) obj;
            // A null code equals only another null code, and an empty string is a distinct value.
            String code = this.code;
            if (code != null) {
                if (!code.equals(other.code)) {
                    return false;
                }
            } else if (other.code != null) {
                return false;
            }
            if (this.thirdpartyAppID != other.thirdpartyAppID) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int baseReqHash;
            int codeHash;
            String code = this.code;
            if (code != null) {
                codeHash = code.hashCode();
            } else {
                codeHash = 0;
            }
            // For example, a null code with thirdpartyAppID 7 gives (0 * 31 + 7) * 31 = 217, and a
            // null baseReq keeps it at 217.
            int result = (((codeHash + 0) * 31) + this.thirdpartyAppID) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            } else {
                baseReqHash = 0;
            }
            return result + baseReqHash;
        }
    }

    /**
     * Only baseResp carries state, so equality and the hash depend on it alone.
     */
    @RpcKeep
    public static final class ThirdpartyCheckInResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * This is a shallow copy, so the clone shares the same baseResp object.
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
            if (!(obj instanceof PB_User.ThirdpartyCheckInResp)) {
                return super.equals(obj);
            }
            PB_User.ThirdpartyCheckInResp other = (PB_User.ThirdpartyCheckInResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }
            return true;
        }

        /**
         * Two responses with a null baseResp are equal and both hash to 0. Otherwise the hash is
         * baseResp's own.
         */
        @Override
        public int hashCode() {
            int baseRespHash;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            } else {
                baseRespHash = 0;
            }
            return 0 + baseRespHash;
        }
    }

    /**
     * thirdpartyAppID is at id 1 and thirdpartyID at id 2, the reverse of where ThirdpartyCheckInReq
     * places its app id.
     */
    @RpcKeep
    public static final class ThirdpartyCheckOutReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public int thirdpartyAppID;
        @RpcFieldTag(id = 2)
        public String thirdpartyID;

        /**
         * This is a shallow copy, so the clone shares the same baseReq object.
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
            if (!(obj instanceof PB_User.ThirdpartyCheckOutReq)) {
                return super.equals(obj);
            }
            PB_User.ThirdpartyCheckOutReq other = (PB_User.ThirdpartyCheckOutReq) obj;
            if (this.thirdpartyAppID != other.thirdpartyAppID) {
                return false;
            }
            // A null thirdpartyID matches only another null.
            String thirdpartyID = this.thirdpartyID;
            if (thirdpartyID != null) {
                if (!thirdpartyID.equals(other.thirdpartyID)) {
                    return false;
                }
            } else if (other.thirdpartyID != null) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int baseReqHash;
            int thirdpartyAppID = this.thirdpartyAppID;
            String thirdpartyID = this.thirdpartyID;
            // For example, thirdpartyAppID 2 with a null thirdpartyID gives 62, and with a null
            // baseReq the return is 62 * 31 = 1922.
            int i = ((thirdpartyAppID + 0) * 31) + (thirdpartyID == null ? 0 : thirdpartyID.hashCode());
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            } else {
                baseReqHash = 0;
            }
            return (i * 31) + baseReqHash;
        }
    }

    /**
     * Only baseResp carries state, so equality and the hash depend on it alone.
     */
    @RpcKeep
    public static final class ThirdpartyCheckOutResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * This is a shallow copy, so the clone shares the same baseResp object.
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
            if (!(obj instanceof PB_User.ThirdpartyCheckOutResp)) {
                return super.equals(obj);
            }
            PB_User.ThirdpartyCheckOutResp other = (PB_User.ThirdpartyCheckOutResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }
            return true;
        }

        /**
         * A null baseResp hashes to 0, matching equals, where two null baseResp values are equal.
         */
        @Override
        public int hashCode() {
            int baseRespHash;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            } else {
                baseRespHash = 0;
            }
            return 0 + baseRespHash;
        }
    }

    /**
     * The class holds four free-text Strings plus baseReq. equals and hashCode both follow the order
     * fullName, introduction, avatar, university, baseReq.
     */
    @RpcKeep
    public static final class TutorModifyReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 3)
        public String avatar;

        @RpcFieldTag(id = 1)
        public String fullName;

        @RpcFieldTag(id = 2)
        public String introduction;
        @RpcFieldTag(id = 4)
        public String university;

        /**
         * This is a shallow copy, so the clone shares the same baseReq object.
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
            if (!(obj instanceof PB_User.TutorModifyReq)) {
                return super.equals(obj);
            }
            PB_User.TutorModifyReq other = (PB_User.TutorModifyReq) obj;
            // Each string is compared with String.equals, so case and whitespace count, and null
            // matches only null.
            String fullName = this.fullName;
            if (fullName != null) {
                if (!fullName.equals(other.fullName)) {
                    return false;
                }
            } else if (other.fullName != null) {
                return false;
            }
            String introduction = this.introduction;
            if (introduction != null) {
                if (!introduction.equals(other.introduction)) {
                    return false;
                }
            } else if (other.introduction != null) {
                return false;
            }
            String avatar = this.avatar;
            if (avatar != null) {
                if (!avatar.equals(other.avatar)) {
                    return false;
                }
            } else if (other.avatar != null) {
                return false;
            }
            String university = this.university;
            if (university != null) {
                if (!university.equals(other.university)) {
                    return false;
                }
            } else if (other.university != null) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int baseReqHash;
            String fullName = this.fullName;
            // Null strings contribute 0. A fresh instance, with all four strings and baseReq null,
            // hashes to 0.
            int result = (((((((fullName == null ? 0 : fullName.hashCode()) + 0) * 31) + ((this.introduction == null ? 0 : this.introduction.hashCode()))) * 31) + ((this.avatar == null ? 0 : this.avatar.hashCode()))) * 31) + ((this.university == null ? 0 : this.university.hashCode()));
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            } else {
                baseReqHash = 0;
            }
            return (result * 31) + baseReqHash;
        }
    }

    /**
     * Response with only the base header, under tag 255. equals and hashCode cover just baseResp, so
     * responses with equal headers are interchangeable as map keys.
     */
    @RpcKeep
    public static final class TutorModifyResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            // Object.equals is identity, which already failed above, so any other type yields false.
            if (!(that instanceof PB_User.TutorModifyResp))
                return super.equals(that);
            PB_User.TutorModifyResp other = (PB_User.TutorModifyResp) that;

            if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

            return result;
        }
    }

    /**
     * Register request with basic and extended tutor info under tags 1 and 2, and the base header
     * under tag 255.
     */
    @RpcKeep
    public static final class TutorRegisterReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.TutorBasicInfo basicInfo;

        @RpcFieldTag(id = 2)
        public Model_User.TutorExtInfo extInfo;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * Object.clone copies fields shallowly, so the clone shares basicInfo, extInfo and baseReq
         * with this object.
         */
        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.TutorRegisterReq))
                return super.equals(that);
            PB_User.TutorRegisterReq other = (PB_User.TutorRegisterReq) that;

            if (this.basicInfo != null ? !this.basicInfo.equals(other.basicInfo) : other.basicInfo != null) return false;

            if (this.extInfo != null ? !this.extInfo.equals(other.extInfo) : other.extInfo != null) return false;

            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // Fields fold in declaration order, with null counting as 0. With all three null the
            // result is 0, and swapping two lines changes every hash.
            int result = 0;

            result = result * 31 + (this.basicInfo != null ? this.basicInfo.hashCode() : 0);

            result = result * 31 + (this.extInfo != null ? this.extInfo.hashCode() : 0);

            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

            return result;
        }
    }

    /**
     * Reply to a register request, with basicInfo under tag 1 and the base header under tag 255.
     */
    @RpcKeep
    public static final class TutorRegisterResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.TutorBasicInfo basicInfo;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.TutorRegisterResp))
                return super.equals(that);
            PB_User.TutorRegisterResp other = (PB_User.TutorRegisterResp) that;

            // Two null fields count as equal, while one null and one set do not.
            if (this.basicInfo != null ? !this.basicInfo.equals(other.basicInfo) : other.basicInfo != null) return false;

            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // With basicInfo null the result is just baseResp's hash, since (0*31 + 0)*31 + h = h.
            int result = 0;

            result = result * 31 + (this.basicInfo != null ? this.basicInfo.hashCode() : 0);

            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

            return result;
        }
    }

    /**
     * Request with only the base header under tag 255, so equals and hashCode reduce to comparing
     * baseReq.
     */
    @RpcKeep
    public static final class UnBindDeviceReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UnBindDeviceReq))
                return super.equals(that);
            PB_User.UnBindDeviceReq other = (PB_User.UnBindDeviceReq) that;

            if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            // A null baseReq hashes to 0, which matches equals treating two null headers as equal.
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

            return result;
        }
    }

    @RpcKeep
    public static final class UnBindDeviceResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Primitive, so it defaults to false until set and can never be null.
         */
        @RpcFieldTag(id = 1)
        public boolean result;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UnBindDeviceResp))
                return super.equals(that);
            PB_User.UnBindDeviceResp other = (PB_User.UnBindDeviceResp) that;

            if (result != other.result) return false;

            if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            // The field needs this. because the local named result shadows it. With result true and
            // baseResp null: 0*31 + 1 = 1, then 1*31 + 0 = 31.
            result = result * 31 + (this.result ? 1 : 0);

            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

            return result;
        }
    }

    /**
     * Device setting update carrying nickname, unique code and homeworkPermission, plus the base
     * header under tag 255.
     */
    @RpcKeep
    public static final class UpdateDeviceSettingReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String deviceNickName;

        @RpcFieldTag(id = 2)
        public String deviceUniqCode;

        /**
         * Compared and hashed as a plain int. Any int value is accepted here, with no range check.
         */
        @RpcFieldTag(id = 3)
        public int homeworkPermission;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UpdateDeviceSettingReq))
                return super.equals(that);
            PB_User.UpdateDeviceSettingReq other = (PB_User.UpdateDeviceSettingReq) that;

            if (deviceNickName != null ? !deviceNickName.equals(other.deviceNickName) : other.deviceNickName != null) return false;

            if (deviceUniqCode != null ? !deviceUniqCode.equals(other.deviceUniqCode) : other.deviceUniqCode != null) return false;

            if (homeworkPermission != other.homeworkPermission) return false;

            if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (deviceNickName != null ? deviceNickName.hashCode() : 0);

            result = result * 31 + (deviceUniqCode != null ? deviceUniqCode.hashCode() : 0);

            // An int adds directly with no null case. With both strings null, homeworkPermission 2 and
            // baseReq null: 0, 0, 2, then 2*31 = 62.
            result = result * 31 + homeworkPermission;

            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

            return result;
        }
    }

    /**
     * Response carrying a result flag under tag 1 and the base header under tag 255.
     */
    @RpcKeep
    public static final class UpdateDeviceSettingResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Defaults to false, so an unset flag and an explicit false compare equal.
         */
        @RpcFieldTag(id = 1)
        public boolean result;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UpdateDeviceSettingResp))
                return super.equals(that);
            PB_User.UpdateDeviceSettingResp other = (PB_User.UpdateDeviceSettingResp) that;

            if (result != other.result) return false;

            if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            // The field needs this. because the local result shadows it. With result false and
            // baseResp null the hash is 0, the same as a fresh instance.
            result = result * 31 + (this.result ? 1 : 0);

            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

            return result;
        }
    }

    /**
     * School update carrying numeric ids for school, province, city and district alongside their
     * names, plus the base header under tag 255.
     */
    @RpcKeep
    public static final class UpdateSchoolInfoReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Ids and names are separate fields and equals checks both, so the same ids with different
         * names are unequal.
         */
        @RpcFieldTag(id = 1)
        public int schoolId;

        @RpcFieldTag(id = 2)
        public String schoolName;

        @RpcFieldTag(id = 3)
        public int province;

        @RpcFieldTag(id = 4)
        public int city;

        @RpcFieldTag(id = 5)
        public int district;

        @RpcFieldTag(id = 6)
        public String provinceName;

        @RpcFieldTag(id = 7)
        public String cityName;

        @RpcFieldTag(id = 8)
        public String districtName;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UpdateSchoolInfoReq))
                return super.equals(that);
            PB_User.UpdateSchoolInfoReq other = (PB_User.UpdateSchoolInfoReq) that;

            if (schoolId != other.schoolId) return false;

            if (schoolName != null ? !schoolName.equals(other.schoolName) : other.schoolName != null) return false;

            if (province != other.province) return false;

            if (city != other.city) return false;

            if (district != other.district) return false;

            if (provinceName != null ? !provinceName.equals(other.provinceName) : other.provinceName != null) return false;

            if (cityName != null ? !cityName.equals(other.cityName) : other.cityName != null) return false;

            if (districtName != null ? !districtName.equals(other.districtName) : other.districtName != null) return false;

            if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            // Nine fields fold in declaration order with 31 as the multiplier. int arithmetic wraps
            // silently, so the hash can go negative without error. With schoolId 1 and every other
            // field 0 or null, the hash is 1 multiplied by 31 eight times.
            result = result * 31 + schoolId;

            result = result * 31 + (schoolName != null ? schoolName.hashCode() : 0);

            result = result * 31 + province;

            result = result * 31 + city;

            result = result * 31 + district;

            result = result * 31 + (provinceName != null ? provinceName.hashCode() : 0);

            result = result * 31 + (cityName != null ? cityName.hashCode() : 0);

            result = result * 31 + (districtName != null ? districtName.hashCode() : 0);

            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

            return result;
        }
    }

    /**
     * Response with only the base header, so equals and hashCode depend on baseResp alone.
     */
    @RpcKeep
    public static final class UpdateSchoolInfoResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            // Any other type, including the matching request class, returns false, since Object.equals
            // is identity and identity failed above.
            if (!(that instanceof PB_User.UpdateSchoolInfoResp))
                return super.equals(that);
            PB_User.UpdateSchoolInfoResp other = (PB_User.UpdateSchoolInfoResp) that;

            if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

            return result;
        }
    }

    /**
     * Grade update with the grade under tag 1 and the base header under tag 255.
     */
    @RpcKeep
    public static final class UpdateUserGradeReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Plain int with no range check here. It is 0 when never set.
         */
        @RpcFieldTag(id = 1)
        public int grade;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UpdateUserGradeReq))
                return super.equals(that);
            PB_User.UpdateUserGradeReq other = (PB_User.UpdateUserGradeReq) that;

            if (grade != other.grade) return false;

            if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            // With grade 3 and baseReq null: 0*31 + 3 = 3, then 3*31 + 0 = 93.
            result = result * 31 + grade;

            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

            return result;
        }
    }

    /**
     * Response with only the base header under tag 255. Two instances with null headers are equal and
     * both hash to 0.
     */
    @RpcKeep
    public static final class UpdateUserGradeResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy, so the clone shares the same baseResp object.
         */
        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UpdateUserGradeResp))
                return super.equals(that);
            PB_User.UpdateUserGradeResp other = (PB_User.UpdateUserGradeResp) that;

            if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

            return result;
        }
    }

    @RpcKeep
    public static final class UserCheckInReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Compared through its own equals, so this request's equality depends on
         * PB_User.ThirdCheckInInfo.equals.
         */
        @RpcFieldTag(id = 1)
        public PB_User.ThirdCheckInInfo thirdCheckInInfo;

        /**
         * Defaults to false, so an unset flag cannot be told apart from an explicit false.
         */
        @RpcFieldTag(id = 2)
        public boolean isNewRegister;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @java.lang.Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @java.lang.Override
        public boolean equals(java.lang.Object that) {
            if (that == this) return true;
            if (!(that instanceof PB_User.UserCheckInReq))
                return super.equals(that);
            PB_User.UserCheckInReq other = (PB_User.UserCheckInReq) that;

            if (thirdCheckInInfo != null ? !thirdCheckInInfo.equals(other.thirdCheckInInfo) : other.thirdCheckInInfo != null) return false;

            if (isNewRegister != other.isNewRegister) return false;

            if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (thirdCheckInInfo != null ? thirdCheckInInfo.hashCode() : 0);

            // The flag adds 1 or 0. With both objects null and isNewRegister true, the hash is (0*31 +
            // 1)*31 + 0 = 31.
            result = result * 31 + (isNewRegister ? 1 : 0);

            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

            return result;
        }
    }

    /**
     * Check-in response. Two instances are equal only when result and baseResp both match; a null
     * baseResp equals only another null.
     */
    @RpcKeep
    public static final class UserCheckInResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public boolean result;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UserCheckInResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_User.UserCheckInResp)) {
                // Object.equals compares identity, which already failed above, so any other type
                // yields false.
                return super.equals(other);
            } else {
                PB_User.UserCheckInResp resp = (PB_User.UserCheckInResp)other;
                if (this.result != resp.result) {
                    return false;
                } else {
                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(resp.baseResp)) {
                            return false;
                        }
                    } else if (resp.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            // Example: result true with a null baseResp hashes to (0 + 1) * 31 = 31.
            int hash = (seed + (this.result ? 1 : 0)) * 31;
            if (this.baseResp != null) {
                hash += this.baseResp.hashCode();
            }

            return hash;
        }
    }

    /**
     * Check-out request. Equality and hashing use reason and baseReq, with null-safe comparison of
     * baseReq.
     */
    @RpcKeep
    public static final class UserCheckOutReq implements Serializable, Cloneable {
        /**
         * Java serialization checks this value, so changing it makes instances serialized earlier
         * unreadable.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public int reason;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public UserCheckOutReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_User.UserCheckOutReq)) {
                // Object.equals is identity, already ruled out above, so this returns false.
                return super.equals(other);
            } else {
                PB_User.UserCheckOutReq req = (PB_User.UserCheckOutReq)other;
                if (this.reason != req.reason) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(req.baseReq)) {
                            return false;
                        }
                    } else if (req.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            // Example: reason 3 with a null baseReq gives (0 + 3) * 31 = 93. Large reasons wrap in int
            // arithmetic, which hashCode tolerates.
            int hash = (seed + this.reason) * 31;
            if (this.baseReq != null) {
                hash += this.baseReq.hashCode();
            }

            return hash;
        }
    }

    /**
     * Check-out response. A null baseResp counts as equal to another null, so default-constructed
     * instances compare equal.
     */
    @RpcKeep
    public static final class UserCheckOutResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public boolean result;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UserCheckOutResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_User.UserCheckOutResp)) {
                return super.equals(other);
            } else {
                PB_User.UserCheckOutResp resp = (PB_User.UserCheckOutResp)other;
                if (this.result != resp.result) {
                    return false;
                } else {
                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(resp.baseResp)) {
                            return false;
                        }
                    } else if (resp.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            // Example: result false with a null baseResp hashes to 0, the same as a fresh instance.
            int hash = (seed + (this.result ? 1 : 0)) * 31;
            if (this.baseResp != null) {
                hash += this.baseResp.hashCode();
            }

            return hash;
        }
    }

    @RpcKeep
    public enum UserEventType {
        /**
         * The numbers given to the constructor are what getValue returns and what findByValue matches.
         */
        @NameAlias("0")
        INVALID_EVENT(0),
        @NameAlias("1")
        VIEW_COLLECTION_GRADE_POPUP(1),
        UNRECOGNIZED(-1);

        private final int value;

        private UserEventType(int value) {
            this.value = value;
        }

        public final int getValue() {
            // UNRECOGNIZED has no number of its own; its -1 is never returned.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static PB_User.UserEventType findByValue(int value) {
            switch(value) {
                case 0:
                    return INVALID_EVENT;
                case 1:
                    return VIEW_COLLECTION_GRADE_POPUP;
                // Unknown numbers map to null, never to UNRECOGNIZED, so callers must check for null.
                default:
                    return null;
            }
        }
    }

    /**
     * Holds two independent flags. Equality compares both, and there are no reference fields, so clone
     * yields a fully separate copy.
     */
    @RpcKeep
    public static final class UserExtraInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public boolean needConfirmGrade;
        @RpcFieldTag(
                id = 2
        )
        public boolean showRateOtherReasons;

        public UserExtraInfo() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_User.UserExtraInfo)) {
                return super.equals(other);
            } else {
                PB_User.UserExtraInfo info = (PB_User.UserExtraInfo)other;
                if (this.needConfirmGrade != info.needConfirmGrade) {
                    return false;
                } else {
                    return this.showRateOtherReasons == info.showRateOtherReasons;
                }
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            // The four flag combinations hash to 0, 1, 31 and 32, so each state gets a distinct hash.
            int hash = (seed + (this.needConfirmGrade ? 1 : 0)) * 31;
            hash = hash + (this.showRateOtherReasons ? 1 : 0);
            return hash;
        }
    }

    /**
     * Equality requires both status and nextModifyTime to match exactly.
     */
    @RpcKeep
    public static final class UserProfileReviewInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public int status;
        @RpcFieldTag(
                id = 2
        )
        public long nextModifyTime;

        public UserProfileReviewInfo() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_User.UserProfileReviewInfo)) {
                return super.equals(other);
            } else {
                PB_User.UserProfileReviewInfo info = (PB_User.UserProfileReviewInfo)other;
                if (this.status != info.status) {
                    return false;
                } else {
                    return this.nextModifyTime == info.nextModifyTime;
                }
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = (seed + this.status) * 31;
            // Folds the long's high 32 bits into the low 32 bits, as Long.hashCode does. Example:
            // 0x100000002 folds to 1 ^ 2 = 3, so status 2 gives 62 + 3 = 65.
            hash += (int)(this.nextModifyTime ^ this.nextModifyTime >>> 32);
            return hash;
        }
    }

    /**
     * Alias-check request. Alias comparison uses String.equals, so it is case-sensitive, and a null
     * alias equals only another null.
     */
    @RpcKeep
    public static final class ValidRelationAliasReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String alias;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ValidRelationAliasReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_User.ValidRelationAliasReq)) {
                // Object.equals is identity, already tested above, so this is false.
                return super.equals(other);
            } else {
                PB_User.ValidRelationAliasReq req = (PB_User.ValidRelationAliasReq)other;
                if (this.alias != null) {
                    if (!this.alias.equals(req.alias)) {
                        return false;
                    }
                } else if (req.alias != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(req.baseReq)) {
                        return false;
                    }
                } else if (req.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            // Example: alias "a" (hashCode 97) with a null baseReq gives 97 * 31 = 3007. A null alias
            // contributes 0.
            int hash = (seed + (this.alias != null ? this.alias.hashCode() : 0)) * 31;
            if (this.baseReq != null) {
                hash += this.baseReq.hashCode();
            }

            return hash;
        }
    }

    /**
     * Carries only baseResp, so equality and the hash depend on that one field.
     */
    @RpcKeep
    public static final class ValidRelationAliasResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ValidRelationAliasResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_User.ValidRelationAliasResp)) {
                // Falls back to Object identity, which already failed above, so this is false.
                return super.equals(other);
            } else {
                PB_User.ValidRelationAliasResp resp = (PB_User.ValidRelationAliasResp)other;
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(resp.baseResp)) {
                        return false;
                    }
                } else if (resp.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            // seed is 0, so this is always 0. The hash is baseResp's hash, or 0 when baseResp is null.
            int hash = seed * 31;
            if (this.baseResp != null) {
                hash += this.baseResp.hashCode();
            }

            return hash;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class ExportUserDataReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.ExportUserDataReq)) {
                return false;
            }
            PB_User.ExportUserDataReq other = (PB_User.ExportUserDataReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ExportUserDataResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.ExportUserDataResp)) {
                return false;
            }
            PB_User.ExportUserDataResp other = (PB_User.ExportUserDataResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportUserEventReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int eventType;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.ReportUserEventReq)) {
                return false;
            }
            PB_User.ReportUserEventReq other = (PB_User.ReportUserEventReq) o;
            if (this.eventType != other.eventType) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.eventType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportUserEventResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.ReportUserEventResp)) {
                return false;
            }
            PB_User.ReportUserEventResp other = (PB_User.ReportUserEventResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveUserReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.SaveUserReq)) {
                return false;
            }
            PB_User.SaveUserReq other = (PB_User.SaveUserReq) o;
            if (this.userInfo == null ? other.userInfo != null : !this.userInfo.equals(other.userInfo)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveUserResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_User.SaveUserResp)) {
                return false;
            }
            PB_User.SaveUserResp other = (PB_User.SaveUserResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
