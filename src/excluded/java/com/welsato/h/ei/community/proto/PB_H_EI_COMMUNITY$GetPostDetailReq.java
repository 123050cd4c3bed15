package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetPostDetailReq implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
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
    if (obj instanceof PB_H_EI_COMMUNITY$GetPostDetailReq) {
      PB_H_EI_COMMUNITY$GetPostDetailReq
          that = (PB_H_EI_COMMUNITY$GetPostDetailReq) obj;
      if (this.postID != that.postID) {
        return false;
      }
      return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
    }
    // Only reached for null or a different type, where Object.equals returns false.
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Example: postID 1 with a null baseReq hashes to 31 * 1 = 31. Equal requests give the same
    // value only while both methods cover the same fields.
    result = 31 * result + ((int)(this.postID ^ (this.postID >>> 32)));
    result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
