package com.welsato.h.ei_ticket.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_Ticket {
    private PB_EI_Ticket() {}

    /**
     * Request to ask a tutor by ads, carrying a question id and ts. The fields are public and mutable,
     * so changing one after the object is put in a hash set or used as a map key changes hashCode and
     * the entry can no longer be found.
     */
    @RpcKeep
    public static final class AskTutorByAdsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long questionId;

        @RpcFieldTag(id = 2)
        public long ts;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public AskTutorByAdsReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies fields shallowly, so the clone shares the same baseReq instance.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.AskTutorByAdsReq)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.AskTutorByAdsReq other = (PB_EI_Ticket.AskTutorByAdsReq) o;
                if (this.questionId != other.questionId) {
                    return false;
                } else if (this.ts != other.ts) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Folds the long into an int the same way Long.hashCode does. For example, 0x1_0000_0005
            // gives 5 ^ 1 = 4.
            result = result * 31 + (int) (this.questionId ^ this.questionId >>> 32);
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response holding chatID and solutionID. Equality covers every field, including baseResp.
     */
    @RpcKeep
    public static final class AskTutorByAdsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long chatID;

        @RpcFieldTag(id = 2)
        public long solutionID;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public AskTutorByAdsResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.AskTutorByAdsResp)) {
                // o is never this at this point, so Object.equals returns false, and it also returns
                // false for null.
                return super.equals(o);
            } else {
                PB_EI_Ticket.AskTutorByAdsResp other = (PB_EI_Ticket.AskTutorByAdsResp) o;
                if (this.chatID != other.chatID) {
                    return false;
                } else if (this.solutionID != other.solutionID) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Each long is folded to 32 bits, so values whose high and low halves are swapped collide.
            // For example, 0x1_0000_0002 and 0x2_0000_0001 both give 3.
            result = result * 31 + (int) (this.chatID ^ this.chatID >>> 32);
            result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request to ask a tutor using a ticket. Besides the ids it carries a trial flag, knowledge keys,
     * and grade and subject codes.
     */
    @RpcKeep
    public static final class AskTutorByTicketReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long questionId;

        @RpcFieldTag(id = 2)
        public long ts;

        @RpcFieldTag(id = 3)
        public boolean isTrial;

        /**
         * The repeated field is held as a list that may be null. equals treats null as different from
         * an empty list, and hashCode gives 0 for null but 1 for an empty list.
         */
        @RpcFieldTag(
            id = 4, tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> knowledgeKey;

        @RpcFieldTag(id = 5)
        public long gradeKey;

        @RpcFieldTag(id = 6)
        public int mainSubject;

        @RpcFieldTag(id = 7)
        public int subSubject;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public AskTutorByTicketReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the knowledgeKey list and baseReq, so editing the list
            // through one object shows in the other.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.AskTutorByTicketReq)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.AskTutorByTicketReq other = (PB_EI_Ticket.AskTutorByTicketReq) o;
                if (this.questionId != other.questionId) {
                    return false;
                } else if (this.ts != other.ts) {
                    return false;
                } else if (this.isTrial != other.isTrial) {
                    return false;
                } else {
                    List<Long> knowledgeKey = this.knowledgeKey;
                    List<Long> otherKnowledgeKey = other.knowledgeKey;
                    if (knowledgeKey == null) {
                        if (otherKnowledgeKey != null) {
                            return false;
                        }
                    } else if (!knowledgeKey.equals(otherKnowledgeKey)) {
                        return false;
                    }
                    if (this.gradeKey != other.gradeKey) {
                        return false;
                    } else if (this.mainSubject != other.mainSubject) {
                        return false;
                    } else if (this.subSubject != other.subSubject) {
                        return false;
                    } else {
                        PB_Base.BaseReq baseReq = this.baseReq;
                        PB_Base.BaseReq otherBaseReq = other.baseReq;
                        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionId ^ this.questionId >>> 32);
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237. Either choice keeps
            // hashCode consistent with equals.
            result = result * 31 + (this.isTrial ? 1 : 0);
            result = result * 31 + (this.knowledgeKey != null ? this.knowledgeKey.hashCode() : 0);
            result = result * 31 + (int) (this.gradeKey ^ this.gradeKey >>> 32);
            result = result * 31 + this.mainSubject;
            result = result * 31 + this.subSubject;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response reporting the remaining ticket count, the chat and solution ids, and the showRatePop
     * flag.
     */
    @RpcKeep
    public static final class AskTutorByTicketResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int ticketRemain;

        @RpcFieldTag(id = 2)
        public long chatID;

        @RpcFieldTag(id = 3)
        public long solutionID;

        @RpcFieldTag(id = 4)
        public boolean showRatePop;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public AskTutorByTicketResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares baseResp with this object.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.AskTutorByTicketResp)) {
                // Objects of any other type, and null, compare unequal here.
                return super.equals(o);
            } else {
                PB_EI_Ticket.AskTutorByTicketResp other = (PB_EI_Ticket.AskTutorByTicketResp) o;
                if (this.ticketRemain != other.ticketRemain) {
                    return false;
                } else if (this.chatID != other.chatID) {
                    return false;
                } else if (this.solutionID != other.solutionID) {
                    return false;
                } else if (this.showRatePop != other.showRatePop) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // int fields are added as they are, so a negative ticketRemain adds a negative term.
            // Overflow in result * 31 simply wraps, and equal objects still get equal hashes.
            result = result * 31 + this.ticketRemain;
            result = result * 31 + (int) (this.chatID ^ this.chatID >>> 32);
            result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
            result = result * 31 + (this.showRatePop ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request to create a question from an image sent as a Base64 string. It also carries ts,
     * knowledge, grade and subject codes, focus and example flags, and a user rotation.
     */
    @RpcKeep
    public static final class CreateQuestionWithCrowdReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * May be null. A null image equals only another null image and contributes 0 to hashCode.
         */
        @RpcFieldTag(id = 1)
        public String imageBase64;

        @RpcFieldTag(id = 2)
        public long ts;

        @RpcFieldTag(
            id = 3, tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> knowledgeKey;

        @RpcFieldTag(id = 4)
        public long gradeKey;

        @RpcFieldTag(id = 5)
        public int mainSubject;

        @RpcFieldTag(id = 6)
        public int subSubject;

        @RpcFieldTag(id = 7)
        public boolean isFocus;

        /**
         * Taken as sent. No range is enforced here, so 90 and 450 compare unequal.
         */
        @RpcFieldTag(id = 8)
        public int userRotateDegree;

        @RpcFieldTag(id = 9)
        public boolean isExample;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public CreateQuestionWithCrowdReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy. Strings are immutable, so only the shared knowledgeKey list and baseReq
            // can be observed through both objects.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.CreateQuestionWithCrowdReq)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.CreateQuestionWithCrowdReq other = (PB_EI_Ticket.CreateQuestionWithCrowdReq) o;
                // Compares the whole encoded image, so the cost of equals grows with the image size.
                String imageBase64 = this.imageBase64;
                String otherImageBase64 = other.imageBase64;
                if (imageBase64 == null) {
                    if (otherImageBase64 != null) {
                        return false;
                    }
                } else if (!imageBase64.equals(otherImageBase64)) {
                    return false;
                }
                if (this.ts != other.ts) {
                    return false;
                } else {
                    List<Long> knowledgeKey = this.knowledgeKey;
                    List<Long> otherKnowledgeKey = other.knowledgeKey;
                    if (knowledgeKey == null) {
                        if (otherKnowledgeKey != null) {
                            return false;
                        }
                    } else if (!knowledgeKey.equals(otherKnowledgeKey)) {
                        return false;
                    }
                    if (this.gradeKey != other.gradeKey) {
                        return false;
                    } else if (this.mainSubject != other.mainSubject) {
                        return false;
                    } else if (this.subSubject != other.subSubject) {
                        return false;
                    } else if (this.isFocus != other.isFocus) {
                        return false;
                    } else if (this.userRotateDegree != other.userRotateDegree) {
                        return false;
                    } else if (this.isExample != other.isExample) {
                        return false;
                    } else {
                        PB_Base.BaseReq baseReq = this.baseReq;
                        PB_Base.BaseReq otherBaseReq = other.baseReq;
                        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // String caches its hash after the first call, so repeated hashCode calls on the same
            // instance do not rescan the image.
            result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + (this.knowledgeKey != null ? this.knowledgeKey.hashCode() : 0);
            result = result * 31 + (int) (this.gradeKey ^ this.gradeKey >>> 32);
            result = result * 31 + this.mainSubject;
            result = result * 31 + this.subSubject;
            result = result * 31 + (this.isFocus ? 1 : 0);
            result = result * 31 + this.userRotateDegree;
            result = result * 31 + (this.isExample ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with the question and solution ids in both numeric and String form, plus an image.
     */
    @RpcKeep
    public static final class CreateQuestionWithCrowdResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long questionID;

        @RpcFieldTag(id = 2)
        public long solutionID;

        /**
         * The String ids are compared separately from the numeric ones. Nothing here keeps
         * questionIDStr in step with questionID, so two objects with matching numbers can still be
         * unequal.
         */
        @RpcFieldTag(id = 3)
        public String questionIDStr;

        @RpcFieldTag(id = 4)
        public String solutionIDStr;

        @RpcFieldTag(id = 5)
        public Model_Common.Image image;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CreateQuestionWithCrowdResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares image and baseResp.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.CreateQuestionWithCrowdResp)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.CreateQuestionWithCrowdResp other = (PB_EI_Ticket.CreateQuestionWithCrowdResp) o;
                if (this.questionID != other.questionID) {
                    return false;
                } else if (this.solutionID != other.solutionID) {
                    return false;
                } else {
                    // One pair of locals is reused for both String id fields. Each check counts null
                    // on both sides as equal.
                    String value = this.questionIDStr;
                    String otherValue = other.questionIDStr;
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                    value = this.solutionIDStr;
                    otherValue = other.solutionIDStr;
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                    // Image equality is left to Model_Common.Image.equals, and a null image equals
                    // only another null image.
                    Model_Common.Image image = this.image;
                    Model_Common.Image otherImage = other.image;
                    if (image == null) {
                        if (otherImage != null) {
                            return false;
                        }
                    } else if (!image.equals(otherImage)) {
                        return false;
                    }
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
            result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
            result = result * 31 + (this.questionIDStr != null ? this.questionIDStr.hashCode() : 0);
            result = result * 31 + (this.solutionIDStr != null ? this.solutionIDStr.hashCode() : 0);
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request keyed by question, refund and solution ids, plus an idempotentID.
     */
    @RpcKeep
    public static final class EITicketRefundCanGetReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long questionID;

        /**
         * Part of equals and hashCode. Two requests with the same ids but a different idempotentID are
         * unequal, and null matches only null.
         */
        @RpcFieldTag(id = 2)
        public String idempotentID;

        @RpcFieldTag(id = 3)
        public long refundID;

        @RpcFieldTag(id = 4)
        public long solutionID;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public EITicketRefundCanGetReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EITicketRefundCanGetReq)) {
                // The instanceof check means an EITicketRefundGetReq with identical fields is still
                // not equal to this object.
                return super.equals(o);
            } else {
                PB_EI_Ticket.EITicketRefundCanGetReq other = (PB_EI_Ticket.EITicketRefundCanGetReq) o;
                if (this.questionID != other.questionID) {
                    return false;
                } else {
                    String idempotentID = this.idempotentID;
                    String otherIdempotentID = other.idempotentID;
                    if (idempotentID == null) {
                        if (otherIdempotentID != null) {
                            return false;
                        }
                    } else if (!idempotentID.equals(otherIdempotentID)) {
                        return false;
                    }
                    if (this.refundID != other.refundID) {
                        return false;
                    } else if (this.solutionID != other.solutionID) {
                        return false;
                    } else {
                        PB_Base.BaseReq baseReq = this.baseReq;
                        PB_Base.BaseReq otherBaseReq = other.baseReq;
                        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Fields are combined in declaration order. Reordering these lines changes the hash values
            // but keeps them consistent with equals.
            result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
            result = result * 31 + (this.idempotentID != null ? this.idempotentID.hashCode() : 0);
            result = result * 31 + (int) (this.refundID ^ this.refundID >>> 32);
            result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response describing a refund: whether it was got and when, the amount, whether it can be got, a
     * status code and an expiry time.
     */
    @RpcKeep
    public static final class EITicketRefundCanGetResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean isGet;

        /**
         * gotAt and expiredAt are plain longs. No unit, and no ordering between them, is checked here.
         */
        @RpcFieldTag(id = 2)
        public long gotAt;

        @RpcFieldTag(id = 3)
        public long amount;

        @RpcFieldTag(id = 4)
        public boolean canGet;

        /**
         * Compared numerically only; this class gives no meaning to the individual values.
         */
        @RpcFieldTag(id = 5)
        public int status;

        @RpcFieldTag(id = 6)
        public long expiredAt;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public EITicketRefundCanGetResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EITicketRefundCanGetResp)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.EITicketRefundCanGetResp other = (PB_EI_Ticket.EITicketRefundCanGetResp) o;
                if (this.isGet != other.isGet) {
                    return false;
                } else if (this.gotAt != other.gotAt) {
                    return false;
                } else if (this.amount != other.amount) {
                    return false;
                } else if (this.canGet != other.canGet) {
                    return false;
                } else if (this.status != other.status) {
                    return false;
                } else if (this.expiredAt != other.expiredAt) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The two flags add 1 or 0. Swapping isGet and canGet changes the hash, because each term
            // is multiplied by 31 before the next is added.
            result = result * 31 + (this.isGet ? 1 : 0);
            result = result * 31 + (int) (this.gotAt ^ this.gotAt >>> 32);
            result = result * 31 + (int) (this.amount ^ this.amount >>> 32);
            result = result * 31 + (this.canGet ? 1 : 0);
            result = result * 31 + this.status;
            result = result * 31 + (int) (this.expiredAt ^ this.expiredAt >>> 32);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with the same field layout as EITicketRefundCanGetReq. The two types never compare equal
     * to each other.
     */
    @RpcKeep
    public static final class EITicketRefundGetReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long questionID;

        /**
         * Part of equals and hashCode, with null matching only null. Requests that differ only here
         * are distinct keys.
         */
        @RpcFieldTag(id = 2)
        public String idempotentID;

        @RpcFieldTag(id = 3)
        public long refundID;

        @RpcFieldTag(id = 4)
        public long solutionID;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public EITicketRefundGetReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares baseReq. idempotentID is an immutable String.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EITicketRefundGetReq)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.EITicketRefundGetReq other = (PB_EI_Ticket.EITicketRefundGetReq) o;
                if (this.questionID != other.questionID) {
                    return false;
                } else {
                    String idempotentID = this.idempotentID;
                    String otherIdempotentID = other.idempotentID;
                    if (idempotentID == null) {
                        if (otherIdempotentID != null) {
                            return false;
                        }
                    } else if (!idempotentID.equals(otherIdempotentID)) {
                        return false;
                    }
                    if (this.refundID != other.refundID) {
                        return false;
                    } else if (this.solutionID != other.solutionID) {
                        return false;
                    } else {
                        PB_Base.BaseReq baseReq = this.baseReq;
                        PB_Base.BaseReq otherBaseReq = other.baseReq;
                        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
            result = result * 31 + (this.idempotentID != null ? this.idempotentID.hashCode() : 0);
            // Example of the fold: refundID = -1 gives (int)(0xFFFFFFFF_FFFFFFFF ^
            // 0x00000000_FFFFFFFF) = 0, the same term as refundID = 0.
            result = result * 31 + (int) (this.refundID ^ this.refundID >>> 32);
            result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response holding an amount and a total count.
     */
    @RpcKeep
    public static final class EITicketRefundGetResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long amount;

        @RpcFieldTag(id = 2)
        public long totalCount;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public EITicketRefundGetResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EITicketRefundGetResp)) {
                // Any other type, and null, gives false.
                return super.equals(o);
            } else {
                PB_EI_Ticket.EITicketRefundGetResp other = (PB_EI_Ticket.EITicketRefundGetResp) o;
                if (this.amount != other.amount) {
                    return false;
                } else if (this.totalCount != other.totalCount) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Folding makes -1 and 0 contribute the same term, 0. Hashes can collide, but equals still
            // tells the two values apart.
            result = result * 31 + (int) (this.amount ^ this.amount >>> 32);
            result = result * 31 + (int) (this.totalCount ^ this.totalCount >>> 32);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request naming one question by id. Equality depends only on questionID and baseReq.
     */
    @RpcKeep
    public static final class EITicketRefundReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long questionID;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public EITicketRefundReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EITicketRefundReq)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.EITicketRefundReq other = (PB_EI_Ticket.EITicketRefundReq) o;
                if (this.questionID != other.questionID) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With questionID = 5 and a null baseReq, the hash is (0 * 31 + 5) * 31 + 0 = 155.
            result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response listing refund records.
     */
    @RpcKeep
    public static final class EITicketRefundResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * May be null. Null equals only null, while an empty list equals any other empty list.
         */
        @RpcFieldTag(
            id = 1, tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_Ticket.TicketRefund> records;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public EITicketRefundResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the records list, so adding or removing a record shows in
            // both objects.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EITicketRefundResp)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.EITicketRefundResp other = (PB_EI_Ticket.EITicketRefundResp) o;
                List<PB_EI_Ticket.TicketRefund> records = this.records;
                List<PB_EI_Ticket.TicketRefund> otherRecords = other.records;
                if (records == null) {
                    if (otherRecords != null) {
                        return false;
                    }
                } else if (!records.equals(otherRecords)) {
                    return false;
                }
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.records != null ? this.records.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request to use tickets for a question.
     */
    @RpcKeep
    public static final class EIUseTicketReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long questionId;

        /**
         * Taken as sent. Zero or negative counts are not rejected here and simply take part in equals
         * and hashCode.
         */
        @RpcFieldTag(id = 2)
        public int ticketUsed;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public EIUseTicketReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EIUseTicketReq)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.EIUseTicketReq other = (PB_EI_Ticket.EIUseTicketReq) o;
                if (this.questionId != other.questionId) {
                    return false;
                } else if (this.ticketUsed != other.ticketUsed) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionId ^ this.questionId >>> 32);
            result = result * 31 + this.ticketUsed;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response carrying the remaining ticket count.
     */
    @RpcKeep
    public static final class EIUseTicketResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int ticketRemain;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public EIUseTicketResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares baseResp.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.EIUseTicketResp)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.EIUseTicketResp other = (PB_EI_Ticket.EIUseTicketResp) o;
                if (this.ticketRemain != other.ticketRemain) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Added unchanged. With ticketRemain = 2 and a null baseResp, the hash is 62.
            result = result * 31 + this.ticketRemain;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with no fields of its own beyond baseReq.
     */
    @RpcKeep
    public static final class GetCanTrialUseTicketReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetCanTrialUseTicketReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.GetCanTrialUseTicketReq)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.GetCanTrialUseTicketReq other = (PB_EI_Ticket.GetCanTrialUseTicketReq) o;
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                // Two requests whose baseReq is null are equal.
                return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With a null baseReq the hash is 0.
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response telling whether trial use is allowed.
     */
    @RpcKeep
    public static final class GetCanTrialUseTicketResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean canTrial;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetCanTrialUseTicketResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares baseResp.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.GetCanTrialUseTicketResp)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.GetCanTrialUseTicketResp other = (PB_EI_Ticket.GetCanTrialUseTicketResp) o;
                if (this.canTrial != other.canTrial) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With a null baseResp, the hash is 31 when canTrial is true and 0 when it is false.
            result = result * 31 + (this.canTrial ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * One refund record, used as an element of EITicketRefundResp.records. It holds no base field.
     */
    @RpcKeep
    public static final class TicketRefund implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String idempotentID;

        @RpcFieldTag(id = 2)
        public long source;

        @RpcFieldTag(id = 3)
        public long changeType;

        @RpcFieldTag(id = 4)
        public long amount;

        @RpcFieldTag(id = 5)
        public String reason;

        /**
         * A long here, unlike the boolean isGet in EITicketRefundCanGetResp. Any value is compared
         * numerically.
         */
        @RpcFieldTag(id = 6)
        public long isGet;

        @RpcFieldTag(id = 7)
        public long gotAt;

        @RpcFieldTag(id = 8)
        public long createAt;

        @RpcFieldTag(id = 9)
        public long id;

        public TicketRefund() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Every field is a long or an immutable String, so the shallow clone shares no mutable
            // state.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_Ticket.TicketRefund)) {
                return super.equals(o);
            } else {
                PB_EI_Ticket.TicketRefund other = (PB_EI_Ticket.TicketRefund) o;
                // One pair of locals is reused for idempotentID and then reason. Null matches only
                // null.
                String value = this.idempotentID;
                String otherValue = other.idempotentID;
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
                if (this.source != other.source) {
                    return false;
                } else if (this.changeType != other.changeType) {
                    return false;
                } else if (this.amount != other.amount) {
                    return false;
                } else {
                    value = this.reason;
                    otherValue = other.reason;
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                    if (this.isGet != other.isGet) {
                        return false;
                    } else if (this.gotAt != other.gotAt) {
                        return false;
                    } else if (this.createAt != other.createAt) {
                        return false;
                    } else {
                        // id is compared last. Two records with equal ids but any other differing
                        // field are still unequal.
                        return this.id == other.id;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Nine fields are combined in declaration order, the same fields that equals checks, so
            // the two stay consistent.
            result = result * 31 + (this.idempotentID != null ? this.idempotentID.hashCode() : 0);
            result = result * 31 + (int) (this.source ^ this.source >>> 32);
            result = result * 31 + (int) (this.changeType ^ this.changeType >>> 32);
            result = result * 31 + (int) (this.amount ^ this.amount >>> 32);
            result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
            result = result * 31 + (int) (this.isGet ^ this.isGet >>> 32);
            result = result * 31 + (int) (this.gotAt ^ this.gotAt >>> 32);
            result = result * 31 + (int) (this.createAt ^ this.createAt >>> 32);
            result = result * 31 + (int) (this.id ^ this.id >>> 32);
            return result;
        }
    }
}
