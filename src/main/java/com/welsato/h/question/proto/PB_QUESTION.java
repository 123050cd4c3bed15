package com.welsato.h.question.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_key_point.proto.MODEL_KEY_POINT;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.model_study.proto.MODEL_STUDY;
import java.io.Serializable;
import java.util.List;

public final class PB_QUESTION {
    private PB_QUESTION() {}

    @RpcKeep
    public enum EntranceType {
        @NameAlias("0")
        ET_Unknown(0),
        @NameAlias("1")
        ET_ModelList(1),
        @NameAlias("2")
        ET_PageBottom(2),
        @NameAlias("3")
        ET_PageBottom_G2(3),
        @NameAlias("4")
        ET_PageBottom_UnderHelpful(4),
        @NameAlias("5")
        ET_ObleLia_BottomRightCorner(5),
        @NameAlias("6")
        ET_ObleLia_TopRightCorner(6),
        @NameAlias("7")
        ET_PageBottom_Video_UnderHelpful_FreeLogo(7),
        @NameAlias("8")
        ET_PageBottom_Video_FreeLogo(8),
        @NameAlias("9")
        ET_PageBottom_Video_UnderHelpful(9),
        @NameAlias("10")
        ET_PageBottom_Video_UnderHelpful_FreeLogo_Bullet(10),
        UNRECOGNIZED(-1);

        private final int value;

        private EntranceType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED, so a caller holding a value that may be unrecognized must check it
         * before asking for the number.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Any number outside 0 to 10, -1 included, gives null rather than UNRECOGNIZED. A new constant
         * without its own case here can never be found by number.
         */
        public static PB_QUESTION.EntranceType findByValue(int value) {
            switch (value) {
                case 0:
                    return ET_Unknown;
                case 1:
                    return ET_ModelList;
                case 2:
                    return ET_PageBottom;
                case 3:
                    return ET_PageBottom_G2;
                case 4:
                    return ET_PageBottom_UnderHelpful;
                case 5:
                    return ET_ObleLia_BottomRightCorner;
                case 6:
                    return ET_ObleLia_TopRightCorner;
                case 7:
                    return ET_PageBottom_Video_UnderHelpful_FreeLogo;
                case 8:
                    return ET_PageBottom_Video_FreeLogo;
                case 9:
                    return ET_PageBottom_Video_UnderHelpful;
                case 10:
                    return ET_PageBottom_Video_UnderHelpful_FreeLogo_Bullet;
                default:
                    return null;
            }
        }
    }

    @RpcKeep
    public enum EventType {
        @NameAlias("0")
        INVALID_EVENT(0),
        @NameAlias("1")
        VIEW_ANSWER(1),
        @NameAlias("2")
        DELETE_QUESTION(2),
        @NameAlias("3")
        VIEW_SHARED_QUESTION(3),
        @NameAlias("4")
        HIDE_INCENTIVE_TASK_PANEL(4),
        @NameAlias("5")
        COMPLETE_INCENTIVE_TASK(5),
        @NameAlias("6")
        ENTER_CHAT_PAGE(6),
        @NameAlias("7")
        HIDE_TICKET_BONUS_PANEL(7),
        @NameAlias("8")
        MARK_QUESTION_AS_UNREAD(8),
        @NameAlias("9")
        Shown_Thumbs_Popups(9),
        @NameAlias("10")
        InteractiveCardQuizChoice(10),
        @NameAlias("11")
        FlashCardClicked(11),
        @NameAlias("12")
        JudgeCardUserChoice(12),
        @NameAlias("13")
        MatchCardClicked(13),
        @NameAlias("14")
        MatchCardFinished(14),
        UNRECOGNIZED(-1);

        private final int value;

        private EventType(int value) {
            this.value = value;
        }

        /**
         * UNRECOGNIZED has no wire number, so this throws IllegalArgumentException instead of
         * returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check for
         * null. A constant added without a matching case here cannot be reached by number.
         */
        public static PB_QUESTION.EventType findByValue(int value) {
            switch (value) {
                case 0:
                    return INVALID_EVENT;
                case 1:
                    return VIEW_ANSWER;
                case 2:
                    return DELETE_QUESTION;
                case 3:
                    return VIEW_SHARED_QUESTION;
                case 4:
                    return HIDE_INCENTIVE_TASK_PANEL;
                case 5:
                    return COMPLETE_INCENTIVE_TASK;
                case 6:
                    return ENTER_CHAT_PAGE;
                case 7:
                    return HIDE_TICKET_BONUS_PANEL;
                case 8:
                    return MARK_QUESTION_AS_UNREAD;
                case 9:
                    return Shown_Thumbs_Popups;
                case 10:
                    return InteractiveCardQuizChoice;
                case 11:
                    return FlashCardClicked;
                case 12:
                    return JudgeCardUserChoice;
                case 13:
                    return MatchCardClicked;
                case 14:
                    return MatchCardFinished;
                default:
                    return null;
            }
        }
    }

