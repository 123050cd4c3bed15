package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetNearbyPostListReq implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public long pageSize;

	@NameAlias("BaseReq")
	@RpcFieldTag(id = 255)
	public PB_Base$BaseReq baseReq;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: baseReq is shared with the original.
		return super.clone();
	}

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PB_H_EI_COMMUNITY$GetNearbyPostListReq) {
      PB_H_EI_COMMUNITY$GetNearbyPostListReq
          that = (PB_H_EI_COMMUNITY$GetNearbyPostListReq) obj;
      if (this.pageSize != that.pageSize) {
        return false;
      }
      return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // High and low halves are XORed, so pageSize 1L << 32 hashes to 1, the same as pageSize 1;
    // equals still tells them apart.
    result = 31 * result + ((int)(this.pageSize ^ (this.pageSize >>> 32)));
    result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
