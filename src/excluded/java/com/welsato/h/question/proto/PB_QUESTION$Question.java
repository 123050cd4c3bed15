package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$ChatMessage;
import com.welsato.h.model_all_things.proto.MODEL_ALL_THINGS$AllThings;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_question.proto.MODEL_QUESTION$FlowControl;
import com.welsato.h.model_question.proto.MODEL_QUESTION$OcrTextInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$PostInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$QuestionArea;
import com.welsato.h.model_question.proto.MODEL_QUESTION$QuestionFailInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$QuestionImageInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$SearchItem;
import com.welsato.h.model_question.proto.MODEL_QUESTION$SparkInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StateHistory;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StatusFormat;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StemDesc;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TagAIResult;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TeamInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TicketRefundRecord;
import com.welsato.h.model_question.proto.MODEL_QUESTION$UserPreferSetting;
import com.welsato.h.model_study.proto.MODEL_STUDY$StudyMaterials;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Data holder for one question as carried over the RPC layer. Each field carries its own
 * RpcFieldTag id. The ids are unique in this class but not contiguous, and they don't follow
 * declaration order, so a field is identified by its id, never by its position. Fields are public
 * and mutable, and there is no constructor or validation, so any field may be null or zero when
 * read.
 */
@RpcKeep
public final class PB_QUESTION$Question implements Serializable, Cloneable {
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
	public Model_Common$Image coverImage;

	@RpcFieldTag(
			id = 3
	)
	public int status;

	@RpcFieldTag(
			id = 4
	)
	public MODEL_QUESTION$StatusFormat statusFormat;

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
	public MODEL_QUESTION$TagAIResult aIResult;

	@RpcFieldTag(
			id = 20
	)
	public Model_Common$Image markedImage;

	/**
	 * REPEATED fields are Lists that stay null until assigned. equals and hashCode treat a null
	 * list and an empty list as different values.
	 */
	@RpcFieldTag(
			id = 24,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<MODEL_QUESTION$TicketRefundRecord> ticketRefundRecords;

	@RpcFieldTag(
			id = 25,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<PB_QUESTION$Solution> solutions;

	@RpcFieldTag(
			id = 28
	)
	public MODEL_QUESTION$StemDesc stemDesc;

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
	public MODEL_QUESTION$FlowControl flowControl;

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
	public PB_QUESTION$QuestionAskConf askConf;

	@RpcFieldTag(
			id = 65
	)
	public MODEL_QUESTION$UserPreferSetting userSetting;

	@RpcFieldTag(
			id = 71
	)
	public int questionStyle;

	@RpcFieldTag(
			id = 76
	)
	public MODEL_QUESTION$QuestionArea questionArea;

	@RpcFieldTag(
			id = 101
	)
	public boolean inBookmark;

	@RpcFieldTag(
			id = 103
	)
	public MODEL_QUESTION$SparkInfo sparkInfo;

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
	public PB_QUESTION$Answer aIAnswer;

	@RpcFieldTag(
			id = 48,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<Long> selfDuplicateChildIDList;

	@RpcFieldTag(
			id = 53
	)
	public MODEL_QUESTION$SearchItem item;

	@RpcFieldTag(
			id = 60,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<Long> albumIDs;

	@RpcFieldTag(
			id = 100,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<PB_QUESTION$BookmarkTag> bookmarkTagList;

	@RpcFieldTag(
			id = 105
	)
	public PB_QUESTION$QuestionExtraInfo questionExtraInfo;

	@RpcFieldTag(
			id = 12
	)
	public Model_Common$Image explanation;

	@RpcFieldTag(
			id = 23
	)
	@NameAlias("IsTeamMatched")
	public boolean isTeamMatched;

	@RpcFieldTag(
			id = 26,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<MODEL_QUESTION$PostInfo> posts;

	@RpcFieldTag(
			id = 32,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<MODEL_QUESTION$StateHistory> stateHistoryList;

	@RpcFieldTag(
			id = 36
	)
	public Model_Common$Image updatedAnswer;

	@RpcFieldTag(
			id = 37
	)
	public Model_Common$Image updatedExplanation;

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
	public List<MODEL_QUESTION$QuestionImageInfo> multiImageInfos;

	@RpcFieldTag(
			id = 74
	)
	public PB_QUESTION$QuestionCopilotInfo questionCopilotInfo;

	@RpcFieldTag(
			id = 75
	)
	public PB_QUESTION$QuestionResource questionResource;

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
	public MODEL_QUESTION$QuestionFailInfo failInfo;

	@RpcFieldTag(
			id = 102
	)
	public PB_QUESTION$QuestionTrialInfo trialInfo;

	@RpcFieldTag(
			id = 104
	)
	public PB_QUESTION$SparkVideoInfo sparkVideoInfo;

	@RpcFieldTag(
			id = 202,
			tag = RpcFieldTag.Tag.REPEATED
	)
	@NameAlias("MessageList")
	public List<PB_EI_CHAT$ChatMessage> messageList;

	@RpcFieldTag(
			id = 203,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<PB_QUESTION$SolutionMessage> solutionMessageList;

	@RpcFieldTag(
			id = 204
	)
	public MODEL_ALL_THINGS$AllThings allThings;

	@RpcFieldTag(
			id = 205,
			tag = RpcFieldTag.Tag.REPEATED
	)
	public List<PB_QUESTION$SolutionLive> solutionLiveList;

	@RpcFieldTag(
			id = 206
	)
	public MODEL_STUDY$StudyMaterials studyMaterials;

	@RpcFieldTag(
			id = 7
	)
	public String ocrText;

	@RpcFieldTag(
			id = 11
	)
	public Model_Common$Image answer;

	@RpcFieldTag(
			id = 22
	)
	public MODEL_QUESTION$TeamInfo teams;

	@RpcFieldTag(
			id = 27
	)
	public MODEL_QUESTION$OcrTextInfo ocrTextInfo;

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
		if (!(o instanceof PB_QUESTION$Question)) {
			return super.equals(o);
		}
		PB_QUESTION$Question other = (PB_QUESTION$Question) o;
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
