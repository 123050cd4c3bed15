package com.welsato.h.pb_study.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with only the shared base response, under field id 255.
 */
@RpcKeep
public final class PB_STUDY$SubmitStudyQuizAnswerResp implements Serializable, Cloneable {

	private static final long serialVersionUID = 0;

	@NameAlias("BaseResp")
	@RpcFieldTag(id = 255)
	public PB_Base$BaseResp baseResp;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof PB_STUDY$SubmitStudyQuizAnswerResp)) {
			// Falls back to Object.equals, which is false here.
			return super.equals(obj);
		}
		PB_STUDY$SubmitStudyQuizAnswerResp other = (PB_STUDY$SubmitStudyQuizAnswerResp) obj;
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
