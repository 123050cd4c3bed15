package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Call info with eleven fields. equals compares every field, including token and both timestamps,
 * so two infos differing only in updatedTimeMs are unequal.
 */
@RpcKeep
public final class MODEL_IM$VoipInfo implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Every field is a primitive or a String, so the shallow clone is fully independent of the
    // original.
    return super.clone();
  }

  @RpcFieldTag(
          id = 1
  )
  @NameAlias("user_id")
  public long userId;

  @RpcFieldTag(
          id = 2
  )
  @NameAlias("device_id")
  public String deviceId;

  @RpcFieldTag(
          id = 3
  )
  @NameAlias("channel_id")
  public String channelId;

  @RpcFieldTag(
          id = 4
  )
  public String token;

  @RpcFieldTag(
          id = 5
  )
  public int status;

  @RpcFieldTag(
          id = 6
  )
  @NameAlias("caller_id")
  public long callerId;

  @RpcFieldTag(
          id = 7
  )
  @NameAlias("created_time_ms")
  public long createdTimeMs;

  @RpcFieldTag(
          id = 8
  )
  @NameAlias("updated_time_ms")
  public long updatedTimeMs;

  @RpcFieldTag(
          id = 9
  )
  @NameAlias("con_short_id")
  public long conShortId;

  @RpcFieldTag(
          id = 10
  )
  @NameAlias("v_type")
  public int vType;

  @RpcFieldTag(
          id = 11
  )
  @NameAlias("srv_msg_id")
  public long srvMsgId;

  public MODEL_IM$VoipInfo() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$VoipInfo)){
      // Here other is neither this instance nor a VoipInfo, so Object.equals returns false.
      return super.equals(other);
    }
    MODEL_IM$VoipInfo currentObj = (MODEL_IM$VoipInfo) other;
    // Primitive fields compare by value. A new instance holds 0 in each, so unset and explicit 0
    // are indistinguishable.
    if (this.userId != currentObj.userId){
      return false;
    }
    if (this.deviceId != null ? !this.deviceId.equals(currentObj.deviceId) : currentObj.deviceId != null) {
      return false;
    }
    if (this.channelId != null ? !this.channelId.equals(currentObj.channelId) : currentObj.channelId != null) {
      return false;
    }
    if (this.token != null ? !this.token.equals(currentObj.token) : currentObj.token != null) {
      return false;
    }
    if (this.status != currentObj.status){
      return false;
    }
    if (this.callerId != currentObj.callerId){
      return false;
    }
    if (this.createdTimeMs != currentObj.createdTimeMs){
      return false;
    }
    if (this.updatedTimeMs != currentObj.updatedTimeMs){
      return false;
    }
    if (this.conShortId != currentObj.conShortId){
      return false;
    }
    if (this.vType != currentObj.vType){
      return false;
    }
    if (this.srvMsgId != currentObj.srvMsgId){
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The eleven fields are mixed in the same order as in equals. int arithmetic wraps silently on
    // overflow, which is harmless for a hash.
    int code = 0;
    code*= 31;
    long $userId = this.userId;
    // Folds userId to 32 bits. For example, 0x100000002L gives 1 ^ 2 = 3.
    code+= (int) ($userId ^ ($userId >>> 32));
    code*= 31;
    String $deviceId = this.deviceId;
    if ($deviceId != null){
      code +=  $deviceId.hashCode();
    }
    code*= 31;
    String $channelId = this.channelId;
    if ($channelId != null){
      code +=  $channelId.hashCode();
    }
    code*= 31;
    String $token = this.token;
    if ($token != null){
      code +=  $token.hashCode();
    }
    code*= 31;
    int $status = this.status;
    code+= $status;
    code*= 31;
    long $callerId = this.callerId;
    code+= (int) ($callerId ^ ($callerId >>> 32));
    code*= 31;
    long $createdTimeMs = this.createdTimeMs;
    code+= (int) ($createdTimeMs ^ ($createdTimeMs >>> 32));
    code*= 31;
    long $updatedTimeMs = this.updatedTimeMs;
    code+= (int) ($updatedTimeMs ^ ($updatedTimeMs >>> 32));
    code*= 31;
    long $conShortId = this.conShortId;
    code+= (int) ($conShortId ^ ($conShortId >>> 32));
    code*= 31;
    int $vType = this.vType;
    // An int field is added as it is, so vType 4 adds 4 after the multiply by 31.
    code+= $vType;
    code*= 31;
    long $srvMsgId = this.srvMsgId;
    code+= (int) ($srvMsgId ^ ($srvMsgId >>> 32));
    return code;
  }
}
