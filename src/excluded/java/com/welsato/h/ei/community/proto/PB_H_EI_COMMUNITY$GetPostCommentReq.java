package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetPostCommentReq implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public long commentID;

	@RpcFieldTag(id = 2)
	public long postID;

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
    if (obj instanceof PB_H_EI_COMMUNITY$GetPostCommentReq) {
      PB_H_EI_COMMUNITY$GetPostCommentReq
          that = (PB_H_EI_COMMUNITY$GetPostCommentReq) obj;
      // Both ids are compared, so a request with commentID and postID swapped is not equal to the
      // original.
      if (this.commentID != that.commentID) {
        return false;
      }
      if (this.postID != that.postID) {
        return false;
      }
      return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Example with a null baseReq: commentID 5 and postID 7 give 31 * (31 * 5 + 7) = 5022.
    result = 31 * result + ((int)(this.commentID ^ (this.commentID >>> 32)));
    result = 31 * result + ((int)(this.postID ^ (this.postID >>> 32)));
    result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
