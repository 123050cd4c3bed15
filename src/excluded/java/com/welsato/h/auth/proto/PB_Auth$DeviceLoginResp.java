package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Auth$DeviceLoginResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  /**
   * 登录是否成功
   */
  @RpcFieldTag(
      id = 1
  )
  public boolean result;

  /**
   * 标示用户是否是新用户
   */
  @RpcFieldTag(
      id = 2
  )
  public boolean isNewUser;

  /**
   * 历史登录用户
   */
  @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_User$UserInfo> historyLoginUsers;

  /**
   * 用户device_user_id
   */
  @RpcFieldTag(
      id = 4
  )
  public long deviceUserId;

  /**
   * RTC服务用户id
   */
  @RpcFieldTag(
      id = 5
  )
  public String rtcUserId;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: historyLoginUsers is the same list in both objects, so adding to one list
    // changes the other.
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PB_Auth$DeviceLoginResp)) return super.equals(o);
    PB_Auth$DeviceLoginResp other = (PB_Auth$DeviceLoginResp) o;
    Object thisPart;
    Object otherPart;

    if (this.result != other.result) return false;

    if (this.isNewUser != other.isNewUser) return false;

    // List.equals needs the same elements in the same order, and a null list never equals an empty
    // one.
    thisPart = this.historyLoginUsers;
    otherPart = other.historyLoginUsers;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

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

    // For example, result true with every other field unset hashes to 31^5 = 28629151. The list
    // adds its own order-dependent hash, or 0 when it is null.
    hash += result ? 1 : 0;
    hash *= 31;

    hash += isNewUser ? 1 : 0;
    hash *= 31;

    thisPart = this.historyLoginUsers;
    hash += (thisPart != null ? thisPart.hashCode() : 0);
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
