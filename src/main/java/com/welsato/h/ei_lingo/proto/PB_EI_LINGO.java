package com.welsato.h.ei_lingo.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_EI_LINGO {
    private PB_EI_LINGO() {}

    /**
     * Request message. Each RpcFieldTag id is the field's wire tag, so ids must stay fixed even if
     * fields are renamed or reordered.
     */
    @RpcKeep
    public static final class GetLingoDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public String lingoEntityID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LINGO.GetLingoDetailReq)) {
                // Only Object is above this class, so this compares identity and returns false here,
                // null included.
                return super.equals(o);
            }
            PB_EI_LINGO.GetLingoDetailReq req = (PB_EI_LINGO.GetLingoDetailReq) o;
            String lingoEntityID = this.lingoEntityID;
            if (lingoEntityID == null ? req.lingoEntityID != null : !lingoEntityID.equals(req.lingoEntityID)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            // Seed is 0, then h = h*31 + hash for each field; a null field adds 0.
            int hashCode = 0 * 31;
            String lingoEntityID = this.lingoEntityID;
            int afterEntityId = (hashCode + (lingoEntityID != null ? lingoEntityID.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return afterEntityId + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response message. Declaration order does not follow tag ids (1, 3, 2); the tag, not the
     * position, identifies a field.
     */
    @RpcKeep
    public static final class GetLingoDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1)
        public String description;

        @RpcFieldTag(id = 3)
        public String name;

        /**
         * REPEATED marks a list field. equals compares it element by element in order, so the same
         * phrases in another order are unequal.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_LINGO.Phrases> phrases;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone is shallow: the clone shares the phrases list and baseResp with the
            // original, so changing one list changes both.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LINGO.GetLingoDetailResp)) {
                return super.equals(o);
            }
            PB_EI_LINGO.GetLingoDetailResp resp = (PB_EI_LINGO.GetLingoDetailResp) o;
            String description = this.description;
            if (description == null ? resp.description != null : !description.equals(resp.description)) {
                return false;
            }
            List<PB_EI_LINGO.Phrases> phrases = this.phrases;
            if (phrases == null ? resp.phrases != null : !phrases.equals(resp.phrases)) {
                return false;
            }
            String name = this.name;
            if (name == null ? resp.name != null : !name.equals(resp.name)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            // Covers exactly the fields equals compares; a field added to one must be added to the
            // other, or equal objects could hash apart.
            int hashCode = 0 * 31;
            String description = this.description;
            int afterDescription = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
            List<PB_EI_LINGO.Phrases> phrases = this.phrases;
            int afterPhrases = (afterDescription + (phrases != null ? phrases.hashCode() : 0)) * 31;
            String name = this.name;
            int afterName = (afterPhrases + (name != null ? name.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return afterName + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request message. solutionID is a long here; HighLightLingoV2Req carries solutionID as a String.
     */
    @RpcKeep
    public static final class HighLightLingoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public long solutionID;

        @RpcFieldTag(id = 2)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the clone.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LINGO.HighLightLingoReq)) {
                return super.equals(o);
            }
            PB_EI_LINGO.HighLightLingoReq req = (PB_EI_LINGO.HighLightLingoReq) o;
            if (this.solutionID != req.solutionID) {
                return false;
            }
            String text = this.text;
            if (text == null ? req.text != null : !text.equals(req.text)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            long solutionID = this.solutionID;
            // Folds the long as Long.hashCode does. For 0x0000000100000005 the halves 1 and 5 give 1 ^
            // 5 = 4. The seed is 0, so "+ 0" adds nothing.
            int afterSolutionId = (((int) (solutionID ^ (solutionID >>> 32))) + 0) * 31;
            String text = this.text;
            int afterText = (afterSolutionId + (text != null ? text.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return afterText + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response message. answer has tag 2 and phrases tag 1, whatever the declaration order.
     */
    @RpcKeep
    public static final class HighLightLingoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        public String answer;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * A null list and an empty list are unequal here and hash differently: null adds 0, while an
         * empty List hashes to 1.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_LINGO.Phrases> phrases;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LINGO.HighLightLingoResp)) {
                return super.equals(o);
            }
            PB_EI_LINGO.HighLightLingoResp resp = (PB_EI_LINGO.HighLightLingoResp) o;
            List<PB_EI_LINGO.Phrases> phrases = this.phrases;
            if (phrases == null ? resp.phrases != null : !phrases.equals(resp.phrases)) {
                return false;
            }
            String answer = this.answer;
            if (answer == null ? resp.answer != null : !answer.equals(resp.answer)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            List<PB_EI_LINGO.Phrases> phrases = this.phrases;
            int initial = 0 * 31;
            // Changing phrases, answer or baseResp after this object is stored in a hash-based
            // collection changes its hash, and it can no longer be found there.
            int afterPhrases = ((phrases != null ? phrases.hashCode() : 0) + initial) * 31;
            String answer = this.answer;
            int afterAnswer = (afterPhrases + (answer != null ? answer.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return afterAnswer + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * All three ids are Strings, tags 1 to 3. The earlier HighLightLingoReq carries solutionID as a
     * long.
     */
    @RpcKeep
    public static final class HighLightLingoV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 3)
        public String answerID;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public String questionID;

        @RpcFieldTag(id = 2)
        public String solutionID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Any other type, null included, reaches Object.equals, which is false because o is not
            // this.
            if (!(o instanceof PB_EI_LINGO.HighLightLingoV2Req)) {
                return super.equals(o);
            }
            PB_EI_LINGO.HighLightLingoV2Req req = (PB_EI_LINGO.HighLightLingoV2Req) o;
            String questionID = this.questionID;
            if (questionID == null ? req.questionID != null : !questionID.equals(req.questionID)) {
                return false;
            }
            String solutionID = this.solutionID;
            if (solutionID == null ? req.solutionID != null : !solutionID.equals(req.solutionID)) {
                return false;
            }
            String answerID = this.answerID;
            if (answerID == null ? req.answerID != null : !answerID.equals(req.answerID)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            String questionID = this.questionID;
            int initial = 0 * 31;
            // Each step is h*31 + field hash. Hashes 1, 2, 3, 4 for questionID, solutionID, answerID,
            // baseReq give ((1*31+2)*31+3)*31+4 = 31810.
            int afterQuestionId = ((questionID != null ? questionID.hashCode() : 0) + initial) * 31;
            String solutionID = this.solutionID;
            int afterSolutionId = (afterQuestionId + (solutionID != null ? solutionID.hashCode() : 0)) * 31;
            String answerID = this.answerID;
            int afterAnswerId = (afterSolutionId + (answerID != null ? answerID.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return afterAnswerId + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response message. keyPoints (tag 2) and keyPointsAll (tag 10) are separate maps, each compared
     * and hashed on its own.
     */
    @RpcKeep
    public static final class HighLightLingoV2Resp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Map equality ignores entry order. A null map and an empty map are unequal, yet both add 0 to
         * the hash, since an empty Map hashes to 0.
         */
        @RpcFieldTag(id = 2)
        public Map<String, MODEL_QUESTION.KeyPoint> keyPoints;

        @RpcFieldTag(id = 10)
        public Map<String, MODEL_QUESTION.KeyPoint> keyPointsAll;

        /**
         * keywords holds Phrases, the same element type as the phrases lists in the other responses.
         * List equality is order-sensitive.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_LINGO.Phrases> keywords;

        @RpcFieldTag(id = 3)
        public String newAnswerText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: both maps, the keywords list and baseResp are shared with the clone.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LINGO.HighLightLingoV2Resp)) {
                return super.equals(o);
            }
            PB_EI_LINGO.HighLightLingoV2Resp resp = (PB_EI_LINGO.HighLightLingoV2Resp) o;
            List<PB_EI_LINGO.Phrases> keywords = this.keywords;
            if (keywords == null ? resp.keywords != null : !keywords.equals(resp.keywords)) {
                return false;
            }
            Map<String, MODEL_QUESTION.KeyPoint> keyPoints = this.keyPoints;
            if (keyPoints == null ? resp.keyPoints != null : !keyPoints.equals(resp.keyPoints)) {
                return false;
            }
            String newAnswerText = this.newAnswerText;
            if (newAnswerText == null ? resp.newAnswerText != null : !newAnswerText.equals(resp.newAnswerText)) {
                return false;
            }
            Map<String, MODEL_QUESTION.KeyPoint> keyPointsAll = this.keyPointsAll;
            if (keyPointsAll == null ? resp.keyPointsAll != null : !keyPointsAll.equals(resp.keyPointsAll)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            List<PB_EI_LINGO.Phrases> keywords = this.keywords;
            int initial = 0 * 31;
            // Five fields are folded with multiplier 31 from a seed of 0. int overflow wraps silently,
            // which is expected for a hash.
            int afterKeywords = ((keywords != null ? keywords.hashCode() : 0) + initial) * 31;
            Map<String, MODEL_QUESTION.KeyPoint> keyPoints = this.keyPoints;
            int afterKeyPoints = (afterKeywords + (keyPoints != null ? keyPoints.hashCode() : 0)) * 31;
            String newAnswerText = this.newAnswerText;
            int afterAnswerText = (afterKeyPoints + (newAnswerText != null ? newAnswerText.hashCode() : 0)) * 31;
            Map<String, MODEL_QUESTION.KeyPoint> keyPointsAll = this.keyPointsAll;
            int afterKeyPointsAll = (afterAnswerText + (keyPointsAll != null ? keyPointsAll.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return afterKeyPointsAll + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Element type of the phrase and keyword lists. Fields are declared alphabetically, while tags run
     * id, mainKey, start, end, keyPointId (1 to 5).
     */
    @RpcKeep
    public static final class Phrases implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 4)
        public long end;

        @RpcFieldTag(id = 1)
        public String id;

        @RpcFieldTag(id = 5)
        public String keyPointId;

        @RpcFieldTag(id = 2)
        public String mainKey;

        @RpcFieldTag(id = 3)
        public long start;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LINGO.Phrases)) {
                return super.equals(o);
            }
            PB_EI_LINGO.Phrases phrases = (PB_EI_LINGO.Phrases) o;
            String id = this.id;
            if (id == null ? phrases.id != null : !id.equals(phrases.id)) {
                return false;
            }
            String mainKey = this.mainKey;
            if (mainKey == null ? phrases.mainKey != null : !mainKey.equals(phrases.mainKey)) {
                return false;
            }
            // Primitive longs default to 0 and have no null state, so they are compared directly.
            if (this.start != phrases.start) {
                return false;
            }
            if (this.end != phrases.end) {
                return false;
            }
            String keyPointId = this.keyPointId;
            String otherKeyPointId = phrases.keyPointId;
            return keyPointId == null ? otherKeyPointId == null : keyPointId.equals(otherKeyPointId);
        }

        @Override
        public int hashCode() {
            String id = this.id;
            int initial = 0 * 31;
            int afterId = (initial + (id != null ? id.hashCode() : 0)) * 31;
            String mainKey = this.mainKey;
            int afterMainKey = (afterId + (mainKey != null ? mainKey.hashCode() : 0)) * 31;
            long start = this.start;
            // Each long is folded as Long.hashCode does. start = -1 folds to 0xFFFFFFFF00000000, whose
            // low int is 0, so it adds the same as start = 0.
            int afterStart = (afterMainKey + ((int) (start ^ (start >>> 32)))) * 31;
            long end = this.end;
            int afterEnd = (afterStart + ((int) (end ^ (end >>> 32)))) * 31;
            String keyPointId = this.keyPointId;
            return afterEnd + (keyPointId != null ? keyPointId.hashCode() : 0);
        }
    }

    /**
     * Rating request; unlike the other requests it has no baseReq field. entityId carries the alias
     * entity_id.
     */
    @RpcKeep
    public static final class RateLingoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 3)
        public String comment;

        @NameAlias("entity_id")
        @RpcFieldTag(id = 1)
        public String entityId;

        /**
         * Options are boxed Integers compared in order, so [1, 2] and [2, 1] are unequal.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> options;

        @RpcFieldTag(id = 2)
        public int score;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_LINGO.RateLingoReq)) {
                return super.equals(o);
            }
            PB_EI_LINGO.RateLingoReq req = (PB_EI_LINGO.RateLingoReq) o;
            String entityId = this.entityId;
            if (entityId == null ? req.entityId != null : !entityId.equals(req.entityId)) {
                return false;
            }
            if (this.score != req.score) {
                return false;
            }
            String comment = this.comment;
            if (comment == null ? req.comment != null : !comment.equals(req.comment)) {
                return false;
            }
            List<Integer> options = this.options;
            List<Integer> otherOptions = req.options;
            return options == null ? otherOptions == null : options.equals(otherOptions);
        }

        @Override
        public int hashCode() {
            String entityId = this.entityId;
            int initial = 0 * 31;
            int afterEntityId = ((entityId != null ? entityId.hashCode() : 0) + initial) * 31;
            int score = this.score;
            String comment = this.comment;
            // score is added as is: ((h(entityId)*31 + score)*31 + h(comment))*31 + h(options). With
            // all references null and score 3, that is 3*31*31 = 2883.
            int afterComment = (((afterEntityId + score) * 31) + (comment != null ? comment.hashCode() : 0)) * 31;
            List<Integer> options = this.options;
            return afterComment + (options != null ? options.hashCode() : 0);
        }
    }

    /**
     * Carries only baseResp, so equality and hash depend on that field alone.
     */
    @RpcKeep
    public static final class RateLingoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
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
            if (!(o instanceof PB_EI_LINGO.RateLingoResp)) {
                return super.equals(o);
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = ((PB_EI_LINGO.RateLingoResp) o).baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            int initial = 0 * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            // The seed is 0, so the result is baseResp.hashCode(), or 0 when baseResp is null.
            return initial + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }
}
