package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_H_EI_COMMUNITY$GetPostDetailResp implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public long nowTime;

	@RpcFieldTag(id = 2)
	public PB_H_EI_COMMUNITY$PostInfo postInfo;

	/**
	 * Keys are Long, so a lookup with an int argument boxes to Integer and never matches.
	 */
	@RpcFieldTag(id = 3)
	public Map<Long, PB_H_EI_COMMUNITY$CommunityUserInfo> userInfoMap;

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
    if (obj instanceof PB_H_EI_COMMUNITY$GetPostDetailResp) {
      PB_H_EI_COMMUNITY$GetPostDetailResp
          that = (PB_H_EI_COMMUNITY$GetPostDetailResp) obj;
      if (this.nowTime != that.nowTime) {
        return false;
      }
      if (this.postInfo == null ? that.postInfo != null : !this.postInfo.equals(that.postInfo)) {
        return false;
      }
      // Map.equals compares entries regardless of order, so two maps with the same pairs are equal
      // whatever their implementation.
      if (this.userInfoMap == null ? that.userInfoMap != null : !this.userInfoMap.equals(that
          .userInfoMap)) {
        return false;
      }
      return this.baseResp == null ? that.baseResp == null : this.baseResp.equals(that.baseResp);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + ((int)(this.nowTime ^ (this.nowTime >>> 32)));
    result = 31 * result + (this.postInfo == null ? 0 : this.postInfo.hashCode());
    result = 31 * result + (this.userInfoMap == null ? 0 : this.userInfoMap.hashCode());
    result = 31 * result + (this.baseResp == null ? 0 : this.baseResp.hashCode());
    return result;
  }
}
