package com.welsato.h.crowd.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class PB_crowd {
    private PB_crowd() {}

    /**
     * Request keyed by bizType and teacherType. The header sits at tag id 255, away from the body ids
     * 1 and 2.
     */
    @RpcKeep
    public static final class MGetCrowdErrorInfoReq implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public long bizType;
        @RpcFieldTag(
                id = 2
        )
        public String teacherType;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        public MGetCrowdErrorInfoReq() {
        }

        /**
         * Shallow copy: teacherType and baseReq are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.MGetCrowdErrorInfoReq)) {
                return super.equals(o);
            } else {
                PB_crowd.MGetCrowdErrorInfoReq other = (PB_crowd.MGetCrowdErrorInfoReq)o;
                if (this.bizType != other.bizType) {
                    return false;
                } else {
                    // A null teacherType equals only another null. An empty string is a distinct
                    // value.
                    if (this.teacherType == null) {
                        if (other.teacherType != null) {
                            return false;
                        }
                    } else if (!this.teacherType.equals(other.teacherType)) {
                        return false;
                    }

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
            int result = 0;
            // >>> binds tighter than ^, so this is bizType ^ (bizType >>> 32). Example: bizType = -1
            // folds to 0, because the unsigned shift brings in zeros.
            result = result * 31 + (int)(this.bizType ^ this.bizType >>> 32);
            result = result * 31 + (this.teacherType == null ? 0 : this.teacherType.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response carrying SkipData plus its own success, status and msg, with the shared header at id
     * 255.
     */
    @RpcKeep
    public static final class MGetCrowdErrorInfoResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public PB_crowd.SkipData data;
        @RpcFieldTag(
                id = 2
        )
        public boolean success;
        @RpcFieldTag(
                id = 3
        )
        public int status;
        @RpcFieldTag(
                id = 4
        )
        public String msg;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public MGetCrowdErrorInfoResp() {
        }

        /**
         * Shallow copy: data and its reason list are shared, so changing the clone's list also changes
         * the original's.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.MGetCrowdErrorInfoResp)) {
                // Returns false: o is not this, and Object.equals is identity.
                return super.equals(o);
            } else {
                PB_crowd.MGetCrowdErrorInfoResp other = (PB_crowd.MGetCrowdErrorInfoResp)o;
                if (this.data == null) {
                    if (other.data != null) {
                        return false;
                    }
                } else if (!this.data.equals(other.data)) {
                    return false;
                }

                if (this.success != other.success) {
                    return false;
                } else {
                    if (this.status != other.status) {
                        return false;
                    }

                    // A null msg equals only a null msg.
                    if (this.msg == null) {
                        if (other.msg != null) {
                            return false;
                        }
                    } else if (!this.msg.equals(other.msg)) {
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
            int result = 0;
            // A freshly constructed instance has only null, false or 0 fields and hashes to 0.
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            result = result * 31 + (this.success ? 1 : 0);
            // status is added as is. int arithmetic wraps on overflow, which only changes the hash
            // value.
            result = result * 31 + this.status;
            result = result * 31 + (this.msg == null ? 0 : this.msg.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Same shape as the crowd error info request but without teacherType: bizType is id 1 and the
     * header is id 255.
     */
    @RpcKeep
    public static final class MGetQcRejectReasonInfoReq implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public long bizType;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        public MGetQcRejectReasonInfoReq() {
        }

        /**
         * Shallow copy: baseReq is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.MGetQcRejectReasonInfoReq)) {
                return super.equals(o);
            } else {
                PB_crowd.MGetQcRejectReasonInfoReq other = (PB_crowd.MGetQcRejectReasonInfoReq)o;
                if (this.bizType != other.bizType) {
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
            int result = 0;
            // Folds the long as Long.hashCode does. Example: bizType = 5 with a null baseReq gives
            // 5*31 + 0 = 155.
            result = result * 31 + (int)(this.bizType ^ this.bizType >>> 32);
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Same layout as MGetCrowdErrorInfoResp except that data holds RejectData. Field ids, equals order
     * and hash steps all match.
     */
    @RpcKeep
    public static final class MGetQcRejectReasonInfoResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public PB_crowd.RejectData data;
        @RpcFieldTag(
                id = 2
        )
        public boolean success;
        @RpcFieldTag(
                id = 3
        )
        public int status;
        @RpcFieldTag(
                id = 4
        )
        public String msg;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public MGetQcRejectReasonInfoResp() {
        }

        /**
         * Shallow copy: the RejectData and its list are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.MGetQcRejectReasonInfoResp)) {
                return super.equals(o);
            } else {
                PB_crowd.MGetQcRejectReasonInfoResp other = (PB_crowd.MGetQcRejectReasonInfoResp)o;
                // A null data equals only null. A RejectData holding an empty list is not equal to
                // null.
                if (this.data == null) {
                    if (other.data != null) {
                        return false;
                    }
                } else if (!this.data.equals(other.data)) {
                    return false;
                }

                if (this.success != other.success) {
                    return false;
                } else {
                    if (this.status != other.status) {
                        return false;
                    }

                    if (this.msg == null) {
                        if (other.msg != null) {
                            return false;
                        }
                    } else if (!this.msg.equals(other.msg)) {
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
            int result = 0;
            // A default instance, with only null, false or 0 fields, hashes to 0. Example: status 1
            // alone gives 1*31*31 = 961.
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            result = result * 31 + (this.success ? 1 : 0);
            result = result * 31 + this.status;
            result = result * 31 + (this.msg == null ? 0 : this.msg.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * One reason entry: a numeric key with its description. It is the element type of both RejectData
     * and SkipData lists.
     */
    @RpcKeep
    public static final class ReasonInfo implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public int key;
        @RpcFieldTag(
                id = 2
        )
        public String desc;
        private static final long serialVersionUID = 0L;

        public ReasonInfo() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.ReasonInfo)) {
                return super.equals(o);
            } else {
                PB_crowd.ReasonInfo other = (PB_crowd.ReasonInfo)o;
                // key is compared before desc, so a differing key returns without touching the
                // strings.
                if (this.key != other.key) {
                    return false;
                } else {
                    if (this.desc == null) {
                        if (other.desc != null) {
                            return false;
                        }
                    } else if (!this.desc.equals(other.desc)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // Example: key = 3 with a null desc hashes to 3*31 + 0 = 93.
            result = result * 31 + this.key;
            result = result * 31 + (this.desc == null ? 0 : this.desc.hashCode());
            return result;
        }
    }

    /**
     * Wraps the list of reject reasons. Only this one field takes part in equals and hashCode.
     */
    @RpcKeep
    public static final class RejectData implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_crowd.ReasonInfo> rejectReasons;
        private static final long serialVersionUID = 0L;

        public RejectData() {
        }

        /**
         * Shallow copy: the clone and the original share one list.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.RejectData)) {
                return super.equals(o);
            } else {
                PB_crowd.RejectData other = (PB_crowd.RejectData)o;
                // List.equals compares elements in order using ReasonInfo.equals. A null list differs
                // from an empty one.
                if (this.rejectReasons == null) {
                    if (other.rejectReasons != null) {
                        return false;
                    }
                } else if (!this.rejectReasons.equals(other.rejectReasons)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // An empty list hashes to 1 under the List contract, while null gives 0.
            result = result * 31 + (this.rejectReasons == null ? 0 : this.rejectReasons.hashCode());
            return result;
        }
    }

    /**
     * Wraps the list of skip reasons. Only this one field takes part in equals and hashCode.
     */
    @RpcKeep
    public static final class SkipData implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_crowd.ReasonInfo> skipReasons;
        private static final long serialVersionUID = 0L;

        public SkipData() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.SkipData)) {
                return super.equals(o);
            } else {
                PB_crowd.SkipData other = (PB_crowd.SkipData)o;
                // Order matters: the same reasons in a different order are not equal. Null and empty
                // are also unequal.
                if (this.skipReasons == null) {
                    if (other.skipReasons != null) {
                        return false;
                    }
                } else if (!this.skipReasons.equals(other.skipReasons)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Example: an empty list gives 1, while a null list gives 0.
            result = result * 31 + (this.skipReasons == null ? 0 : this.skipReasons.hashCode());
            return result;
        }
    }

    /**
     * Request carrying the fold string, with the shared header at id 255. Both fields are references,
     * so both use the null-safe comparison.
     */
    @RpcKeep
    public static final class SubmitQuestionByFoldReq implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public String fold;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        public SubmitQuestionByFoldReq() {
        }

        /**
         * Shallow copy: fold and baseReq are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.SubmitQuestionByFoldReq)) {
                return super.equals(o);
            } else {
                PB_crowd.SubmitQuestionByFoldReq other = (PB_crowd.SubmitQuestionByFoldReq)o;
                // A null fold equals only null. String.equals is case-sensitive, so "A" and "a"
                // differ.
                if (this.fold == null) {
                    if (other.fold != null) {
                        return false;
                    }
                } else if (!this.fold.equals(other.fold)) {
                    return false;
                }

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
            int result = 0;
            // Example: fold = "a" hashes to 97, then 97*31 + 0 = 3007 with a null baseReq.
            result = result * 31 + (this.fold == null ? 0 : this.fold.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with a success flag and the shared header at id 255.
     */
    @RpcKeep
    public static final class SubmitQuestionByFoldResp implements Serializable, Cloneable {
        @RpcFieldTag(
                id = 1
        )
        public boolean success;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;

        public SubmitQuestionByFoldResp() {
        }

        /**
         * Shallow copy: baseResp is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_crowd.SubmitQuestionByFoldResp)) {
                // Returns false: o is not this, and Object.equals is identity.
                return super.equals(o);
            } else {
                PB_crowd.SubmitQuestionByFoldResp other = (PB_crowd.SubmitQuestionByFoldResp)o;
                if (this.success != other.success) {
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
            int result = 0;
            // Example: success true with a null baseResp hashes to 31, the same value as a BoolResp
            // holding the same values. The hash does not tell the types apart.
            result = result * 31 + (this.success ? 1 : 0);
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }
}
