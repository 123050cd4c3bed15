package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Auth$DeleteDeviceUserInfoReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  @RpcFieldTag(
      id = 1
  )
  public long deviceUserId;

  @RpcFieldTag(
      id = 2
  )
  public String reason;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Auth$DeleteDeviceUserInfoReq)) return super.equals(o);
    PB_Auth$DeleteDeviceUserInfoReq other = (PB_Auth$DeleteDeviceUserInfoReq) o;
    Object thisPart;
    Object otherPart;

    // The primitive is compared directly. An unset deviceUserId reads as 0 and equals another
    // unset one.
    if (this.deviceUserId != other.deviceUserId) return false;

    thisPart = this.reason;
    otherPart = other.reason;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    thisPart = this.baseReq;
    otherPart = other.baseReq;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    Object thisPart;

    // The long is folded to an int by xor of its two halves, as Long.hashCode does. A deviceUserId
    // of 1L << 32 gives 1, the same as a deviceUserId of 1.
    hash += (int) (deviceUserId ^ (deviceUserId >>> 32));
    hash *= 31;

    thisPart = this.reason;
    hash += (thisPart != null ? thisPart.hashCode() : 0);
    hash *= 31;

    thisPart = this.baseReq;
    hash += (thisPart != null ? thisPart.hashCode() : 0);

    return hash;
  }
}
