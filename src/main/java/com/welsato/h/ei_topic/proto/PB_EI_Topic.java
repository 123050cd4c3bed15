package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_aitopic.proto.MODEL_AITOPIC;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_Topic {
    private PB_EI_Topic() {}

    /**
     * One topic record as exchanged over RPC. All fields are public and mutable. Primitive fields read
     * 0 when the message leaves them out, so 0 means both "unset" and "zero".
     */
    @RpcKeep
    public static final class AITopic implements Serializable, Cloneable {

        @RpcFieldTag(id = 8)
        @NameAlias("AITopicType")
        public int aITopicType;

        @RpcFieldTag(id = 6)
        @NameAlias("Answer")
        public PB_EI_Topic.AITopicAnswer answer;

        @RpcFieldTag(id = 1)
        @NameAlias("AITopicId")
        public long aITopicId;

        @RpcFieldTag(id = 2)
        @NameAlias("ChatId")
        public String chatId;

        @RpcFieldTag(id = 3)
        @NameAlias("InputText")
        public String inputText;

        @RpcFieldTag(id = 4)
        @NameAlias("CoverImage")
        public Model_Common.Image coverImage;

        @RpcFieldTag(id = 5)
        @NameAlias("OcrText")
        public String ocrText;

        @RpcFieldTag(id = 7)
        @NameAlias("CreateTimeMs")
        public long createTimeMs;
        /**
         * Fixed at 0 so that Java serialization does not derive a version from the class shape when
         * fields change.
         */
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy, so the clone shares answer and coverImage with the
            // original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.AITopic)) {
                // Object.equals compares identity, and obj is not this here. Any other type, including
                // null, therefore never compares equal.
                return super.equals(obj);
            }
            PB_EI_Topic.AITopic other = (PB_EI_Topic.AITopic) obj;
            // equals and hashCode cover the same eight fields. A field added to one must be added to
            // the other, or equal topics could hash apart.
            if (this.aITopicId != other.aITopicId) {
                return false;
            }
            String chatId = this.chatId;
            if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
                return false;
            }
            String inputText = this.inputText;
            if (inputText == null ? other.inputText != null : !inputText.equals(other.inputText)) {
                return false;
            }
            Model_Common.Image coverImage = this.coverImage;
            if (coverImage == null ? other.coverImage != null : !coverImage.equals(other.coverImage)) {
                return false;
            }
            String ocrText = this.ocrText;
            if (ocrText == null ? other.ocrText != null : !ocrText.equals(other.ocrText)) {
                return false;
            }
            PB_EI_Topic.AITopicAnswer answer = this.answer;
            if (answer == null ? other.answer != null : !answer.equals(other.answer)) {
                return false;
            }
            if (this.createTimeMs != other.createTimeMs) {
                return false;
            }
            return this.aITopicType == other.aITopicType;
        }

        @Override
        public int hashCode() {
            long aITopicId = this.aITopicId;
            // Longs are folded the way Long.hashCode folds them. For example, 0x1_0000_0002 becomes 2
            // ^ 1 = 3.
            int result = ((int) (aITopicId ^ (aITopicId >>> 32))) * 31;
            String chatId = this.chatId;
            result = (result + (chatId != null ? chatId.hashCode() : 0)) * 31;
            String inputText = this.inputText;
            result = (result + (inputText != null ? inputText.hashCode() : 0)) * 31;
            Model_Common.Image coverImage = this.coverImage;
            result = (result + (coverImage != null ? coverImage.hashCode() : 0)) * 31;
            String ocrText = this.ocrText;
            result = (result + (ocrText != null ? ocrText.hashCode() : 0)) * 31;
            PB_EI_Topic.AITopicAnswer answer = this.answer;
            result = (result + (answer != null ? answer.hashCode() : 0)) * 31;
            long createTimeMs = this.createTimeMs;
            return ((result + ((int) (createTimeMs ^ (createTimeMs >>> 32)))) * 31) + this.aITopicType;
        }
    }

    /**
     * One answer attached to a topic. rate is compared through its own equals, so a change inside it
     * changes this answer's equality.
     */
    @RpcKeep
    public static final class AITopicAnswer implements Serializable, Cloneable {

        @RpcFieldTag(id = 4)
        @NameAlias("Answer")
        public String answer;

        @RpcFieldTag(id = 5)
        @NameAlias("Explanation")
        public String explanation;

        @RpcFieldTag(id = 6)
        @NameAlias("Rate")
        public MODEL_AITOPIC.MessageRateInfo rate;

        @RpcFieldTag(id = 1)
        @NameAlias("AnswerId")
        public long answerId;

        @RpcFieldTag(id = 2)
        @NameAlias("RawAnswer")
        public String rawAnswer;

        @RpcFieldTag(id = 3)
        @NameAlias("AnswerType")
        public int answerType;

        /**
         * The ids jump to 30 and 31 here. They must stay as written, because the numbers bind the
         * fields, not their position.
         */
        @RpcFieldTag(id = 30)
        @NameAlias("CreateTimeMs")
        public long createTimeMs;

        @RpcFieldTag(id = 31)
        @NameAlias("UpdateTimeMs")
        public long updateTimeMs;
        private static final long serialVersionUID = 0;

        /**
         * Shallow copy: the clone shares rate with the original.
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
            // Null or another type falls to Object identity and is never equal.
            if (!(obj instanceof PB_EI_Topic.AITopicAnswer)) {
                return super.equals(obj);
            }
            PB_EI_Topic.AITopicAnswer other = (PB_EI_Topic.AITopicAnswer) obj;
            if (this.answerId != other.answerId) {
                return false;
            }
            String rawAnswer = this.rawAnswer;
            if (rawAnswer == null ? other.rawAnswer != null : !rawAnswer.equals(other.rawAnswer)) {
                return false;
            }
            if (this.answerType != other.answerType) {
                return false;
            }
            String answer = this.answer;
            if (answer == null ? other.answer != null : !answer.equals(other.answer)) {
                return false;
            }
            String explanation = this.explanation;
            if (explanation == null ? other.explanation != null : !explanation.equals(other.explanation)) {
                return false;
            }
            MODEL_AITOPIC.MessageRateInfo rate = this.rate;
            if (rate == null ? other.rate != null : !rate.equals(other.rate)) {
                return false;
            }
            if (this.createTimeMs != other.createTimeMs) {
                return false;
            }
            return this.updateTimeMs == other.updateTimeMs;
        }

        @Override
        public int hashCode() {
            long answerId = this.answerId;
            int result = ((int) (answerId ^ (answerId >>> 32))) * 31;
            String rawAnswer = this.rawAnswer;
            // answerType is added as a raw int between the rawAnswer and answer steps, in the same
            // order equals checks them. An answerType of 2 adds 2 before the next *31.
            result = (((result + (rawAnswer != null ? rawAnswer.hashCode() : 0)) * 31) + this.answerType) * 31;
            String answer = this.answer;
            result = (result + (answer != null ? answer.hashCode() : 0)) * 31;
            String explanation = this.explanation;
            result = (result + (explanation != null ? explanation.hashCode() : 0)) * 31;
            MODEL_AITOPIC.MessageRateInfo rate = this.rate;
            result = (result + (rate != null ? rate.hashCode() : 0)) * 31;
            long createTimeMs = this.createTimeMs;
            long updateTimeMs = this.updateTimeMs;
            // Both timestamps are folded to 32 bits, so values can collide. For example, 0x1_0000_0000
            // and 0x1 both fold to 1. equals still tells them apart.
            return ((result + ((int) (createTimeMs ^ (createTimeMs >>> 32)))) * 31) + ((int) (updateTimeMs ^ (updateTimeMs >>> 32)));
        }
    }

    /**
     * Texts and timings for the chat page. intervalSeconds and standBySeconds are plain ints with no
     * range check here, so 0 stands for both unset and zero.
     */
    @RpcKeep
    public static final class ChatPageConfig implements Serializable, Cloneable {

        @RpcFieldTag(id = 6)
        @NameAlias("IntervalSeconds")
        public int intervalSeconds;

        @RpcFieldTag(id = 5)
        @NameAlias("StandBySeconds")
        public int standBySeconds;

        /**
         * generalTips may be null or empty, and equals treats the two as different. In hashCode, null
         * adds 0 while an empty list adds List.hashCode() = 1.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("GeneralTips")
        public List<String> generalTips;

        @RpcFieldTag(id = 1)
        @NameAlias("TipAfterAnswer")
        public String tipAfterAnswer;

        @RpcFieldTag(id = 2)
        @NameAlias("TipWhileSparkLoading")
        public String tipWhileSparkLoading;

        @RpcFieldTag(id = 3)
        @NameAlias("TipWhileSparkReady")
        public String tipWhileSparkReady;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the generalTips list, so editing one edits both.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.ChatPageConfig)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.ChatPageConfig other = (PB_EI_Topic.ChatPageConfig) obj;
            String tipAfterAnswer = this.tipAfterAnswer;
            if (tipAfterAnswer == null ? other.tipAfterAnswer != null : !tipAfterAnswer.equals(other.tipAfterAnswer)) {
                return false;
            }
            String tipWhileSparkLoading = this.tipWhileSparkLoading;
            if (tipWhileSparkLoading == null ? other.tipWhileSparkLoading != null : !tipWhileSparkLoading.equals(other.tipWhileSparkLoading)) {
                return false;
            }
            String tipWhileSparkReady = this.tipWhileSparkReady;
            if (tipWhileSparkReady == null ? other.tipWhileSparkReady != null : !tipWhileSparkReady.equals(other.tipWhileSparkReady)) {
                return false;
            }
            List<String> generalTips = this.generalTips;
            if (generalTips == null ? other.generalTips != null : !generalTips.equals(other.generalTips)) {
                return false;
            }
            if (this.standBySeconds != other.standBySeconds) {
                return false;
            }
            return this.intervalSeconds == other.intervalSeconds;
        }

        @Override
        public int hashCode() {
            String tipAfterAnswer = this.tipAfterAnswer;
            // There is no nonzero seed, so a config with every field null or 0 hashes to exactly 0.
            int result = (tipAfterAnswer != null ? tipAfterAnswer.hashCode() : 0) * 31;
            String tipWhileSparkLoading = this.tipWhileSparkLoading;
            result = (result + (tipWhileSparkLoading != null ? tipWhileSparkLoading.hashCode() : 0)) * 31;
            String tipWhileSparkReady = this.tipWhileSparkReady;
            result = (result + (tipWhileSparkReady != null ? tipWhileSparkReady.hashCode() : 0)) * 31;
            List<String> generalTips = this.generalTips;
            return ((((result + (generalTips != null ? generalTips.hashCode() : 0)) * 31) + this.standBySeconds) * 31) + this.intervalSeconds;
        }
    }

    /**
     * Request carrying inputText, coverImage and aITopicType. baseReq sits at id 255, apart from the
     * body ids 1 to 3.
     */
    @RpcKeep
    public static final class CreateAITopicReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 3)
        @NameAlias("AITopicType")
        public int aITopicType;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 2)
        @NameAlias("CoverImage")
        public Model_Common.Image coverImage;

        @RpcFieldTag(id = 1)
        @NameAlias("InputText")
        public String inputText;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq and coverImage are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.CreateAITopicReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.CreateAITopicReq other = (PB_EI_Topic.CreateAITopicReq) obj;
            String inputText = this.inputText;
            if (inputText == null ? other.inputText != null : !inputText.equals(other.inputText)) {
                return false;
            }
            Model_Common.Image coverImage = this.coverImage;
            if (coverImage == null ? other.coverImage != null : !coverImage.equals(other.coverImage)) {
                return false;
            }
            if (this.aITopicType != other.aITopicType) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            // Two null baseReq values compare equal. A null against a set value does not.
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            String inputText = this.inputText;
            int result = (inputText != null ? inputText.hashCode() : 0) * 31;
            Model_Common.Image coverImage = this.coverImage;
            result = (((result + (coverImage != null ? coverImage.hashCode() : 0)) * 31) + this.aITopicType) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            // baseReq is added last with no trailing *31, so its hash enters unmultiplied.
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Reply to topic creation, giving chatId and aITopicId. aITopicId reads 0 when absent, like any
     * long.
     */
    @RpcKeep
    public static final class CreateAITopicResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1)
        @NameAlias("ChatId")
        public String chatId;

        @RpcFieldTag(id = 2)
        @NameAlias("AITopicId")
        public long aITopicId;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseResp is shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.CreateAITopicResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.CreateAITopicResp other = (PB_EI_Topic.CreateAITopicResp) obj;
            String chatId = this.chatId;
            if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
                return false;
            }
            if (this.aITopicId != other.aITopicId) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            // A null baseResp is equal only to another null baseResp.
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            String chatId = this.chatId;
            int result = (chatId != null ? chatId.hashCode() : 0) * 31;
            long aITopicId = this.aITopicId;
            // A small id keeps its value when folded, because the high half is 0. For example, 5 folds
            // to 5.
            result = (result + ((int) (aITopicId ^ (aITopicId >>> 32)))) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request naming mainChatId, sparkId and aITopicId. Both longs read 0 when absent, so 0 cannot be
     * told apart from unset.
     */
    @RpcKeep
    public static final class CreateSubChatReq implements Serializable, Cloneable {

        /**
         * The ids (3, 255, 1, 2) bind the fields, not declaration order. Keep them unchanged.
         */
        @RpcFieldTag(id = 3)
        @NameAlias("AITopicId")
        public long aITopicId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        @NameAlias("MainChatId")
        public String mainChatId;

        @RpcFieldTag(id = 2)
        @NameAlias("SparkId")
        public long sparkId;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.CreateSubChatReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.CreateSubChatReq other = (PB_EI_Topic.CreateSubChatReq) obj;
            String mainChatId = this.mainChatId;
            if (mainChatId == null ? other.mainChatId != null : !mainChatId.equals(other.mainChatId)) {
                return false;
            }
            if (this.sparkId != other.sparkId) {
                return false;
            }
            // The checks run in the same order as hashCode folds the fields. Keep the two lists
            // matched when adding fields.
            if (this.aITopicId != other.aITopicId) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            String mainChatId = this.mainChatId;
            int result = (mainChatId != null ? mainChatId.hashCode() : 0) * 31;
            long sparkId = this.sparkId;
            // sparkId is folded the way Long.hashCode folds. For example, 0x2_0000_0001 becomes 1 ^ 2
            // = 3.
            result = (result + ((int) (sparkId ^ (sparkId >>> 32)))) * 31;
            long aITopicId = this.aITopicId;
            result = (result + ((int) (aITopicId ^ (aITopicId >>> 32)))) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Reply carrying two chat ids, two images, three texts and tags. Every field is a reference and
     * may be null, so readers must check before use.
     */
    @RpcKeep
    public static final class CreateSubChatResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 4)
        @NameAlias("Avatar")
        public Model_Common.Image avatar;

        @RpcFieldTag(id = 3)
        @NameAlias("Background")
        public Model_Common.Image background;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 5)
        @NameAlias("NickName")
        public String nickName;

        @RpcFieldTag(id = 7)
        @NameAlias("StartWords")
        public String startWords;

        @RpcFieldTag(id = 6)
        @NameAlias("Title")
        public String title;

        /**
         * tags may be null or empty, and equals treats these as different. In hashCode, null adds 0
         * while an empty list adds 1.
         */
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Tags")
        public List<String> tags;

        @RpcFieldTag(id = 1)
        @NameAlias("MainChatId")
        public String mainChatId;

        /**
         * subChatId and mainChatId are separate Strings. Nothing here requires them to differ or to be
         * non-empty.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("SubChatId")
        public String subChatId;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: avatar, background, tags and baseResp are shared. Adding to the clone's
            // tags list also changes the original's.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.CreateSubChatResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.CreateSubChatResp other = (PB_EI_Topic.CreateSubChatResp) obj;
            String mainChatId = this.mainChatId;
            if (mainChatId == null ? other.mainChatId != null : !mainChatId.equals(other.mainChatId)) {
                return false;
            }
            String subChatId = this.subChatId;
            if (subChatId == null ? other.subChatId != null : !subChatId.equals(other.subChatId)) {
                return false;
            }
            Model_Common.Image background = this.background;
            if (background == null ? other.background != null : !background.equals(other.background)) {
                return false;
            }
            Model_Common.Image avatar = this.avatar;
            if (avatar == null ? other.avatar != null : !avatar.equals(other.avatar)) {
                return false;
            }
            String nickName = this.nickName;
            if (nickName == null ? other.nickName != null : !nickName.equals(other.nickName)) {
                return false;
            }
            String title = this.title;
            if (title == null ? other.title != null : !title.equals(other.title)) {
                return false;
            }
            String startWords = this.startWords;
            if (startWords == null ? other.startWords != null : !startWords.equals(other.startWords)) {
                return false;
            }
            List<String> tags = this.tags;
            // List.equals compares tags element by element in order, so ["a","b"] differs from
            // ["b","a"].
            if (tags == null ? other.tags != null : !tags.equals(other.tags)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            String mainChatId = this.mainChatId;
            // Nine fields are chained with *31 at each step. int overflow wraps silently, so the sign
            // of the result carries no meaning.
            int result = (mainChatId != null ? mainChatId.hashCode() : 0) * 31;
            String subChatId = this.subChatId;
            result = (result + (subChatId != null ? subChatId.hashCode() : 0)) * 31;
            Model_Common.Image background = this.background;
            result = (result + (background != null ? background.hashCode() : 0)) * 31;
            Model_Common.Image avatar = this.avatar;
            result = (result + (avatar != null ? avatar.hashCode() : 0)) * 31;
            String nickName = this.nickName;
            result = (result + (nickName != null ? nickName.hashCode() : 0)) * 31;
            String title = this.title;
            result = (result + (title != null ? title.hashCode() : 0)) * 31;
            String startWords = this.startWords;
            result = (result + (startWords != null ? startWords.hashCode() : 0)) * 31;
            List<String> tags = this.tags;
            result = (result + (tags != null ? tags.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            // baseResp is added last with no trailing multiply.
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Config with a single field. maxQuestionCountDaily reads 0 whether it is sent as 0 or left out.
     */
    @RpcKeep
    public static final class GauthAICommonConfig implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("MaxQuestionCountDaily")
        public int maxQuestionCountDaily;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GauthAICommonConfig)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            return this.maxQuestionCountDaily == ((PB_EI_Topic.GauthAICommonConfig) obj).maxQuestionCountDaily;
        }

        @Override
        public int hashCode() {
            // The hash is the count itself. For example, 20 hashes to 20.
            return 0 + this.maxQuestionCountDaily;
        }
    }

    /**
     * One interest: an id and a description. It is the element type of the interest lists, so its
     * equals decides list equality there.
     */
    @RpcKeep
    public static final class GauthAIInterest implements Serializable, Cloneable {

        @RpcFieldTag(id = 2)
        @NameAlias("InterestDesc")
        public String interestDesc;

        @RpcFieldTag(id = 1)
        @NameAlias("InterestId")
        public long interestId;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GauthAIInterest)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GauthAIInterest other = (PB_EI_Topic.GauthAIInterest) obj;
            if (this.interestId != other.interestId) {
                return false;
            }
            String interestDesc = this.interestDesc;
            String otherInterestDesc = other.interestDesc;
            return interestDesc == null ? otherInterestDesc == null : interestDesc.equals(otherInterestDesc);
        }

        @Override
        public int hashCode() {
            long interestId = this.interestId;
            // interestId is folded to 32 bits. For example, 7 stays 7 and is then multiplied by 31,
            // giving 217 before the description's hash is added.
            int result = ((int) (interestId ^ (interestId >>> 32))) * 31;
            String interestDesc = this.interestDesc;
            return result + (interestDesc != null ? interestDesc.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class GetAITopicHistoryListReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 2)
        public int limit;

        @RpcFieldTag(id = 3)
        public int offset;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetAITopicHistoryListReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetAITopicHistoryListReq other = (PB_EI_Topic.GetAITopicHistoryListReq) obj;
            if (this.limit != other.limit) {
                return false;
            }
            if (this.offset != other.offset) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            // With limit 10 and offset 20, the partial hash is (10*31+20)*31 = 10230. baseReq's hash
            // is then added.
            int result = ((this.limit * 31) + this.offset) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * One page of topics plus total. total is separate from aiTopics.size(), and nothing here keeps
     * the two in step.
     */
    @RpcKeep
    public static final class GetAITopicHistoryListResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("AiTopics")
        public List<PB_EI_Topic.AITopic> aiTopics;

        @RpcFieldTag(id = 2)
        @NameAlias("Total")
        public long total;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the aiTopics list and its AITopic elements are shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetAITopicHistoryListResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetAITopicHistoryListResp other = (PB_EI_Topic.GetAITopicHistoryListResp) obj;
            List<PB_EI_Topic.AITopic> aiTopics = this.aiTopics;
            // List.equals compares element by element in order through AITopic.equals. The same topics
            // in another order are not equal.
            if (aiTopics == null ? other.aiTopics != null : !aiTopics.equals(other.aiTopics)) {
                return false;
            }
            if (this.total != other.total) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            List<PB_EI_Topic.AITopic> aiTopics = this.aiTopics;
            int result = (aiTopics != null ? aiTopics.hashCode() : 0) * 31;
            long total = this.total;
            // total is folded the way Long.hashCode folds before the *31.
            result = (result + ((int) (total ^ (total >>> 32)))) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Detail request by aiTopicId and chatId. The alias here is spelled AiTopicId, while other classes
     * use AITopicId. Keep each as written.
     */
    @RpcKeep
    public static final class GetAiTopicDetailReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        @NameAlias("AiTopicId")
        public long aiTopicId;

        @RpcFieldTag(id = 2)
        @NameAlias("ChatId")
        public String chatId;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetAiTopicDetailReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetAiTopicDetailReq other = (PB_EI_Topic.GetAiTopicDetailReq) obj;
            if (this.aiTopicId != other.aiTopicId) {
                return false;
            }
            String chatId = this.chatId;
            if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            long aiTopicId = this.aiTopicId;
            // aiTopicId is folded to 32 bits. For example, 0x1_0000_0000 folds to 1.
            int result = ((int) (aiTopicId ^ (aiTopicId >>> 32))) * 31;
            String chatId = this.chatId;
            result = (result + (chatId != null ? chatId.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Wraps one AITopic. Equality goes deep through the topic and its nested answer and rate.
     */
    @RpcKeep
    public static final class GetAiTopicDetailResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 1)
        @NameAlias("AiTopic")
        public PB_EI_Topic.AITopic aiTopic;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: aiTopic is shared, so changing the clone's topic changes the original's.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetAiTopicDetailResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetAiTopicDetailResp other = (PB_EI_Topic.GetAiTopicDetailResp) obj;
            PB_EI_Topic.AITopic aiTopic = this.aiTopic;
            if (aiTopic == null ? other.aiTopic != null : !aiTopic.equals(other.aiTopic)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            PB_EI_Topic.AITopic aiTopic = this.aiTopic;
            // A null aiTopic adds 0, leaving only baseResp's hash.
            int result = (aiTopic != null ? aiTopic.hashCode() : 0) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request with only baseReq. Two requests are equal exactly when their baseReq values are equal,
     * or both are null.
     */
    @RpcKeep
    public static final class GetGauthAIConfigReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetGauthAIConfigReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetGauthAIConfigReq other = (PB_EI_Topic.GetGauthAIConfigReq) obj;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            PB_Base.BaseReq baseReq = this.baseReq;
            // The hash is baseReq's own hash, or 0 when baseReq is null.
            return baseReq != null ? baseReq.hashCode() : 0;
        }
    }

    /**
     * Collects five nested configs plus flags and counts. Any nested config may be null, and code
     * reading it must check.
     */
    @RpcKeep
    public static final class GetGauthAIConfigResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 9)
        @NameAlias("AITopicType")
        public int aITopicType;

        /**
         * Booleans read false when absent, so visible and askAble stay false unless the response sets
         * them.
         */
        @RpcFieldTag(id = 6)
        @NameAlias("AskAble")
        public boolean askAble;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 3)
        @NameAlias("ChatPageConfig")
        public PB_EI_Topic.ChatPageConfig chatPageConfig;

        @RpcFieldTag(id = 7)
        @NameAlias("GauthAICommonConfig")
        public PB_EI_Topic.GauthAICommonConfig gauthAICommonConfig;

        @RpcFieldTag(id = 1)
        @NameAlias("InterestConfig")
        public PB_EI_Topic.InterestConfig interestConfig;

        /**
         * leftQuestionCounts and gauthAICommonConfig.maxQuestionCountDaily are separate fields.
         * Nothing here ties one to the other.
         */
        @RpcFieldTag(id = 8)
        @NameAlias("LeftQuestionCounts")
        public int leftQuestionCounts;

        @RpcFieldTag(id = 2)
        @NameAlias("LoadingPageConfig")
        public PB_EI_Topic.LoadingPageConfig loadingPageConfig;

        @RpcFieldTag(id = 4)
        @NameAlias("SparkConfig")
        public PB_EI_Topic.SparkConfigs sparkConfig;

        @RpcFieldTag(id = 5)
        @NameAlias("Visible")
        public boolean visible;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: all five nested configs and baseResp are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetGauthAIConfigResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetGauthAIConfigResp other = (PB_EI_Topic.GetGauthAIConfigResp) obj;
            // The fields are checked in the same order hashCode folds them. New fields must go into
            // both methods.
            PB_EI_Topic.InterestConfig interestConfig = this.interestConfig;
            if (interestConfig == null ? other.interestConfig != null : !interestConfig.equals(other.interestConfig)) {
                return false;
            }
            PB_EI_Topic.LoadingPageConfig loadingPageConfig = this.loadingPageConfig;
            if (loadingPageConfig == null ? other.loadingPageConfig != null : !loadingPageConfig.equals(other.loadingPageConfig)) {
                return false;
            }
            PB_EI_Topic.ChatPageConfig chatPageConfig = this.chatPageConfig;
            if (chatPageConfig == null ? other.chatPageConfig != null : !chatPageConfig.equals(other.chatPageConfig)) {
                return false;
            }
            PB_EI_Topic.SparkConfigs sparkConfig = this.sparkConfig;
            if (sparkConfig == null ? other.sparkConfig != null : !sparkConfig.equals(other.sparkConfig)) {
                return false;
            }
            PB_EI_Topic.GauthAICommonConfig gauthAICommonConfig = this.gauthAICommonConfig;
            if (gauthAICommonConfig == null ? other.gauthAICommonConfig != null : !gauthAICommonConfig.equals(other.gauthAICommonConfig)) {
                return false;
            }
            if (this.visible != other.visible) {
                return false;
            }
            if (this.askAble != other.askAble) {
                return false;
            }
            if (this.leftQuestionCounts != other.leftQuestionCounts) {
                return false;
            }
            if (this.aITopicType != other.aITopicType) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            PB_EI_Topic.InterestConfig interestConfig = this.interestConfig;
            int result = (interestConfig != null ? interestConfig.hashCode() : 0) * 31;
            PB_EI_Topic.LoadingPageConfig loadingPageConfig = this.loadingPageConfig;
            result = (result + (loadingPageConfig != null ? loadingPageConfig.hashCode() : 0)) * 31;
            PB_EI_Topic.ChatPageConfig chatPageConfig = this.chatPageConfig;
            result = (result + (chatPageConfig != null ? chatPageConfig.hashCode() : 0)) * 31;
            PB_EI_Topic.SparkConfigs sparkConfig = this.sparkConfig;
            result = (result + (sparkConfig != null ? sparkConfig.hashCode() : 0)) * 31;
            PB_EI_Topic.GauthAICommonConfig gauthAICommonConfig = this.gauthAICommonConfig;
            // Booleans enter as 1 or 0. For example, visible true and askAble false add 1, then 0,
            // between the *31 steps.
            result = (((((((((result + (gauthAICommonConfig != null ? gauthAICommonConfig.hashCode() : 0)) * 31) + (this.visible ? 1 : 0)) * 31) + (this.askAble ? 1 : 0)) * 31) + this.leftQuestionCounts) * 31) + this.aITopicType) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request with only baseReq. Its equality and hash reduce to baseReq's own.
     */
    @RpcKeep
    public static final class GetUserInterestListReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetUserInterestListReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetUserInterestListReq other = (PB_EI_Topic.GetUserInterestListReq) obj;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            PB_Base.BaseReq baseReq = this.baseReq;
            // The hash is 0 when baseReq is null.
            return baseReq != null ? baseReq.hashCode() : 0;
        }
    }

    /**
     * Reply listing interests. A null list and an empty list compare unequal.
     */
    @RpcKeep
    public static final class GetUserInterestListResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Interests")
        public List<PB_EI_Topic.GauthAIInterest> interests;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.GetUserInterestListResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.GetUserInterestListResp other = (PB_EI_Topic.GetUserInterestListResp) obj;
            List<PB_EI_Topic.GauthAIInterest> interests = this.interests;
            // Elements are compared in order through GauthAIInterest.equals, so a reordered list is
            // not equal.
            if (interests == null ? other.interests != null : !interests.equals(other.interests)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            List<PB_EI_Topic.GauthAIInterest> interests = this.interests;
            // A null list adds 0 and an empty list adds 1, before the *31.
            int result = (interests != null ? interests.hashCode() : 0) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Interest choices with an enable flag and leastChoseNum. Nothing here checks leastChoseNum
     * against the list's size.
     */
    @RpcKeep
    public static final class InterestConfig implements Serializable, Cloneable {

        @RpcFieldTag(id = 2)
        @NameAlias("InterestEnable")
        public boolean interestEnable;

        @RpcFieldTag(id = 3)
        @NameAlias("LeastChoseNum")
        public int leastChoseNum;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Interests")
        public List<PB_EI_Topic.GauthAIInterest> interests;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.InterestConfig)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.InterestConfig other = (PB_EI_Topic.InterestConfig) obj;
            List<PB_EI_Topic.GauthAIInterest> interests = this.interests;
            if (interests == null ? other.interests != null : !interests.equals(other.interests)) {
                return false;
            }
            if (this.interestEnable != other.interestEnable) {
                return false;
            }
            return this.leastChoseNum == other.leastChoseNum;
        }

        @Override
        public int hashCode() {
            List<PB_EI_Topic.GauthAIInterest> interests = this.interests;
            // Example: a null list, interestEnable true and leastChoseNum 2 give (0*31+1)*31+2 = 33.
            return ((((0 + (interests != null ? interests.hashCode() : 0)) * 31) + (this.interestEnable ? 1 : 0)) * 31) + this.leastChoseNum;
        }
    }

    /**
     * Holds only loadingTips. Equality and hash are the list's own, and null is equal only to null.
     */
    @RpcKeep
    public static final class LoadingPageConfig implements Serializable, Cloneable {

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("LoadingTips")
        public List<String> loadingTips;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.LoadingPageConfig)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            List<String> loadingTips = this.loadingTips;
            List<String> otherLoadingTips = ((PB_EI_Topic.LoadingPageConfig) obj).loadingTips;
            return loadingTips == null ? otherLoadingTips == null : loadingTips.equals(otherLoadingTips);
        }

        @Override
        public int hashCode() {
            List<String> loadingTips = this.loadingTips;
            // A null list hashes to 0, an empty list to 1.
            return loadingTips != null ? loadingTips.hashCode() : 0;
        }
    }

    /**
     * Rating request for one message. actionType is an int with no range checked here. messageId is a
     * String, while aITopicId is a long.
     */
    @RpcKeep
    public static final class RateAITopicAnswerReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 3)
        @NameAlias("ActionType")
        public int actionType;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 4)
        @NameAlias("MessageId")
        public String messageId;

        @RpcFieldTag(id = 1)
        @NameAlias("AITopicId")
        public long aITopicId;

        @RpcFieldTag(id = 2)
        @NameAlias("ChatId")
        public String chatId;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.RateAITopicAnswerReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.RateAITopicAnswerReq other = (PB_EI_Topic.RateAITopicAnswerReq) obj;
            if (this.aITopicId != other.aITopicId) {
                return false;
            }
            String chatId = this.chatId;
            if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
                return false;
            }
            if (this.actionType != other.actionType) {
                return false;
            }
            String messageId = this.messageId;
            if (messageId == null ? other.messageId != null : !messageId.equals(other.messageId)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            long aITopicId = this.aITopicId;
            int result = ((int) (aITopicId ^ (aITopicId >>> 32))) * 31;
            String chatId = this.chatId;
            // chatId and actionType are folded in one step: the chatId hash is added and multiplied by
            // 31, then actionType is added and multiplied by 31.
            result = (((result + (chatId != null ? chatId.hashCode() : 0)) * 31) + this.actionType) * 31;
            String messageId = this.messageId;
            result = (result + (messageId != null ? messageId.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Reply with only baseResp. Its equality and hash reduce to baseResp's own.
     */
    @RpcKeep
    public static final class RateAITopicAnswerResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.RateAITopicAnswerResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.RateAITopicAnswerResp other = (PB_EI_Topic.RateAITopicAnswerResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // The hash is 0 when baseResp is null.
            return baseResp != null ? baseResp.hashCode() : 0;
        }
    }

    /**
     * Request with eight fields naming a round by sparkId, chatId, subChatId and roundId. The three
     * longs read 0 when absent.
     */
    @RpcKeep
    public static final class RateSparkReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 7)
        @NameAlias("AITopicId")
        public long aITopicId;

        @RpcFieldTag(id = 5)
        @NameAlias("ActionType")
        public int actionType;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 6)
        @NameAlias("Desc")
        public String desc;

        /**
         * roundId, sparkId and aITopicId are all longs, and each is folded to 32 bits in hashCode.
         */
        @RpcFieldTag(id = 4)
        @NameAlias("RoundId")
        public long roundId;

        @RpcFieldTag(id = 3)
        @NameAlias("SubChatId")
        public String subChatId;

        @RpcFieldTag(id = 1)
        @NameAlias("SparkId")
        public long sparkId;

        @RpcFieldTag(id = 2)
        @NameAlias("ChatId")
        public String chatId;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.RateSparkReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.RateSparkReq other = (PB_EI_Topic.RateSparkReq) obj;
            if (this.sparkId != other.sparkId) {
                return false;
            }
            String chatId = this.chatId;
            if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
                return false;
            }
            String subChatId = this.subChatId;
            if (subChatId == null ? other.subChatId != null : !subChatId.equals(other.subChatId)) {
                return false;
            }
            if (this.roundId != other.roundId) {
                return false;
            }
            if (this.actionType != other.actionType) {
                return false;
            }
            String desc = this.desc;
            if (desc == null ? other.desc != null : !desc.equals(other.desc)) {
                return false;
            }
            // aITopicId is checked last among the body fields, matching its late place in hashCode.
            if (this.aITopicId != other.aITopicId) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            long sparkId = this.sparkId;
            int result = ((int) (sparkId ^ (sparkId >>> 32))) * 31;
            String chatId = this.chatId;
            result = (result + (chatId != null ? chatId.hashCode() : 0)) * 31;
            String subChatId = this.subChatId;
            result = (result + (subChatId != null ? subChatId.hashCode() : 0)) * 31;
            long roundId = this.roundId;
            // roundId is folded, then actionType is added raw. With roundId 1 and actionType 2, this
            // step adds 1, multiplies by 31, and adds 2.
            result = (((result + ((int) (roundId ^ (roundId >>> 32)))) * 31) + this.actionType) * 31;
            String desc = this.desc;
            result = (result + (desc != null ? desc.hashCode() : 0)) * 31;
            long aITopicId = this.aITopicId;
            result = (result + ((int) (aITopicId ^ (aITopicId >>> 32)))) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Reply with only baseResp. Its equality and hash reduce to baseResp's own.
     */
    @RpcKeep
    public static final class RateSparkResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.RateSparkResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.RateSparkResp other = (PB_EI_Topic.RateSparkResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // The hash is 0 when baseResp is null.
            return baseResp != null ? baseResp.hashCode() : 0;
        }
    }

    /**
     * Two round counts. Nothing here requires rateRound to stay at or below chatMaxRound.
     */
    @RpcKeep
    public static final class SparkConfigs implements Serializable, Cloneable {

        @RpcFieldTag(id = 2)
        @NameAlias("ChatMaxRound")
        public int chatMaxRound;

        @RpcFieldTag(id = 1)
        @NameAlias("RateRound")
        public int rateRound;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.SparkConfigs)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.SparkConfigs other = (PB_EI_Topic.SparkConfigs) obj;
            if (this.rateRound != other.rateRound) {
                return false;
            }
            return this.chatMaxRound == other.chatMaxRound;
        }

        @Override
        public int hashCode() {
            // With rateRound 3 and chatMaxRound 10, the hash is 3*31+10 = 103.
            return ((0 + this.rateRound) * 31) + this.chatMaxRound;
        }
    }

    /**
     * Sends the chosen interestIds. List<Long> allows null elements and duplicates, and none are
     * checked here.
     */
    @RpcKeep
    public static final class UpdateUserInterestReq implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("InterestIds")
        public List<Long> interestIds;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.UpdateUserInterestReq)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.UpdateUserInterestReq other = (PB_EI_Topic.UpdateUserInterestReq) obj;
            List<Long> interestIds = this.interestIds;
            // Long.equals compares by value, and order matters: [1,2] differs from [2,1].
            if (interestIds == null ? other.interestIds != null : !interestIds.equals(other.interestIds)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            List<Long> interestIds = this.interestIds;
            // A null list adds 0 and an empty list adds 1, before the *31.
            int result = (interestIds != null ? interestIds.hashCode() : 0) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Reply listing interests after an update. A null list and an empty list compare unequal.
     */
    @RpcKeep
    public static final class UpdateUserInterestResp implements Serializable, Cloneable {

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("Interests")
        public List<PB_EI_Topic.GauthAIInterest> interests;
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the interests list and its elements are shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Topic.UpdateUserInterestResp)) {
                // Null or another type falls to Object identity and is never equal.
                return super.equals(obj);
            }
            PB_EI_Topic.UpdateUserInterestResp other = (PB_EI_Topic.UpdateUserInterestResp) obj;
            List<PB_EI_Topic.GauthAIInterest> interests = this.interests;
            // Elements are compared in order through GauthAIInterest.equals.
            if (interests == null ? other.interests != null : !interests.equals(other.interests)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }

        @Override
        public int hashCode() {
            List<PB_EI_Topic.GauthAIInterest> interests = this.interests;
            int result = (interests != null ? interests.hashCode() : 0) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return result + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }
}
