package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Auth$DeviceLoginReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  /**
   * 选择登录的device_user_id
   */
  @RpcFieldTag(
      id = 1
  )
  public long chooseDeviceUserId;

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
    // Object.equals is identity, and o is not this here, so null or another type yields false.
    if (!(o instanceof PB_Auth$DeviceLoginReq)) return super.equals(o);
    PB_Auth$DeviceLoginReq other = (PB_Auth$DeviceLoginReq) o;
    Object thisPart;
    Object otherPart;

    // An unset chooseDeviceUserId reads as 0 and equals another unset one.
    if (this.chooseDeviceUserId != other.chooseDeviceUserId) return false;

    thisPart = this.baseReq;
    otherPart = other.baseReq;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    Object thisPart;

    // For example, chooseDeviceUserId 3 with a null baseReq hashes to 3 * 31 = 93.
    hash += (int) (chooseDeviceUserId ^ (chooseDeviceUserId >>> 32));
    hash *= 31;

    thisPart = this.baseReq;
    hash += (thisPart != null ? thisPart.hashCode() : 0);

    return hash;
  }
}
