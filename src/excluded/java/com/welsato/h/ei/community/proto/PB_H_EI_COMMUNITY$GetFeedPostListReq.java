package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetFeedPostListReq implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public int pageSize;

	@RpcFieldTag(id = 2)
	public int category;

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
    if (obj instanceof PB_H_EI_COMMUNITY$GetFeedPostListReq) {
      PB_H_EI_COMMUNITY$GetFeedPostListReq
          that = (PB_H_EI_COMMUNITY$GetFeedPostListReq) obj;
      if (this.pageSize != that.pageSize) {
        return false;
      }
      if (this.category != that.category) {
        return false;
      }
      return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    // Example: pageSize 20, category 3 and a null baseReq give 31 * (31 * 20 + 3) = 19313.
    int result = 0;
    result = 31 * result + this.pageSize;
    result = 31 * result + this.category;
    result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
