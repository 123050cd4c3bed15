package com.welsato.h.ai_live_tutor.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;

public final class PB_AI_LIVE_TUTOR {
    private PB_AI_LIVE_TUTOR() {}

    /**
     * One entry of the config's examples list. Every field except id may be null.
     */
    @RpcKeep
    public static final class IndependentTabLiveTutorExample implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 5)
        public String subjectUrl;
        @RpcFieldTag(id = 2)
        public String text;
        @RpcFieldTag(id = 4)
        public String url;
        @RpcFieldTag(id = 9)
        public String subjectName;
        /**
         * This is the only primitive field, so it defaults to 0. It is compared first, and differing
         * ids return false before any string is compared.
         */
        @RpcFieldTag(id = 1)
        public long id;
        @RpcFieldTag(id = 8)
        public String icon;
        @RpcFieldTag(id = 6)
        public String mainTitle;
        @RpcFieldTag(id = 3)
        public Model_Common.Image image;
        @RpcFieldTag(id = 7)
        public String desc;

        public IndependentTabLiveTutorExample() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_AI_LIVE_TUTOR.IndependentTabLiveTutorExample)) {
                // Object.equals is identity, already excluded above, so this is always false.
                return super.equals(o);
            } else {
                PB_AI_LIVE_TUTOR.IndependentTabLiveTutorExample other = (PB_AI_LIVE_TUTOR.IndependentTabLiveTutorExample)o;
                if (this.id != other.id) {
                    return false;
                } else {
                    textMatch: {
                        if (this.text != null) {
                            if (this.text.equals(other.text)) {
                                break textMatch;
                            }
                        } else if (other.text == null) {
                            break textMatch;
                        }

                        return false;
                    }

                    imageMatch: {
                        if (this.image != null) {
                            if (this.image.equals(other.image)) {
                                break imageMatch;
                            }
                        } else if (other.image == null) {
                            break imageMatch;
                        }

                        return false;
                    }

                    urlMatch: {
                        if (this.url != null) {
                            if (this.url.equals(other.url)) {
                                break urlMatch;
                            }
                        } else if (other.url == null) {
                            break urlMatch;
                        }

                        return false;
                    }

                    subjectUrlMatch: {
                        if (this.subjectUrl != null) {
                            if (this.subjectUrl.equals(other.subjectUrl)) {
                                break subjectUrlMatch;
                            }
                        } else if (other.subjectUrl == null) {
                            break subjectUrlMatch;
                        }

                        return false;
                    }

                    mainTitleMatch: {
                        if (this.mainTitle != null) {
                            if (this.mainTitle.equals(other.mainTitle)) {
                                break mainTitleMatch;
                            }
                        } else if (other.mainTitle == null) {
                            break mainTitleMatch;
                        }

                        return false;
                    }

                    descMatch: {
                        if (this.desc != null) {
                            if (this.desc.equals(other.desc)) {
                                break descMatch;
                            }
                        } else if (other.desc == null) {
                            break descMatch;
                        }

                        return false;
                    }

                    iconMatch: {
                        if (this.icon != null) {
                            if (this.icon.equals(other.icon)) {
                                break iconMatch;
                            }
                        } else if (other.icon == null) {
                            break iconMatch;
                        }

                        return false;
                    }

                    if (this.subjectName != null) {
                        if (this.subjectName.equals(other.subjectName)) {
                            return true;
                        }
                    } else if (other.subjectName == null) {
                        return true;
                    }

                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Mirrors the fields of equals so that equal examples hash alike. A field added to one
            // method must be added to the other.
            int hashCode = 0;
            // Folds the 64-bit id into an int by xoring its high half into its low half, like
            // Long.hashCode. Example: id 0x100000001 gives 1 ^ 1 = 0, so it hashes the same as id 0.
            hashCode = hashCode * 31 + (int)(this.id ^ this.id >>> 32);
            hashCode = hashCode * 31 + (this.text != null ? this.text.hashCode() : 0);
            hashCode = hashCode * 31 + (this.image != null ? this.image.hashCode() : 0);
            hashCode = hashCode * 31 + (this.url != null ? this.url.hashCode() : 0);
            hashCode = hashCode * 31 + (this.subjectUrl != null ? this.subjectUrl.hashCode() : 0);
            hashCode = hashCode * 31 + (this.mainTitle != null ? this.mainTitle.hashCode() : 0);
            hashCode = hashCode * 31 + (this.desc != null ? this.desc.hashCode() : 0);
            hashCode = hashCode * 31 + (this.icon != null ? this.icon.hashCode() : 0);
            hashCode = hashCode * 31 + (this.subjectName != null ? this.subjectName.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * One entry of the config's scenes list: a title and an icon, both possibly null.
     */
    @RpcKeep
    public static final class IndependentTabLiveTutorSceneConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public String icon;
        @RpcFieldTag(id = 1)
        public String title;

        public IndependentTabLiveTutorSceneConfig() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_AI_LIVE_TUTOR.IndependentTabLiveTutorSceneConfig)) {
                return super.equals(o);
            } else {
                PB_AI_LIVE_TUTOR.IndependentTabLiveTutorSceneConfig other = (PB_AI_LIVE_TUTOR.IndependentTabLiveTutorSceneConfig)o;
                titleMatch: {
                    if (this.title != null) {
                        if (this.title.equals(other.title)) {
                            break titleMatch;
                        }
                    } else if (other.title == null) {
                        break titleMatch;
                    }

                    return false;
                }

                if (this.icon != null) {
                    if (this.icon.equals(other.icon)) {
                        return true;
                    }
                } else if (other.icon == null) {
                    return true;
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // Both fields null gives 0. Title "a" with a null icon gives 97 * 31 = 3007.
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.title != null ? this.title.hashCode() : 0);
            hashCode = hashCode * 31 + (this.icon != null ? this.icon.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * Message with the tab's settings. All fields are public, so the lists, the title and the nested
     * configs stay null until set.
     */
    @RpcKeep
    public static final class IndependentTabLiveZenraVio implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean enable;
        @RpcFieldTag(id = 7)
        public PB_AI_LIVE_TUTOR.HomepageRedesignTabConfig homepageRedesignTabConfig;
        /**
         * Compared with List.equals, so element order matters and a null list differs from an empty
         * one. In hashCode, null adds 0 while an empty list adds 1.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_AI_LIVE_TUTOR.IndependentTabLiveTutorExample> examples;
        @RpcFieldTag(id = 6)
        public PB_AI_LIVE_TUTOR.Tutor27TabConfig tutor27TabConfig;
        @RpcFieldTag(id = 3)
        public String tabTitle;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_AI_LIVE_TUTOR.IndependentTabLiveTutorSceneConfig> scenes;
        @RpcFieldTag(id = 4)
        public int tutorSessionStyleGroup;

        public IndependentTabLiveZenraVio() {
        }

        /**
         * Shallow copy: the clone shares the examples and scenes lists and both nested configs with
         * the original. It never throws, because the class implements Cloneable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio)) {
                // super is Object, whose equals is identity. That case is already ruled out above, so
                // this always returns false.
                return super.equals(o);
            } else {
                PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio other = (PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio)o;
                if (this.enable != other.enable) {
                    return false;
                } else {
                    examplesMatch: {
                        if (this.examples != null) {
                            if (this.examples.equals(other.examples)) {
                                break examplesMatch;
                            }
                        } else if (other.examples == null) {
                            break examplesMatch;
                        }

                        return false;
                    }

                    tabTitleMatch: {
                        if (this.tabTitle != null) {
                            if (this.tabTitle.equals(other.tabTitle)) {
                                break tabTitleMatch;
                            }
                        } else if (other.tabTitle == null) {
                            break tabTitleMatch;
                        }

                        return false;
                    }

                    if (this.tutorSessionStyleGroup != other.tutorSessionStyleGroup) {
                        return false;
                    } else {
                        scenesMatch: {
                            if (this.scenes != null) {
                                if (this.scenes.equals(other.scenes)) {
                                    break scenesMatch;
                                }
                            } else if (other.scenes == null) {
                                break scenesMatch;
                            }

                            return false;
                        }

                        tutor27TabConfigMatch: {
                            if (this.tutor27TabConfig != null) {
                                if (this.tutor27TabConfig.equals(other.tutor27TabConfig)) {
                                    break tutor27TabConfigMatch;
                                }
                            } else if (other.tutor27TabConfig == null) {
                                break tutor27TabConfigMatch;
                            }

                            return false;
                        }

                        if (this.homepageRedesignTabConfig != null) {
                            if (this.homepageRedesignTabConfig.equals(other.homepageRedesignTabConfig)) {
                                return true;
                            }
                        } else if (other.homepageRedesignTabConfig == null) {
                            return true;
                        }

                        return false;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the same fields in the same order as equals, multiplying by 31 each step with
            // silent int overflow. Example: enable true and everything else null or 0 gives 1 * 31^6 =
            // 887503681.
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.enable ? 1 : 0);
            hashCode = hashCode * 31 + (this.examples != null ? this.examples.hashCode() : 0);
            hashCode = hashCode * 31 + (this.tabTitle != null ? this.tabTitle.hashCode() : 0);
            hashCode = hashCode * 31 + this.tutorSessionStyleGroup;
            hashCode = hashCode * 31 + (this.scenes != null ? this.scenes.hashCode() : 0);
            hashCode = hashCode * 31 + (this.tutor27TabConfig != null ? this.tutor27TabConfig.hashCode() : 0);
            hashCode = hashCode * 31 + (this.homepageRedesignTabConfig != null ? this.homepageRedesignTabConfig.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * Request carrying the question and solution ids as strings, plus a base request.
     */
    @RpcKeep
    public static final class LiveTutorFreeTrialReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public String solutionID;
        @RpcFieldTag(id = 1)
        public String questionID;
        /**
         * Tag 255 stays apart from this message's own ids 1 and 2. The matching response class uses
         * 255 for its base response too.
         */
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public LiveTutorFreeTrialReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq)) {
                return super.equals(o);
            } else {
                PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq other = (PB_AI_LIVE_TUTOR.LiveTutorFreeTrialReq)o;
                questionIDMatch: {
                    if (this.questionID != null) {
                        if (this.questionID.equals(other.questionID)) {
                            break questionIDMatch;
                        }
                    } else if (other.questionID == null) {
                        break questionIDMatch;
                    }

                    return false;
                }

                solutionIDMatch: {
                    if (this.solutionID != null) {
                        if (this.solutionID.equals(other.solutionID)) {
                            break solutionIDMatch;
                        }
                    } else if (other.solutionID == null) {
                        break solutionIDMatch;
                    }

                    return false;
                }

                if (this.baseReq != null) {
                    if (this.baseReq.equals(other.baseReq)) {
                        return true;
                    }
                } else if (other.baseReq == null) {
                    return true;
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.questionID != null ? this.questionID.hashCode() : 0);
            hashCode = hashCode * 31 + (this.solutionID != null ? this.solutionID.hashCode() : 0);
            hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * Reply to the free-trial request. status is a plain int, and baseResp may be null.
     */
    @RpcKeep
    public static final class LiveTutorFreeTrialResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int status;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 2)
        public boolean isNewLiveTutorUser;

        public LiveTutorFreeTrialResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp)) {
                return super.equals(o);
            } else {
                PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp other = (PB_AI_LIVE_TUTOR.LiveTutorFreeTrialResp)o;
                if (this.status != other.status) {
                    return false;
                } else if (this.isNewLiveTutorUser != other.isNewLiveTutorUser) {
                    return false;
                } else {
                    if (this.baseResp != null) {
                        if (this.baseResp.equals(other.baseResp)) {
                            return true;
                        }
                    } else if (other.baseResp == null) {
                        return true;
                    }

                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // isNewLiveTutorUser adds 1 or 0, not Boolean.hashCode's 1231 or 1237. Example: status 2,
            // true, and no baseResp gives (2 * 31 + 1) * 31 = 1953.
            int hashCode = 0;
            hashCode = hashCode * 31 + this.status;
            hashCode = hashCode * 31 + (this.isNewLiveTutorUser ? 1 : 0);
            hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return hashCode;
        }
    }

    /**
     * Holds numeric ids, unlike the string ids in LiveTutorFreeTrialReq. Both default to 0 when unset.
     */
    @RpcKeep
    public static final class LiveTutorParams implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        @NameAlias("solution_id")
        public long solutionId;
        @RpcFieldTag(id = 1)
        @NameAlias("question_id")
        public long questionId;

        public LiveTutorParams() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_AI_LIVE_TUTOR.LiveTutorParams)) {
                return super.equals(o);
            } else {
                PB_AI_LIVE_TUTOR.LiveTutorParams other = (PB_AI_LIVE_TUTOR.LiveTutorParams)o;
                if (this.questionId != other.questionId) {
                    return false;
                } else {
                    return this.solutionId == other.solutionId;
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: questionId 1 and solutionId 2 give 1 * 31 + 2 = 33.
            int hashCode = 0;
            hashCode = hashCode * 31 + (int)(this.questionId ^ this.questionId >>> 32);
            hashCode = hashCode * 31 + (int)(this.solutionId ^ this.solutionId >>> 32);
            return hashCode;
        }
    }

    /**
     * Record of fifteen fields: string ids and texts, int indexes and codes, and long times plus a
     * long userAsrIntention.
     */
    @RpcKeep
    public static final class LiveTutorPartRecord implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public String tutorRoundID;
        @RpcFieldTag(id = 10)
        public int status;
        @RpcFieldTag(id = 2)
        public String tutorPartID;
        @RpcFieldTag(id = 11)
        public String breakPoint;
        @RpcFieldTag(id = 12)
        public long createdTime;
        @RpcFieldTag(id = 14)
        public String audioUrl;
        @RpcFieldTag(id = 1)
        public String id;
        @RpcFieldTag(id = 5)
        public int tutorPartIdx;
        @RpcFieldTag(id = 6)
        public int partInRoundIdx;
        @RpcFieldTag(id = 13)
        public long updatedTime;
        /**
         * Tag 21 leaves ids 15 to 20 unused in this class. The field is still compared and hashed
         * last.
         */
        @RpcFieldTag(id = 21)
        public long userAsrIntention;
        @RpcFieldTag(id = 3)
        public String tutorID;
        @RpcFieldTag(id = 8)
        public String partTypeStr;
        @RpcFieldTag(id = 9)
        public String partContent;
        /**
         * partType and partTypeStr are separate fields, and equals checks both. Nothing here keeps the
         * two consistent with each other.
         */
        @RpcFieldTag(id = 7)
        public int partType;

        public LiveTutorPartRecord() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_AI_LIVE_TUTOR.LiveTutorPartRecord)) {
                // Object.equals is identity, already excluded, so any other type gives false.
                return super.equals(o);
            } else {
                PB_AI_LIVE_TUTOR.LiveTutorPartRecord other = (PB_AI_LIVE_TUTOR.LiveTutorPartRecord)o;
                idMatch: {
                    if (this.id != null) {
                        if (this.id.equals(other.id)) {
                            break idMatch;
                        }
                    } else if (other.id == null) {
                        break idMatch;
                    }

                    return false;
                }

                tutorPartIDMatch: {
                    if (this.tutorPartID != null) {
                        if (this.tutorPartID.equals(other.tutorPartID)) {
                            break tutorPartIDMatch;
                        }
                    } else if (other.tutorPartID == null) {
                        break tutorPartIDMatch;
                    }

                    return false;
                }

                tutorIDMatch: {
                    if (this.tutorID != null) {
                        if (this.tutorID.equals(other.tutorID)) {
                            break tutorIDMatch;
                        }
                    } else if (other.tutorID == null) {
                        break tutorIDMatch;
                    }

                    return false;
                }

                tutorRoundIDMatch: {
                    if (this.tutorRoundID != null) {
                        if (this.tutorRoundID.equals(other.tutorRoundID)) {
                            break tutorRoundIDMatch;
                        }
                    } else if (other.tutorRoundID == null) {
                        break tutorRoundIDMatch;
                    }

                    return false;
                }

                if (this.tutorPartIdx != other.tutorPartIdx) {
                    return false;
                } else if (this.partInRoundIdx != other.partInRoundIdx) {
                    return false;
                } else if (this.partType != other.partType) {
                    return false;
                } else {
                    partTypeStrMatch: {
                        if (this.partTypeStr != null) {
                            if (this.partTypeStr.equals(other.partTypeStr)) {
                                break partTypeStrMatch;
                            }
                        } else if (other.partTypeStr == null) {
                            break partTypeStrMatch;
                        }

                        return false;
                    }

                    partContentMatch: {
                        if (this.partContent != null) {
                            if (this.partContent.equals(other.partContent)) {
                                break partContentMatch;
                            }
                        } else if (other.partContent == null) {
                            break partContentMatch;
                        }

                        return false;
                    }

                    if (this.status != other.status) {
                        return false;
                    } else {
                        breakPointMatch: {
                            if (this.breakPoint != null) {
                                if (this.breakPoint.equals(other.breakPoint)) {
                                    break breakPointMatch;
                                }
                            } else if (other.breakPoint == null) {
                                break breakPointMatch;
                            }

                            return false;
                        }

                        if (this.createdTime != other.createdTime) {
                            return false;
                        } else if (this.updatedTime != other.updatedTime) {
                            return false;
                        } else {
                            // audioUrl (tag 14) and userAsrIntention (tag 21) are decided together. A
                            // matching audioUrl still returns false when the intentions differ.
                            if (this.audioUrl != null) {
                                if (this.audioUrl.equals(other.audioUrl)) {
                                    return this.userAsrIntention == other.userAsrIntention;
                                }
                            } else if (other.audioUrl == null) {
                                return this.userAsrIntention == other.userAsrIntention;
                            }

                            return false;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Fifteen steps of times-31 arithmetic that overflow silently. The result depends only on
            // the set and order of fields, which mirror equals.
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.id != null ? this.id.hashCode() : 0);
            hashCode = hashCode * 31 + (this.tutorPartID != null ? this.tutorPartID.hashCode() : 0);
            hashCode = hashCode * 31 + (this.tutorID != null ? this.tutorID.hashCode() : 0);
            hashCode = hashCode * 31 + (this.tutorRoundID != null ? this.tutorRoundID.hashCode() : 0);
            hashCode = hashCode * 31 + this.tutorPartIdx;
            hashCode = hashCode * 31 + this.partInRoundIdx;
            hashCode = hashCode * 31 + this.partType;
            hashCode = hashCode * 31 + (this.partTypeStr != null ? this.partTypeStr.hashCode() : 0);
            hashCode = hashCode * 31 + (this.partContent != null ? this.partContent.hashCode() : 0);
            hashCode = hashCode * 31 + this.status;
            hashCode = hashCode * 31 + (this.breakPoint != null ? this.breakPoint.hashCode() : 0);
            // Longs are folded like Long.hashCode. A createdTime of -1 becomes -1 ^ 0xFFFFFFFF, whose
            // low 32 bits are 0, so it hashes like an unset 0.
            hashCode = hashCode * 31 + (int)(this.createdTime ^ this.createdTime >>> 32);
            hashCode = hashCode * 31 + (int)(this.updatedTime ^ this.updatedTime >>> 32);
            hashCode = hashCode * 31 + (this.audioUrl != null ? this.audioUrl.hashCode() : 0);
            hashCode = hashCode * 31 + (int)(this.userAsrIntention ^ this.userAsrIntention >>> 32);
            return hashCode;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AILiveTutor implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.AILiveTutor)) {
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
    public static final class CreateAILiveTutorReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.CreateAILiveTutorReq)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.CreateAILiveTutorReq other = (PB_AI_LIVE_TUTOR.CreateAILiveTutorReq) o;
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
    public static final class CreateAILiveTutorResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.CreateAILiveTutorResp)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.CreateAILiveTutorResp other = (PB_AI_LIVE_TUTOR.CreateAILiveTutorResp) o;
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
    public static final class FinishAILiveTutorListReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq other = (PB_AI_LIVE_TUTOR.FinishAILiveTutorListReq) o;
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
    public static final class FinishAILiveTutorListResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp other = (PB_AI_LIVE_TUTOR.FinishAILiveTutorListResp) o;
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
    public static final class GetAILiveTutorListReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetAILiveTutorListReq)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetAILiveTutorListReq other = (PB_AI_LIVE_TUTOR.GetAILiveTutorListReq) o;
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
    public static final class GetAILiveTutorListResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetAILiveTutorListResp)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetAILiveTutorListResp other = (PB_AI_LIVE_TUTOR.GetAILiveTutorListResp) o;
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
    public static final class GetLiveTutorPartRecordRequest implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest other = (PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordRequest) o;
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
    public static final class GetLiveTutorPartRecordResponse implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse other = (PB_AI_LIVE_TUTOR.GetLiveTutorPartRecordResponse) o;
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
    public static final class GetLiveTutorProductionRecordRequest implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest other = (PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordRequest) o;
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
    public static final class GetLiveTutorProductionRecordResponse implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse other = (PB_AI_LIVE_TUTOR.GetLiveTutorProductionRecordResponse) o;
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
    public static final class GetLiveTutorStatusReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long solutionID;
        @RpcFieldTag(id = 2)
        public long questionID;
        @RpcFieldTag(id = 3)
        public int tutorType;
        @RpcFieldTag(id = 4)
        public String imageBase64;
        @RpcFieldTag(id = 5)
        public Model_Common.Image image;
        @RpcFieldTag(id = 6)
        public String text;
        @RpcFieldTag(id = 7)
        public int tutorFrom;
        @RpcFieldTag(id = 8)
        public String chatId;
        @RpcFieldTag(id = 9)
        public boolean tutorPrepared;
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq other = (PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq) o;
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.tutorType != other.tutorType) {
                return false;
            }
            if (this.imageBase64 == null ? other.imageBase64 != null : !this.imageBase64.equals(other.imageBase64)) {
                return false;
            }
            if (this.image == null ? other.image != null : !this.image.equals(other.image)) {
                return false;
            }
            if (this.text == null ? other.text != null : !this.text.equals(other.text)) {
                return false;
            }
            if (this.tutorFrom != other.tutorFrom) {
                return false;
            }
            if (this.chatId == null ? other.chatId != null : !this.chatId.equals(other.chatId)) {
                return false;
            }
            if (this.tutorPrepared != other.tutorPrepared) {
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
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + this.tutorType;
            result = result * 31 + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
            result = result * 31 + this.tutorFrom;
            result = result * 31 + (this.chatId != null ? this.chatId.hashCode() : 0);
            result = result * 31 + (this.tutorPrepared ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetLiveTutorStatusResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long latestTutorID;
        @RpcFieldTag(id = 2)
        public int solveLoadingType;
        @RpcFieldTag(id = 3)
        public int limit;
        @RpcFieldTag(id = 4)
        public long usedTime;
        @RpcFieldTag(id = 5)
        public int liveTutorStatus;
        @RpcFieldTag(id = 6)
        public long questionID;
        @RpcFieldTag(id = 7)
        public long solutionID;
        @RpcFieldTag(id = 8)
        public String contextId;
        @RpcFieldTag(id = 9)
        public long tutorID;
        @RpcFieldTag(id = 10)
        public int modelUseType;
        @RpcFieldTag(id = 11)
        public String websocketUrl;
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp other = (PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp) o;
            if (this.latestTutorID != other.latestTutorID) {
                return false;
            }
            if (this.solveLoadingType != other.solveLoadingType) {
                return false;
            }
            if (this.limit != other.limit) {
                return false;
            }
            if (this.usedTime != other.usedTime) {
                return false;
            }
            if (this.liveTutorStatus != other.liveTutorStatus) {
                return false;
            }
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.solutionID != other.solutionID) {
                return false;
            }
            if (this.contextId == null ? other.contextId != null : !this.contextId.equals(other.contextId)) {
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
            result = result * 31 + (int) (this.latestTutorID ^ (this.latestTutorID >>> 32));
            result = result * 31 + this.solveLoadingType;
            result = result * 31 + this.limit;
            result = result * 31 + (int) (this.usedTime ^ (this.usedTime >>> 32));
            result = result * 31 + this.liveTutorStatus;
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (int) (this.solutionID ^ (this.solutionID >>> 32));
            result = result * 31 + (this.contextId != null ? this.contextId.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class HomepageRedesignTabConfig implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.HomepageRedesignTabConfig)) {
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
    public static final class LiveTutorReplayReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.LiveTutorReplayReq)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.LiveTutorReplayReq other = (PB_AI_LIVE_TUTOR.LiveTutorReplayReq) o;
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
    public static final class LiveTutorReplayResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.LiveTutorReplayResp)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.LiveTutorReplayResp other = (PB_AI_LIVE_TUTOR.LiveTutorReplayResp) o;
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

    public enum LiveTutorStatus {
        @NameAlias("0")
        LiveTutorStatusUnknown(0),
        @NameAlias("1")
        LiveTutorStatusLoading(1),
        UNRECOGNIZED(-1);

        private final int value;

        LiveTutorStatus(int value) {
            this.value = value;
        }

        public static PB_AI_LIVE_TUTOR.LiveTutorStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return LiveTutorStatusUnknown;
                case 1:
                    return LiveTutorStatusLoading;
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
    public static final class ReportLiveTutorDataReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq other = (PB_AI_LIVE_TUTOR.ReportLiveTutorDataReq) o;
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
    public static final class ReportLiveTutorDataResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp other = (PB_AI_LIVE_TUTOR.ReportLiveTutorDataResp) o;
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
    public static final class StartLiveTutorCallReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.StartLiveTutorCallReq)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.StartLiveTutorCallReq other = (PB_AI_LIVE_TUTOR.StartLiveTutorCallReq) o;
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
    public static final class StartLiveTutorCallResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.StartLiveTutorCallResp)) {
                return false;
            }
            PB_AI_LIVE_TUTOR.StartLiveTutorCallResp other = (PB_AI_LIVE_TUTOR.StartLiveTutorCallResp) o;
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
    public static final class Tutor27TabConfig implements Serializable, Cloneable {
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
            if (!(o instanceof PB_AI_LIVE_TUTOR.Tutor27TabConfig)) {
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
}