    @RpcKeep
    public static final class GauthChatConfig implements Serializable, Cloneable {
        /**
         * Fixed at 0 so that Java serialization does not reject stored instances after fields are
         * added or removed.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public boolean enable;

        @RpcFieldTag(id = 2)
        public PB_QUESTION.QChatGuideWords qChatGuideWords;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.QChatRecoQuestion> qChatRecomQuestions;

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.GauthChatTag> fChatTagList;

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.ShortCutEntry> selectShortCuts;

        /**
         * This is a shallow copy from Object.clone. The copy shares the guide words object and all
         * three lists with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_QUESTION.GauthChatConfig)) {
                // Reached for null and for any other type. Object.equals then compares identity, which
                // has already failed, so the result is false.
                return super.equals(o);
            } else {
                PB_QUESTION.GauthChatConfig other = (PB_QUESTION.GauthChatConfig)o;
                if (this.enable != other.enable) {
                    return false;
                } else {
                    // A null field equals only another null. The break jumps past the return false
                    // below when both sides match.
                    guideWordsEqual: {
                        if (this.qChatGuideWords != null) {
                            if (this.qChatGuideWords.equals(other.qChatGuideWords)) {
                                break guideWordsEqual;
                            }
                        } else if (other.qChatGuideWords == null) {
                            break guideWordsEqual;
                        }

                        return false;
                    }

                    // List.equals compares elements in order, so the same entries in a different order
                    // are unequal. A null list never equals an empty one.
                    if (this.qChatRecomQuestions != null) {
                        if (!this.qChatRecomQuestions.equals(other.qChatRecomQuestions)) {
                            return false;
                        }
                    } else if (other.qChatRecomQuestions != null) {
                        return false;
                    }

                    if (this.fChatTagList != null) {
                        if (!this.fChatTagList.equals(other.fChatTagList)) {
                            return false;
                        }
                    } else if (other.fChatTagList != null) {
                        return false;
                    }

                    if (this.selectShortCuts != null) {
                        if (!this.selectShortCuts.equals(other.selectShortCuts)) {
                            return false;
                        }
                    } else if (other.selectShortCuts != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // The seed is 1 or 0 from enable. With enable true and every other field null, the result
            // is 1 * 31^4 = 923521.
            int code = this.enable ? 1 : 0;
            code = code * 31 + (this.qChatGuideWords != null ? this.qChatGuideWords.hashCode() : 0);
            code = code * 31 + (this.qChatRecomQuestions != null ? this.qChatRecomQuestions.hashCode() : 0);
            code = code * 31 + (this.fChatTagList != null ? this.fChatTagList.hashCode() : 0);
            code = code * 31 + (this.selectShortCuts != null ? this.selectShortCuts.hashCode() : 0);
            return code;
        }
    }

    @RpcKeep
    public static final class GetDemoQuestionReq implements Serializable, Cloneable {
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
            } else if (!(o instanceof PB_QUESTION.GetDemoQuestionReq)) {
                // For null or another type this falls through to Object.equals, an identity check that
                // is already false here.
                return super.equals(o);
            } else {
                PB_QUESTION.GetDemoQuestionReq other = (PB_QUESTION.GetDemoQuestionReq)o;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // The zero seed makes the result just baseReq's hash, or 0 when baseReq is null, which
            // agrees with equals.
            int code = 0;
            return code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class GetDemoQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Common.Image image;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy: image and baseResp are shared with the original, not duplicated.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_QUESTION.GetDemoQuestionResp)) {
                // Null or another type reaches Object.equals, which compares identity and so returns
                // false here.
                return super.equals(o);
            } else {
                PB_QUESTION.GetDemoQuestionResp other = (PB_QUESTION.GetDemoQuestionResp)o;
                if (this.image != null) {
                    if (!this.image.equals(other.image)) {
                        return false;
                    }
                } else if (other.image != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Mixes image and then baseResp with a factor of 31, so swapping the two values generally
            // changes the hash. A null field counts as 0.
            int code = 0;
            code = code * 31 + (this.image != null ? this.image.hashCode() : 0);
            code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return code;
        }
    }

    @RpcKeep
    public static final class GetGauthWikiReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public long wikiID;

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
            } else if (!(o instanceof PB_QUESTION.GetGauthWikiReq)) {
                return super.equals(o);
            } else {
                PB_QUESTION.GetGauthWikiReq other = (PB_QUESTION.GetGauthWikiReq)o;
                // The long IDs must match before baseReq is examined at all.
                if (this.wikiID != other.wikiID) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int code = 0;
            // Folds the high 32 bits into the low 32, as Long.hashCode does. For example, wikiID
            // 0x100000001 gives 0x100000001 ^ 0x1 = 0x100000000, whose low 32 bits are 0.
            code = code * 31 + (int)(this.wikiID ^ this.wikiID >>> 32);
            code = code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return code;
        }
    }

    @RpcKeep
    public static final class GetGauthWikiResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public MODEL_KEY_POINT.Wiki wiki;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy: wiki and baseResp are shared, so a change to a nested object
            // made through the copy also shows in the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_QUESTION.GetGauthWikiResp)) {
                // Null or another type reaches Object.equals, an identity check that has already
                // failed here.
                return super.equals(o);
            } else {
                PB_QUESTION.GetGauthWikiResp other = (PB_QUESTION.GetGauthWikiResp)o;
                if (this.wiki != null) {
                    if (!this.wiki.equals(other.wiki)) {
                        return false;
                    }
                } else if (other.wiki != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // With both fields null the hash is 0. This matches equals, which treats all such
            // instances as equal.
            int code = 0;
            code = code * 31 + (this.wiki != null ? this.wiki.hashCode() : 0);
            code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return code;
        }
    }

    @RpcKeep
    public static final class GetNewAnswersReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2)
        public int limit;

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
            } else if (!(o instanceof PB_QUESTION.GetNewAnswersReq)) {
                return super.equals(o);
            } else {
                PB_QUESTION.GetNewAnswersReq other = (PB_QUESTION.GetNewAnswersReq)o;
                // Compared as plain ints, so 0, the value of an unassigned field, differs from any
                // other limit.
                if (this.limit != other.limit) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int code = 0;
            // The int enters the hash unchanged. For example, limit 20 with a null baseReq gives 20 *
            // 31 = 620.
            code = code * 31 + this.limit;
            code = code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return code;
        }
    }

    @RpcKeep
    public static final class GetNewAnswersResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public long count;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.QuestionSolutionLite> questionSolutions;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy that shares questionSolutions, so adding to the copy's list also
            // changes the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_QUESTION.GetNewAnswersResp)) {
                return super.equals(o);
            } else {
                PB_QUESTION.GetNewAnswersResp other = (PB_QUESTION.GetNewAnswersResp)o;
                if (this.count != other.count) {
                    return false;
                } else {
                    // A null list matches only null, and an empty list is not equal to null. Two lists
                    // with the same elements in a different order are unequal.
                    if (this.questionSolutions != null) {
                        if (!this.questionSolutions.equals(other.questionSolutions)) {
                            return false;
                        }
                    } else if (other.questionSolutions != null) {
                        return false;
                    }

                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int code = 0;
            // For a count below 2^32 the high half is zero, so the fold leaves it unchanged. For
            // example, count 5 with both other fields null gives 5 * 31 * 31 = 4805.
            code = code * 31 + (int)(this.count ^ this.count >>> 32);
            code = code * 31 + (this.questionSolutions != null ? this.questionSolutions.hashCode() : 0);
            code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return code;
        }
    }

    @RpcKeep
    public static final class GetQuestionCountReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * Holds boxed Integer values, which List.equals compares by value and in order.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> countTypeList;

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
            } else if (!(o instanceof PB_QUESTION.GetQuestionCountReq)) {
                return super.equals(o);
            } else {
                PB_QUESTION.GetQuestionCountReq other = (PB_QUESTION.GetQuestionCountReq)o;
                // A null list differs from an empty one, and [1, 2] differs from [2, 1].
                if (this.countTypeList != null) {
                    if (!this.countTypeList.equals(other.countTypeList)) {
                        return false;
                    }
                } else if (other.countTypeList != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int code = 0;
            // A null list contributes 0, while an empty list contributes 1 through List.hashCode, so
            // the two cases also hash differently.
            code = code * 31 + (this.countTypeList != null ? this.countTypeList.hashCode() : 0);
            code = code * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return code;
        }
    }

    @RpcKeep
    public static final class GetQuestionCountResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public long count;

        /**
         * Holds boxed Long values. A null list and an empty list are treated as different by both
         * equals and hashCode.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> countList;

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
            } else if (!(o instanceof PB_QUESTION.GetQuestionCountResp)) {
                return super.equals(o);
            } else {
                PB_QUESTION.GetQuestionCountResp other = (PB_QUESTION.GetQuestionCountResp)o;
                // count must match before the list and baseResp are compared.
                if (this.count != other.count) {
                    return false;
                } else {
                    if (this.countList != null) {
                        if (!this.countList.equals(other.countList)) {
                            return false;
                        }
                    } else if (other.countList != null) {
                        return false;
                    }

                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int code = 0;
            // Folding the halves maps count -1 to 0, the same as count 0. Here 0xFFFFFFFFFFFFFFFF ^
            // 0xFFFFFFFF = 0xFFFFFFFF00000000, whose low 32 bits are 0.
            code = code * 31 + (int)(this.count ^ this.count >>> 32);
            // List.hashCode uses each Long's own fold and weighs elements by position, so reordering
            // the list changes the result.
            code = code * 31 + (this.countList != null ? this.countList.hashCode() : 0);
            code = code * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return code;
        }
    }

    /**
     * Request holding a question id and the base request; equals and hashCode must both cover any
     * field added here.
     */
    @RpcKeep
    public static final class GetQuestionIncentiveTaskReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long questionId;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionIncentiveTaskReq)) {
             // Object.equals compares identity, and identity already failed above, so null or any
             // other type is unequal.
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionIncentiveTaskReq req = (PB_QUESTION.GetQuestionIncentiveTaskReq)other;
             if (this.questionId != req.questionId) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq == null) {
                   if (otherBaseReq != null) {
                      return false;
                   }
                } else if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long questionId = this.questionId;
          // XOR folds the high 32 bits into the low ones. For example, questionId 0x100000005 gives 5
          // ^ 1 = 4, and with a null baseReq the hash is 4 * 31 = 124.
          int result = (int)(questionId ^ questionId >>> 32) + 0;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result * 31 + baseReqHash;
       }
    }

    /**
     * Response with a task type code and the base response; equals and hashCode must both cover any
     * field added here.
     */
    @RpcKeep
    public static final class GetQuestionIncentiveTaskResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int taskType;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionIncentiveTaskResp)) {
             // Object.equals is identity, which is already ruled out, so null or another type gives
             // false.
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionIncentiveTaskResp resp = (PB_QUESTION.GetQuestionIncentiveTaskResp)other;
             if (this.taskType != resp.taskType) {
                return false;
             } else {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = resp.baseResp;
                if (baseResp == null) {
                   if (otherBaseResp != null) {
                      return false;
                   }
                } else if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          // The int is used directly, so taskType 3 with a null baseResp hashes to 3 * 31 = 93.
          int result = this.taskType + 0;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return result * 31 + baseRespHash;
       }
    }

    /**
     * Any field added later must be compared in equals and mixed into hashCode, or equality and
     * hashing drift apart.
     */
    @RpcKeep
    public static final class GetQuestionRecommendedVideosReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long questionID;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionRecommendedVideosReq)) {
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionRecommendedVideosReq req = (PB_QUESTION.GetQuestionRecommendedVideosReq)other;
             // The primitive id is checked first, so a mismatch skips the nested baseReq comparison.
             if (this.questionID != req.questionID) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq == null) {
                   if (otherBaseReq != null) {
                      return false;
                   }
                } else if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long questionID = this.questionID;
          // This is the same fold as Long.hashCode. An id of 42 stays 42, and with a null baseReq the
          // hash is 42 * 31 = 1302.
          int result = (int)(questionID ^ questionID >>> 32) + 0;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result * 31 + baseReqHash;
       }
    }

    @RpcKeep
    public static final class GetQuestionRecommendedVideosResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Question question;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionRecommendedVideosResp)) {
             // Identity was already checked, so Object.equals returns false here for null or another
             // type.
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionRecommendedVideosResp resp = (PB_QUESTION.GetQuestionRecommendedVideosResp)other;
             PB_QUESTION.Question question = this.question;
             PB_QUESTION.Question otherQuestion = resp.question;
             // Two null questions count as equal; a null and a non-null question never do.
             if (question == null) {
                if (otherQuestion != null) {
                   return false;
                }
             } else if (!question.equals(otherQuestion)) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp == null) {
                if (otherBaseResp != null) {
                   return false;
                }
             } else if (!baseResp.equals(otherBaseResp)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          PB_QUESTION.Question question = this.question;
          int baseRespHash = 0;
          int result;
          if (question != null) {
             result = question.hashCode();
          } else {
             result = 0;
          }

          // Null fields hash as 0, so a response with both fields unset hashes to 0. A question hash
          // of h gives h * 31 plus the baseResp hash, and int overflow wraps silently.
          result = (result + 0) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * equals and hashCode both read every tagged field; a field added here must go into both or equal
     * objects could hash apart.
     */
    @RpcKeep
    public static final class GetQuestionReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long questionID;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionReq)) {
             // This is reached only when identity failed, so Object.equals yields false for null and
             // other types.
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionReq req = (PB_QUESTION.GetQuestionReq)other;
             if (this.questionID != req.questionID) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq == null) {
                   if (otherBaseReq != null) {
                      return false;
                   }
                } else if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long questionID = this.questionID;
          // High and low halves are XORed, so questionID -1 folds to 0, the same hash as questionID 0.
          int result = (int)(questionID ^ questionID >>> 32) + 0;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result * 31 + baseReqHash;
       }
    }

    /**
     * Here question is a MODEL_QUESTION.Question rather than the PB_QUESTION.Question used by the
     * other question responses, so the two are not interchangeable.
     */
    @RpcKeep
    public static final class GetQuestionResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public MODEL_QUESTION.Question question;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionResp)) {
             // Object.equals here is identity, already false, so null or any other type is unequal.
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionResp resp = (PB_QUESTION.GetQuestionResp)other;
             MODEL_QUESTION.Question question = this.question;
             MODEL_QUESTION.Question otherQuestion = resp.question;
             // Null equals only null; otherwise the question's own equals decides.
             if (question == null) {
                if (otherQuestion != null) {
                   return false;
                }
             } else if (!question.equals(otherQuestion)) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp == null) {
                if (otherBaseResp != null) {
                   return false;
                }
             } else if (!baseResp.equals(otherBaseResp)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          MODEL_QUESTION.Question question = this.question;
          int baseRespHash = 0;
          int result;
          if (question != null) {
             result = question.hashCode();
          } else {
             result = 0;
          }

          // With both fields null the hash is 0. Otherwise it is the question hash * 31 plus the
          // baseResp hash, so 2 and 5 give 67.
          result = (result + 0) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * equals and hashCode both cover questionID and baseReq; keep them in step when fields change.
     */
    @RpcKeep
    public static final class GetQuestionV2Req implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long questionID;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionV2Req)) {
             // Identity already failed, so Object.equals returns false for null or another type.
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionV2Req req = (PB_QUESTION.GetQuestionV2Req)other;
             if (this.questionID != req.questionID) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq == null) {
                   if (otherBaseReq != null) {
                      return false;
                   }
                } else if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long questionID = this.questionID;
          // questionID 2^32 folds to 1 because its high word lands on the low word, and with a null
          // baseReq the hash is 31.
          int result = (int)(questionID ^ questionID >>> 32) + 0;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result * 31 + baseReqHash;
       }
    }

    /**
     * This class carries a PB_QUESTION.Question, not the MODEL_QUESTION.Question that GetQuestionResp
     * uses.
     */
    @RpcKeep
    public static final class GetQuestionV2Resp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Question question;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetQuestionV2Resp)) {
             // Identity already failed, so Object.equals gives false for null or any other type.
             return super.equals(other);
          } else {
             PB_QUESTION.GetQuestionV2Resp resp = (PB_QUESTION.GetQuestionV2Resp)other;
             PB_QUESTION.Question question = this.question;
             PB_QUESTION.Question otherQuestion = resp.question;
             // A null question equals only a null one; otherwise the question's own equals decides.
             if (question == null) {
                if (otherQuestion != null) {
                   return false;
                }
             } else if (!question.equals(otherQuestion)) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp == null) {
                if (otherBaseResp != null) {
                   return false;
                }
             } else if (!baseResp.equals(otherBaseResp)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          PB_QUESTION.Question question = this.question;
          int baseRespHash = 0;
          int result;
          if (question != null) {
             result = question.hashCode();
          } else {
             result = 0;
          }

          // A response with both fields null hashes to 0. A question hash of 1 with a baseResp hash of
          // 1 gives 32, and overflow wraps.
          result = (result + 0) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request keyed by questionID; equals and hashCode must both change if a tagged field is added.
     */
    @RpcKeep
    public static final class GetRecomQuestionsReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long questionID;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetRecomQuestionsReq)) {
             // Object.equals is identity, already ruled out above, so null or another type is unequal.
             return super.equals(other);
          } else {
             PB_QUESTION.GetRecomQuestionsReq req = (PB_QUESTION.GetRecomQuestionsReq)other;
             if (this.questionID != req.questionID) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq == null) {
                   if (otherBaseReq != null) {
                      return false;
                   }
                } else if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long questionID = this.questionID;
          // This folds the long to an int. questionID 7 stays 7, and with a null baseReq the hash is
          // 217.
          int result = (int)(questionID ^ questionID >>> 32) + 0;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result * 31 + baseReqHash;
       }
    }

    @RpcKeep
    public static final class GetRecomQuestionsResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_CHAT.RecomQuestions> recomQuestions;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * super.clone copies the reference, so the clone and the original share one recomQuestions list
        * and a change to it shows in both.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetRecomQuestionsResp)) {
             // Identity already failed, so Object.equals returns false for null or another type.
             return super.equals(other);
          } else {
             PB_QUESTION.GetRecomQuestionsResp resp = (PB_QUESTION.GetRecomQuestionsResp)other;
             List<PB_EI_CHAT.RecomQuestions> recomQuestions = this.recomQuestions;
             List<PB_EI_CHAT.RecomQuestions> otherRecomQuestions = resp.recomQuestions;
             // Null and an empty list are unequal. List.equals compares elements in order, so the same
             // items reordered also differ.
             if (recomQuestions == null) {
                if (otherRecomQuestions != null) {
                   return false;
                }
             } else if (!recomQuestions.equals(otherRecomQuestions)) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp == null) {
                if (otherBaseResp != null) {
                   return false;
                }
             } else if (!baseResp.equals(otherBaseResp)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          List<PB_EI_CHAT.RecomQuestions> recomQuestions = this.recomQuestions;
          int baseRespHash = 0;
          int result;
          if (recomQuestions != null) {
             result = recomQuestions.hashCode();
          } else {
             result = 0;
          }

          // Under the List contract an empty list hashes to 1 and null hashes to 0, so with a null
          // baseResp these give 31 and 0.
          result = (result + 0) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * solutionID and solutionIDStr are compared independently; equality needs both to match, and a
     * null string differs from an empty one.
     */
    @RpcKeep
    public static final class GetSolutionReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long solutionID;
       @RpcFieldTag(
          id = 2
       )
       public String solutionIDStr;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetSolutionReq)) {
             // Object.equals is identity, already ruled out, so null or another type gives false.
             return super.equals(other);
          } else {
             PB_QUESTION.GetSolutionReq req = (PB_QUESTION.GetSolutionReq)other;
             if (this.solutionID != req.solutionID) {
                return false;
             } else {
                String solutionIDStr = this.solutionIDStr;
                String otherSolutionIDStr = req.solutionIDStr;
                if (solutionIDStr == null) {
                   if (otherSolutionIDStr != null) {
                      return false;
                   }
                } else if (!solutionIDStr.equals(otherSolutionIDStr)) {
                   return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq == null) {
                   if (otherBaseReq != null) {
                      return false;
                   }
                } else if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long solutionID = this.solutionID;
          int idHash = (int)(solutionID ^ solutionID >>> 32) + 0;
          String solutionIDStr = this.solutionIDStr;
          int baseReqHash = 0;
          int result;
          if (solutionIDStr != null) {
             result = solutionIDStr.hashCode();
          } else {
             result = 0;
          }

          // The hash is (idHash * 31 + strHash) * 31 + baseReqHash. For example, solutionID 2,
          // solutionIDStr "a" (hash 97) and a null baseReq give (62 + 97) * 31 = 4929.
          result = (idHash * 31 + result) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          }

          return result + baseReqHash;
       }
    }

    @RpcKeep
    public static final class GetSolutionResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_QUESTION.Solution solution;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * This is a shallow copy, so the clone shares the original's solution and baseResp objects.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetSolutionResp)) {
             // Identity already failed, so Object.equals returns false for null or another type.
             return super.equals(other);
          } else {
             PB_QUESTION.GetSolutionResp resp = (PB_QUESTION.GetSolutionResp)other;
             PB_QUESTION.Solution solution = this.solution;
             PB_QUESTION.Solution otherSolution = resp.solution;
             // Null matches only null; otherwise PB_QUESTION.Solution's own equals decides.
             if (solution == null) {
                if (otherSolution != null) {
                   return false;
                }
             } else if (!solution.equals(otherSolution)) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp == null) {
                if (otherBaseResp != null) {
                   return false;
                }
             } else if (!baseResp.equals(otherBaseResp)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          PB_QUESTION.Solution solution = this.solution;
          int baseRespHash = 0;
          int result;
          if (solution != null) {
             result = solution.hashCode();
          } else {
             result = 0;
          }

          // Null fields count as 0. A solution hash of 10 and a baseResp hash of 3 give 10 * 31 + 3 =
          // 313.
          result = (result + 0) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Only the base request is tagged, so any two instances with equal baseReq values, including both
     * null, are equal.
     */
    @RpcKeep
    public static final class GetSolvingCardConfigReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_QUESTION.GetSolvingCardConfigReq)) {
             // Identity already failed, so Object.equals gives false for null or another type.
             return super.equals(other);
          } else {
             PB_QUESTION.GetSolvingCardConfigReq req = (PB_QUESTION.GetSolvingCardConfigReq)other;
             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq == null) {
                if (otherBaseReq != null) {
                   return false;
                }
             } else if (!baseReq.equals(otherBaseReq)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          // A null baseReq hashes to 0, which matches equals treating two nulls as equal.
          return 0 + baseReqHash;
       }
    }

    @RpcKeep
    public enum ObleLiaInputStyle {
        @NameAlias("0")
        Default(0),
        @NameAlias("1")
        ImageAndTextV1(1),
        UNRECOGNIZED(-1);

        private final int value;

        private ObleLiaInputStyle(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED instead of returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Only 0 and 1 map to constants. Every other number, -1 included, gives null.
         */
        public static PB_QUESTION.ObleLiaInputStyle findByValue(int value) {
            if (value == 0) {
                return Default;
            }
            if (value != 1) {
                return null;
            }
            return ImageAndTextV1;
        }
    }

    /**
     * Data holder for one question as carried over the RPC layer. Each field carries its own
     * RpcFieldTag id. The ids are unique in this class but not contiguous, and they don't follow
     * declaration order, so a field is identified by its id, never by its position. Fields are public
     * and mutable, and there is no constructor or validation, so any field may be null or zero when
     * read.
     */
    @RpcKeep
    public static final class Question implements Serializable, Cloneable {
    	/**
    	 * A stream-serialized instance is accepted only if it carries this same value. Changing it
    	 * makes earlier serialized instances fail to deserialize with InvalidClassException.
    	 */
    	private static final long serialVersionUID = 0L;

    	/**
    	 * Primitive fields such as this one have no null and start at 0 or false. An unset value
    	 * therefore can't be told apart from a real 0 or false, and equals and hashCode treat the two
    	 * as the same.
    	 */
    	@RpcFieldTag(
    			id = 1
    	)
    	public long questionId;

    	@RpcFieldTag(
    			id = 2
    	)
    	public Model_Common.Image coverImage;

    	@RpcFieldTag(
    			id = 3
    	)
    	public int status;

    	@RpcFieldTag(
    			id = 4
    	)
    	public MODEL_QUESTION.StatusFormat statusFormat;

    	@RpcFieldTag(
    			id = 6
    	)
    	public int grade;

    	@RpcFieldTag(
    			id = 13
    	)
    	public long createTime;

    	@RpcFieldTag(
    			id = 14
    	)
    	public long updateTime;

    	@RpcFieldTag(
    			id = 15
    	)
    	public boolean shareable;

    	@RpcFieldTag(
    			id = 16
    	)
    	public int feedbackStatus;

    	@RpcFieldTag(
    			id = 17
    	)
    	public int feedbackActionType;

    	@RpcFieldTag(
    			id = 19
    	)
    	public int questionType;

    	/**
    	 * Declared after id 19 although its id is 18. Like the other aliased fields, the alias differs
    	 * from the Java field name, so renaming the field leaves the alias text unchanged.
    	 */
    	@RpcFieldTag(
    			id = 18
    	)
    	@NameAlias("AIResult")
    	public MODEL_QUESTION.TagAIResult aIResult;

    	@RpcFieldTag(
    			id = 20
    	)
    	public Model_Common.Image markedImage;

    	/**
    	 * REPEATED fields are Lists that stay null until assigned. equals and hashCode treat a null
    	 * list and an empty list as different values.
    	 */
    	@RpcFieldTag(
    			id = 24,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<MODEL_QUESTION.TicketRefundRecord> ticketRefundRecords;

    	@RpcFieldTag(
    			id = 25,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<PB_QUESTION.Solution> solutions;

    	@RpcFieldTag(
    			id = 28
    	)
    	public MODEL_QUESTION.StemDesc stemDesc;

    	@RpcFieldTag(
    			id = 30
    	)
    	public long searchID;

    	@RpcFieldTag(
    			id = 33
    	)
    	public long teacherID;

    	@RpcFieldTag(
    			id = 40
    	)
    	public String shareResourceId;

    	@RpcFieldTag(
    			id = 41
    	)
    	public long versionCode;

    	@RpcFieldTag(
    			id = 45
    	)
    	public String region;

    	@RpcFieldTag(
    			id = 46
    	)
    	public String knowledgePoint;

    	@RpcFieldTag(
    			id = 49
    	)
    	public MODEL_QUESTION.FlowControl flowControl;

    	@RpcFieldTag(
    			id = 73
    	)
    	public String extraUserInput;

    	@RpcFieldTag(
    			id = 63
    	)
    	public boolean isExample;

    	@RpcFieldTag(
    			id = 64
    	)
    	public PB_QUESTION.QuestionAskConf askConf;

    	@RpcFieldTag(
    			id = 65
    	)
    	public MODEL_QUESTION.UserPreferSetting userSetting;

    	@RpcFieldTag(
    			id = 71
    	)
    	public int questionStyle;

    	@RpcFieldTag(
    			id = 76
    	)
    	public MODEL_QUESTION.QuestionArea questionArea;

    	@RpcFieldTag(
    			id = 101
    	)
    	public boolean inBookmark;

    	@RpcFieldTag(
    			id = 103
    	)
    	public MODEL_QUESTION.SparkInfo sparkInfo;

    	@RpcFieldTag(
    			id = 106
    	)
    	public int sceneType;

    	@RpcFieldTag(
    			id = 200
    	)
    	public int solvingStatus;

    	@RpcFieldTag(
    			id = 201
    	)
    	public int defaultMainSubject;

    	@RpcFieldTag(
    			id = 254
    	)
    	public String questionIDStr;

    	@RpcFieldTag(
    			id = 8
    	)
    	public String ocrTextModified;

    	@RpcFieldTag(
    			id = 9
    	)
    	public long chatID;

    	@RpcFieldTag(
    			id = 10
    	)
    	public int answerType;

    	@RpcFieldTag(
    			id = 21
    	)
    	public long teamID;

    	@RpcFieldTag(
    			id = 43,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<Long> childIDList;

    	@RpcFieldTag(
    			id = 44
    	)
    	@NameAlias("AIAnswer")
    	public PB_QUESTION.Answer aIAnswer;

    	@RpcFieldTag(
    			id = 48,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<Long> selfDuplicateChildIDList;

    	@RpcFieldTag(
    			id = 53
    	)
    	public MODEL_QUESTION.SearchItem item;

    	@RpcFieldTag(
    			id = 60,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<Long> albumIDs;

    	@RpcFieldTag(
    			id = 100,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<PB_QUESTION.BookmarkTag> bookmarkTagList;

    	@RpcFieldTag(
    			id = 105
    	)
    	public PB_QUESTION.QuestionExtraInfo questionExtraInfo;

    	@RpcFieldTag(
    			id = 12
    	)
    	public Model_Common.Image explanation;

    	@RpcFieldTag(
    			id = 23
    	)
    	@NameAlias("IsTeamMatched")
    	public boolean isTeamMatched;

    	@RpcFieldTag(
    			id = 26,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<MODEL_QUESTION.PostInfo> posts;

    	@RpcFieldTag(
    			id = 32,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<MODEL_QUESTION.StateHistory> stateHistoryList;

    	@RpcFieldTag(
    			id = 36
    	)
    	public Model_Common.Image updatedAnswer;

    	@RpcFieldTag(
    			id = 37
    	)
    	public Model_Common.Image updatedExplanation;

    	@RpcFieldTag(
    			id = 39
    	)
    	public int shareStatus;

    	@RpcFieldTag(
    			id = 50
    	)
    	public long userID;

    	@RpcFieldTag(
    			id = 51
    	)
    	public long uid;

    	@RpcFieldTag(
    			id = 52
    	)
    	public long deviceID;

    	@RpcFieldTag(
    			id = 54
    	)
    	public String devicePlatform;

    	@RpcFieldTag(
    			id = 55
    	)
    	@NameAlias("os_version")
    	public String osVersion;

    	@RpcFieldTag(
    			id = 57
    	)
    	public String language;

    	@RpcFieldTag(
    			id = 62
    	)
    	public String versionName;

    	@RpcFieldTag(
    			id = 72,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<MODEL_QUESTION.QuestionImageInfo> multiImageInfos;

    	@RpcFieldTag(
    			id = 74
    	)
    	public PB_QUESTION.QuestionCopilotInfo questionCopilotInfo;

    	@RpcFieldTag(
    			id = 75
    	)
    	public PB_QUESTION.QuestionResource questionResource;

    	@RpcFieldTag(
    			id = 90
    	)
    	public String idc;

    	@RpcFieldTag(
    			id = 91
    	)
    	public String envTag;

    	@RpcFieldTag(
    			id = 92
    	)
    	public MODEL_QUESTION.QuestionFailInfo failInfo;

    	@RpcFieldTag(
    			id = 102
    	)
    	public PB_QUESTION.QuestionTrialInfo trialInfo;

    	@RpcFieldTag(
    			id = 104
    	)
    	public PB_QUESTION.SparkVideoInfo sparkVideoInfo;

    	@RpcFieldTag(
    			id = 202,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	@NameAlias("MessageList")
    	public List<PB_EI_CHAT.ChatMessage> messageList;

    	@RpcFieldTag(
    			id = 203,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<PB_QUESTION.SolutionMessage> solutionMessageList;

    	@RpcFieldTag(
    			id = 204
    	)
    	public MODEL_ALL_THINGS.AllThings allThings;

    	@RpcFieldTag(
    			id = 205,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<PB_QUESTION.SolutionLive> solutionLiveList;

    	@RpcFieldTag(
    			id = 206
    	)
    	public MODEL_STUDY.StudyMaterials studyMaterials;

    	@RpcFieldTag(
    			id = 7
    	)
    	public String ocrText;

    	@RpcFieldTag(
    			id = 11
    	)
    	public Model_Common.Image answer;

    	@RpcFieldTag(
    			id = 22
    	)
    	public MODEL_QUESTION.TeamInfo teams;

    	@RpcFieldTag(
    			id = 27
    	)
    	public MODEL_QUESTION.OcrTextInfo ocrTextInfo;

    	@RpcFieldTag(
    			id = 31
    	)
    	public String cymeMexID;

    	@RpcFieldTag(
    			id = 34
    	)
    	public String answerText;

    	@RpcFieldTag(
    			id = 35
    	)
    	public String explanationText;

    	@RpcFieldTag(
    			id = 38,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<Integer> errorReasons;

    	@RpcFieldTag(
    			id = 42
    	)
    	public long parentID;

    	@RpcFieldTag(
    			id = 47
    	)
    	public long selfDuplicateParentID;

    	@RpcFieldTag(
    			id = 56
    	)
    	public String rawOcrText;

    	@RpcFieldTag(
    			id = 58,
    			tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<String> vIDs;

    	@RpcFieldTag(
    			id = 59
    	)
    	public String vidRegion;

    	@RpcFieldTag(
    			id = 61
    	)
    	public String albumRegion;

    	/**
    	 * Object.clone gives a shallow copy. Lists and nested messages are shared with the original,
    	 * so changing an element or a nested field through the copy also changes the original. Because
    	 * the class implements Cloneable, the declared exception is never thrown here.
    	 */
    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

    	/**
    	 * Two questions are equal only if every field is equal. Nested messages and lists use their
    	 * own equals, and a null field equals only another null. Any field added to the class must be
    	 * added both here and in hashCode, or equal objects could hash differently.
    	 */
    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}
    		// A null argument or another type lands here. Since o != this is already known,
    		// Object.equals returns false, so this branch always yields false.
    		if (!(o instanceof PB_QUESTION.Question)) {
    			return super.equals(o);
    		}
    		PB_QUESTION.Question other = (PB_QUESTION.Question) o;
    		// The checks follow neither declaration nor id order. The order only decides which
    		// mismatch returns first and has no effect on the result.
    		if (this.questionId != other.questionId) {
    			return false;
    		}
    		if (this.coverImage != null ? !this.coverImage.equals(other.coverImage): other.coverImage != null) {
    			return false;
    		}
    		if (this.status != other.status) {
    			return false;
    		}
    		if (this.statusFormat != null ? !this.statusFormat.equals(other.statusFormat): other.statusFormat != null) {
    			return false;
    		}
    		if (this.grade != other.grade) {
    			return false;
    		}
    		if (this.createTime != other.createTime) {
    			return false;
    		}
    		if (this.updateTime != other.updateTime) {
    			return false;
    		}
    		if (this.shareable != other.shareable) {
    			return false;
    		}
    		if (this.feedbackStatus != other.feedbackStatus) {
    			return false;
    		}
    		if (this.feedbackActionType != other.feedbackActionType) {
    			return false;
    		}
    		if (this.questionType != other.questionType) {
    			return false;
    		}
    		if (this.markedImage != null ? !this.markedImage.equals(other.markedImage): other.markedImage != null) {
    			return false;
    		}
    		// List.equals compares element by element in order. The same records in a different order,
    		// or an extra duplicate, make the questions unequal.
    		if (this.ticketRefundRecords != null ? !this.ticketRefundRecords.equals(other.ticketRefundRecords): other.ticketRefundRecords != null) {
    			return false;
    		}
    		if (this.solutions != null ? !this.solutions.equals(other.solutions): other.solutions != null) {
    			return false;
    		}
    		if (this.ocrTextInfo != null ? !this.ocrTextInfo.equals(other.ocrTextInfo): other.ocrTextInfo != null) {
    			return false;
    		}
    		if (this.stemDesc != null ? !this.stemDesc.equals(other.stemDesc): other.stemDesc != null) {
    			return false;
    		}
    		if (this.stateHistoryList != null ? !this.stateHistoryList.equals(other.stateHistoryList): other.stateHistoryList != null) {
    			return false;
    		}
    		if (this.shareStatus != other.shareStatus) {
    			return false;
    		}
    		if (this.shareResourceId != null ? !this.shareResourceId.equals(other.shareResourceId): other.shareResourceId != null) {
    			return false;
    		}
    		if (this.versionCode != other.versionCode) {
    			return false;
    		}
    		if (this.region != null ? !this.region.equals(other.region): other.region != null) {
    			return false;
    		}
    		if (this.knowledgePoint != null ? !this.knowledgePoint.equals(other.knowledgePoint): other.knowledgePoint != null) {
    			return false;
    		}
    		if (this.flowControl != null ? !this.flowControl.equals(other.flowControl): other.flowControl != null) {
    			return false;
    		}
    		if (this.userID != other.userID) {
    			return false;
    		}
    		if (this.uid != other.uid) {
    			return false;
    		}
    		if (this.deviceID != other.deviceID) {
    			return false;
    		}
    		if (this.devicePlatform != null ? !this.devicePlatform.equals(other.devicePlatform): other.devicePlatform != null) {
    			return false;
    		}
    		if (this.osVersion != null ? !this.osVersion.equals(other.osVersion): other.osVersion != null) {
    			return false;
    		}
    		if (this.language != null ? !this.language.equals(other.language): other.language != null) {
    			return false;
    		}
    		if (this.versionName != null ? !this.versionName.equals(other.versionName): other.versionName != null) {
    			return false;
    		}
    		if (this.isExample != other.isExample) {
    			return false;
    		}
    		if (this.askConf != null ? !this.askConf.equals(other.askConf): other.askConf != null) {
    			return false;
    		}
    		if (this.userSetting != null ? !this.userSetting.equals(other.userSetting): other.userSetting != null) {
    			return false;
    		}
    		if (this.questionStyle != other.questionStyle) {
    			return false;
    		}
    		if (this.multiImageInfos != null ? !this.multiImageInfos.equals(other.multiImageInfos): other.multiImageInfos != null) {
    			return false;
    		}
    		if (this.extraUserInput != null ? !this.extraUserInput.equals(other.extraUserInput): other.extraUserInput != null) {
    			return false;
    		}
    		if (this.questionCopilotInfo != null ? !this.questionCopilotInfo.equals(other.questionCopilotInfo): other.questionCopilotInfo != null) {
    			return false;
    		}
    		if (this.questionResource != null ? !this.questionResource.equals(other.questionResource): other.questionResource != null) {
    			return false;
    		}
    		if (this.questionArea != null ? !this.questionArea.equals(other.questionArea): other.questionArea != null) {
    			return false;
    		}
    		if (this.idc != null ? !this.idc.equals(other.idc): other.idc != null) {
    			return false;
    		}
    		if (this.envTag != null ? !this.envTag.equals(other.envTag): other.envTag != null) {
    			return false;
    		}
    		if (this.failInfo != null ? !this.failInfo.equals(other.failInfo): other.failInfo != null) {
    			return false;
    		}
    		if (this.bookmarkTagList != null ? !this.bookmarkTagList.equals(other.bookmarkTagList): other.bookmarkTagList != null) {
    			return false;
    		}
    		if (this.inBookmark != other.inBookmark) {
    			return false;
    		}
    		if (this.trialInfo != null ? !this.trialInfo.equals(other.trialInfo): other.trialInfo != null) {
    			return false;
    		}
    		if (this.sparkInfo != null ? !this.sparkInfo.equals(other.sparkInfo): other.sparkInfo != null) {
    			return false;
    		}
    		if (this.sparkVideoInfo != null ? !this.sparkVideoInfo.equals(other.sparkVideoInfo): other.sparkVideoInfo != null) {
    			return false;
    		}
    		if (this.questionExtraInfo != null ? !this.questionExtraInfo.equals(other.questionExtraInfo): other.questionExtraInfo != null) {
    			return false;
    		}
    		if (this.sceneType != other.sceneType) {
    			return false;
    		}
    		if (this.solvingStatus != other.solvingStatus) {
    			return false;
    		}
    		if (this.defaultMainSubject != other.defaultMainSubject) {
    			return false;
    		}
    		if (this.messageList != null ? !this.messageList.equals(other.messageList): other.messageList != null) {
    			return false;
    		}
    		if (this.solutionMessageList != null ? !this.solutionMessageList.equals(other.solutionMessageList): other.solutionMessageList != null) {
    			return false;
    		}
    		if (this.allThings != null ? !this.allThings.equals(other.allThings): other.allThings != null) {
    			return false;
    		}
    		if (this.solutionLiveList != null ? !this.solutionLiveList.equals(other.solutionLiveList): other.solutionLiveList != null) {
    			return false;
    		}
    		if (this.studyMaterials != null ? !this.studyMaterials.equals(other.studyMaterials): other.studyMaterials != null) {
    			return false;
    		}
    		if (this.questionIDStr != null ? !this.questionIDStr.equals(other.questionIDStr): other.questionIDStr != null) {
    			return false;
    		}
    		if (this.ocrText != null ? !this.ocrText.equals(other.ocrText): other.ocrText != null) {
    			return false;
    		}
    		if (this.ocrTextModified != null ? !this.ocrTextModified.equals(other.ocrTextModified): other.ocrTextModified != null) {
    			return false;
    		}
    		if (this.chatID != other.chatID) {
    			return false;
    		}
    		if (this.answerType != other.answerType) {
    			return false;
    		}
    		if (this.answer != null ? !this.answer.equals(other.answer): other.answer != null) {
    			return false;
    		}
    		if (this.explanation != null ? !this.explanation.equals(other.explanation): other.explanation != null) {
    			return false;
    		}
    		if (this.aIResult != null ? !this.aIResult.equals(other.aIResult): other.aIResult != null) {
    			return false;
    		}
    		if (this.teamID != other.teamID) {
    			return false;
    		}
    		if (this.teams != null ? !this.teams.equals(other.teams): other.teams != null) {
    			return false;
    		}
    		if (this.isTeamMatched != other.isTeamMatched) {
    			return false;
    		}
    		if (this.posts != null ? !this.posts.equals(other.posts): other.posts != null) {
    			return false;
    		}
    		if (this.searchID != other.searchID) {
    			return false;
    		}
    		if (this.cymeMexID != null ? !this.cymeMexID.equals(other.cymeMexID): other.cymeMexID != null) {
    			return false;
    		}
    		if (this.teacherID != other.teacherID) {
    			return false;
    		}
    		if (this.answerText != null ? !this.answerText.equals(other.answerText): other.answerText != null) {
    			return false;
    		}
    		if (this.explanationText != null ? !this.explanationText.equals(other.explanationText): other.explanationText != null) {
    			return false;
    		}
    		if (this.updatedAnswer != null ? !this.updatedAnswer.equals(other.updatedAnswer): other.updatedAnswer != null) {
    			return false;
    		}
    		if (this.updatedExplanation != null ? !this.updatedExplanation.equals(other.updatedExplanation): other.updatedExplanation != null) {
    			return false;
    		}
    		if (this.errorReasons != null ? !this.errorReasons.equals(other.errorReasons): other.errorReasons != null) {
    			return false;
    		}
    		if (this.parentID != other.parentID) {
    			return false;
    		}
    		if (this.childIDList != null ? !this.childIDList.equals(other.childIDList): other.childIDList != null) {
    			return false;
    		}
    		if (this.aIAnswer != null ? !this.aIAnswer.equals(other.aIAnswer): other.aIAnswer != null) {
    			return false;
    		}
    		if (this.selfDuplicateParentID != other.selfDuplicateParentID) {
    			return false;
    		}
    		if (this.selfDuplicateChildIDList != null ? !this.selfDuplicateChildIDList.equals(other.selfDuplicateChildIDList): other.selfDuplicateChildIDList != null) {
    			return false;
    		}
    		if (this.item != null ? !this.item.equals(other.item): other.item != null) {
    			return false;
    		}
    		if (this.rawOcrText != null ? !this.rawOcrText.equals(other.rawOcrText): other.rawOcrText != null) {
    			return false;
    		}
    		if (this.vIDs != null ? !this.vIDs.equals(other.vIDs): other.vIDs != null) {
    			return false;
    		}
    		if (this.vidRegion != null ? !this.vidRegion.equals(other.vidRegion): other.vidRegion != null) {
    			return false;
    		}
    		if (this.albumIDs != null ? !this.albumIDs.equals(other.albumIDs): other.albumIDs != null) {
    			return false;
    		}
    		if (this.albumRegion != null ? !this.albumRegion.equals(other.albumRegion): other.albumRegion != null) {
    			return false;
    		}
    		// Reached only when all fields checked above matched.
    		return true;
    	}

    	/**
    	 * Hashes exactly the fields that equals compares, so equal questions always give equal hashes.
    	 * The value depends on every mutable field. An instance changed after being placed in a
    	 * HashMap or HashSet is then looked up in the wrong bucket.
    	 */
    	@Override
    	public int hashCode() {
    		// Starting from 0 and multiplying by 31 per field means the term order shapes the result.
    		// Reordering the lines changes the hash values but not the equals/hashCode contract.
    		// Intermediate overflow wraps silently, as int arithmetic does.
    		int result = 0;
    		// Folds the 64-bit id into 32 bits the same way Long.hashCode does. For example,
    		// questionId 5 gives 5, and 0x100000001 gives 1 ^ 1 = 0, the same as questionId 0.
    		result = result * 31 + (int) (questionId ^ (questionId >>> 32));
    		result = result * 31 + (coverImage != null ? coverImage.hashCode() : 0);
    		result = result * 31 + status;
    		result = result * 31 + (statusFormat != null ? statusFormat.hashCode() : 0);
    		result = result * 31 + grade;
    		result = result * 31 + (int) (createTime ^ (createTime >>> 32));
    		result = result * 31 + (int) (updateTime ^ (updateTime >>> 32));
    		// Booleans add 1 for true and 0 for false.
    		result = result * 31 + (shareable ? 1: 0);
    		result = result * 31 + feedbackStatus;
    		result = result * 31 + feedbackActionType;
    		result = result * 31 + questionType;
    		result = result * 31 + (markedImage != null ? markedImage.hashCode() : 0);
    		// A null list adds 0, but an empty list adds List.hashCode of an empty list, which is 1.
    		// This keeps the hash consistent with equals treating null and empty as different.
    		result = result * 31 + (ticketRefundRecords != null ? ticketRefundRecords.hashCode() : 0);
    		result = result * 31 + (solutions != null ? solutions.hashCode() : 0);
    		result = result * 31 + (ocrTextInfo != null ? ocrTextInfo.hashCode() : 0);
    		result = result * 31 + (stemDesc != null ? stemDesc.hashCode() : 0);
    		result = result * 31 + (stateHistoryList != null ? stateHistoryList.hashCode() : 0);
    		result = result * 31 + shareStatus;
    		result = result * 31 + (shareResourceId != null ? shareResourceId.hashCode() : 0);
    		result = result * 31 + (int) (versionCode ^ (versionCode >>> 32));
    		result = result * 31 + (region != null ? region.hashCode() : 0);
    		result = result * 31 + (knowledgePoint != null ? knowledgePoint.hashCode() : 0);
    		result = result * 31 + (flowControl != null ? flowControl.hashCode() : 0);
    		result = result * 31 + (int) (userID ^ (userID >>> 32));
    		result = result * 31 + (int) (uid ^ (uid >>> 32));
    		result = result * 31 + (int) (deviceID ^ (deviceID >>> 32));
    		result = result * 31 + (devicePlatform != null ? devicePlatform.hashCode() : 0);
    		result = result * 31 + (osVersion != null ? osVersion.hashCode() : 0);
    		result = result * 31 + (language != null ? language.hashCode() : 0);
    		result = result * 31 + (versionName != null ? versionName.hashCode() : 0);
    		result = result * 31 + (isExample ? 1: 0);
    		result = result * 31 + (askConf != null ? askConf.hashCode() : 0);
    		result = result * 31 + (userSetting != null ? userSetting.hashCode() : 0);
    		result = result * 31 + questionStyle;
    		result = result * 31 + (multiImageInfos != null ? multiImageInfos.hashCode() : 0);
    		result = result * 31 + (extraUserInput != null ? extraUserInput.hashCode() : 0);
    		result = result * 31 + (questionCopilotInfo != null ? questionCopilotInfo.hashCode() : 0);
    		result = result * 31 + (questionResource != null ? questionResource.hashCode() : 0);
    		result = result * 31 + (questionArea != null ? questionArea.hashCode() : 0);
    		result = result * 31 + (idc != null ? idc.hashCode() : 0);
    		result = result * 31 + (envTag != null ? envTag.hashCode() : 0);
    		result = result * 31 + (failInfo != null ? failInfo.hashCode() : 0);
    		// The list and the inBookmark flag are hashed independently. A true flag with a null list
    		// hashes differently from a false flag with an empty list.
    		result = result * 31 + (bookmarkTagList != null ? bookmarkTagList.hashCode() : 0);
    		result = result * 31 + (inBookmark ? 1: 0);
    		result = result * 31 + (trialInfo != null ? trialInfo.hashCode() : 0);
    		result = result * 31 + (sparkInfo != null ? sparkInfo.hashCode() : 0);
    		result = result * 31 + (sparkVideoInfo != null ? sparkVideoInfo.hashCode() : 0);
    		result = result * 31 + (questionExtraInfo != null ? questionExtraInfo.hashCode() : 0);
    		result = result * 31 + sceneType;
    		result = result * 31 + solvingStatus;
    		result = result * 31 + defaultMainSubject;
    		result = result * 31 + (messageList != null ? messageList.hashCode() : 0);
    		result = result * 31 + (solutionMessageList != null ? solutionMessageList.hashCode() : 0);
    		result = result * 31 + (allThings != null ? allThings.hashCode() : 0);
    		result = result * 31 + (solutionLiveList != null ? solutionLiveList.hashCode() : 0);
    		result = result * 31 + (studyMaterials != null ? studyMaterials.hashCode() : 0);
    		// The string id is hashed separately from the numeric questionId. Both must match for two
    		// questions to be equal.
    		result = result * 31 + (questionIDStr != null ? questionIDStr.hashCode() : 0);
    		result = result * 31 + (ocrText != null ? ocrText.hashCode() : 0);
    		result = result * 31 + (ocrTextModified != null ? ocrTextModified.hashCode() : 0);
    		result = result * 31 + (int) (chatID ^ (chatID >>> 32));
    		result = result * 31 + answerType;
    		result = result * 31 + (answer != null ? answer.hashCode() : 0);
    		result = result * 31 + (explanation != null ? explanation.hashCode() : 0);
    		result = result * 31 + (aIResult != null ? aIResult.hashCode() : 0);
    		result = result * 31 + (int) (teamID ^ (teamID >>> 32));
    		result = result * 31 + (teams != null ? teams.hashCode() : 0);
    		result = result * 31 + (isTeamMatched ? 1: 0);
    		result = result * 31 + (posts != null ? posts.hashCode() : 0);
    		result = result * 31 + (int) (searchID ^ (searchID >>> 32));
    		result = result * 31 + (cymeMexID != null ? cymeMexID.hashCode() : 0);
    		result = result * 31 + (int) (teacherID ^ (teacherID >>> 32));
    		result = result * 31 + (answerText != null ? answerText.hashCode() : 0);
    		result = result * 31 + (explanationText != null ? explanationText.hashCode() : 0);
    		result = result * 31 + (updatedAnswer != null ? updatedAnswer.hashCode() : 0);
    		result = result * 31 + (updatedExplanation != null ? updatedExplanation.hashCode() : 0);
    		result = result * 31 + (errorReasons != null ? errorReasons.hashCode() : 0);
    		result = result * 31 + (int) (parentID ^ (parentID >>> 32));
    		result = result * 31 + (childIDList != null ? childIDList.hashCode() : 0);
    		result = result * 31 + (aIAnswer != null ? aIAnswer.hashCode() : 0);
    		result = result * 31 + (int) (selfDuplicateParentID ^ (selfDuplicateParentID >>> 32));
    		result = result * 31 + (selfDuplicateChildIDList != null ? selfDuplicateChildIDList.hashCode() : 0);
    		result = result * 31 + (item != null ? item.hashCode() : 0);
    		result = result * 31 + (rawOcrText != null ? rawOcrText.hashCode() : 0);
    		result = result * 31 + (vIDs != null ? vIDs.hashCode() : 0);
    		result = result * 31 + (vidRegion != null ? vidRegion.hashCode() : 0);
    		result = result * 31 + (albumIDs != null ? albumIDs.hashCode() : 0);
    		result = result * 31 + (albumRegion != null ? albumRegion.hashCode() : 0);
    		return result;
    	}
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AITutorEntrance implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> entranceType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.AITutorEntrance)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Answer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String answerText;
        @RpcFieldTag(id = 2)
        public Model_Common.Image answerImg;
        @RpcFieldTag(id = 3)
        public Model_Common.Image explanationImg;
        @RpcFieldTag(id = 4)
        public String parsedAnswerText;
        @RpcFieldTag(id = 5)
        public String parsedExplanationText;
        @RpcFieldTag(id = 6)
        public PB_QUESTION.AnswerAttachment attachment;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.Answer)) {
                return false;
            }
            PB_QUESTION.Answer other = (PB_QUESTION.Answer) o;
            if (this.answerText == null ? other.answerText != null : !this.answerText.equals(other.answerText)) {
                return false;
            }
            if (this.answerImg == null ? other.answerImg != null : !this.answerImg.equals(other.answerImg)) {
                return false;
            }
            if (this.explanationImg == null ? other.explanationImg != null : !this.explanationImg.equals(other.explanationImg)) {
                return false;
            }
            if (this.parsedAnswerText == null ? other.parsedAnswerText != null : !this.parsedAnswerText.equals(other.parsedAnswerText)) {
                return false;
            }
            if (this.parsedExplanationText == null ? other.parsedExplanationText != null : !this.parsedExplanationText.equals(other.parsedExplanationText)) {
                return false;
            }
            if (this.attachment == null ? other.attachment != null : !this.attachment.equals(other.attachment)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.answerText != null ? this.answerText.hashCode() : 0);
            result = result * 31 + (this.answerImg != null ? this.answerImg.hashCode() : 0);
            result = result * 31 + (this.explanationImg != null ? this.explanationImg.hashCode() : 0);
            result = result * 31 + (this.parsedAnswerText != null ? this.parsedAnswerText.hashCode() : 0);
            result = result * 31 + (this.parsedExplanationText != null ? this.parsedExplanationText.hashCode() : 0);
            result = result * 31 + (this.attachment != null ? this.attachment.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AnswerAttachment implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.AttachmentImg> imgList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.AnswerAttachment)) {
                return false;
            }
            PB_QUESTION.AnswerAttachment other = (PB_QUESTION.AnswerAttachment) o;
            return this.imgList == null ? other.imgList == null : this.imgList.equals(other.imgList);
        }

        @Override
        public int hashCode() {
            return this.imgList != null ? this.imgList.hashCode() : 0;
        }
    }

    @RpcKeep
    public static final class AttachmentImg implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int status;
        @RpcFieldTag(id = 2)
        public Model_Common.Image img;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.AttachmentImg)) {
                return false;
            }
            PB_QUESTION.AttachmentImg other = (PB_QUESTION.AttachmentImg) o;
            return this.status == other.status && (this.img == null ? other.img == null : this.img.equals(other.img));
        }

        @Override
        public int hashCode() {
            return this.status * 31 + (this.img != null ? this.img.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class AnswerExt implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int speedUpType;
        @RpcFieldTag(id = 2)
        public int answerType;
        @RpcFieldTag(id = 3)
        public boolean shareable;
        @RpcFieldTag(id = 4)
        public int speedUpStyle;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> subQuestionAnswers;
        @RpcFieldTag(id = 6)
        public long answerID;
        @RpcFieldTag(id = 7)
        public PB_QUESTION.Answer answer;
        @RpcFieldTag(id = 8)
        public int feedbackType;
        @RpcFieldTag(id = 9)
        public boolean visible;
        @RpcFieldTag(id = 10)
        public long visibleTime;
        @RpcFieldTag(id = 11)
        public boolean isAnswerUnLocked;
        @RpcFieldTag(id = 12)
        public String overallRateInfo;
        @RpcFieldTag(id = 13)
        public String teacherInfo;
        @RpcFieldTag(id = 14)
        public int lockStatus;
        @RpcFieldTag(id = 15)
        public PB_QUESTION.Solution solution;
        @RpcFieldTag(id = 16)
        public String tabInfo;
        @RpcFieldTag(id = 17)
        public MODEL_QUESTION.LLMAnalysis llmAnalysis;
        @RpcFieldTag(id = 19)
        public PB_QUESTION.CheckAnswerInfo checkAnswerInfo;
        @RpcFieldTag(id = 18)
        public String answerIDStr;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.AnswerExt)) {
                return false;
            }
            PB_QUESTION.AnswerExt other = (PB_QUESTION.AnswerExt) o;
            if (this.speedUpType != other.speedUpType) {
                return false;
            }
            if (this.answerType != other.answerType) {
                return false;
            }
            if (this.shareable != other.shareable) {
                return false;
            }
            if (this.speedUpStyle != other.speedUpStyle) {
                return false;
            }
            if (this.subQuestionAnswers == null ? other.subQuestionAnswers != null : !this.subQuestionAnswers.equals(other.subQuestionAnswers)) {
                return false;
            }
            if (this.answerID != other.answerID) {
                return false;
            }
            if (this.answer == null ? other.answer != null : !this.answer.equals(other.answer)) {
                return false;
            }
            if (this.feedbackType != other.feedbackType) {
                return false;
            }
            if (this.visible != other.visible) {
                return false;
            }
            if (this.visibleTime != other.visibleTime) {
                return false;
            }
            if (this.isAnswerUnLocked != other.isAnswerUnLocked) {
                return false;
            }
            if (this.overallRateInfo == null ? other.overallRateInfo != null : !this.overallRateInfo.equals(other.overallRateInfo)) {
                return false;
            }
            if (this.teacherInfo == null ? other.teacherInfo != null : !this.teacherInfo.equals(other.teacherInfo)) {
                return false;
            }
            if (this.lockStatus != other.lockStatus) {
                return false;
            }
            if (this.solution == null ? other.solution != null : !this.solution.equals(other.solution)) {
                return false;
            }
            if (this.tabInfo == null ? other.tabInfo != null : !this.tabInfo.equals(other.tabInfo)) {
                return false;
            }
            if (this.llmAnalysis == null ? other.llmAnalysis != null : !this.llmAnalysis.equals(other.llmAnalysis)) {
                return false;
            }
            if (this.answerIDStr == null ? other.answerIDStr != null : !this.answerIDStr.equals(other.answerIDStr)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.speedUpType;
            result = result * 31 + this.answerType;
            result = result * 31 + (this.shareable ? 1 : 0);
            result = result * 31 + this.speedUpStyle;
            result = result * 31 + (this.subQuestionAnswers != null ? this.subQuestionAnswers.hashCode() : 0);
            result = result * 31 + (int) (this.answerID ^ (this.answerID >>> 32));
            result = result * 31 + (this.answer != null ? this.answer.hashCode() : 0);
            result = result * 31 + this.feedbackType;
            result = result * 31 + (this.visible ? 1 : 0);
            result = result * 31 + (int) (this.visibleTime ^ (this.visibleTime >>> 32));
            result = result * 31 + (this.isAnswerUnLocked ? 1 : 0);
            result = result * 31 + (this.overallRateInfo != null ? this.overallRateInfo.hashCode() : 0);
            result = result * 31 + (this.teacherInfo != null ? this.teacherInfo.hashCode() : 0);
            result = result * 31 + this.lockStatus;
            result = result * 31 + (this.solution != null ? this.solution.hashCode() : 0);
            result = result * 31 + (this.tabInfo != null ? this.tabInfo.hashCode() : 0);
            result = result * 31 + (this.llmAnalysis != null ? this.llmAnalysis.hashCode() : 0);
            result = result * 31 + (this.answerIDStr != null ? this.answerIDStr.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AnswerRateInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.AnswerRateInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class AskForTutorReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionId;
        @RpcFieldTag(id = 2)
        public long timestamp;
        @RpcFieldTag(id = 3)
        public String gradeKey;
        @RpcFieldTag(id = 4)
        public int mainSubject;
        @RpcFieldTag(id = 5)
        public int subSubject;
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
            if (!(o instanceof PB_QUESTION.AskForTutorReq)) {
                return false;
            }
            PB_QUESTION.AskForTutorReq other = (PB_QUESTION.AskForTutorReq) o;
            if (this.questionId != other.questionId) {
                return false;
            }
            if (this.timestamp != other.timestamp) {
                return false;
            }
            if (this.gradeKey == null ? other.gradeKey != null : !this.gradeKey.equals(other.gradeKey)) {
                return false;
            }
            if (this.mainSubject != other.mainSubject) {
                return false;
            }
            if (this.subSubject != other.subSubject) {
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
            result = result * 31 + (int) (this.questionId ^ (this.questionId >>> 32));
            result = result * 31 + (int) (this.timestamp ^ (this.timestamp >>> 32));
            result = result * 31 + (this.gradeKey != null ? this.gradeKey.hashCode() : 0);
            result = result * 31 + this.mainSubject;
            result = result * 31 + this.subSubject;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AskForTutorResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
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
            if (!(o instanceof PB_QUESTION.AskForTutorResp)) {
                return false;
            }
            PB_QUESTION.AskForTutorResp other = (PB_QUESTION.AskForTutorResp) o;
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CollectionOption implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long key;
        @RpcFieldTag(id = 2)
        public String value;
    }

    @RpcKeep
    public static final class AskTutorInformationCollection implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.CollectionSelection> selections;
        @RpcFieldTag(id = 2)
        public boolean showCollectionWindow;
        @RpcFieldTag(id = 3)
        public boolean showCloseButton;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.AskTutorInformationCollection)) {
                return false;
            }
            PB_QUESTION.AskTutorInformationCollection other = (PB_QUESTION.AskTutorInformationCollection) o;
            if (this.selections == null ? other.selections != null : !this.selections.equals(other.selections)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.selections != null ? this.selections.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BatchReportQuestionEventReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.BatchReportQuestionEventReq)) {
                return false;
            }
            PB_QUESTION.BatchReportQuestionEventReq other = (PB_QUESTION.BatchReportQuestionEventReq) o;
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
    public static final class BatchReportQuestionEventResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.BatchReportQuestionEventResp)) {
                return false;
            }
            PB_QUESTION.BatchReportQuestionEventResp other = (PB_QUESTION.BatchReportQuestionEventResp) o;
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
    public static final class BookmarkTag implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long bookmarkTagID;
        @RpcFieldTag(id = 2)
        public String bookmarkTagName;
        /** 0 for a tag the user made; other types are the app's own tags, which can't be deleted. */
        @RpcFieldTag(id = 3)
        public int bookmarkTagType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.BookmarkTag)) {
                return false;
            }
            PB_QUESTION.BookmarkTag other = (PB_QUESTION.BookmarkTag) o;
            return bookmarkTagID == other.bookmarkTagID && bookmarkTagType == other.bookmarkTagType
                    && (bookmarkTagName == null ? other.bookmarkTagName == null : bookmarkTagName.equals(other.bookmarkTagName));
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (bookmarkTagID ^ (bookmarkTagID >>> 32));
            result = result * 31 + (bookmarkTagName != null ? bookmarkTagName.hashCode() : 0);
            result = result * 31 + bookmarkTagType;
            return result;
        }
    }

    @RpcKeep
    public static final class CancelCrowdSolvingReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public long solutionID;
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
            if (!(o instanceof PB_QUESTION.CancelCrowdSolvingReq)) {
                return false;
            }
            PB_QUESTION.CancelCrowdSolvingReq other = (PB_QUESTION.CancelCrowdSolvingReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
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
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CancelCrowdSolvingResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int cancelResult;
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
            if (!(o instanceof PB_QUESTION.CancelCrowdSolvingResp)) {
                return false;
            }
            PB_QUESTION.CancelCrowdSolvingResp other = (PB_QUESTION.CancelCrowdSolvingResp) o;
            if (this.cancelResult != other.cancelResult) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.cancelResult;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CheckAnswerInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int checkAnswerResult;
        @RpcFieldTag(id = 2)
        public String originSolutionID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.CheckAnswerInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ChooseAnswerReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public long solutionID;
        @RpcFieldTag(id = 3)
        public long answerID;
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
            if (!(o instanceof PB_QUESTION.ChooseAnswerReq)) {
                return false;
            }
            PB_QUESTION.ChooseAnswerReq other = (PB_QUESTION.ChooseAnswerReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.answerID != other.answerID) {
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
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (int) (this.answerID ^ (this.answerID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ChooseAnswerResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.ChooseAnswerResp)) {
                return false;
            }
            PB_QUESTION.ChooseAnswerResp other = (PB_QUESTION.ChooseAnswerResp) o;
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
    public static final class ClassifyQuestionReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.ClassifyQuestionReq)) {
                return false;
            }
            PB_QUESTION.ClassifyQuestionReq other = (PB_QUESTION.ClassifyQuestionReq) o;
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
    public static final class ClassifyQuestionResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.ClassifyQuestionResp)) {
                return false;
            }
            PB_QUESTION.ClassifyQuestionResp other = (PB_QUESTION.ClassifyQuestionResp) o;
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
    public static final class CreateChatReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.CreateChatReq)) {
                return false;
            }
            PB_QUESTION.CreateChatReq other = (PB_QUESTION.CreateChatReq) o;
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
    public static final class CreateChatResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.CreateChatResp)) {
                return false;
            }
            PB_QUESTION.CreateChatResp other = (PB_QUESTION.CreateChatResp) o;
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
    public static final class CreateQuestionReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.CreateQuestionReq)) {
                return false;
            }
            PB_QUESTION.CreateQuestionReq other = (PB_QUESTION.CreateQuestionReq) o;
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
    public static final class CreateQuestionResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.CreateQuestionResp)) {
                return false;
            }
            PB_QUESTION.CreateQuestionResp other = (PB_QUESTION.CreateQuestionResp) o;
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
    public static final class CreateQuestionV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int scene;
        @RpcFieldTag(id = 2)
        public boolean isFocus;
        @RpcFieldTag(id = 3)
        public String userRotateDegree;
        @RpcFieldTag(id = 4)
        public long ts;
        @RpcFieldTag(id = 5)
        public boolean isExample;
        @RpcFieldTag(id = 6)
        public String gradeKey;
        @RpcFieldTag(id = 7)
        public Model_Common.Image image;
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
            if (!(o instanceof PB_QUESTION.CreateQuestionV2Req)) {
                return false;
            }
            PB_QUESTION.CreateQuestionV2Req other = (PB_QUESTION.CreateQuestionV2Req) o;
            if (this.scene != other.scene) {
                return false;
            }
            if (this.isFocus != other.isFocus) {
                return false;
            }
            if (this.userRotateDegree == null ? other.userRotateDegree != null : !this.userRotateDegree.equals(other.userRotateDegree)) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            if (this.isExample != other.isExample) {
                return false;
            }
            if (this.gradeKey == null ? other.gradeKey != null : !this.gradeKey.equals(other.gradeKey)) {
                return false;
            }
            if (this.image == null ? other.image != null : !this.image.equals(other.image)) {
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
            result = result * 31 + this.scene;
            result = result * 31 + (this.isFocus ? 1 : 0);
            result = result * 31 + (this.userRotateDegree != null ? this.userRotateDegree.hashCode() : 0);
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.isExample ? 1 : 0);
            result = result * 31 + (this.gradeKey != null ? this.gradeKey.hashCode() : 0);
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateQuestionV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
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
            if (!(o instanceof PB_QUESTION.CreateQuestionV2Resp)) {
                return false;
            }
            PB_QUESTION.CreateQuestionV2Resp other = (PB_QUESTION.CreateQuestionV2Resp) o;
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
    public static final class CreateQuestionV3Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String imageBase64;
        @RpcFieldTag(id = 2)
        public boolean isFocus;
        @RpcFieldTag(id = 3)
        public String userRotateDegree;
        @RpcFieldTag(id = 4)
        public long ts;
        @RpcFieldTag(id = 5)
        public boolean isExample;
        @RpcFieldTag(id = 6)
        public String gradeKey;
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
            if (!(o instanceof PB_QUESTION.CreateQuestionV3Req)) {
                return false;
            }
            PB_QUESTION.CreateQuestionV3Req other = (PB_QUESTION.CreateQuestionV3Req) o;
            if (this.imageBase64 == null ? other.imageBase64 != null : !this.imageBase64.equals(other.imageBase64)) {
                return false;
            }
            if (this.isFocus != other.isFocus) {
                return false;
            }
            if (this.userRotateDegree == null ? other.userRotateDegree != null : !this.userRotateDegree.equals(other.userRotateDegree)) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            if (this.isExample != other.isExample) {
                return false;
            }
            if (this.gradeKey == null ? other.gradeKey != null : !this.gradeKey.equals(other.gradeKey)) {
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
            result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            result = result * 31 + (this.isFocus ? 1 : 0);
            result = result * 31 + (this.userRotateDegree != null ? this.userRotateDegree.hashCode() : 0);
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.isExample ? 1 : 0);
            result = result * 31 + (this.gradeKey != null ? this.gradeKey.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateQuestionV3Resp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.CreateQuestionV3Resp)) {
                return false;
            }
            PB_QUESTION.CreateQuestionV3Resp other = (PB_QUESTION.CreateQuestionV3Resp) o;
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
    public static final class CreateSEOQuestionReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.CreateSEOQuestionReq)) {
                return false;
            }
            PB_QUESTION.CreateSEOQuestionReq other = (PB_QUESTION.CreateSEOQuestionReq) o;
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
    public static final class CreateSEOQuestionResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.CreateSEOQuestionResp)) {
                return false;
            }
            PB_QUESTION.CreateSEOQuestionResp other = (PB_QUESTION.CreateSEOQuestionResp) o;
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
    public static final class EventHistory implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int event;
        @RpcFieldTag(id = 2)
        public String eventTitle;
        @RpcFieldTag(id = 3)
        public String eventText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.EventHistory)) {
                return false;
            }
            PB_QUESTION.EventHistory other = (PB_QUESTION.EventHistory) o;
            if (this.event != other.event) {
                return false;
            }
            if (this.eventTitle == null ? other.eventTitle != null : !this.eventTitle.equals(other.eventTitle)) {
                return false;
            }
            if (this.eventText == null ? other.eventText != null : !this.eventText.equals(other.eventText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.event;
            result = result * 31 + (this.eventTitle != null ? this.eventTitle.hashCode() : 0);
            result = result * 31 + (this.eventText != null ? this.eventText.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GauthChatTag implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.GauthChatTag)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class GetSolvingCardConfigResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.GetSolvingCardConfigResp)) {
                return false;
            }
            PB_QUESTION.GetSolvingCardConfigResp other = (PB_QUESTION.GetSolvingCardConfigResp) o;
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
    public static final class GetUserHasCreateQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasAnswer;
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
            if (!(o instanceof PB_QUESTION.GetUserHasCreateQuestionReq)) {
                return false;
            }
            PB_QUESTION.GetUserHasCreateQuestionReq other = (PB_QUESTION.GetUserHasCreateQuestionReq) o;
            if (this.hasAnswer != other.hasAnswer) {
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
            result = result * 31 + (this.hasAnswer ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetUserHasCreateQuestionResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.GetUserHasCreateQuestionResp)) {
                return false;
            }
            PB_QUESTION.GetUserHasCreateQuestionResp other = (PB_QUESTION.GetUserHasCreateQuestionResp) o;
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
    public static final class GetZenraVioReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.GetZenraVioReq)) {
                return false;
            }
            PB_QUESTION.GetZenraVioReq other = (PB_QUESTION.GetZenraVioReq) o;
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
    public static final class CollectionSelection implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 2)
        public String subTitle;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.CollectionOption> options;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.CollectionSelection)) {
                return false;
            }
            PB_QUESTION.CollectionSelection other = (PB_QUESTION.CollectionSelection) o;
            if (this.title == null ? other.title != null : !this.title.equals(other.title)) {
                return false;
            }
            if (this.subTitle == null ? other.subTitle != null : !this.subTitle.equals(other.subTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetZenraVioResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String tutorCollection;
        @RpcFieldTag(id = 2)
        public PB_QUESTION.AskTutorInformationCollection tutorV133Collection;
        @RpcFieldTag(id = 3)
        public PB_QUESTION.AskTutorInformationCollection createQuestionCollection;
        @RpcFieldTag(id = 4)
        public PB_QUESTION.PplChatConfig pplChatConfig;
        @RpcFieldTag(id = 5)
        public PB_QUESTION.GauthChatConfig gauthChatConfig;
        @RpcFieldTag(id = 6)
        public String askAITutorLiveConfig;
        @RpcFieldTag(id = 7)
        public PB_QUESTION.TutorTabContent tutorTabContent;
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
            if (!(o instanceof PB_QUESTION.GetZenraVioResp)) {
                return false;
            }
            PB_QUESTION.GetZenraVioResp other = (PB_QUESTION.GetZenraVioResp) o;
            if (this.tutorCollection == null ? other.tutorCollection != null : !this.tutorCollection.equals(other.tutorCollection)) {
                return false;
            }
            if (this.tutorV133Collection == null ? other.tutorV133Collection != null : !this.tutorV133Collection.equals(other.tutorV133Collection)) {
                return false;
            }
            if (this.createQuestionCollection == null ? other.createQuestionCollection != null : !this.createQuestionCollection.equals(other.createQuestionCollection)) {
                return false;
            }
            if (this.pplChatConfig == null ? other.pplChatConfig != null : !this.pplChatConfig.equals(other.pplChatConfig)) {
                return false;
            }
            if (this.gauthChatConfig == null ? other.gauthChatConfig != null : !this.gauthChatConfig.equals(other.gauthChatConfig)) {
                return false;
            }
            if (this.askAITutorLiveConfig == null ? other.askAITutorLiveConfig != null : !this.askAITutorLiveConfig.equals(other.askAITutorLiveConfig)) {
                return false;
            }
            if (this.tutorTabContent == null ? other.tutorTabContent != null : !this.tutorTabContent.equals(other.tutorTabContent)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.tutorCollection != null ? this.tutorCollection.hashCode() : 0);
            result = result * 31 + (this.tutorV133Collection != null ? this.tutorV133Collection.hashCode() : 0);
            result = result * 31 + (this.createQuestionCollection != null ? this.createQuestionCollection.hashCode() : 0);
            result = result * 31 + (this.pplChatConfig != null ? this.pplChatConfig.hashCode() : 0);
            result = result * 31 + (this.gauthChatConfig != null ? this.gauthChatConfig.hashCode() : 0);
            result = result * 31 + (this.askAITutorLiveConfig != null ? this.askAITutorLiveConfig.hashCode() : 0);
            result = result * 31 + (this.tutorTabContent != null ? this.tutorTabContent.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    public enum HistoryItemType {
        @NameAlias("0")
        HISTORY_ITEM_TYPE_UNKNOWN(0),
        @NameAlias("1")
        HISTORY_ITEM_TYPE_PAGE(1),
        @NameAlias("2")
        HISTORY_ITEM_TYPE_CROWD_SOLUTION(2),
        @NameAlias("3")
        HISTORY_ITEM_TYPE_QUESTION(3),
        UNRECOGNIZED(-1);

        private final int value;

        HistoryItemType(int value) {
            this.value = value;
        }

        public static PB_QUESTION.HistoryItemType findByValue(int value) {
            switch (value) {
                case 0:
                    return HISTORY_ITEM_TYPE_UNKNOWN;
                case 1:
                    return HISTORY_ITEM_TYPE_PAGE;
                case 2:
                    return HISTORY_ITEM_TYPE_CROWD_SOLUTION;
                case 3:
                    return HISTORY_ITEM_TYPE_QUESTION;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class PlusSpeedUpGetAnswerReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.PlusSpeedUpGetAnswerReq)) {
                return false;
            }
            PB_QUESTION.PlusSpeedUpGetAnswerReq other = (PB_QUESTION.PlusSpeedUpGetAnswerReq) o;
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
    public static final class PlusSpeedUpGetAnswerResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.PlusSpeedUpGetAnswerResp)) {
                return false;
            }
            PB_QUESTION.PlusSpeedUpGetAnswerResp other = (PB_QUESTION.PlusSpeedUpGetAnswerResp) o;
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
    public static final class PlusSpeedUpSubmitCrowdReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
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
            if (!(o instanceof PB_QUESTION.PlusSpeedUpSubmitCrowdReq)) {
                return false;
            }
            PB_QUESTION.PlusSpeedUpSubmitCrowdReq other = (PB_QUESTION.PlusSpeedUpSubmitCrowdReq) o;
            if (this.solutionID != other.solutionID) {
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
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PlusSpeedUpSubmitCrowdResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.PlusSpeedUpSubmitCrowdResp)) {
                return false;
            }
            PB_QUESTION.PlusSpeedUpSubmitCrowdResp other = (PB_QUESTION.PlusSpeedUpSubmitCrowdResp) o;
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
    public static final class PplChatConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean enable;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.SolveModel> solveModels;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> proPackSolveModels;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> allSolveModels;
        @RpcFieldTag(id = 5)
        public long maxSolveImageNum;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.PplChatConfig)) {
                return false;
            }
            PB_QUESTION.PplChatConfig other = (PB_QUESTION.PplChatConfig) o;
            if (this.enable != other.enable) {
                return false;
            }
            if (this.solveModels == null ? other.solveModels != null : !this.solveModels.equals(other.solveModels)) {
                return false;
            }
            if (this.proPackSolveModels == null ? other.proPackSolveModels != null : !this.proPackSolveModels.equals(other.proPackSolveModels)) {
                return false;
            }
            if (this.allSolveModels == null ? other.allSolveModels != null : !this.allSolveModels.equals(other.allSolveModels)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.enable ? 1 : 0);
            result = result * 31 + (this.solveModels != null ? this.solveModels.hashCode() : 0);
            result = result * 31 + (this.proPackSolveModels != null ? this.proPackSolveModels.hashCode() : 0);
            result = result * 31 + (this.allSolveModels != null ? this.allSolveModels.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QChatGuideWords implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QChatGuideWords)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QChatRecoQuestion implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QChatRecoQuestion)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionAggregation implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int historyItemType;
        @RpcFieldTag(id = 2)
        public long pageID;
        @RpcFieldTag(id = 3)
        public long questionID;
        @RpcFieldTag(id = 4)
        public Model_Common.Image coverImage;
        @RpcFieldTag(id = 5)
        public MODEL_QUESTION.StatusFormat statusFormat;
        @RpcFieldTag(id = 6)
        public long updateTime;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.QuestionAggregationMarkInfo> markInfoList;
        @RpcFieldTag(id = 8)
        public boolean deletable;
        @RpcFieldTag(id = 9)
        public String jumpUrl;
        @RpcFieldTag(id = 10)
        public long solutionID;
        @RpcFieldTag(id = 11, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.RefundInfo> refundInfoList;
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> containSolutionTypeList;
        @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> coverImageList;
        @RpcFieldTag(id = 14)
        public boolean isGauthaiProPack;
        @RpcFieldTag(id = 15)
        public int sceneType;
        @RpcFieldTag(id = 16)
        public String stemText;
        @RpcFieldTag(id = 17)
        public int ocrTextType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionAggregation)) {
                return false;
            }
            PB_QUESTION.QuestionAggregation other = (PB_QUESTION.QuestionAggregation) o;
            if (this.historyItemType != other.historyItemType) {
                return false;
            }
            if (this.pageID != other.pageID) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.coverImage == null ? other.coverImage != null : !this.coverImage.equals(other.coverImage)) {
                return false;
            }
            if (this.statusFormat == null ? other.statusFormat != null : !this.statusFormat.equals(other.statusFormat)) {
                return false;
            }
            if (this.updateTime != other.updateTime) {
                return false;
            }
            if (this.markInfoList == null ? other.markInfoList != null : !this.markInfoList.equals(other.markInfoList)) {
                return false;
            }
            if (this.deletable != other.deletable) {
                return false;
            }
            if (this.jumpUrl == null ? other.jumpUrl != null : !this.jumpUrl.equals(other.jumpUrl)) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.refundInfoList == null ? other.refundInfoList != null : !this.refundInfoList.equals(other.refundInfoList)) {
                return false;
            }
            if (this.containSolutionTypeList == null ? other.containSolutionTypeList != null : !this.containSolutionTypeList.equals(other.containSolutionTypeList)) {
                return false;
            }
            if (this.coverImageList == null ? other.coverImageList != null : !this.coverImageList.equals(other.coverImageList)) {
                return false;
            }
            if (this.isGauthaiProPack != other.isGauthaiProPack) {
                return false;
            }
            if (this.sceneType != other.sceneType) {
                return false;
            }
            if (this.stemText == null ? other.stemText != null : !this.stemText.equals(other.stemText)) {
                return false;
            }
            if (this.ocrTextType != other.ocrTextType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.historyItemType;
            result = result * 31 + (int) (this.pageID ^ (this.pageID >>> 32));
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (this.coverImage != null ? this.coverImage.hashCode() : 0);
            result = result * 31 + (this.statusFormat != null ? this.statusFormat.hashCode() : 0);
            result = result * 31 + (int) (this.updateTime ^ (this.updateTime >>> 32));
            result = result * 31 + (this.markInfoList != null ? this.markInfoList.hashCode() : 0);
            result = result * 31 + (this.deletable ? 1 : 0);
            result = result * 31 + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.refundInfoList != null ? this.refundInfoList.hashCode() : 0);
            result = result * 31 + (this.containSolutionTypeList != null ? this.containSolutionTypeList.hashCode() : 0);
            result = result * 31 + (this.coverImageList != null ? this.coverImageList.hashCode() : 0);
            result = result * 31 + (this.isGauthaiProPack ? 1 : 0);
            result = result * 31 + this.sceneType;
            result = result * 31 + (this.stemText != null ? this.stemText.hashCode() : 0);
            result = result * 31 + this.ocrTextType;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionAggregationMarkInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionAggregationMarkInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionAskConf implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int askTutorType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionAskConf)) {
                return false;
            }
            PB_QUESTION.QuestionAskConf other = (PB_QUESTION.QuestionAskConf) o;
            if (this.askTutorType != other.askTutorType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.askTutorType;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionCopilotInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.ShortCutEntry> shortCutEntries;
        @RpcFieldTag(id = 2)
        public String loadingStyleMap;
        @RpcFieldTag(id = 3)
        public int nextReSolveStatus;
        @RpcFieldTag(id = 4)
        public PB_QUESTION.AITutorEntrance aiTutorEntrance;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionCopilotInfo)) {
                return false;
            }
            PB_QUESTION.QuestionCopilotInfo other = (PB_QUESTION.QuestionCopilotInfo) o;
            if (this.shortCutEntries == null ? other.shortCutEntries != null : !this.shortCutEntries.equals(other.shortCutEntries)) {
                return false;
            }
            if (this.loadingStyleMap == null ? other.loadingStyleMap != null : !this.loadingStyleMap.equals(other.loadingStyleMap)) {
                return false;
            }
            if (this.nextReSolveStatus != other.nextReSolveStatus) {
                return false;
            }
            if (this.aiTutorEntrance == null ? other.aiTutorEntrance != null : !this.aiTutorEntrance.equals(other.aiTutorEntrance)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.shortCutEntries != null ? this.shortCutEntries.hashCode() : 0);
            result = result * 31 + (this.loadingStyleMap != null ? this.loadingStyleMap.hashCode() : 0);
            result = result * 31 + this.nextReSolveStatus;
            result = result * 31 + (this.aiTutorEntrance != null ? this.aiTutorEntrance.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionCropReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long traceId;
        @RpcFieldTag(id = 2)
        public String imageBase64;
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
            if (!(o instanceof PB_QUESTION.QuestionCropReq)) {
                return false;
            }
            PB_QUESTION.QuestionCropReq other = (PB_QUESTION.QuestionCropReq) o;
            if (this.traceId != other.traceId) {
                return false;
            }
            if (this.imageBase64 == null ? other.imageBase64 != null : !this.imageBase64.equals(other.imageBase64)) {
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
            result = result * 31 + (int) (this.traceId ^ (this.traceId >>> 32));
            result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionCropResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int oriLabel;
        @RpcFieldTag(id = 2)
        public List<CropBox> midQuestionBox;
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
            if (!(o instanceof PB_QUESTION.QuestionCropResp)) {
                return false;
            }
            PB_QUESTION.QuestionCropResp other = (PB_QUESTION.QuestionCropResp) o;
            if (this.oriLabel != other.oriLabel) {
                return false;
            }
            if (this.midQuestionBox == null ? other.midQuestionBox != null : !this.midQuestionBox.equals(other.midQuestionBox)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.oriLabel;
            result = result * 31 + (this.midQuestionBox != null ? this.midQuestionBox.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /** A question's box in the cropped image, corners (x1, y1) and (x2, y2). Written from the callers' use. */
    @RpcKeep
    public static final class CropBox implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int x1;
        @RpcFieldTag(id = 2)
        public int y1;
        @RpcFieldTag(id = 3)
        public int x2;
        @RpcFieldTag(id = 4)
        public int y2;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PB_QUESTION.CropBox)) {
                return false;
            }
            PB_QUESTION.CropBox other = (PB_QUESTION.CropBox) o;
            return x1 == other.x1 && y1 == other.y1 && x2 == other.x2 && y2 == other.y2;
        }

        @Override
        public int hashCode() {
            return ((x1 * 31 + y1) * 31 + x2) * 31 + y2;
        }
    }

    @RpcKeep
    public static final class KnowledgeSparkVideoInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String knowledge;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO.SparkVideoDetail> sparkVideos;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.KnowledgeSparkVideoInfo)) {
                return false;
            }
            PB_QUESTION.KnowledgeSparkVideoInfo other = (PB_QUESTION.KnowledgeSparkVideoInfo) o;
            if (this.knowledge == null ? other.knowledge != null : !this.knowledge.equals(other.knowledge)) {
                return false;
            }
            return this.sparkVideos == null ? other.sparkVideos == null : this.sparkVideos.equals(other.sparkVideos);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.knowledge != null ? this.knowledge.hashCode() : 0);
            result = result * 31 + (this.sparkVideos != null ? this.sparkVideos.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionExtraInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.KnowledgeSparkVideoInfo> knowledgeSparkVideoInfos;
        @RpcFieldTag(id = 2)
        public String wiki;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionExtraInfo)) {
                return false;
            }
            PB_QUESTION.QuestionExtraInfo other = (PB_QUESTION.QuestionExtraInfo) o;
            if (this.knowledgeSparkVideoInfos == null ? other.knowledgeSparkVideoInfos != null : !this.knowledgeSparkVideoInfos.equals(other.knowledgeSparkVideoInfos)) {
                return false;
            }
            if (this.wiki == null ? other.wiki != null : !this.wiki.equals(other.wiki)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.knowledgeSparkVideoInfos != null ? this.knowledgeSparkVideoInfos.hashCode() : 0);
            result = result * 31 + (this.wiki != null ? this.wiki.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionResource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionSolutionLite implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public long solutionID;
        @RpcFieldTag(id = 3)
        public MODEL_QUESTION.StatusFormat statusFormat;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.TicketRefundRecord> ticketRefundRecords;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionSolutionLite)) {
                return false;
            }
            PB_QUESTION.QuestionSolutionLite other = (PB_QUESTION.QuestionSolutionLite) o;
            if (this.questionID != other.questionID || this.solutionID != other.solutionID) {
                return false;
            }
            if (this.statusFormat == null ? other.statusFormat != null : !this.statusFormat.equals(other.statusFormat)) {
                return false;
            }
            if (this.ticketRefundRecords == null ? other.ticketRefundRecords != null : !this.ticketRefundRecords.equals(other.ticketRefundRecords)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + Long.hashCode(this.questionID);
            result = result * 31 + Long.hashCode(this.solutionID);
            result = result * 31 + (this.statusFormat != null ? this.statusFormat.hashCode() : 0);
            result = result * 31 + (this.ticketRefundRecords != null ? this.ticketRefundRecords.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QuestionTrialInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.QuestionTrialInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RateQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public int feedbackAction;
        @RpcFieldTag(id = 3)
        public String otherReason;
        @RpcFieldTag(id = 4)
        public String comment;
        @RpcFieldTag(id = 5)
        public int score;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> optionList;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> optionIdList;
        @RpcFieldTag(id = 8)
        public long solutionID;
        @RpcFieldTag(id = 9)
        public long answerID;
        @RpcFieldTag(id = 10)
        public int rateQuestionScene;
        @RpcFieldTag(id = 11)
        public String bizId;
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
            if (!(o instanceof PB_QUESTION.RateQuestionReq)) {
                return false;
            }
            PB_QUESTION.RateQuestionReq other = (PB_QUESTION.RateQuestionReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.feedbackAction != other.feedbackAction) {
                return false;
            }
            if (this.otherReason == null ? other.otherReason != null : !this.otherReason.equals(other.otherReason)) {
                return false;
            }
            if (this.comment == null ? other.comment != null : !this.comment.equals(other.comment)) {
                return false;
            }
            if (this.score != other.score) {
                return false;
            }
            if (this.optionList == null ? other.optionList != null : !this.optionList.equals(other.optionList)) {
                return false;
            }
            if (this.optionIdList == null ? other.optionIdList != null : !this.optionIdList.equals(other.optionIdList)) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.answerID != other.answerID) {
                return false;
            }
            if (this.rateQuestionScene != other.rateQuestionScene) {
                return false;
            }
            if (this.bizId == null ? other.bizId != null : !this.bizId.equals(other.bizId)) {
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
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + this.feedbackAction;
            result = result * 31 + (this.otherReason != null ? this.otherReason.hashCode() : 0);
            result = result * 31 + (this.comment != null ? this.comment.hashCode() : 0);
            result = result * 31 + this.score;
            result = result * 31 + (this.optionList != null ? this.optionList.hashCode() : 0);
            result = result * 31 + (this.optionIdList != null ? this.optionIdList.hashCode() : 0);
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (int) (this.answerID ^ (this.answerID >>> 32));
            result = result * 31 + this.rateQuestionScene;
            result = result * 31 + (this.bizId != null ? this.bizId.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RateQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String rateSeq;
        @RpcFieldTag(id = 2)
        public boolean showRatePop;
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
            if (!(o instanceof PB_QUESTION.RateQuestionResp)) {
                return false;
            }
            PB_QUESTION.RateQuestionResp other = (PB_QUESTION.RateQuestionResp) o;
            if (this.rateSeq == null ? other.rateSeq != null : !this.rateSeq.equals(other.rateSeq)) {
                return false;
            }
            if (this.showRatePop != other.showRatePop) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.rateSeq != null ? this.rateSeq.hashCode() : 0);
            result = result * 31 + (this.showRatePop ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReAskGauthAIReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.ReAskGauthAIReq)) {
                return false;
            }
            PB_QUESTION.ReAskGauthAIReq other = (PB_QUESTION.ReAskGauthAIReq) o;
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
    public static final class ReAskGauthAIResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.ReAskGauthAIResp)) {
                return false;
            }
            PB_QUESTION.ReAskGauthAIResp other = (PB_QUESTION.ReAskGauthAIResp) o;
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
    public static final class ReAskSolutionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ts;
        @RpcFieldTag(id = 2)
        public long questionID;
        @RpcFieldTag(id = 3)
        public long fromSolutionID;
        @RpcFieldTag(id = 4)
        public Model_Common.Image image;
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
            if (!(o instanceof PB_QUESTION.ReAskSolutionReq)) {
                return false;
            }
            PB_QUESTION.ReAskSolutionReq other = (PB_QUESTION.ReAskSolutionReq) o;
            if (this.ts != other.ts) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.fromSolutionID != other.fromSolutionID) {
                return false;
            }
            if (this.image == null ? other.image != null : !this.image.equals(other.image)) {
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
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.fromSolutionID ^ (this.fromSolutionID >>> 32));
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReAskSolutionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int result;
        @RpcFieldTag(id = 2)
        public long newSolutionID;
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
            if (!(o instanceof PB_QUESTION.ReAskSolutionResp)) {
                return false;
            }
            PB_QUESTION.ReAskSolutionResp other = (PB_QUESTION.ReAskSolutionResp) o;
            if (this.result != other.result) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.result;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RemoveQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> questionIDs;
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
            if (!(o instanceof PB_QUESTION.RemoveQuestionReq)) {
                return false;
            }
            PB_QUESTION.RemoveQuestionReq other = (PB_QUESTION.RemoveQuestionReq) o;
            if (this.questionIDs == null ? other.questionIDs != null : !this.questionIDs.equals(other.questionIDs)) {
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
            result = result * 31 + (this.questionIDs != null ? this.questionIDs.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RemoveQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasMore;
        @RpcFieldTag(id = 2)
        public String newCursor;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.Question> questions;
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
            if (!(o instanceof PB_QUESTION.RemoveQuestionResp)) {
                return false;
            }
            PB_QUESTION.RemoveQuestionResp other = (PB_QUESTION.RemoveQuestionResp) o;
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.newCursor == null ? other.newCursor != null : !this.newCursor.equals(other.newCursor)) {
                return false;
            }
            if (this.questions == null ? other.questions != null : !this.questions.equals(other.questions)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.newCursor != null ? this.newCursor.hashCode() : 0);
            result = result * 31 + (this.questions != null ? this.questions.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RemoveQuestionV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> questionIDList;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> pageIDList;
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
            if (!(o instanceof PB_QUESTION.RemoveQuestionV2Req)) {
                return false;
            }
            PB_QUESTION.RemoveQuestionV2Req other = (PB_QUESTION.RemoveQuestionV2Req) o;
            if (this.questionIDList == null ? other.questionIDList != null : !this.questionIDList.equals(other.questionIDList)) {
                return false;
            }
            if (this.pageIDList == null ? other.pageIDList != null : !this.pageIDList.equals(other.pageIDList)) {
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
            result = result * 31 + (this.questionIDList != null ? this.questionIDList.hashCode() : 0);
            result = result * 31 + (this.pageIDList != null ? this.pageIDList.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RemoveQuestionV2Resp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.RemoveQuestionV2Resp)) {
                return false;
            }
            PB_QUESTION.RemoveQuestionV2Resp other = (PB_QUESTION.RemoveQuestionV2Resp) o;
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
    public static final class RemoveSolutionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> solutionIds;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> questionIds;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> questionIDs;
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
            if (!(o instanceof PB_QUESTION.RemoveSolutionReq)) {
                return false;
            }
            PB_QUESTION.RemoveSolutionReq other = (PB_QUESTION.RemoveSolutionReq) o;
            if (this.solutionIds == null ? other.solutionIds != null : !this.solutionIds.equals(other.solutionIds)) {
                return false;
            }
            if (this.questionIds == null ? other.questionIds != null : !this.questionIds.equals(other.questionIds)) {
                return false;
            }
            if (this.questionIDs == null ? other.questionIDs != null : !this.questionIDs.equals(other.questionIDs)) {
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
            result = result * 31 + (this.solutionIds != null ? this.solutionIds.hashCode() : 0);
            result = result * 31 + (this.questionIds != null ? this.questionIds.hashCode() : 0);
            result = result * 31 + (this.questionIDs != null ? this.questionIDs.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RemoveSolutionResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.RemoveSolutionResp)) {
                return false;
            }
            PB_QUESTION.RemoveSolutionResp other = (PB_QUESTION.RemoveSolutionResp) o;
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
    public static final class ReportQuestionEventReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public long solutionID;
        @RpcFieldTag(id = 3)
        public long answerID;
        @RpcFieldTag(id = 4)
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
            if (!(o instanceof PB_QUESTION.ReportQuestionEventReq)) {
                return false;
            }
            PB_QUESTION.ReportQuestionEventReq other = (PB_QUESTION.ReportQuestionEventReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.answerID != other.answerID) {
                return false;
            }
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
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (int) (this.answerID ^ (this.answerID >>> 32));
            result = result * 31 + this.eventType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportQuestionEventResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.ReportQuestionEventResp)) {
                return false;
            }
            PB_QUESTION.ReportQuestionEventResp other = (PB_QUESTION.ReportQuestionEventResp) o;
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
    public static final class ScanQuestionsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String cursor;
        @RpcFieldTag(id = 2)
        public int limit;
        @RpcFieldTag(id = 3)
        public int status;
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
            if (!(o instanceof PB_QUESTION.ScanQuestionsReq)) {
                return false;
            }
            PB_QUESTION.ScanQuestionsReq other = (PB_QUESTION.ScanQuestionsReq) o;
            if (this.cursor == null ? other.cursor != null : !this.cursor.equals(other.cursor)) {
                return false;
            }
            if (this.limit != other.limit) {
                return false;
            }
            if (this.status != other.status) {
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
            result = result * 31 + (this.cursor != null ? this.cursor.hashCode() : 0);
            result = result * 31 + this.limit;
            result = result * 31 + this.status;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ScanQuestionsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasMore;
        @RpcFieldTag(id = 2)
        public String newCursor;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.Question> questions;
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
            if (!(o instanceof PB_QUESTION.ScanQuestionsResp)) {
                return false;
            }
            PB_QUESTION.ScanQuestionsResp other = (PB_QUESTION.ScanQuestionsResp) o;
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.newCursor == null ? other.newCursor != null : !this.newCursor.equals(other.newCursor)) {
                return false;
            }
            if (this.questions == null ? other.questions != null : !this.questions.equals(other.questions)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.newCursor != null ? this.newCursor.hashCode() : 0);
            result = result * 31 + (this.questions != null ? this.questions.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ScanQuestionsV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long cursor;
        @RpcFieldTag(id = 2)
        public int limit;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> status;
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
            if (!(o instanceof PB_QUESTION.ScanQuestionsV2Req)) {
                return false;
            }
            PB_QUESTION.ScanQuestionsV2Req other = (PB_QUESTION.ScanQuestionsV2Req) o;
            if (this.cursor != other.cursor) {
                return false;
            }
            if (this.limit != other.limit) {
                return false;
            }
            if (this.status == null ? other.status != null : !this.status.equals(other.status)) {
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
            result = result * 31 + Long.hashCode(this.cursor);
            result = result * 31 + this.limit;
            result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ScanQuestionsV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasMore;
        @RpcFieldTag(id = 2)
        public long newCursor;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.Question> questions;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.QuestionSolutionLite> questionSolutions;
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
            if (!(o instanceof PB_QUESTION.ScanQuestionsV2Resp)) {
                return false;
            }
            PB_QUESTION.ScanQuestionsV2Resp other = (PB_QUESTION.ScanQuestionsV2Resp) o;
            if (this.hasMore != other.hasMore || this.newCursor != other.newCursor) {
                return false;
            }
            if (this.questions == null ? other.questions != null : !this.questions.equals(other.questions)) {
                return false;
            }
            if (this.questionSolutions == null ? other.questionSolutions != null : !this.questionSolutions.equals(other.questionSolutions)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + Long.hashCode(this.newCursor);
            result = result * 31 + (this.questions != null ? this.questions.hashCode() : 0);
            result = result * 31 + (this.questionSolutions != null ? this.questionSolutions.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ScanQuestionsV3Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int scanScene;
        @RpcFieldTag(id = 2)
        public long cursor;
        @RpcFieldTag(id = 3)
        public int limit;
        @RpcFieldTag(id = 4)
        public long pageCursor;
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
            if (!(o instanceof PB_QUESTION.ScanQuestionsV3Req)) {
                return false;
            }
            PB_QUESTION.ScanQuestionsV3Req other = (PB_QUESTION.ScanQuestionsV3Req) o;
            if (this.scanScene != other.scanScene) {
                return false;
            }
            if (this.cursor != other.cursor) {
                return false;
            }
            if (this.limit != other.limit) {
                return false;
            }
            if (this.pageCursor != other.pageCursor) {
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
            result = result * 31 + this.scanScene;
            result = result * 31 + (int) (this.cursor ^ (this.cursor >>> 32));
            result = result * 31 + this.limit;
            result = result * 31 + (int) (this.pageCursor ^ (this.pageCursor >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ScanQuestionsV3Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.QuestionAggregation> questionAggregationList;
        @RpcFieldTag(id = 2)
        public long totalSolvingQuestion;
        @RpcFieldTag(id = 3)
        public long totalNotificationQuestion;
        @RpcFieldTag(id = 4)
        public boolean hasMore;
        @RpcFieldTag(id = 5)
        public long newCursor;
        @RpcFieldTag(id = 6)
        public long newPageCursor;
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
            if (!(o instanceof PB_QUESTION.ScanQuestionsV3Resp)) {
                return false;
            }
            PB_QUESTION.ScanQuestionsV3Resp other = (PB_QUESTION.ScanQuestionsV3Resp) o;
            if (this.questionAggregationList == null ? other.questionAggregationList != null : !this.questionAggregationList.equals(other.questionAggregationList)) {
                return false;
            }
            if (this.totalSolvingQuestion != other.totalSolvingQuestion) {
                return false;
            }
            if (this.totalNotificationQuestion != other.totalNotificationQuestion) {
                return false;
            }
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.newCursor != other.newCursor) {
                return false;
            }
            if (this.newPageCursor != other.newPageCursor) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.questionAggregationList != null ? this.questionAggregationList.hashCode() : 0);
            result = result * 31 + (int) (this.totalSolvingQuestion ^ (this.totalSolvingQuestion >>> 32));
            result = result * 31 + (int) (this.totalNotificationQuestion ^ (this.totalNotificationQuestion >>> 32));
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (int) (this.newCursor ^ (this.newCursor >>> 32));
            result = result * 31 + (int) (this.newPageCursor ^ (this.newPageCursor >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ShortCutEntry implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String key;
        @RpcFieldTag(id = 2)
        public String text;
        @RpcFieldTag(id = 3)
        public Model_Common.Image icon;
        @RpcFieldTag(id = 4)
        public String chatGuideText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.ShortCutEntry)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Solution implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.AnswerExt> answerExts;
        @RpcFieldTag(id = 2)
        public int solutionType;
        @RpcFieldTag(id = 3)
        public int solutionDisplayStyle;
        @RpcFieldTag(id = 4)
        public MODEL_QUESTION.StatusFormat statusFormat;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_QUESTION.EventHistory> eventHistoryList;
        @RpcFieldTag(id = 6)
        public String refundInfo;
        @RpcFieldTag(id = 7)
        public int solutionStatus;
        @RpcFieldTag(id = 8)
        public long solutionID;
        @RpcFieldTag(id = 9)
        public String sourceInfo;
        @RpcFieldTag(id = 10)
        public int tabNameType;
        @RpcFieldTag(id = 11)
        public String markedImg;
        @RpcFieldTag(id = 12)
        public MODEL_QUESTION.UserSolutionSetting userSolutionSetting;
        @RpcFieldTag(id = 13)
        public long questionID;
        @RpcFieldTag(id = 14)
        public MODEL_QUESTION.SolutionLock solutionLock;
        @RpcFieldTag(id = 15)
        public String solutionIDStr;
        @RpcFieldTag(id = 16, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> querySourceList;
        @RpcFieldTag(id = 17)
        public String questionIDStr;
        @RpcFieldTag(id = 18)
        public int solutionResultType;
        @RpcFieldTag(id = 19)
        public String questionText;
        @RpcFieldTag(id = 20, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.QueryCorpus> queryCorpusList;
        @RpcFieldTag(id = 21)
        public long chatID;
        @RpcFieldTag(id = 22)
        public boolean isInitStatus;
        @RpcFieldTag(id = 23)
        public long createTime;
        @RpcFieldTag(id = 24)
        public PB_QUESTION.SolutionAskConf solutionAskConf;
        @RpcFieldTag(id = 25)
        public List<Model_Common.Image> markdImgList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.Solution)) {
                return false;
            }
            PB_QUESTION.Solution other = (PB_QUESTION.Solution) o;
            if (this.answerExts == null ? other.answerExts != null : !this.answerExts.equals(other.answerExts)) {
                return false;
            }
            if (this.solutionType != other.solutionType) {
                return false;
            }
            if (this.solutionDisplayStyle != other.solutionDisplayStyle) {
                return false;
            }
            if (this.statusFormat == null ? other.statusFormat != null : !this.statusFormat.equals(other.statusFormat)) {
                return false;
            }
            if (this.eventHistoryList == null ? other.eventHistoryList != null : !this.eventHistoryList.equals(other.eventHistoryList)) {
                return false;
            }
            if (this.refundInfo == null ? other.refundInfo != null : !this.refundInfo.equals(other.refundInfo)) {
                return false;
            }
            if (this.solutionStatus != other.solutionStatus) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.sourceInfo == null ? other.sourceInfo != null : !this.sourceInfo.equals(other.sourceInfo)) {
                return false;
            }
            if (this.tabNameType != other.tabNameType) {
                return false;
            }
            if (this.markedImg == null ? other.markedImg != null : !this.markedImg.equals(other.markedImg)) {
                return false;
            }
            if (this.userSolutionSetting == null ? other.userSolutionSetting != null : !this.userSolutionSetting.equals(other.userSolutionSetting)) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.solutionLock == null ? other.solutionLock != null : !this.solutionLock.equals(other.solutionLock)) {
                return false;
            }
            if (this.solutionIDStr == null ? other.solutionIDStr != null : !this.solutionIDStr.equals(other.solutionIDStr)) {
                return false;
            }
            if (this.querySourceList == null ? other.querySourceList != null : !this.querySourceList.equals(other.querySourceList)) {
                return false;
            }
            if (this.questionIDStr == null ? other.questionIDStr != null : !this.questionIDStr.equals(other.questionIDStr)) {
                return false;
            }
            if (this.solutionResultType != other.solutionResultType) {
                return false;
            }
            if (this.questionText == null ? other.questionText != null : !this.questionText.equals(other.questionText)) {
                return false;
            }
            if (this.queryCorpusList == null ? other.queryCorpusList != null : !this.queryCorpusList.equals(other.queryCorpusList)) {
                return false;
            }
            if (this.chatID != other.chatID) {
                return false;
            }
            if (this.isInitStatus != other.isInitStatus) {
                return false;
            }
            if (this.solutionAskConf == null ? other.solutionAskConf != null : !this.solutionAskConf.equals(other.solutionAskConf)) {
                return false;
            }
            if (this.markdImgList == null ? other.markdImgList != null : !this.markdImgList.equals(other.markdImgList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.answerExts != null ? this.answerExts.hashCode() : 0);
            result = result * 31 + this.solutionType;
            result = result * 31 + this.solutionDisplayStyle;
            result = result * 31 + (this.statusFormat != null ? this.statusFormat.hashCode() : 0);
            result = result * 31 + (this.eventHistoryList != null ? this.eventHistoryList.hashCode() : 0);
            result = result * 31 + (this.refundInfo != null ? this.refundInfo.hashCode() : 0);
            result = result * 31 + this.solutionStatus;
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.sourceInfo != null ? this.sourceInfo.hashCode() : 0);
            result = result * 31 + this.tabNameType;
            result = result * 31 + (this.markedImg != null ? this.markedImg.hashCode() : 0);
            result = result * 31 + (this.userSolutionSetting != null ? this.userSolutionSetting.hashCode() : 0);
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (this.solutionLock != null ? this.solutionLock.hashCode() : 0);
            result = result * 31 + (this.solutionIDStr != null ? this.solutionIDStr.hashCode() : 0);
            result = result * 31 + (this.querySourceList != null ? this.querySourceList.hashCode() : 0);
            result = result * 31 + (this.questionIDStr != null ? this.questionIDStr.hashCode() : 0);
            result = result * 31 + this.solutionResultType;
            result = result * 31 + (this.questionText != null ? this.questionText.hashCode() : 0);
            result = result * 31 + (this.queryCorpusList != null ? this.queryCorpusList.hashCode() : 0);
            result = result * 31 + (int) (this.chatID ^ (this.chatID >>> 32));
            result = result * 31 + (this.isInitStatus ? 1 : 0);
            result = result * 31 + (this.solutionAskConf != null ? this.solutionAskConf.hashCode() : 0);
            result = result * 31 + (this.markdImgList != null ? this.markdImgList.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SolutionAskConf implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int tutorReaskType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.SolutionAskConf)) {
                return false;
            }
            return this.tutorReaskType == ((PB_QUESTION.SolutionAskConf) o).tutorReaskType;
        }

        @Override
        public int hashCode() {
            return this.tutorReaskType;
        }
    }

    @RpcKeep
    public static final class SolutionLive implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.SolutionLive)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SolutionMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.SolutionMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SolveModel implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String modelKey;
        @RpcFieldTag(id = 2)
        public String modelName;
        @RpcFieldTag(id = 3)
        public Model_Common.Image modelIcon;
        @RpcFieldTag(id = 4)
        public boolean isCollapsed;
        @RpcFieldTag(id = 5)
        public String modelSubTitle;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.SolveModel)) {
                return false;
            }
            PB_QUESTION.SolveModel other = (PB_QUESTION.SolveModel) o;
            if (this.modelKey == null ? other.modelKey != null : !this.modelKey.equals(other.modelKey)) {
                return false;
            }
            if (this.modelName == null ? other.modelName != null : !this.modelName.equals(other.modelName)) {
                return false;
            }
            if (this.modelIcon == null ? other.modelIcon != null : !this.modelIcon.equals(other.modelIcon)) {
                return false;
            }
            if (this.isCollapsed != other.isCollapsed) {
                return false;
            }
            return this.modelSubTitle == null ? other.modelSubTitle == null : this.modelSubTitle.equals(other.modelSubTitle);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.modelKey != null ? this.modelKey.hashCode() : 0);
            result = result * 31 + (this.modelName != null ? this.modelName.hashCode() : 0);
            result = result * 31 + (this.modelIcon != null ? this.modelIcon.hashCode() : 0);
            result = result * 31 + (this.isCollapsed ? 1 : 0);
            result = result * 31 + (this.modelSubTitle != null ? this.modelSubTitle.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SolvingCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String description;
        @RpcFieldTag(id = 2)
        public String cardType;
        @RpcFieldTag(id = 3)
        public long cardID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.SolvingCard)) {
                return false;
            }
            PB_QUESTION.SolvingCard other = (PB_QUESTION.SolvingCard) o;
            if (this.description == null ? other.description != null : !this.description.equals(other.description)) {
                return false;
            }
            if (this.cardType == null ? other.cardType != null : !this.cardType.equals(other.cardType)) {
                return false;
            }
            if (this.cardID != other.cardID) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
            result = result * 31 + (this.cardType != null ? this.cardType.hashCode() : 0);
            result = result * 31 + Long.hashCode(this.cardID);
            return result;
        }
    }

    @RpcKeep
    public static final class SparkVideoInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /** The spark videos matched to the question (the solving page reads them when matched). */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.SparkVideo> sparkVideos;

        @RpcFieldTag(id = 2)
        public boolean sparkVideoMatched;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.SparkVideoInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SpeedupForTutorReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public long solutionID;
        @RpcFieldTag(id = 3)
        public long timestampMs;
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
            if (!(o instanceof PB_QUESTION.SpeedupForTutorReq)) {
                return false;
            }
            PB_QUESTION.SpeedupForTutorReq other = (PB_QUESTION.SpeedupForTutorReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.timestampMs != other.timestampMs) {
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
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (int) (this.timestampMs ^ (this.timestampMs >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SpeedupForTutorResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.SpeedupForTutorResp)) {
                return false;
            }
            PB_QUESTION.SpeedupForTutorResp other = (PB_QUESTION.SpeedupForTutorResp) o;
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
    public static final class SpeedupTutorByTicketReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.SpeedupTutorByTicketReq)) {
                return false;
            }
            PB_QUESTION.SpeedupTutorByTicketReq other = (PB_QUESTION.SpeedupTutorByTicketReq) o;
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
    public static final class SpeedupTutorByTicketResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.SpeedupTutorByTicketResp)) {
                return false;
            }
            PB_QUESTION.SpeedupTutorByTicketResp other = (PB_QUESTION.SpeedupTutorByTicketResp) o;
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
    public static final class StartGauthAIReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.StartGauthAIReq)) {
                return false;
            }
            PB_QUESTION.StartGauthAIReq other = (PB_QUESTION.StartGauthAIReq) o;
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
    public static final class StartGauthAIResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.StartGauthAIResp)) {
                return false;
            }
            PB_QUESTION.StartGauthAIResp other = (PB_QUESTION.StartGauthAIResp) o;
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
    public static final class TutorSpeedUpInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int state;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.TutorSpeedUpInfo)) {
                return false;
            }
            PB_QUESTION.TutorSpeedUpInfo other = (PB_QUESTION.TutorSpeedUpInfo) o;
            if (this.state != other.state) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.state;
            return result;
        }
    }

    @RpcKeep
    public static final class UnlockQuestionAnswerReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionId;
        @RpcFieldTag(id = 2)
        public long solutionId;
        @RpcFieldTag(id = 3)
        public long answerId;
        @RpcFieldTag(id = 4)
        public long timestamp;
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
            if (!(o instanceof PB_QUESTION.UnlockQuestionAnswerReq)) {
                return false;
            }
            PB_QUESTION.UnlockQuestionAnswerReq other = (PB_QUESTION.UnlockQuestionAnswerReq) o;
            if (this.questionId != other.questionId) {
                return false;
            }
            if (this.solutionId != other.solutionId) {
                return false;
            }
            if (this.answerId != other.answerId) {
                return false;
            }
            if (this.timestamp != other.timestamp) {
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
            result = result * 31 + (int) (this.questionId ^ (this.questionId >>> 32));
            result = result * 31 + (int) (this.solutionId ^ (this.solutionId >>> 32));
            result = result * 31 + (int) (this.answerId ^ (this.answerId >>> 32));
            result = result * 31 + (int) (this.timestamp ^ (this.timestamp >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UnlockQuestionAnswerResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.UnlockQuestionAnswerResp)) {
                return false;
            }
            PB_QUESTION.UnlockQuestionAnswerResp other = (PB_QUESTION.UnlockQuestionAnswerResp) o;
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
    public static final class UpdateOcrTextReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String ocrText;
        @RpcFieldTag(id = 2)
        public long questionId;
        @RpcFieldTag(id = 3)
        public long ts;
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
            if (!(o instanceof PB_QUESTION.UpdateOcrTextReq)) {
                return false;
            }
            PB_QUESTION.UpdateOcrTextReq other = (PB_QUESTION.UpdateOcrTextReq) o;
            if (this.ocrText == null ? other.ocrText != null : !this.ocrText.equals(other.ocrText)) {
                return false;
            }
            if (this.questionId != other.questionId) {
                return false;
            }
            if (this.ts != other.ts) {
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
            result = result * 31 + (this.ocrText != null ? this.ocrText.hashCode() : 0);
            result = result * 31 + (int) (this.questionId ^ (this.questionId >>> 32));
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UpdateOcrTextResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.UpdateOcrTextResp)) {
                return false;
            }
            PB_QUESTION.UpdateOcrTextResp other = (PB_QUESTION.UpdateOcrTextResp) o;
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
    public static final class UpdateQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionId;
        @RpcFieldTag(id = 2)
        public int updateType;
        @RpcFieldTag(id = 3)
        public boolean confirm;
        @RpcFieldTag(id = 4)
        public int grade;
        @RpcFieldTag(id = 5)
        public String ocrText;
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
            if (!(o instanceof PB_QUESTION.UpdateQuestionReq)) {
                return false;
            }
            PB_QUESTION.UpdateQuestionReq other = (PB_QUESTION.UpdateQuestionReq) o;
            if (this.questionId != other.questionId) {
                return false;
            }
            if (this.updateType != other.updateType) {
                return false;
            }
            if (this.confirm != other.confirm) {
                return false;
            }
            if (this.grade != other.grade) {
                return false;
            }
            if (this.ocrText == null ? other.ocrText != null : !this.ocrText.equals(other.ocrText)) {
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
            result = result * 31 + (int) (this.questionId ^ (this.questionId >>> 32));
            result = result * 31 + this.updateType;
            result = result * 31 + (this.confirm ? 1 : 0);
            result = result * 31 + this.grade;
            result = result * 31 + (this.ocrText != null ? this.ocrText.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UpdateQuestionResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_QUESTION.UpdateQuestionResp)) {
                return false;
            }
            PB_QUESTION.UpdateQuestionResp other = (PB_QUESTION.UpdateQuestionResp) o;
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

    public enum UpdateType {
        @NameAlias("0")
        UPDATE_OCR(0),
        UNRECOGNIZED(-1);

        private final int value;

        UpdateType(int value) {
            this.value = value;
        }

        public static PB_QUESTION.UpdateType findByValue(int value) {
            switch (value) {
                case 0:
                    return UPDATE_OCR;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class TutorTabContent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean showTutorTab;
        @RpcFieldTag(id = 2)
        public PB_QUESTION.TutorTabExample tutorTabExample;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.TutorTabContent)) {
                return false;
            }
            PB_QUESTION.TutorTabContent other = (PB_QUESTION.TutorTabContent) o;
            if (this.showTutorTab != other.showTutorTab) {
                return false;
            }
            if (this.tutorTabExample == null ? other.tutorTabExample != null : !this.tutorTabExample.equals(other.tutorTabExample)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.showTutorTab ? 1 : 0);
            result = result * 31 + (this.tutorTabExample != null ? this.tutorTabExample.hashCode() : 0);
            return result;
        }
    }


    @RpcKeep
    public static final class TutorTabExample implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String placeholderVideo;
        @RpcFieldTag(id = 2)
        public String placeholderVideoUri;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_QUESTION.TutorTabExample)) {
                return false;
            }
            PB_QUESTION.TutorTabExample other = (PB_QUESTION.TutorTabExample) o;
            if (this.placeholderVideo == null ? other.placeholderVideo != null : !this.placeholderVideo.equals(other.placeholderVideo)) {
                return false;
            }
            if (this.placeholderVideoUri == null ? other.placeholderVideoUri != null : !this.placeholderVideoUri.equals(other.placeholderVideoUri)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.placeholderVideo != null ? this.placeholderVideo.hashCode() : 0);
            result = result * 31 + (this.placeholderVideoUri != null ? this.placeholderVideoUri.hashCode() : 0);
            return result;
        }
    }
}
