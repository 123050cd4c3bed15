package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Auth$DeleteDeviceUserInfoResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  @RpcFieldTag(
      id = 1
  )
  public int status;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Object.equals is identity, and o is not this here, so null or another type gives false.
    if (!(o instanceof PB_Auth$DeleteDeviceUserInfoResp)) return super.equals(o);
    PB_Auth$DeleteDeviceUserInfoResp other = (PB_Auth$DeleteDeviceUserInfoResp) o;
    Object thisPart;
    Object otherPart;

    if (this.status != other.status) return false;

    thisPart = this.baseResp;
    otherPart = other.baseResp;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    Object thisPart;

    // For example, status 1 with a null baseResp hashes to 1 * 31 = 31. Status 0 with a null
    // baseResp hashes to 0.
    hash += status;
    hash *= 31;

    thisPart = this.baseResp;
    hash += (thisPart != null ? thisPart.hashCode() : 0);

    return hash;
  }
}
