package com.welsato.h.ei_teacher.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_Teacher {
    private PB_EI_Teacher() {}

    /**
     * Request with public, mutable fields. equals and hashCode both cover all seven fields, so a new
     * field has to be added to both.
     */
    @RpcKeep
    public static final class EIChangeTeacherReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Id 255 carries the shared base header. The payload fields use ids 1 to 6.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public long questionId;
        /**
         * Nothing here ties the sizes of options, optionList and optionIdList together.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> options;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> optionList;
        @RpcFieldTag(id = 4)
        public long solutionId;
        @RpcFieldTag(id = 5)
        public String otherReason;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> optionIdList;

        public EIChangeTeacherReq() {
        }

        /**
         * Shallow copy: the clone shares the same lists and baseReq with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Teacher.EIChangeTeacherReq)) {
                // Any other type reaches Object.equals, which compares identity and is already known
                // to be false here.
                return super.equals(o);
            } else {
                PB_EI_Teacher.EIChangeTeacherReq req = (PB_EI_Teacher.EIChangeTeacherReq)o;
                if (this.questionId != req.questionId) {
                    return false;
                } else {
                    // Breaking out of this block means the options lists match, and falling through
                    // returns false. A null list never equals an empty one, and List.equals is
                    // order-sensitive.
                    optionsEqual: {
                        if (this.options == null) {
                            if (req.options == null) {
                                break optionsEqual;
                            }
                        } else if (this.options.equals(req.options)) {
                            break optionsEqual;
                        }

                        return false;
                    }

                    if (this.optionList == null) {
                        if (req.optionList != null) {
                            return false;
                        }
                    } else if (!this.optionList.equals(req.optionList)) {
                        return false;
                    }

                    if (this.solutionId != req.solutionId) {
                        return false;
                    } else {
                        otherReasonEqual: {
                            if (this.otherReason == null) {
                                if (req.otherReason == null) {
                                    break otherReasonEqual;
                                }
                            } else if (this.otherReason.equals(req.otherReason)) {
                                break otherReasonEqual;
                            }

                            return false;
                        }

                        if (this.optionIdList == null) {
                            if (req.optionIdList != null) {
                                return false;
                            }
                        } else if (!this.optionIdList.equals(req.optionIdList)) {
                            return false;
                        }

                        if (this.baseReq == null) {
                            if (req.baseReq != null) {
                                return false;
                            }
                        } else if (!this.baseReq.equals(req.baseReq)) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Folds the long into an int, high word XOR low word. For questionId 4294967298 (2^32 + 2)
            // that is 1 ^ 2, giving 3.
            int longHash = (int)(this.questionId ^ this.questionId >>> 32);
            // Fields are mixed in a fixed order, so reordering these steps changes every hash value.
            int result = 0 * 31 + longHash;
            int fieldHash = this.options != null ? this.options.hashCode() : 0;
            result = result * 31 + fieldHash;
            fieldHash = this.optionList != null ? this.optionList.hashCode() : 0;
            result = result * 31 + fieldHash;
            longHash = (int)(this.solutionId ^ this.solutionId >>> 32);
            result = result * 31 + longHash;
            fieldHash = this.otherReason != null ? this.otherReason.hashCode() : 0;
            result = result * 31 + fieldHash;
            fieldHash = this.optionIdList != null ? this.optionIdList.hashCode() : 0;
            result = result * 31 + fieldHash;
            int baseReqHash = this.baseReq != null ? this.baseReq.hashCode() : 0;
            result = result * 31 + baseReqHash;
            return result;
        }
    }

    /**
     * Response holding ticketRemain and the shared base response. Both take part in equals and
     * hashCode.
     */
    @RpcKeep
    public static final class EIChangeTeacherResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int ticketRemain;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public EIChangeTeacherResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseResp is shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Teacher.EIChangeTeacherResp)) {
                return super.equals(o);
            } else {
                PB_EI_Teacher.EIChangeTeacherResp resp = (PB_EI_Teacher.EIChangeTeacherResp)o;
                if (this.ticketRemain != resp.ticketRemain) {
                    return false;
                } else {
                    if (this.baseResp == null) {
                        if (resp.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(resp.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // The int serves as its own hash. ticketRemain 3 with a null baseResp gives 3*31 + 0 = 93.
            int ticketHash = this.ticketRemain;
            int result = 0 * 31 + ticketHash;
            int baseRespHash = this.baseResp != null ? this.baseResp.hashCode() : 0;
            result = result * 31 + baseRespHash;
            return result;
        }
    }

    /**
     * Request naming a question and a teacher by id. Both ids and baseReq decide equality.
     */
    @RpcKeep
    public static final class EIChooseTeacherReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public long teacherID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public EIChooseTeacherReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Teacher.EIChooseTeacherReq)) {
                // Any other type reaches Object.equals, which is identity and already known to be
                // false here.
                return super.equals(o);
            } else {
                PB_EI_Teacher.EIChooseTeacherReq req = (PB_EI_Teacher.EIChooseTeacherReq)o;
                if (this.questionID != req.questionID) {
                    return false;
                } else if (this.teacherID != req.teacherID) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (req.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(req.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // For example, questionID 1, teacherID 2 and a null baseReq give (1*31 + 2)*31 + 0 = 1023.
            int longHash = (int)(this.questionID ^ this.questionID >>> 32);
            int result = 0 * 31 + longHash;
            longHash = (int)(this.teacherID ^ this.teacherID >>> 32);
            result = result * 31 + longHash;
            int baseReqHash = this.baseReq != null ? this.baseReq.hashCode() : 0;
            result = result * 31 + baseReqHash;
            return result;
        }
    }

    /**
     * Response with only the base response, so equality and hash depend on baseResp alone.
     */
    @RpcKeep
    public static final class EIChooseTeacherResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public EIChooseTeacherResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Teacher.EIChooseTeacherResp)) {
                return super.equals(o);
            } else {
                PB_EI_Teacher.EIChooseTeacherResp resp = (PB_EI_Teacher.EIChooseTeacherResp)o;
                // Two instances whose baseResp is null compare equal.
                if (this.baseResp == null) {
                    if (resp.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(resp.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Starts at 0, so the hash is baseResp.hashCode(), or 0 when baseResp is null.
            int result = 0 * 31;
            int baseRespHash = this.baseResp != null ? this.baseResp.hashCode() : 0;
            result += baseRespHash;
            return result;
        }
    }

    /**
     * Paging request. There is no range check on limit or offset here, so negative values are sent as
     * given.
     */
    @RpcKeep
    public static final class EIQueryTeacherIconsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int limit;
        @RpcFieldTag(id = 2)
        public int offset;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public EIQueryTeacherIconsReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Teacher.EIQueryTeacherIconsReq)) {
                // Any other type reaches Object.equals, which is identity and already known to be
                // false here.
                return super.equals(o);
            } else {
                PB_EI_Teacher.EIQueryTeacherIconsReq req = (PB_EI_Teacher.EIQueryTeacherIconsReq)o;
                if (this.limit != req.limit) {
                    return false;
                } else if (this.offset != req.offset) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (req.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(req.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Ints hash as themselves. limit 20, offset 40 and a null baseReq give (20*31 + 40)*31 =
            // 20460.
            int intHash = this.limit;
            int result = 0 * 31 + intHash;
            intHash = this.offset;
            result = result * 31 + intHash;
            int baseReqHash = this.baseReq != null ? this.baseReq.hashCode() : 0;
            result = result * 31 + baseReqHash;
            return result;
        }
    }

    /**
     * Response with two image lists plus the base response. A null list never equals an empty one.
     */
    @RpcKeep
    public static final class EIQueryTeacherIconsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> icons;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> communityUserIcons;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public EIQueryTeacherIconsResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: icons, communityUserIcons and baseResp stay shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Teacher.EIQueryTeacherIconsResp)) {
                return super.equals(o);
            } else {
                PB_EI_Teacher.EIQueryTeacherIconsResp resp = (PB_EI_Teacher.EIQueryTeacherIconsResp)o;
                // List.equals compares element by element, in order, using each image's own equals.
                // The same icons in another order make the responses unequal.
                if (this.icons == null) {
                    if (resp.icons != null) {
                        return false;
                    }
                } else if (!this.icons.equals(resp.icons)) {
                    return false;
                }

                if (this.communityUserIcons == null) {
                    if (resp.communityUserIcons != null) {
                        return false;
                    }
                } else if (!this.communityUserIcons.equals(resp.communityUserIcons)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (resp.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(resp.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Adding and then multiplying gives the same 31-based polynomial as the request classes.
            // With all three fields null the hash is 0.
            int result = 0 * 31;
            int fieldHash = this.icons != null ? this.icons.hashCode() : 0;
            result += fieldHash;
            result *= 31;
            fieldHash = this.communityUserIcons != null ? this.communityUserIcons.hashCode() : 0;
            result += fieldHash;
            result *= 31;
            fieldHash = this.baseResp != null ? this.baseResp.hashCode() : 0;
            result += fieldHash;
            return result;
        }
    }
}
