package com.melsatro.ailesson.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$AITutorFromChatSource;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Holds the request and response types for the UGC lesson calls. Each nested type has public
 * mutable fields, a shallow clone, and equals and hashCode that cover every field in declaration
 * order.
 */
public final class AiLessonUgc {
    /**
     * This type carries the same first three tags as UgcLessonGenStreamRequest, plus model
     * settings and operator fields. The payload sits at tag 5 here but at tag 4 there, so code
     * that maps one type to the other cannot match fields by tag id alone.
     */
    @RpcKeep
    public static final class EvalUgcLessonChatStreamRequest implements Serializable, Cloneable {

        /**
         * A fixed id stops Java serialization from deriving one from the class shape. Adding a
         * field therefore does not, by itself, make earlier serialized instances unreadable.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Each field has both a snake_case alias and a numeric tag. Renaming the Java field leaves
         * both untouched, but changing either one changes what the field is matched by.
         */
        @NameAlias("lesson_gen_task_id")
        @RpcFieldTag(id = 1)
        public String lessonGenTaskId;
        @RpcFieldTag(id = 2)
        public int action;
        @NameAlias("client_event_id")
        @RpcFieldTag(id = 3)
        public String clientEventId;
        @NameAlias("model_config")
        @RpcFieldTag(id = 4)
        public UgcLessonModelConfig modelConfig;
        @RpcFieldTag(id = 5)
        public UgcLessonGenPayload payload;
        @NameAlias("operator_id")
        @RpcFieldTag(id = 6)
        public String operatorId;
        @NameAlias("operator_name")
        @RpcFieldTag(id = 7)
        public String operatorName;
        /**
         * Tag 255 holds BaseReq in every request type in this file and BaseResp in every response,
         * well above the low-numbered business fields.
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base$BaseReq baseReq;

        /**
         * Object.clone copies field references, so this is a shallow copy. The clone shares
         * payload, modelConfig and their lists and maps with the original, and changing one
         * changes the other. Implementing Cloneable is what lets super.clone succeed instead of
         * throwing.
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
            // For any other type this falls back to Object.equals, which is identity. Identity was
            // already ruled out above, so the result is false. The class is final, so no subclass
            // can reach this branch.
            if (!(obj instanceof EvalUgcLessonChatStreamRequest)) {
                return super.equals(obj);
            }
            EvalUgcLessonChatStreamRequest other = (EvalUgcLessonChatStreamRequest) obj;
            String lessonGenTaskId = this.lessonGenTaskId;
            // A null field equals only another null field. Every reference field below follows
            // this same rule.
            if (lessonGenTaskId == null ? other.lessonGenTaskId != null : !lessonGenTaskId.equals(other.lessonGenTaskId)) {
                return false;
            }
            if (this.action != other.action) {
                return false;
            }
            String clientEventId = this.clientEventId;
            if (clientEventId == null ? other.clientEventId != null : !clientEventId.equals(other.clientEventId)) {
                return false;
            }
            UgcLessonModelConfig modelConfig = this.modelConfig;
            if (modelConfig == null ? other.modelConfig != null : !modelConfig.equals(other.modelConfig)) {
                return false;
            }
            UgcLessonGenPayload payload = this.payload;
            if (payload == null ? other.payload != null : !payload.equals(other.payload)) {
                return false;
            }
            String operatorId = this.operatorId;
            if (operatorId == null ? other.operatorId != null : !operatorId.equals(other.operatorId)) {
                return false;
            }
            String operatorName = this.operatorName;
            if (operatorName == null ? other.operatorName != null : !operatorName.equals(other.operatorName)) {
                return false;
            }
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            // This is a 31-multiplier chain over the same fields, in the same order, as equals,
            // with null counted as 0; int overflow just wraps. With lessonGenTaskId null and
            // action 2, throughAction is (0 * 31 + 2) * 31 = 62. A field hashed here but left out
            // of equals would let equal objects hash differently.
            int throughAction = ((((0 * 31) + ((this.lessonGenTaskId != null) ? this.lessonGenTaskId.hashCode() : 0)) * 31) + this.action) * 31;
            String clientEventId = this.clientEventId;
            int throughClientEventId = (throughAction + ((clientEventId != null) ? clientEventId.hashCode() : 0)) * 31;
            UgcLessonModelConfig modelConfig = this.modelConfig;
            int throughModelConfig = (throughClientEventId + ((modelConfig != null) ? modelConfig.hashCode() : 0)) * 31;
            UgcLessonGenPayload payload = this.payload;
            int throughPayload = (throughModelConfig + ((payload != null) ? payload.hashCode() : 0)) * 31;
            String operatorId = this.operatorId;
            int throughOperatorId = (throughPayload + ((operatorId != null) ? operatorId.hashCode() : 0)) * 31;
            String operatorName = this.operatorName;
            int throughOperatorName = (throughOperatorId + ((operatorName != null) ? operatorName.hashCode() : 0)) * 31;
            PB_Base$BaseReq baseReq = this.baseReq;
            return throughOperatorName + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }
    /**
     * generationAccepted may be null. equals and hashCode treat null as a value of its own,
     * hashing it as 0.
     */
    @RpcKeep
    public static final class RegenerateUgcLessonResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("generation_accepted")
        @RpcFieldTag(id = 1)
        public UgcLessonGenerationAccepted generationAccepted;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base$BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RegenerateUgcLessonResponse)) {
                return super.equals(obj);
            }
            RegenerateUgcLessonResponse other = (RegenerateUgcLessonResponse) obj;
            UgcLessonGenerationAccepted generationAccepted = this.generationAccepted;
            if (generationAccepted == null ? other.generationAccepted != null : !generationAccepted.equals(other.generationAccepted)) {
                return false;
            }
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            int generationAccepted = (((0 * 31) + ((this.generationAccepted != null) ? this.generationAccepted.hashCode() : 0)) * 31);
            PB_Base$BaseResp baseResp = this.baseResp;
            return generationAccepted + ((baseResp != null) ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Two instances with the same lessonId but different clientEventId are unequal, because equals
     * covers every field.
     */
    @RpcKeep
    public static final class RegenerateUgcLessonRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 1)
        public String lessonId;
        @NameAlias("client_event_id")
        @RpcFieldTag(id = 2)
        public String clientEventId;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base$BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RegenerateUgcLessonRequest)) {
                return super.equals(obj);
            }
            RegenerateUgcLessonRequest other = (RegenerateUgcLessonRequest) obj;
            String lessonId = this.lessonId;
            if (lessonId == null ? other.lessonId != null : !lessonId.equals(other.lessonId)) {
                return false;
            }
            String clientEventId = this.clientEventId;
            if (clientEventId == null ? other.clientEventId != null : !clientEventId.equals(other.clientEventId)) {
                return false;
            }
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            int lessonId = (((0 * 31) + ((this.lessonId != null) ? this.lessonId.hashCode() : 0)) * 31);
            String clientEventId = this.clientEventId;
            int throughClientEventId = (lessonId + ((clientEventId != null) ? clientEventId.hashCode() : 0)) * 31;
            PB_Base$BaseReq baseReq = this.baseReq;
            return throughClientEventId + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }
    /**
     * Unlike EvalUgcLessonChatStreamRequest, this request has no model settings or operator
     * fields, and its payload sits at tag 4 rather than 5.
     */
    @RpcKeep
    public static final class UgcLessonGenStreamRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("lesson_gen_task_id")
        @RpcFieldTag(id = 1)
        public String lessonGenTaskId;
        @RpcFieldTag(id = 2)
        public int action;
        @NameAlias("client_event_id")
        @RpcFieldTag(id = 3)
        public String clientEventId;
        @RpcFieldTag(id = 4)
        public UgcLessonGenPayload payload;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base$BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonGenStreamRequest)) {
                return super.equals(obj);
            }
            UgcLessonGenStreamRequest other = (UgcLessonGenStreamRequest) obj;
            String lessonGenTaskId = this.lessonGenTaskId;
            if (lessonGenTaskId == null ? other.lessonGenTaskId != null : !lessonGenTaskId.equals(other.lessonGenTaskId)) {
                return false;
            }
            if (this.action != other.action) {
                return false;
            }
            String clientEventId = this.clientEventId;
            if (clientEventId == null ? other.clientEventId != null : !clientEventId.equals(other.clientEventId)) {
                return false;
            }
            UgcLessonGenPayload payload = this.payload;
            if (payload == null ? other.payload != null : !payload.equals(other.payload)) {
                return false;
            }
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            int throughAction = ((((0 * 31) + ((this.lessonGenTaskId != null) ? this.lessonGenTaskId.hashCode() : 0)) * 31) + this.action) * 31;
            String clientEventId = this.clientEventId;
            int throughClientEventId = (throughAction + ((clientEventId != null) ? clientEventId.hashCode() : 0)) * 31;
            UgcLessonGenPayload payload = this.payload;
            int throughPayload = (throughClientEventId + ((payload != null) ? payload.hashCode() : 0)) * 31;
            PB_Base$BaseReq baseReq = this.baseReq;
            return throughPayload + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Both stream requests carry this payload. topicSource and lessonStyle are primitive ints, so
     * an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    @RpcKeep
    public static final class UgcLessonGenPayload implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("topic_text")
        @RpcFieldTag(id = 1)
        public String topicText;
        @NameAlias("topic_source")
        @RpcFieldTag(id = 2)
        public int topicSource;
        /**
         * Only list fields in this file carry the REPEATED tag.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonGenAnswer> answers;
        @NameAlias("lesson_style")
        @RpcFieldTag(id = 4)
        public int lessonStyle;
        @NameAlias("lesson_id")
        @RpcFieldTag(id = 5)
        public String lessonId;
        @NameAlias("chat_source")
        @RpcFieldTag(id = 6)
        public PB_EI_CHAT$AITutorFromChatSource chatSource;
        @NameAlias("model_context_json")
        @RpcFieldTag(id = 7)
        public String modelContextJson;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonGenPayload)) {
                return super.equals(obj);
            }
            UgcLessonGenPayload other = (UgcLessonGenPayload) obj;
            String topicText = this.topicText;
            if (topicText == null ? other.topicText != null : !topicText.equals(other.topicText)) {
                return false;
            }
            if (this.topicSource != other.topicSource) {
                return false;
            }
            List<UgcLessonGenAnswer> answers = this.answers;
            // List.equals depends on order, so the same answers in a different order make two
            // payloads unequal. A null list and an empty list are also unequal.
            if (answers == null ? other.answers != null : !answers.equals(other.answers)) {
                return false;
            }
            if (this.lessonStyle != other.lessonStyle) {
                return false;
            }
            String lessonId = this.lessonId;
            if (lessonId == null ? other.lessonId != null : !lessonId.equals(other.lessonId)) {
                return false;
            }
            PB_EI_CHAT$AITutorFromChatSource chatSource = this.chatSource;
            if (chatSource == null ? other.chatSource != null : !chatSource.equals(other.chatSource)) {
                return false;
            }
            String modelContextJson = this.modelContextJson;
            String otherModelContextJson = other.modelContextJson;
            return modelContextJson == null ? otherModelContextJson == null : modelContextJson.equals(otherModelContextJson);
        }

        @Override
        public int hashCode() {
            int throughAnswers = ((((((0 * 31) + ((this.topicText != null) ? this.topicText.hashCode() : 0)) * 31) + this.topicSource) * 31) + ((this.answers != null) ? this.answers.hashCode() : 0)) * 31;
            int lessonStyle = this.lessonStyle;
            String lessonId = this.lessonId;
            int throughLessonId = (((throughAnswers + lessonStyle) * 31) + ((lessonId != null) ? lessonId.hashCode() : 0)) * 31;
            PB_EI_CHAT$AITutorFromChatSource chatSource = this.chatSource;
            int throughChatSource = (throughLessonId + ((chatSource != null) ? chatSource.hashCode() : 0)) * 31;
            String modelContextJson = this.modelContextJson;
            return throughChatSource + ((modelContextJson != null) ? modelContextJson.hashCode() : 0);
        }
    }

    /**
     * optionKeys and replyToAnswerKeys hold keys as plain strings. Nothing in this type checks
     * that they match any answerKey.
     */
    @RpcKeep
    public static final class UgcLessonGenAnswer implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("answer_key")
        @RpcFieldTag(id = 1)
        public String answerKey;
        @NameAlias("question_type")
        @RpcFieldTag(id = 2)
        public int questionType;
        @RpcFieldTag(id = 3)
        public String text;
        @NameAlias("option_keys")
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> optionKeys;
        @NameAlias("reply_to_answer_keys")
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> replyToAnswerKeys;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonGenAnswer)) {
                return super.equals(obj);
            }
            UgcLessonGenAnswer other = (UgcLessonGenAnswer) obj;
            String answerKey = this.answerKey;
            if (answerKey == null ? other.answerKey != null : !answerKey.equals(other.answerKey)) {
                return false;
            }
            if (this.questionType != other.questionType) {
                return false;
            }
            String text = this.text;
            if (text == null ? other.text != null : !text.equals(other.text)) {
                return false;
            }
            List<String> optionKeys = this.optionKeys;
            if (optionKeys == null ? other.optionKeys != null : !optionKeys.equals(other.optionKeys)) {
                return false;
            }
            List<String> replyToAnswerKeys = this.replyToAnswerKeys;
            List<String> otherReplyToAnswerKeys = other.replyToAnswerKeys;
            return replyToAnswerKeys == null ? otherReplyToAnswerKeys == null : replyToAnswerKeys.equals(otherReplyToAnswerKeys);
        }

        @Override
        public int hashCode() {
            int throughQuestionType = ((((0 * 31) + ((this.answerKey != null) ? this.answerKey.hashCode() : 0)) * 31) + this.questionType) * 31;
            String text = this.text;
            int throughText = (throughQuestionType + ((text != null) ? text.hashCode() : 0)) * 31;
            List<String> optionKeys = this.optionKeys;
            int throughOptionKeys = (throughText + ((optionKeys != null) ? optionKeys.hashCode() : 0)) * 31;
            List<String> replyToAnswerKeys = this.replyToAnswerKeys;
            return throughOptionKeys + ((replyToAnswerKeys != null) ? replyToAnswerKeys.hashCode() : 0);
        }
    }

    /**
     * Only EvalUgcLessonChatStreamRequest carries these model settings. temperature and topP are
     * primitive doubles, so they read as 0.0 when unset. extraJson is at tag 20, which leaves tags
     * 9 to 19 unused in this type.
     */
    @RpcKeep
    public static final class UgcLessonModelConfig implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String model;
        @RpcFieldTag(id = 2)
        public String prompt;
        @NameAlias("user_prompt")
        @RpcFieldTag(id = 3)
        public String userPrompt;
        @RpcFieldTag(id = 4)
        public double temperature;
        @NameAlias("top_p")
        @RpcFieldTag(id = 5)
        public double topP;
        @NameAlias("thinking_level")
        @RpcFieldTag(id = 6)
        public String thinkingLevel;
        /**
         * Map.equals ignores iteration order, so two maps holding the same pairs are equal. Unlike
         * the list fields, this map carries no REPEATED tag.
         */
        @RpcFieldTag(id = 7)
        public Map<String, String> params;
        @NameAlias("image_size")
        @RpcFieldTag(id = 8)
        public String imageSize;
        @NameAlias("extra_json")
        @RpcFieldTag(id = 20)
        public String extraJson;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UgcLessonModelConfig)) {
                return super.equals(obj);
            }
            UgcLessonModelConfig other = (UgcLessonModelConfig) obj;
            String model = this.model;
            if (model == null ? other.model != null : !model.equals(other.model)) {
                return false;
            }
            String prompt = this.prompt;
            if (prompt == null ? other.prompt != null : !prompt.equals(other.prompt)) {
                return false;
            }
            String userPrompt = this.userPrompt;
            if (userPrompt == null ? other.userPrompt != null : !userPrompt.equals(other.userPrompt)) {
                return false;
            }
            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0. hashCode hashes the raw bits from doubleToLongBits, which follows the same
            // rules, so equal objects still hash alike.
            if (Double.compare(this.temperature, other.temperature) != 0) {
                return false;
            }
            if (Double.compare(this.topP, other.topP) != 0) {
                return false;
            }
            String thinkingLevel = this.thinkingLevel;
            if (thinkingLevel == null ? other.thinkingLevel != null : !thinkingLevel.equals(other.thinkingLevel)) {
                return false;
            }
            Map<String, String> params = this.params;
            if (params == null ? other.params != null : !params.equals(other.params)) {
                return false;
            }
            String imageSize = this.imageSize;
            if (imageSize == null ? other.imageSize != null : !imageSize.equals(other.imageSize)) {
                return false;
            }
            String extraJson = this.extraJson;
            String otherExtraJson = other.extraJson;
            return extraJson == null ? otherExtraJson == null : extraJson.equals(otherExtraJson);
        }

        @Override
        public int hashCode() {
            int throughPrompt = ((((0 * 31) + ((this.model != null) ? this.model.hashCode() : 0)) * 31) + ((this.prompt != null) ? this.prompt.hashCode() : 0)) * 31;
            String userPrompt = this.userPrompt;
            int throughUserPrompt = (throughPrompt + ((userPrompt != null) ? userPrompt.hashCode() : 0)) * 31;
            long temperatureBits = Double.doubleToLongBits(this.temperature);
            // This folds the 64-bit pattern into an int the same way Double.hashCode does. For 1.0
            // the bits are 0x3FF0000000000000, so the high half 0x3FF00000 XOR the zero low half
            // gives 1072693248.
            int throughTemperature = (throughUserPrompt + ((int) (temperatureBits ^ (temperatureBits >>> 32)))) * 31;
            long topPBits = Double.doubleToLongBits(this.topP);
            int throughTopP = (throughTemperature + ((int) (topPBits ^ (topPBits >>> 32)))) * 31;
            String thinkingLevel = this.thinkingLevel;
            int throughThinkingLevel = (throughTopP + ((thinkingLevel != null) ? thinkingLevel.hashCode() : 0)) * 31;
            Map<String, String> params = this.params;
            int throughParams = (throughThinkingLevel + ((params != null) ? params.hashCode() : 0)) * 31;
            String imageSize = this.imageSize;
            int throughImageSize = (throughParams + ((imageSize != null) ? imageSize.hashCode() : 0)) * 31;
            String extraJson = this.extraJson;
            return throughImageSize + ((extraJson != null) ? extraJson.hashCode() : 0);
        }
    }

    /**
     * The three quota counters are stored separately. Nothing in this type ties remainingUsesToday
     * to dailyLimit minus usedToday, and equals compares all three on their own.
     */
    @RpcKeep
    public static final class GetUgcLessonQuotaResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("daily_limit")
        @RpcFieldTag(id = 1)
        public int dailyLimit;
        @NameAlias("used_today")
        @RpcFieldTag(id = 2)
        public int usedToday;
        @NameAlias("remaining_uses_today")
        @RpcFieldTag(id = 3)
        public int remainingUsesToday;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base$BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetUgcLessonQuotaResponse)) {
                return super.equals(obj);
            }
            GetUgcLessonQuotaResponse other = (GetUgcLessonQuotaResponse) obj;
            if (this.dailyLimit != other.dailyLimit) {
                return false;
            }
            if (this.usedToday != other.usedToday) {
                return false;
            }
            if (this.remainingUsesToday != other.remainingUsesToday) {
                return false;
            }
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            int seed = (0 * 31);
            int dailyLimit = this.dailyLimit;
            int usedToday = this.usedToday;
            int remainingUsesToday = this.remainingUsesToday;
            PB_Base$BaseResp baseResp = this.baseResp;
            // With dailyLimit 5, usedToday 2, remainingUsesToday 3 and baseResp null, this gives
            // ((5 * 31 + 2) * 31 + 3) * 31 = 150970.
            int hashCode = (((((((seed + dailyLimit) * 31) + usedToday) * 31) + remainingUsesToday) * 31) + ((baseResp != null) ? baseResp.hashCode() : 0));
            return hashCode;
        }
    }
    /**
     * The only field is the shared BaseReq. When it is null, every instance equals every other and
     * hashes to 0.
     */
    @RpcKeep
    public static final class GetUgcLessonQuotaRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base$BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetUgcLessonQuotaRequest)) {
                return super.equals(obj);
            }
            GetUgcLessonQuotaRequest other = (GetUgcLessonQuotaRequest) obj;
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            // The seed is always 0. It only keeps the same shape as the chains in the other types.
            int seed = (0 * 31);
            PB_Base$BaseReq baseReq = this.baseReq;
            return seed + ((baseReq != null) ? baseReq.hashCode() : 0);
        }
    }
}
