package com.welsato.h.pb_study.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying one answer to one question of a study quiz. Field 255 carries the shared base
 * request.
 */
@RpcKeep
public final class PB_STUDY$SubmitStudyQuizAnswerReq implements Serializable, Cloneable {

	private static final long serialVersionUID = 0;

	@RpcFieldTag(id = 1)
	public String questionID;
	/**
	 * study quiz id
	 */
	@RpcFieldTag(id = 2)
	public String studyQuizID;
	/**
	 * study quiz 中的题目idx
	 */
	@RpcFieldTag(id = 3)
	public int studyQuestionIdx;
	@RpcFieldTag(id = 4)
	public String userAnswer;
	@NameAlias("BaseReq")
	@RpcFieldTag(id = 255)
	public PB_Base$BaseReq baseReq;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy. The clone shares baseReq with the original.
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof PB_STUDY$SubmitStudyQuizAnswerReq)) {
			// This is Object.equals, so non-matching types are always unequal here.
			return super.equals(obj);
		}
		PB_STUDY$SubmitStudyQuizAnswerReq other = (PB_STUDY$SubmitStudyQuizAnswerReq) obj;
		return
			(this.questionID == null ? other.questionID == null : this.questionID.equals(other.questionID))
			&& (this.studyQuizID == null ? other.studyQuizID == null : this.studyQuizID.equals(other.studyQuizID))
			&& this.studyQuestionIdx == other.studyQuestionIdx
			&& (this.userAnswer == null ? other.userAnswer == null : this.userAnswer.equals(other.userAnswer))
			&& (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
		;
	}

	@Override
	public int hashCode() {
		// Same fields in the same order as equals, so equal requests give equal hashes.
		int result = 0;
		result  = result * 31 + (questionID == null ? 0 : questionID.hashCode());
		result  = result * 31 + (studyQuizID == null ? 0 : studyQuizID.hashCode());
		result  = result * 31 + studyQuestionIdx;
		result  = result * 31 + (userAnswer == null ? 0 : userAnswer.hashCode());
		result  = result * 31 + (baseReq == null ? 0 : baseReq.hashCode());
		return result;
	}
}
