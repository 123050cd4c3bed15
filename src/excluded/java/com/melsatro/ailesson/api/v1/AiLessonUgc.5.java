package com.melsatro.ailesson.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only nested message types and no state of its own. Each nested type follows the same
 * pattern: public mutable fields, a shallow clone, and equals/hashCode over every field in
 * declaration order.
 */
public final class AiLessonUgc {

    /**
     * A style choice offered for a lesson. lessonStyle is compared as a raw int, so two options
     * with the same title and desc but different lessonStyle values are different.
     */
    @RpcKeep
    public static final class UgcLessonStyleOption implements Serializable, Cloneable {
        /**
         * Fixed at 0 so Java serialization does not compute a UID from the class shape. Adding a
         * field keeps older streams readable, and the new field is left at its default.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Tag ids must stay distinct within a class. Each field has its own id.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_style")
        public int lessonStyle;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String desc;

        /**
         * Object.clone copies field by field, so Strings, lists and nested messages are shared
         * with the original. It cannot actually throw here, because the class implements
         * Cloneable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // The class is final, so instanceof also means the same class, which keeps equals
            // symmetric. For null or any other type this calls Object.equals, an identity test
            // that was already ruled out above, so the result is false.
            if (!(o instanceof UgcLessonStyleOption)) {
                return super.equals(o);
            }
            UgcLessonStyleOption other = (UgcLessonStyleOption) o;
            if (this.lessonStyle != other.lessonStyle) {
                return false;
            }
            // Two null titles are equal, but null and "" are not.
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            return this.desc != null ? this.desc.equals(other.desc) : other.desc == null;
        }

        /**
         * Fields are public and mutable. Changing one after the object is used as a hash key or
         * set element changes its hash and strands the entry.
         */
        @Override
        public int hashCode() {
            // Folds in the same fields that equals compares, using 31 as the multiplier, so equal
            // objects hash equal. Example: lessonStyle 2 with null title and desc gives
            // ((0*31+2)*31+0)*31+0 = 1922. Overflow wraps silently, which does no harm to a hash.
            int hash = 0;
            hash = hash * 31 + this.lessonStyle;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            return hash * 31 + (this.desc != null ? this.desc.hashCode() : 0);
        }
    }

