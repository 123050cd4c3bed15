package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetPostCommentResp implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	@NameAlias("Comment")
	public PB_H_EI_COMMUNITY$Comment comment;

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
    if (obj instanceof PB_H_EI_COMMUNITY$GetPostCommentResp) {
      PB_H_EI_COMMUNITY$GetPostCommentResp
          that = (PB_H_EI_COMMUNITY$GetPostCommentResp) obj;
      // A null comment equals only another null comment; otherwise the nested message's own equals
      // decides.
      if (this.comment == null ? that.comment != null : !this.comment.equals(that.comment)) {
        return false;
      }
      return this.baseResp == null ? that.baseResp == null : this.baseResp.equals(that.baseResp);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Null members hash as 0, so a response with both fields null hashes to 0.
    result = 31 * result + (this.comment == null ? 0 : this.comment.hashCode());
    result = 31 * result + (this.baseResp == null ? 0 : this.baseResp.hashCode());
    return result;
  }
}
