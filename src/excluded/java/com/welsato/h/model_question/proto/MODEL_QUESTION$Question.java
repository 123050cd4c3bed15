package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS$AllThings;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_study.proto.MODEL_STUDY$StudyMaterials;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Mutable holder with every field public. Reference fields and lists may be null, and primitive
 * fields default to 0 or false. equals and hashCode read every field, so changing a field while an
 * instance is a key in a HashMap or a member of a HashSet changes its hash and strands the entry.
 * A new field must be added to both methods, or equal objects could hash differently.
 */
@RpcKeep
public final class MODEL_QUESTION$Question implements Serializable, Cloneable {
    /**
     * Ids are unique across the class but not in declaration order; 42, 43 and 89 sit here at the
     * top. A new field needs an id no field here already uses. REPEATED is set on the List fields,
     * but not on the Map field customTags.
     */
    @RpcFieldTag(id = 43, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> childIDList;
    @RpcFieldTag(id = 89)
    public Map<String, String> customTags;
    @RpcFieldTag(id = 42)
    public long parentID;
    @RpcFieldTag(id = 48, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> selfDuplicateChildIDList;
    @RpcFieldTag(id = 47)
    public long selfDuplicateParentID;
    @RpcFieldTag(id = 49)
    public MODEL_QUESTION$FlowControl flowControl;
    // qid
    @RpcFieldTag(id = 1)
    public long questionId;
    // 题目的封面图
    @RpcFieldTag(id = 2)
    public Model_Common$Image coverImage;
    // 题目状态
    @RpcFieldTag(id = 3)
    public int status;
    @RpcFieldTag(id = 4)
    public MODEL_QUESTION$StatusFormat statusFormat;
    // 年级
    @RpcFieldTag(id = 6)
    public int grade;
    @RpcFieldTag(id = 7)
    public String ocrText;
    @RpcFieldTag(id = 8)
    public String ocrTextModified;
    @RpcFieldTag(id = 9)
    public long chatID;
    @RpcFieldTag(id = 10)
    public int answerType;
    @RpcFieldTag(id = 11)
    public Model_Common$Image answer;
    @RpcFieldTag(id = 12)
    public Model_Common$Image explanation;
    // 题目创建时间
    @RpcFieldTag(id = 13)
    public long createTime;
    // 题目更新时间
    @RpcFieldTag(id = 14)
    public long updateTime;
    @RpcFieldTag(id = 15)
    public boolean shareable;
    @RpcFieldTag(id = 16)
    public int feedbackStatus;
    @RpcFieldTag(id = 17)
    public int feedbackActionType;
    /**
     * The alias keeps the spelling AIResult, while the Java field only lower-cases the first
     * letter.
     */
    @RpcFieldTag(id = 18)
    @NameAlias("AIResult")
    public MODEL_QUESTION$TagAIResult aIResult;
    @RpcFieldTag(id = 19)
    public int questionType;
    @RpcFieldTag(id = 20)
    public Model_Common$Image markedImage;
    @RpcFieldTag(id = 21)
    public long teamID;
    @RpcFieldTag(id = 22)
    public MODEL_QUESTION$TeamInfo teams;
    @RpcFieldTag(id = 23)
    @NameAlias("IsTeamMatched")
    public boolean isTeamMatched;
    @RpcFieldTag(id = 24, tag = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_QUESTION$TicketRefundRecord> ticketRefundRecords;
    @RpcFieldTag(id = 25)
    public MODEL_QUESTION$Solutions solutions;
    @RpcFieldTag(id = 26, tag = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_QUESTION$PostInfo> posts;
    @RpcFieldTag(id = 27)
    public MODEL_QUESTION$OcrTextInfo ocrTextInfo;
    @RpcFieldTag(id = 28)
    public MODEL_QUESTION$StemDesc stemDesc;
    @RpcFieldTag(id = 30)
    public long searchID;
    @RpcFieldTag(id = 31)
    public String cymeMexID;
    @RpcFieldTag(id = 32, tag = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_QUESTION$StateHistory> stateHistoryList;
    @RpcFieldTag(id = 33)
    public long teacherID;
    @RpcFieldTag(id = 34)
    public String answerText;
    @RpcFieldTag(id = 35)
    public String explanationText;
    @RpcFieldTag(id = 36)
    public Model_Common$Image updatedAnswer;
    @RpcFieldTag(id = 37)
    public Model_Common$Image updatedExplanation;
    @RpcFieldTag(id = 38, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> errorReasons;
    @RpcFieldTag(id = 39)
    public int shareStatus;
    @RpcFieldTag(id = 40)
    public String shareResourceId;
    @RpcFieldTag(id = 41)
    public long versionCode;
    @RpcFieldTag(id = 44)
    @NameAlias("AIAnswer")
    public MODEL_QUESTION$Answer aIAnswer;
    @RpcFieldTag(id = 45)
    public String region;
    @RpcFieldTag(id = 46)
    public String knowledgePoint;
    @RpcFieldTag(id = 50)
    public long userID;
    @RpcFieldTag(id = 51)
    public long uid;
    @RpcFieldTag(id = 52)
    public long deviceID;
    @RpcFieldTag(id = 53)
    public MODEL_QUESTION$SearchItem item;
    @RpcFieldTag(id = 54)
    public String devicePlatform;
    /**
     * This alias is snake case (os_version), unlike the camel-case field name, so the two
     * spellings differ in more than case.
     */
    @RpcFieldTag(id = 55)
    @NameAlias("os_version")
    public String osVersion;
    @RpcFieldTag(id = 56)
    public String rawOcrText;
    @RpcFieldTag(id = 57)
    public String language;
    @RpcFieldTag(id = 58, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> vIDs;
    @RpcFieldTag(id = 59)
    public String vidRegion;
    @RpcFieldTag(id = 60, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> albumIDs;
    @RpcFieldTag(id = 61)
    public String albumRegion;
    @RpcFieldTag(id = 62)
    public String versionName;
    @RpcFieldTag(id = 63)
    public boolean isExample;
    @RpcFieldTag(id = 64, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> knowledgePoints;
    @RpcFieldTag(id = 65)
    public int sourceType;
    @RpcFieldTag(id = 66)
    @NameAlias("QuestionForm")
    public int questionForm;
    @RpcFieldTag(id = 67)
    public String channel;
    @RpcFieldTag(id = 68)
    public MODEL_QUESTION$ItemInfo itemInfo;
    @RpcFieldTag(id = 69)
    public String qChatIdStr;
    @RpcFieldTag(id = 70)
    public MODEL_QUESTION$UserPreferSetting userSetting;
    @RpcFieldTag(id = 71)
    public int questionStyle;
    @RpcFieldTag(id = 72, tag = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_QUESTION$QuestionImageInfo> multiImageInfos;
    @RpcFieldTag(id = 73)
    public String extraUserInput;
    @RpcFieldTag(id = 74)
    public MODEL_QUESTION$SolutionSequence solutionSequence;
    @RpcFieldTag(id = 75)
    public MODEL_QUESTION$QuestionResource questionResource;
    @RpcFieldTag(id = 76)
    public MODEL_QUESTION$QuestionArea questionArea;
    @RpcFieldTag(id = 90)
    public String idc;
    @RpcFieldTag(id = 91)
    public String envTag;
    @RpcFieldTag(id = 92)
    public MODEL_QUESTION$QuestionFailInfo failInfo;
    /**
     * Ids 200 and 201 are declared ahead of 101 to 107. equals and hashCode still handle them
     * last, in id order.
     */
    @RpcFieldTag(id = 200)
    public MODEL_ALL_THINGS$AllThings allThings;
    @RpcFieldTag(id = 201)
    public MODEL_STUDY$StudyMaterials studyMaterials;
    @RpcFieldTag(id = 101)
    public MODEL_QUESTION$QuestionTrialInfo trialInfo;
    @RpcFieldTag(id = 102)
    public MODEL_QUESTION$SeoCommonInfo seoCommonInfo;
    // spark info
    @RpcFieldTag(id = 103)
    public MODEL_QUESTION$SparkInfo sparkInfo;
    @RpcFieldTag(id = 104)
    public MODEL_QUESTION$SparkVideoInfo sparkVideoInfo;
    // 题目的更多额外信息
    @RpcFieldTag(id = 105)
    public MODEL_QUESTION$QuestionExtraInfo questionExtraInfo;
    @RpcFieldTag(id = 106)
    public int sceneType;
    @RpcFieldTag(id = 107)
    public MODEL_QUESTION$WebInfo webInfo;
    /**
     * Fixed at 0. Changing it makes Java serialization reject bytes written with the old value
     * (InvalidClassException), even if no field changed.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Fields are compared in ascending id order (1, 2, 3, 4, 6 … 107, 200, 201), not in
     * declaration order. Primitive fields use ==. Reference fields are null-safe: two nulls match,
     * and null never matches a non-null value.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // The class extends Object directly, so super.equals is identity, which was already
        // checked above. Any other type, including null, therefore yields false. The class is
        // final, so instanceof here is an exact type check.
        if (!(obj instanceof MODEL_QUESTION$Question)) return super.equals(obj);
        MODEL_QUESTION$Question other = (MODEL_QUESTION$Question) obj;
        // The order of checks only affects how early a mismatch returns, not the result. Keep it
        // in step with hashCode so the two are easy to audit together.
        if (this.questionId != other.questionId) return false;
        // The ternary calls equals on this side only when it is non-null, so a null field never
        // throws.
        if (this.coverImage != null ? !this.coverImage.equals(other.coverImage) : other.coverImage != null) return false;
        if (this.status != other.status) return false;
        if (this.statusFormat != null ? !this.statusFormat.equals(other.statusFormat) : other.statusFormat != null) return false;
        if (this.grade != other.grade) return false;
        if (this.ocrText != null ? !this.ocrText.equals(other.ocrText) : other.ocrText != null) return false;
        if (this.ocrTextModified != null ? !this.ocrTextModified.equals(other.ocrTextModified) : other.ocrTextModified != null) return false;
        if (this.chatID != other.chatID) return false;
        if (this.answerType != other.answerType) return false;
        if (this.answer != null ? !this.answer.equals(other.answer) : other.answer != null) return false;
        if (this.explanation != null ? !this.explanation.equals(other.explanation) : other.explanation != null) return false;
        if (this.createTime != other.createTime) return false;
        if (this.updateTime != other.updateTime) return false;
        if (this.shareable != other.shareable) return false;
        if (this.feedbackStatus != other.feedbackStatus) return false;
        if (this.feedbackActionType != other.feedbackActionType) return false;
        if (this.aIResult != null ? !this.aIResult.equals(other.aIResult) : other.aIResult != null) return false;
        if (this.questionType != other.questionType) return false;
        if (this.markedImage != null ? !this.markedImage.equals(other.markedImage) : other.markedImage != null) return false;
        if (this.teamID != other.teamID) return false;
        if (this.teams != null ? !this.teams.equals(other.teams) : other.teams != null) return false;
        if (this.isTeamMatched != other.isTeamMatched) return false;
        // List.equals is order-sensitive and element-wise. [1, 2] does not equal [2, 1], and a
        // null list does not equal an empty one.
        if (this.ticketRefundRecords != null ? !this.ticketRefundRecords.equals(other.ticketRefundRecords) : other.ticketRefundRecords != null) return false;
        if (this.solutions != null ? !this.solutions.equals(other.solutions) : other.solutions != null) return false;
        if (this.posts != null ? !this.posts.equals(other.posts) : other.posts != null) return false;
        if (this.ocrTextInfo != null ? !this.ocrTextInfo.equals(other.ocrTextInfo) : other.ocrTextInfo != null) return false;
        if (this.stemDesc != null ? !this.stemDesc.equals(other.stemDesc) : other.stemDesc != null) return false;
        if (this.searchID != other.searchID) return false;
        if (this.cymeMexID != null ? !this.cymeMexID.equals(other.cymeMexID) : other.cymeMexID != null) return false;
        if (this.stateHistoryList != null ? !this.stateHistoryList.equals(other.stateHistoryList) : other.stateHistoryList != null) return false;
        if (this.teacherID != other.teacherID) return false;
        if (this.answerText != null ? !this.answerText.equals(other.answerText) : other.answerText != null) return false;
        if (this.explanationText != null ? !this.explanationText.equals(other.explanationText) : other.explanationText != null) return false;
        if (this.updatedAnswer != null ? !this.updatedAnswer.equals(other.updatedAnswer) : other.updatedAnswer != null) return false;
        if (this.updatedExplanation != null ? !this.updatedExplanation.equals(other.updatedExplanation) : other.updatedExplanation != null) return false;
        // The elements are boxed Integers compared with equals, not ==, so values outside the
        // small cached range still match.
        if (this.errorReasons != null ? !this.errorReasons.equals(other.errorReasons) : other.errorReasons != null) return false;
        if (this.shareStatus != other.shareStatus) return false;
        if (this.shareResourceId != null ? !this.shareResourceId.equals(other.shareResourceId) : other.shareResourceId != null) return false;
        if (this.versionCode != other.versionCode) return false;
        if (this.parentID != other.parentID) return false;
        if (this.childIDList != null ? !this.childIDList.equals(other.childIDList) : other.childIDList != null) return false;
        if (this.aIAnswer != null ? !this.aIAnswer.equals(other.aIAnswer) : other.aIAnswer != null) return false;
        if (this.region != null ? !this.region.equals(other.region) : other.region != null) return false;
        if (this.knowledgePoint != null ? !this.knowledgePoint.equals(other.knowledgePoint) : other.knowledgePoint != null) return false;
        if (this.selfDuplicateParentID != other.selfDuplicateParentID) return false;
        if (this.selfDuplicateChildIDList != null ? !this.selfDuplicateChildIDList.equals(other.selfDuplicateChildIDList) : other.selfDuplicateChildIDList != null) return false;
        if (this.flowControl != null ? !this.flowControl.equals(other.flowControl) : other.flowControl != null) return false;
        if (this.userID != other.userID) return false;
        if (this.uid != other.uid) return false;
        if (this.deviceID != other.deviceID) return false;
        if (this.item != null ? !this.item.equals(other.item) : other.item != null) return false;
        if (this.devicePlatform != null ? !this.devicePlatform.equals(other.devicePlatform) : other.devicePlatform != null) return false;
        if (this.osVersion != null ? !this.osVersion.equals(other.osVersion) : other.osVersion != null) return false;
        if (this.rawOcrText != null ? !this.rawOcrText.equals(other.rawOcrText) : other.rawOcrText != null) return false;
        if (this.language != null ? !this.language.equals(other.language) : other.language != null) return false;
        if (this.vIDs != null ? !this.vIDs.equals(other.vIDs) : other.vIDs != null) return false;
        if (this.vidRegion != null ? !this.vidRegion.equals(other.vidRegion) : other.vidRegion != null) return false;
        if (this.albumIDs != null ? !this.albumIDs.equals(other.albumIDs) : other.albumIDs != null) return false;
        if (this.albumRegion != null ? !this.albumRegion.equals(other.albumRegion) : other.albumRegion != null) return false;
        if (this.versionName != null ? !this.versionName.equals(other.versionName) : other.versionName != null) return false;
        if (this.isExample != other.isExample) return false;
        if (this.knowledgePoints != null ? !this.knowledgePoints.equals(other.knowledgePoints) : other.knowledgePoints != null) return false;
        if (this.sourceType != other.sourceType) return false;
        if (this.questionForm != other.questionForm) return false;
        if (this.channel != null ? !this.channel.equals(other.channel) : other.channel != null) return false;
        if (this.itemInfo != null ? !this.itemInfo.equals(other.itemInfo) : other.itemInfo != null) return false;
        if (this.qChatIdStr != null ? !this.qChatIdStr.equals(other.qChatIdStr) : other.qChatIdStr != null) return false;
        if (this.userSetting != null ? !this.userSetting.equals(other.userSetting) : other.userSetting != null) return false;
        if (this.questionStyle != other.questionStyle) return false;
        if (this.multiImageInfos != null ? !this.multiImageInfos.equals(other.multiImageInfos) : other.multiImageInfos != null) return false;
        if (this.extraUserInput != null ? !this.extraUserInput.equals(other.extraUserInput) : other.extraUserInput != null) return false;
        if (this.solutionSequence != null ? !this.solutionSequence.equals(other.solutionSequence) : other.solutionSequence != null) return false;
        if (this.questionResource != null ? !this.questionResource.equals(other.questionResource) : other.questionResource != null) return false;
        if (this.questionArea != null ? !this.questionArea.equals(other.questionArea) : other.questionArea != null) return false;
        // Map.equals ignores entry order but needs the same keys with equal values. A null map
        // does not equal an empty map.
        if (this.customTags != null ? !this.customTags.equals(other.customTags) : other.customTags != null) return false;
        if (this.idc != null ? !this.idc.equals(other.idc) : other.idc != null) return false;
        if (this.envTag != null ? !this.envTag.equals(other.envTag) : other.envTag != null) return false;
        if (this.failInfo != null ? !this.failInfo.equals(other.failInfo) : other.failInfo != null) return false;
        if (this.trialInfo != null ? !this.trialInfo.equals(other.trialInfo) : other.trialInfo != null) return false;
        if (this.seoCommonInfo != null ? !this.seoCommonInfo.equals(other.seoCommonInfo) : other.seoCommonInfo != null) return false;
        if (this.sparkInfo != null ? !this.sparkInfo.equals(other.sparkInfo) : other.sparkInfo != null) return false;
        if (this.sparkVideoInfo != null ? !this.sparkVideoInfo.equals(other.sparkVideoInfo) : other.sparkVideoInfo != null) return false;
        if (this.questionExtraInfo != null ? !this.questionExtraInfo.equals(other.questionExtraInfo) : other.questionExtraInfo != null) return false;
        if (this.sceneType != other.sceneType) return false;
        if (this.webInfo != null ? !this.webInfo.equals(other.webInfo) : other.webInfo != null) return false;
        if (this.allThings != null ? !this.allThings.equals(other.allThings) : other.allThings != null) return false;
        if (this.studyMaterials != null ? !this.studyMaterials.equals(other.studyMaterials) : other.studyMaterials != null) return false;
        return true;
    }

    /**
     * Same fields in the same ascending id order as equals, so equal objects always produce equal
     * hashes. Reordering the lines changes the hash values, not equality.
     */
    @Override
    public int hashCode() {
        // Starts at 0, and each step is result * 31 + part. int overflow wraps silently, which is
        // intended for hashing.
        int result = 0;
        // A long is folded by XOR-ing its high 32 bits into the low 32 bits, the same as
        // Long.hashCode. For 4294967298 (high word 1, low word 2) the part is 1 ^ 2 = 3. For -1
        // both words are all ones, so the part is 0, the same as for 0.
        result = result * 31 + ((int) (this.questionId ^ (this.questionId >>> 32)));
        result = result * 31 + (this.coverImage != null ? this.coverImage.hashCode() : 0);
        // int fields are added as they are, so a negative value simply lowers the running sum.
        result = result * 31 + this.status;
        result = result * 31 + (this.statusFormat != null ? this.statusFormat.hashCode() : 0);
        result = result * 31 + this.grade;
        result = result * 31 + (this.ocrText != null ? this.ocrText.hashCode() : 0);
        result = result * 31 + (this.ocrTextModified != null ? this.ocrTextModified.hashCode() : 0);
        result = result * 31 + ((int) (this.chatID ^ (this.chatID >>> 32)));
        result = result * 31 + this.answerType;
        result = result * 31 + (this.answer != null ? this.answer.hashCode() : 0);
        result = result * 31 + (this.explanation != null ? this.explanation.hashCode() : 0);
        result = result * 31 + ((int) (this.createTime ^ (this.createTime >>> 32)));
        result = result * 31 + ((int) (this.updateTime ^ (this.updateTime >>> 32)));
        // Booleans add 1 or 0, not Boolean.hashCode's 1231 or 1237. Any values are fine as long as
        // true and false differ and equals compares the same field.
        result = result * 31 + (this.shareable ? 1 : 0);
        result = result * 31 + this.feedbackStatus;
        result = result * 31 + this.feedbackActionType;
        result = result * 31 + (this.aIResult != null ? this.aIResult.hashCode() : 0);
        result = result * 31 + this.questionType;
        result = result * 31 + (this.markedImage != null ? this.markedImage.hashCode() : 0);
        result = result * 31 + ((int) (this.teamID ^ (this.teamID >>> 32)));
        result = result * 31 + (this.teams != null ? this.teams.hashCode() : 0);
        result = result * 31 + (this.isTeamMatched ? 1 : 0);
        // A null list adds 0, but an empty list adds 1 because List.hashCode starts at 1. This
        // matches equals treating null and empty as different.
        result = result * 31 + (this.ticketRefundRecords != null ? this.ticketRefundRecords.hashCode() : 0);
        result = result * 31 + (this.solutions != null ? this.solutions.hashCode() : 0);
        result = result * 31 + (this.posts != null ? this.posts.hashCode() : 0);
        result = result * 31 + (this.ocrTextInfo != null ? this.ocrTextInfo.hashCode() : 0);
        result = result * 31 + (this.stemDesc != null ? this.stemDesc.hashCode() : 0);
        result = result * 31 + ((int) (this.searchID ^ (this.searchID >>> 32)));
        result = result * 31 + (this.cymeMexID != null ? this.cymeMexID.hashCode() : 0);
        result = result * 31 + (this.stateHistoryList != null ? this.stateHistoryList.hashCode() : 0);
        result = result * 31 + ((int) (this.teacherID ^ (this.teacherID >>> 32)));
        result = result * 31 + (this.answerText != null ? this.answerText.hashCode() : 0);
        result = result * 31 + (this.explanationText != null ? this.explanationText.hashCode() : 0);
        result = result * 31 + (this.updatedAnswer != null ? this.updatedAnswer.hashCode() : 0);
        result = result * 31 + (this.updatedExplanation != null ? this.updatedExplanation.hashCode() : 0);
        result = result * 31 + (this.errorReasons != null ? this.errorReasons.hashCode() : 0);
        result = result * 31 + this.shareStatus;
        result = result * 31 + (this.shareResourceId != null ? this.shareResourceId.hashCode() : 0);
        result = result * 31 + ((int) (this.versionCode ^ (this.versionCode >>> 32)));
        result = result * 31 + ((int) (this.parentID ^ (this.parentID >>> 32)));
        result = result * 31 + (this.childIDList != null ? this.childIDList.hashCode() : 0);
        result = result * 31 + (this.aIAnswer != null ? this.aIAnswer.hashCode() : 0);
        result = result * 31 + (this.region != null ? this.region.hashCode() : 0);
        result = result * 31 + (this.knowledgePoint != null ? this.knowledgePoint.hashCode() : 0);
        result = result * 31 + ((int) (this.selfDuplicateParentID ^ (this.selfDuplicateParentID >>> 32)));
        result = result * 31 + (this.selfDuplicateChildIDList != null ? this.selfDuplicateChildIDList.hashCode() : 0);
        result = result * 31 + (this.flowControl != null ? this.flowControl.hashCode() : 0);
        result = result * 31 + ((int) (this.userID ^ (this.userID >>> 32)));
        result = result * 31 + ((int) (this.uid ^ (this.uid >>> 32)));
        result = result * 31 + ((int) (this.deviceID ^ (this.deviceID >>> 32)));
        result = result * 31 + (this.item != null ? this.item.hashCode() : 0);
        result = result * 31 + (this.devicePlatform != null ? this.devicePlatform.hashCode() : 0);
        result = result * 31 + (this.osVersion != null ? this.osVersion.hashCode() : 0);
        result = result * 31 + (this.rawOcrText != null ? this.rawOcrText.hashCode() : 0);
        result = result * 31 + (this.language != null ? this.language.hashCode() : 0);
        result = result * 31 + (this.vIDs != null ? this.vIDs.hashCode() : 0);
        result = result * 31 + (this.vidRegion != null ? this.vidRegion.hashCode() : 0);
        result = result * 31 + (this.albumIDs != null ? this.albumIDs.hashCode() : 0);
        result = result * 31 + (this.albumRegion != null ? this.albumRegion.hashCode() : 0);
        result = result * 31 + (this.versionName != null ? this.versionName.hashCode() : 0);
        result = result * 31 + (this.isExample ? 1 : 0);
        result = result * 31 + (this.knowledgePoints != null ? this.knowledgePoints.hashCode() : 0);
        result = result * 31 + this.sourceType;
        result = result * 31 + this.questionForm;
        result = result * 31 + (this.channel != null ? this.channel.hashCode() : 0);
        result = result * 31 + (this.itemInfo != null ? this.itemInfo.hashCode() : 0);
        result = result * 31 + (this.qChatIdStr != null ? this.qChatIdStr.hashCode() : 0);
        result = result * 31 + (this.userSetting != null ? this.userSetting.hashCode() : 0);
        result = result * 31 + this.questionStyle;
        result = result * 31 + (this.multiImageInfos != null ? this.multiImageInfos.hashCode() : 0);
        result = result * 31 + (this.extraUserInput != null ? this.extraUserInput.hashCode() : 0);
        result = result * 31 + (this.solutionSequence != null ? this.solutionSequence.hashCode() : 0);
        result = result * 31 + (this.questionResource != null ? this.questionResource.hashCode() : 0);
        result = result * 31 + (this.questionArea != null ? this.questionArea.hashCode() : 0);
        // A null map and an empty map both add 0 although equals tells them apart. That collision
        // is allowed; only equal objects must have equal hashes.
        result = result * 31 + (this.customTags != null ? this.customTags.hashCode() : 0);
        result = result * 31 + (this.idc != null ? this.idc.hashCode() : 0);
        result = result * 31 + (this.envTag != null ? this.envTag.hashCode() : 0);
        result = result * 31 + (this.failInfo != null ? this.failInfo.hashCode() : 0);
        result = result * 31 + (this.trialInfo != null ? this.trialInfo.hashCode() : 0);
        result = result * 31 + (this.seoCommonInfo != null ? this.seoCommonInfo.hashCode() : 0);
        result = result * 31 + (this.sparkInfo != null ? this.sparkInfo.hashCode() : 0);
        result = result * 31 + (this.sparkVideoInfo != null ? this.sparkVideoInfo.hashCode() : 0);
        result = result * 31 + (this.questionExtraInfo != null ? this.questionExtraInfo.hashCode() : 0);
        result = result * 31 + this.sceneType;
        result = result * 31 + (this.webInfo != null ? this.webInfo.hashCode() : 0);
        result = result * 31 + (this.allThings != null ? this.allThings.hashCode() : 0);
        result = result * 31 + (this.studyMaterials != null ? this.studyMaterials.hashCode() : 0);
        return result;
    }

    /**
     * Declared as Object, so callers cast the result. The CloneNotSupportedException is never
     * thrown here, because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is shallow. Lists, the map and nested objects are shared with the original, so
        // adding to the copy's childIDList also changes the original's list. Replace or copy those
        // fields before mutating one side.
        return super.clone();
    }
}
