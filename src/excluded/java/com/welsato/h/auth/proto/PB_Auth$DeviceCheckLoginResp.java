package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Auth$DeviceCheckLoginResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  /**
   * 登录状态
   */
  @RpcFieldTag(
      id = 1
  )
  public int loginStatus;

  /**
   * 标示用户是否是新用户
   */
  @RpcFieldTag(
      id = 2
  )
  public boolean isNewUser;

  /**
   * 用户device_user_id
   */
  @RpcFieldTag(
      id = 3
  )
  public long deviceUserId;

  /**
   * RTC服务用户id
   */
  @RpcFieldTag(
      id = 4
  )
  public String rtcUserId;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and the original share one baseResp object.
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Auth$DeviceCheckLoginResp)) return super.equals(o);
    PB_Auth$DeviceCheckLoginResp other = (PB_Auth$DeviceCheckLoginResp) o;
    Object thisPart;
    Object otherPart;

    if (this.loginStatus != other.loginStatus) return false;

    if (this.isNewUser != other.isNewUser) return false;

    if (this.deviceUserId != other.deviceUserId) return false;

    thisPart = this.rtcUserId;
    otherPart = other.rtcUserId;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    thisPart = this.baseResp;
    otherPart = other.baseResp;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    Object thisPart;

    // For example, loginStatus 1 with every other field unset hashes to 31^4 = 923521. Larger
    // inputs overflow int silently.
    hash += loginStatus;
    hash *= 31;

    // A boolean adds 1 or 0, not the 1231 or 1237 of Boolean.hashCode. This still agrees with
    // equals, which is all the hash has to do.
    hash += isNewUser ? 1 : 0;
    hash *= 31;

    hash += (int) (deviceUserId ^ (deviceUserId >>> 32));
    hash *= 31;

    thisPart = this.rtcUserId;
    hash += (thisPart != null ? thisPart.hashCode() : 0);
    hash *= 31;

    thisPart = this.baseResp;
    hash += (thisPart != null ? thisPart.hashCode() : 0);

    return hash;
  }
}
