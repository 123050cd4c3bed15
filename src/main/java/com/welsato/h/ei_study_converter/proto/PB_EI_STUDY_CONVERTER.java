package com.welsato.h.ei_study_converter.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_STUDY_CONVERTER {
    private PB_EI_STUDY_CONVERTER() {}

    /**
     * Message carrying flashcards with a status and version. clone() copies references only, so a
     * clone shares its flashcard list.
     */
    @RpcKeep
    public static final class ConverterFlashcard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_QUIZ_PREP.FlashcardUser> flashcard;

        @RpcFieldTag(id = 2)
        public int status;

        @RpcFieldTag(id = 3)
        public int version;

        public ConverterFlashcard() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.ConverterFlashcard)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.ConverterFlashcard other = (PB_EI_STUDY_CONVERTER.ConverterFlashcard)o;
                // Null matches only null, so an empty list is a different value. List.equals also
                // needs the same elements in the same order.
                if (this.flashcard != null) {
                    if (!this.flashcard.equals(other.flashcard)) {
                        return false;
                    }
                } else if (other.flashcard != null) {
                    return false;
                }

                if (this.status != other.status) {
                    return false;
                } else {
                    return this.version == other.version;
                }
            }
        }

        public int hashCode() {
            // Example: flashcard null, status 2 and version 3 give (0*31+2)*31+3 = 65.
            int result = 0;
            result = result * 31 + (this.flashcard != null ? this.flashcard.hashCode() : 0);
            result = result * 31 + this.status;
            result = result * 31 + this.version;
            return result;
        }
    }

    /**
     * Opening questions with a status and version. Here status is id 1 and version is id 2, not 2 and
     * 3 as in ConverterFlashcard.
     */
    @RpcKeep
    public static final class ConverterOpeningQuestions implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public int status;

        @RpcFieldTag(id = 2)
        public int version;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> questionList;

        public ConverterOpeningQuestions() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.ConverterOpeningQuestions)) {
                // Object.equals compares identity, and o is not this here, so any other type yields
                // false.
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.ConverterOpeningQuestions other = (PB_EI_STUDY_CONVERTER.ConverterOpeningQuestions)o;
                if (this.status != other.status) {
                    return false;
                } else if (this.version != other.version) {
                    return false;
                } else {
                    if (this.questionList != null) {
                        if (!this.questionList.equals(other.questionList)) {
                            return false;
                        }
                    } else if (other.questionList != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Uses the same three fields as equals, so equal messages hash alike. Add a new field to both
         * methods or to neither.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.status;
            result = result * 31 + this.version;
            result = result * 31 + (this.questionList != null ? this.questionList.hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds two separate repeated fields. Nothing in this class keeps quizs and userAnswer the same
     * length or aligned.
     */
    @RpcKeep
    public static final class ConverterQuiz implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_QUIZ_PREP.QuizPrepExercise> quizs;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_QUIZ_PREP.QuizPrepUserAnswer> userAnswer;

        @RpcFieldTag(id = 3)
        public int status;

        @RpcFieldTag(id = 4)
        public int version;

        public ConverterQuiz() {
        }

        /**
         * Shallow copy: both lists are shared with the clone, so a change to a list's contents shows
         * in both objects.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.ConverterQuiz)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.ConverterQuiz other = (PB_EI_STUDY_CONVERTER.ConverterQuiz)o;
                // Lists compare by element and position, so the same exercises in another order make
                // the messages unequal.
                if (this.quizs != null) {
                    if (!this.quizs.equals(other.quizs)) {
                        return false;
                    }
                } else if (other.quizs != null) {
                    return false;
                }

                if (this.userAnswer != null) {
                    if (!this.userAnswer.equals(other.userAnswer)) {
                        return false;
                    }
                } else if (other.userAnswer != null) {
                    return false;
                }

                if (this.status != other.status) {
                    return false;
                } else {
                    return this.version == other.version;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.quizs != null ? this.quizs.hashCode() : 0);
            result = result * 31 + (this.userAnswer != null ? this.userAnswer.hashCode() : 0);
            result = result * 31 + this.status;
            result = result * 31 + this.version;
            return result;
        }
    }

    @RpcKeep
    public static final class ConverterTLDR implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String content;

        @RpcFieldTag(id = 2)
        public int status;

        /**
         * version carries id 4 and webChapterSummaryJson below carries id 3, so ids do not follow
         * field order. Keep each id with its field when moving code.
         */
        @RpcFieldTag(id = 4)
        public int version;

        /**
         * Held as a raw string. equals compares the text, so differently formatted JSON with the same
         * content is unequal.
         */
        @RpcFieldTag(id = 3)
        public String webChapterSummaryJson;

        public ConverterTLDR() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.ConverterTLDR)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.ConverterTLDR other = (PB_EI_STUDY_CONVERTER.ConverterTLDR)o;
                if (this.content != null) {
                    if (!this.content.equals(other.content)) {
                        return false;
                    }
                } else if (other.content != null) {
                    return false;
                }

                if (this.status != other.status) {
                    return false;
                } else {
                    if (this.webChapterSummaryJson != null) {
                        if (!this.webChapterSummaryJson.equals(other.webChapterSummaryJson)) {
                            return false;
                        }
                    } else if (other.webChapterSummaryJson != null) {
                        return false;
                    }

                    return this.version == other.version;
                }
            }
        }

        /**
         * The fold follows field order, not id order: content, status, webChapterSummaryJson, version.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 31 + this.status;
            result = result * 31 + (this.webChapterSummaryJson != null ? this.webChapterSummaryJson.hashCode() : 0);
            result = result * 31 + this.version;
            return result;
        }
    }

    /**
     * Create request carrying resourceList, a chatSource and four independent enable flags. This class
     * does not require any flag to be true or either source to be set.
     */
    @RpcKeep
    public static final class CreateGalroTroReq implements Serializable,
            Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_RESOURCE.CreateUserResource> resourceList;

        @RpcFieldTag(id = 2)
        public PB_EI_CHAT.AITutorFromChatSource chatSource;

        @RpcFieldTag(id = 3)
        public boolean enableSummary;

        @RpcFieldTag(id = 4)
        public boolean enableQuiz;

        @RpcFieldTag(id = 5)
        public boolean enableFlashcard;

        @RpcFieldTag(id = 6)
        public boolean enableOpeningQuestions;

        /**
         * baseReq sits at id 255, apart from payload ids 1 to 6, so payload fields added later can
         * take 7 upward without meeting it.
         */
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public CreateGalroTroReq() {
        }

        /**
         * Shallow copy: resourceList, chatSource and baseReq are shared with the clone, not
         * duplicated.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.CreateGalroTroReq)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.CreateGalroTroReq other = (PB_EI_STUDY_CONVERTER.CreateGalroTroReq)o;
                if (this.resourceList != null) {
                    if (!this.resourceList.equals(other.resourceList)) {
                        return false;
                    }
                } else if (other.resourceList != null) {
                    return false;
                }

                if (this.chatSource != null) {
                    if (!this.chatSource.equals(other.chatSource)) {
                        return false;
                    }
                } else if (other.chatSource != null) {
                    return false;
                }

                if (this.enableSummary != other.enableSummary) {
                    return false;
                } else if (this.enableQuiz != other.enableQuiz) {
                    return false;
                } else if (this.enableFlashcard != other.enableFlashcard) {
                    return false;
                } else if (this.enableOpeningQuestions != other.enableOpeningQuestions) {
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

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.resourceList != null ? this.resourceList.hashCode() : 0);
            result = result * 31 + (this.chatSource != null ? this.chatSource.hashCode() : 0);
            // Each flag adds 1 when true. Example: with only enableQuiz true and every reference null,
            // the result runs 1, then 31, 961 and 29791 after the last three fields.
            result = result * 31 + (this.enableSummary ? 1 : 0);
            result = result * 31 + (this.enableQuiz ? 1 : 0);
            result = result * 31 + (this.enableFlashcard ? 1 : 0);
            result = result * 31 + (this.enableOpeningQuestions ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Reply to a create request. converterID is a single String here, while the delete request takes a
     * list under the same name.
     */
    @RpcKeep
    public static final class CreateGalroTroResp implements Serializable,
            Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String converterID;

        /**
         * This flag counts in equality and hash like any other field, so two replies with the same
         * converterID differ when only this flag differs.
         */
        @RpcFieldTag(id = 2)
        public boolean idempotentHit;

        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public CreateGalroTroResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.CreateGalroTroResp)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.CreateGalroTroResp other = (PB_EI_STUDY_CONVERTER.CreateGalroTroResp)o;
                if (this.converterID != null) {
                    if (!this.converterID.equals(other.converterID)) {
                        return false;
                    }
                } else if (other.converterID != null) {
                    return false;
                }

                if (this.idempotentHit != other.idempotentHit) {
                    return false;
                } else {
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

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
            // A true flag adds 1 before the last multiply by 31. With the other fields null, true
            // gives 31 and false gives 0.
            result = result * 31 + (this.idempotentHit ? 1 : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Delete request. converterID is repeated, so one request can name several converters. A null list
     * and an empty list are distinct values to equals.
     */
    @RpcKeep
    public static final class DelGalroTroReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> converterID;

        /**
         * baseReq is the only field here with an alias, and the alias keeps the capitalised name
         * BaseReq.
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public DelGalroTroReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.DelGalroTroReq)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.DelGalroTroReq other = (PB_EI_STUDY_CONVERTER.DelGalroTroReq)o;
                if (this.converterID != null) {
                    if (!this.converterID.equals(other.converterID)) {
                        return false;
                    }
                } else if (other.converterID != null) {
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

        /**
         * A null list and a null baseReq both add 0, so a request with both unset hashes to 0.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Delete reply holding only baseResp. Two replies are equal exactly when their baseResp values are
     * equal or both null.
     */
    @RpcKeep
    public static final class DelGalroTroResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public DelGalroTroResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.DelGalroTroResp)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.DelGalroTroResp other = (PB_EI_STUDY_CONVERTER.DelGalroTroResp)o;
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

        public int hashCode() {
            int result = 0;
            // With one field the hash is just baseResp's hash, or 0 when it is null, since 0*31 adds
            // nothing.
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Generate request for an existing converterID. Its ids differ from the create request: no field
     * uses id 2, genSetting takes 6, and enableOpeningQuestions takes 7.
     */
    @RpcKeep
    public static final class GenGalroTroReq implements Serializable,
            Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String converterID;

        @RpcFieldTag(id = 3)
        public boolean enableSummary;

        @RpcFieldTag(id = 4)
        public boolean enableQuiz;

        @RpcFieldTag(id = 5)
        public boolean enableFlashcard;

        /**
         * genSetting may be null. equals matches null only with null, and the hash adds 0 for it.
         */
        @RpcFieldTag(id = 6)
        public PB_EI_STUDY_CONVERTER.GenGalroTroSetting genSetting;

        @RpcFieldTag(id = 7)
        public boolean enableOpeningQuestions;

        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public GenGalroTroReq() {
        }

        /**
         * Shallow copy: genSetting and baseReq are shared with the clone, not duplicated.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.GenGalroTroReq)) {
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.GenGalroTroReq other = (PB_EI_STUDY_CONVERTER.GenGalroTroReq)o;
                if (this.converterID != null) {
                    if (!this.converterID.equals(other.converterID)) {
                        return false;
                    }
                } else if (other.converterID != null) {
                    return false;
                }

                if (this.enableSummary != other.enableSummary) {
                    return false;
                } else if (this.enableQuiz != other.enableQuiz) {
                    return false;
                } else if (this.enableFlashcard != other.enableFlashcard) {
                    return false;
                } else {
                    if (this.genSetting != null) {
                        if (!this.genSetting.equals(other.genSetting)) {
                            return false;
                        }
                    } else if (other.genSetting != null) {
                        return false;
                    }

                    if (this.enableOpeningQuestions != other.enableOpeningQuestions) {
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
        }

        public int hashCode() {
            // Example: all flags false and all references null hash to 0. With only
            // enableOpeningQuestions true, the result is 1*31 = 31.
            int result = 0;
            result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
            result = result * 31 + (this.enableSummary ? 1 : 0);
            result = result * 31 + (this.enableQuiz ? 1 : 0);
            result = result * 31 + (this.enableFlashcard ? 1 : 0);
            result = result * 31 + (this.genSetting != null ? this.genSetting.hashCode() : 0);
            result = result * 31 + (this.enableOpeningQuestions ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Generate reply with a single converterID string and baseResp. Both take part in equals and
     * hashCode.
     */
    @RpcKeep
    public static final class GenGalroTroResp implements Serializable,
            Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String converterID;

        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public GenGalroTroResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_STUDY_CONVERTER.GenGalroTroResp)) {
                // Object.equals compares identity, and o is not this here, so any other type gives
                // false.
                return super.equals(o);
            } else {
                PB_EI_STUDY_CONVERTER.GenGalroTroResp other = (PB_EI_STUDY_CONVERTER.GenGalroTroResp)o;
                if (this.converterID != null) {
                    if (!this.converterID.equals(other.converterID)) {
                        return false;
                    }
                } else if (other.converterID != null) {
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

        public int hashCode() {
            int result = 0;
            // converterID's hash is multiplied by 31 once, so with baseResp null the result is 31
            // times the string's hash.
            result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class GalroTro implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long createTimestamp;
        @RpcFieldTag(id = 2)
        public String converterID;
        @RpcFieldTag(id = 3)
        public String name;
        @RpcFieldTag(id = 4)
        public String desc;
        @RpcFieldTag(id = 5)
        public String iconURL;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GalroTro)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.GalroTro other = (PB_EI_STUDY_CONVERTER.GalroTro) o;
            if (this.createTimestamp != other.createTimestamp) {
                return false;
            }
            if (this.converterID == null ? other.converterID != null : !this.converterID.equals(other.converterID)) {
                return false;
            }
            if (this.name == null ? other.name != null : !this.name.equals(other.name)) {
                return false;
            }
            if (this.desc == null ? other.desc != null : !this.desc.equals(other.desc)) {
                return false;
            }
            if (this.iconURL == null ? other.iconURL != null : !this.iconURL.equals(other.iconURL)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.createTimestamp ^ (this.createTimestamp >>> 32));
            result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + (this.desc != null ? this.desc.hashCode() : 0);
            result = result * 31 + (this.iconURL != null ? this.iconURL.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GalroTroConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean enableGalroTro;
        // The source types the entry panel offers (0 topic, 1 photos, 2 audio, 3 YouTube, 4 website)
        // and the patterns that tell a web link and a YouTube link apart.
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> supportedInputTypeList;
        @RpcFieldTag(id = 3)
        public String youtubeCheckRegx;
        @RpcFieldTag(id = 4)
        public String webPageCheckRegx;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GalroTroConfig)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.GalroTroConfig other = (PB_EI_STUDY_CONVERTER.GalroTroConfig) o;
            if (this.enableGalroTro != other.enableGalroTro) {
                return false;
            }
            if (this.supportedInputTypeList == null ? other.supportedInputTypeList != null : !this.supportedInputTypeList.equals(other.supportedInputTypeList)) {
                return false;
            }
            if (this.youtubeCheckRegx == null ? other.youtubeCheckRegx != null : !this.youtubeCheckRegx.equals(other.youtubeCheckRegx)) {
                return false;
            }
            if (this.webPageCheckRegx == null ? other.webPageCheckRegx != null : !this.webPageCheckRegx.equals(other.webPageCheckRegx)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.enableGalroTro ? 1 : 0);
            result = result * 31 + (this.supportedInputTypeList != null ? this.supportedInputTypeList.hashCode() : 0);
            result = result * 31 + (this.youtubeCheckRegx != null ? this.youtubeCheckRegx.hashCode() : 0);
            result = result * 31 + (this.webPageCheckRegx != null ? this.webPageCheckRegx.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GalroTroItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long converterID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GalroTroItem)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.GalroTroItem other = (PB_EI_STUDY_CONVERTER.GalroTroItem) o;
            if (this.converterID != other.converterID) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.converterID ^ (this.converterID >>> 32));
            return result;
        }
    }

    @RpcKeep
    public static final class GenGalroTroSetting implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GenGalroTroSetting)) {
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
    public static final class GetGalroTroExamplesReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq other = (PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq) o;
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
    public static final class GetGalroTroExamplesResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_STUDY_CONVERTER.GalroTro> galroTroList;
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
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp other = (PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp) o;
            if (this.galroTroList == null ? other.galroTroList != null : !this.galroTroList.equals(other.galroTroList)) {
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
            result = result * 31 + (this.galroTroList != null ? this.galroTroList.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetGalroTroReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GetGalroTroReq)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.GetGalroTroReq other = (PB_EI_STUDY_CONVERTER.GetGalroTroReq) o;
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
    public static final class GetGalroTroResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_STUDY_CONVERTER.GetGalroTroResp)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.GetGalroTroResp other = (PB_EI_STUDY_CONVERTER.GetGalroTroResp) o;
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
    public static final class ListGalroTroReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long cursor;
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
            }
            if (!(o instanceof PB_EI_STUDY_CONVERTER.ListGalroTroReq)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.ListGalroTroReq other = (PB_EI_STUDY_CONVERTER.ListGalroTroReq) o;
            if (this.cursor != other.cursor) {
                return false;
            }
            if (this.limit != other.limit) {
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
            result = result * 31 + (int) (this.cursor ^ (this.cursor >>> 32));
            result = result * 31 + this.limit;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListGalroTroResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasMore;
        @RpcFieldTag(id = 2)
        public long cursor;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_STUDY_CONVERTER.GalroTro> galroTroList;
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
            if (!(o instanceof PB_EI_STUDY_CONVERTER.ListGalroTroResp)) {
                return false;
            }
            PB_EI_STUDY_CONVERTER.ListGalroTroResp other = (PB_EI_STUDY_CONVERTER.ListGalroTroResp) o;
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.cursor != other.cursor) {
                return false;
            }
            if (this.galroTroList == null ? other.galroTroList != null : !this.galroTroList.equals(other.galroTroList)) {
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
            result = result * 31 + (int) (this.cursor ^ (this.cursor >>> 32));
            result = result * 31 + (this.galroTroList != null ? this.galroTroList.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
