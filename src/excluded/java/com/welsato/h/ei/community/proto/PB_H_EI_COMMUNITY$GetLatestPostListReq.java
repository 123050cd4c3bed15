package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetLatestPostListReq implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public long pageNum;

	@RpcFieldTag(id = 2)
	public long pageSize;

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
    if (obj instanceof PB_H_EI_COMMUNITY$GetLatestPostListReq) {
      PB_H_EI_COMMUNITY$GetLatestPostListReq
          that = (PB_H_EI_COMMUNITY$GetLatestPostListReq) obj;
      if (this.pageNum != that.pageNum) {
        return false;
      }
      if (this.pageSize != that.pageSize) {
        return false;
      }
      return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
    }
    // Reached only for null or another type, where Object.equals returns false.
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Longs are folded as high 32 bits XOR low 32 bits, as Long.hashCode does. Example: pageNum 2,
    // pageSize 3 and a null baseReq give 31 * (31 * 2 + 3) = 2015.
    result = 31 * result + ((int)(this.pageNum ^ (this.pageNum >>> 32)));
    result = 31 * result + ((int)(this.pageSize ^ (this.pageSize >>> 32)));
    result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
