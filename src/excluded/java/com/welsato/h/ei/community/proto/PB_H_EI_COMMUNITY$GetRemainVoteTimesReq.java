package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetRemainVoteTimesReq implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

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
    if (obj instanceof PB_H_EI_COMMUNITY$GetRemainVoteTimesReq) {
      PB_H_EI_COMMUNITY$GetRemainVoteTimesReq
          that = (PB_H_EI_COMMUNITY$GetRemainVoteTimesReq) obj;
      return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