    /**
     * The acceptance details sent once a generation request is taken on. All six fields take part
     * in equality, including the counters.
     */
    @RpcKeep
    public static final class UgcLessonGenerationAccepted implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;
        @RpcFieldTag(id = 2)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 3)
        @NameAlias("attempt_no")
        public int attemptNo;
        @RpcFieldTag(id = 4)
        @NameAlias("quota_consumed")
        public boolean quotaConsumed;
        @RpcFieldTag(id = 5)
        @NameAlias("remaining_uses_today")
        public int remainingUsesToday;
        @RpcFieldTag(id = 6)
        public boolean regeneration;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenerationAccepted)) {
                return super.equals(o);
            }
            UgcLessonGenerationAccepted other = (UgcLessonGenerationAccepted) o;
            if (this.lessonGenTaskId != null
                    ? !this.lessonGenTaskId.equals(other.lessonGenTaskId)
                    : other.lessonGenTaskId != null) {
                return false;
            }
            if (this.lessonId != null ? !this.lessonId.equals(other.lessonId) : other.lessonId != null) {
                return false;
            }
            if (this.attemptNo != other.attemptNo) {
                return false;
            }
            if (this.quotaConsumed != other.quotaConsumed) {
                return false;
            }
            if (this.remainingUsesToday != other.remainingUsesToday) {
                return false;
            }
            return this.regeneration == other.regeneration;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0);
            hash = hash * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            hash = hash * 31 + this.attemptNo;
            // Booleans fold in as 1 or 0 rather than Boolean.hashCode's 1231/1237. Either works,
            // because equals compares the same flag.
            hash = hash * 31 + (this.quotaConsumed ? 1 : 0);
            hash = hash * 31 + this.remainingUsesToday;
            return hash * 31 + (this.regeneration ? 1 : 0);
        }
    }

    /**
     * A blocked result. blockerCode is a raw int, and this class gives no meaning to any
     * particular value.
     */
    @RpcKeep
    public static final class UgcLessonBlocked implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("blocker_code")
        public int blockerCode;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String message;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonBlocked)) {
                return super.equals(o);
            }
            UgcLessonBlocked other = (UgcLessonBlocked) o;
            if (this.blockerCode != other.blockerCode) {
                return false;
            }
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            return this.message != null ? this.message.equals(other.message) : other.message == null;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + this.blockerCode;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            return hash * 31 + (this.message != null ? this.message.hashCode() : 0);
        }
    }

    /**
     * A validation failure as a code/message pair. Both are Strings and either may be null.
     */
    @RpcKeep
    public static final class UgcLessonValidationError implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String code;
        @RpcFieldTag(id = 2)
        public String message;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonValidationError)) {
                return super.equals(o);
            }
            UgcLessonValidationError other = (UgcLessonValidationError) o;
            if (this.code != null ? !this.code.equals(other.code) : other.code != null) {
                return false;
            }
            return this.message != null ? this.message.equals(other.message) : other.message == null;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.code != null ? this.code.hashCode() : 0);
            return hash * 31 + (this.message != null ? this.message.hashCode() : 0);
        }
    }

    /**
     * The payload of one SSE message. Every part is optional and may be null. A null list is
     * distinct from an empty one for equals and hashCode.
     */
    @RpcKeep
    public static final class UgcLessonGenSseData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_gen_task_id")
        public String lessonGenTaskId;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AiLessonUgc.UgcLessonQuestion> questions;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @NameAlias("lesson_styles")
        public List<AiLessonUgc.UgcLessonStyleOption> lessonStyles;
        @RpcFieldTag(id = 4)
        @NameAlias("generation_accepted")
        public AiLessonUgc.UgcLessonGenerationAccepted generationAccepted;
        @RpcFieldTag(id = 5)
        public AiLessonUgc.UgcLessonBlocked blocked;
        // 对应 code/message 这批校验失败字段。
        @RpcFieldTag(id = 6)
        @NameAlias("validation_error")
        public AiLessonUgc.UgcLessonValidationError validationError;
        @RpcFieldTag(id = 7)
        @NameAlias("model_context_json")
        public String modelContextJson;

        /**
         * The copy shares the questions and lessonStyles lists and the nested messages. Editing
         * them through the clone also changes the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenSseData)) {
                return super.equals(o);
            }
            UgcLessonGenSseData other = (UgcLessonGenSseData) o;
            if (this.lessonGenTaskId != null ? !this.lessonGenTaskId.equals(other.lessonGenTaskId) : other.lessonGenTaskId != null) {
                return false;
            }
            // List.equals is element-wise and depends on order, delegating to
            // UgcLessonQuestion.equals. The same questions in a different order are unequal.
            if (this.questions != null ? !this.questions.equals(other.questions) : other.questions != null) {
                return false;
            }
            if (this.lessonStyles != null ? !this.lessonStyles.equals(other.lessonStyles) : other.lessonStyles != null) {
                return false;
            }
            // Nested messages compare through their own equals, so equality is deep even though
            // clone is shallow.
            if (this.generationAccepted != null ? !this.generationAccepted.equals(other.generationAccepted) : other.generationAccepted != null) {
                return false;
            }
            if (this.blocked != null ? !this.blocked.equals(other.blocked) : other.blocked != null) {
                return false;
            }
            if (this.validationError != null ? !this.validationError.equals(other.validationError) : other.validationError != null) {
                return false;
            }
            return this.modelContextJson != null ? this.modelContextJson.equals(other.modelContextJson) : other.modelContextJson == null;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonGenTaskId != null ? this.lessonGenTaskId.hashCode() : 0);
            // List.hashCode folds the element hashes in order, which matches the order-sensitive
            // List.equals above.
            hash = hash * 31 + (this.questions != null ? this.questions.hashCode() : 0);
            hash = hash * 31 + (this.lessonStyles != null ? this.lessonStyles.hashCode() : 0);
            hash = hash * 31 + (this.generationAccepted != null ? this.generationAccepted.hashCode() : 0);
            hash = hash * 31 + (this.blocked != null ? this.blocked.hashCode() : 0);
            hash = hash * 31 + (this.validationError != null ? this.validationError.hashCode() : 0);
            return hash * 31 + (this.modelContextJson != null ? this.modelContextJson.hashCode() : 0);
        }
    }

    /**
     * One event in the generation stream. eventType, dataType, taskStatus, reason and nextPhase
     * are raw ints, and no range is checked here.
     */
    @RpcKeep
    public static final class UgcLessonGenSseMessage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("event_type")
        public int eventType;
        @RpcFieldTag(id = 2)
        public String delta;
        @RpcFieldTag(id = 3)
        @NameAlias("data_type")
        public int dataType;
        @RpcFieldTag(id = 4)
        @NameAlias("task_status")
        public int taskStatus;
        /**
         * data may be null. It then counts as 0 in hashCode and equals only another null.
         */
        @RpcFieldTag(id = 5)
        public AiLessonUgc.UgcLessonGenSseData data;
        @RpcFieldTag(id = 6)
        public int reason;
        @RpcFieldTag(id = 7)
        @NameAlias("next_phase")
        public int nextPhase;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenSseMessage)) {
                return super.equals(o);
            }
            UgcLessonGenSseMessage other = (UgcLessonGenSseMessage) o;
            if (this.eventType != other.eventType) {
                return false;
            }
            if (this.delta != null ? !this.delta.equals(other.delta) : other.delta != null) {
                return false;
            }
            if (this.dataType != other.dataType) {
                return false;
            }
            if (this.taskStatus != other.taskStatus) {
                return false;
            }
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            if (this.reason != other.reason) {
                return false;
            }
            return this.nextPhase == other.nextPhase;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + this.eventType;
            hash = hash * 31 + (this.delta != null ? this.delta.hashCode() : 0);
            hash = hash * 31 + this.dataType;
            hash = hash * 31 + this.taskStatus;
            hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
            hash = hash * 31 + this.reason;
            return hash * 31 + this.nextPhase;
        }
    }

    /**
     * Poll request for one lesson. The shared BaseReq sits on tag 255, well apart from the low ids
     * used by the lesson fields.
     */
    @RpcKeep
    public static final class UgcLessonNotificationPollRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base$BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonNotificationPollRequest)) {
                return super.equals(o);
            }
            UgcLessonNotificationPollRequest other = (UgcLessonNotificationPollRequest) o;
            if (this.lessonId != null ? !this.lessonId.equals(other.lessonId) : other.lessonId != null) {
                return false;
            }
            return this.baseReq != null ? this.baseReq.equals(other.baseReq) : other.baseReq == null;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            return hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        }
    }

    /**
     * Progress card for a lesson being generated. progressPercent is stored as given, and no 0 to
     * 100 bound is enforced here.
     */
    @RpcKeep
    public static final class UgcLessonGeneratingNotification implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 2)
        @NameAlias("progress_percent")
        public int progressPercent;
        @RpcFieldTag(id = 3)
        public String title;
        @RpcFieldTag(id = 4)
        @NameAlias("sub_title")
        public String subTitle;
        @RpcFieldTag(id = 5)
        @NameAlias("cover_url")
        public String coverUrl;
        @RpcFieldTag(id = 6)
        @NameAlias("generating_words")
        public String generatingWords;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGeneratingNotification)) {
                return super.equals(o);
            }
            UgcLessonGeneratingNotification other = (UgcLessonGeneratingNotification) o;
            if (this.lessonId != null ? !this.lessonId.equals(other.lessonId) : other.lessonId != null) {
                return false;
            }
            if (this.progressPercent != other.progressPercent) {
                return false;
            }
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            if (this.subTitle != null ? !this.subTitle.equals(other.subTitle) : other.subTitle != null) {
                return false;
            }
            if (this.coverUrl != null ? !this.coverUrl.equals(other.coverUrl) : other.coverUrl != null) {
                return false;
            }
            return this.generatingWords != null ? this.generatingWords.equals(other.generatingWords) : other.generatingWords == null;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.lessonId != null ? this.lessonId.hashCode() : 0);
            hash = hash * 31 + this.progressPercent;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            hash = hash * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            hash = hash * 31 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
            return hash * 31 + (this.generatingWords != null ? this.generatingWords.hashCode() : 0);
        }
    }

    /**
     * One question in the generation form. minSelect and maxSelect are not checked here against
     * each other or against the size of options.
     */
    @RpcKeep
    public static final class UgcLessonQuestion implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("answer_key")
        public String answerKey;
        @RpcFieldTag(id = 2)
        @NameAlias("question_type")
        public int questionType;
        @RpcFieldTag(id = 3)
        public String title;
        /**
         * Option order matters for equality, because the list is compared element by element.
         */
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AiLessonUgc.UgcLessonOption> options;
        @RpcFieldTag(id = 5)
        public boolean required;
        @RpcFieldTag(id = 6)
        @NameAlias("min_select")
        public int minSelect;
        @RpcFieldTag(id = 7)
        @NameAlias("max_select")
        public int maxSelect;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonQuestion)) {
                return super.equals(o);
            }
            UgcLessonQuestion other = (UgcLessonQuestion) o;
            if (this.answerKey != null ? !this.answerKey.equals(other.answerKey) : other.answerKey != null) {
                return false;
            }
            if (this.questionType != other.questionType) {
                return false;
            }
            if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
                return false;
            }
            if (this.options != null ? !this.options.equals(other.options) : other.options != null) {
                return false;
            }
            if (this.required != other.required) {
                return false;
            }
            if (this.minSelect != other.minSelect) {
                return false;
            }
            return this.maxSelect == other.maxSelect;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.answerKey != null ? this.answerKey.hashCode() : 0);
            hash = hash * 31 + this.questionType;
            hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
            hash = hash * 31 + (this.options != null ? this.options.hashCode() : 0);
            hash = hash * 31 + (this.required ? 1 : 0);
            hash = hash * 31 + this.minSelect;
            return hash * 31 + this.maxSelect;
        }
    }

    /**
     * One selectable answer. optionKey and text both take part in equality, so the same key with
     * different text counts as a different option.
     */
    @RpcKeep
    public static final class UgcLessonOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("option_key")
        public String optionKey;
        @RpcFieldTag(id = 2)
        public String text;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonOption)) {
                return super.equals(o);
            }
            UgcLessonOption other = (UgcLessonOption) o;
            if (this.optionKey != null ? !this.optionKey.equals(other.optionKey) : other.optionKey != null) {
                return false;
            }
            return this.text != null ? this.text.equals(other.text) : other.text == null;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.optionKey != null ? this.optionKey.hashCode() : 0);
            return hash * 31 + (this.text != null ? this.text.hashCode() : 0);
        }
    }

    /**
     * A raw stream frame. data is held as a plain String, and this class does not parse it into
     * UgcLessonGenSseData.
     */
    @RpcKeep
    public static final class UgcLessonGenStreamResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String event;
        @RpcFieldTag(id = 2)
        public String id;
        @RpcFieldTag(id = 3)
        public String data;
        /**
         * The shared BaseResp sits on tag 255, apart from the frame fields on ids 1 to 3.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base$BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UgcLessonGenStreamResponse)) {
                return super.equals(o);
            }
            UgcLessonGenStreamResponse other = (UgcLessonGenStreamResponse) o;
            if (this.event != null ? !this.event.equals(other.event) : other.event != null) {
                return false;
            }
            if (this.id != null ? !this.id.equals(other.id) : other.id != null) {
                return false;
            }
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            return this.baseResp != null ? this.baseResp.equals(other.baseResp) : other.baseResp == null;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.event != null ? this.event.hashCode() : 0);
            hash = hash * 31 + (this.id != null ? this.id.hashCode() : 0);
            hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
            return hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        }
    }
}
