package com.welsato.h.pb_study.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

public final class PB_STUDY {
    private PB_STUDY() {}

    /**
     * Request carrying one answer to one question of a study quiz. Field 255 carries the shared base
     * request.
     */
    @RpcKeep
    public static final class SubmitStudyQuizAnswerReq implements Serializable, Cloneable {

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
    	public PB_Base.BaseReq baseReq;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		// Shallow copy. The clone shares baseReq with the original.
    		return super.clone();
    	}

    	@Override
    	public boolean equals(Object obj) {
    		if (obj == this) return true;
    		if (!(obj instanceof PB_STUDY.SubmitStudyQuizAnswerReq)) {
    			// This is Object.equals, so non-matching types are always unequal here.
    			return super.equals(obj);
    		}
    		PB_STUDY.SubmitStudyQuizAnswerReq other = (PB_STUDY.SubmitStudyQuizAnswerReq) obj;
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

    /**
     * Response with only the shared base response, under field id 255.
     */
    @RpcKeep
    public static final class SubmitStudyQuizAnswerResp implements Serializable, Cloneable {

    	private static final long serialVersionUID = 0;

    	@NameAlias("BaseResp")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseResp baseResp;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

    	@Override
    	public boolean equals(Object obj) {
    		if (obj == this) return true;
    		if (!(obj instanceof PB_STUDY.SubmitStudyQuizAnswerResp)) {
    			// Falls back to Object.equals, which is false here.
    			return super.equals(obj);
    		}
    		PB_STUDY.SubmitStudyQuizAnswerResp other = (PB_STUDY.SubmitStudyQuizAnswerResp) obj;
    		return
    			(this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
    		;
    	}

    	@Override
    	public int hashCode() {
    		int result = 0;
    		// A null baseResp hashes to 0.
    		result  = result * 31 + (baseResp == null ? 0 : baseResp.hashCode());
    		return result;
    	}
    }
}
