package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response body. equality covers settingInfo, status, checkCode and both strings, with nulls
 * matching only nulls.
 */
@RpcKeep
public final class MODEL_IM$UpsertConversationSettingExtInfoResponseBody implements Serializable, Cloneable {
  /**
   * Java serialization of stored instances keeps working only while this UID stays unchanged.
   */
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow, so settingInfo is the same object in both instances.
    return super.clone();
  }

  @RpcFieldTag(
          id = 1
  )
  @NameAlias("setting_info")
  public MODEL_IM$ConversationSettingInfo settingInfo;

  @RpcFieldTag(
          id = 2
  )
  public int status;

  @RpcFieldTag(
          id = 3
  )
  @NameAlias("check_code")
  public long checkCode;

  @RpcFieldTag(
          id = 4
  )
  @NameAlias("check_message")
  public String checkMessage;

  @RpcFieldTag(
          id = 5
  )
  @NameAlias("extra_info")
  public String extraInfo;

  public MODEL_IM$UpsertConversationSettingExtInfoResponseBody() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$UpsertConversationSettingExtInfoResponseBody)){
      return super.equals(other);
    }
    MODEL_IM$UpsertConversationSettingExtInfoResponseBody currentObj = (MODEL_IM$UpsertConversationSettingExtInfoResponseBody) other;
    if (this.settingInfo != null ? !this.settingInfo.equals(currentObj.settingInfo) : currentObj.settingInfo != null) {
      return false;
    }
    if (this.status != currentObj.status){
      return false;
    }
    if (this.checkCode != currentObj.checkCode){
      return false;
    }
    if (this.checkMessage != null ? !this.checkMessage.equals(currentObj.checkMessage) : currentObj.checkMessage != null) {
      return false;
    }
    if (this.extraInfo != null ? !this.extraInfo.equals(currentObj.extraInfo) : currentObj.extraInfo != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int code = 0;
    code*= 31;
    MODEL_IM$ConversationSettingInfo $settingInfo = this.settingInfo;
    if ($settingInfo != null){
      code +=  $settingInfo.hashCode();
    }
    code*= 31;
    int $status = this.status;
    code+= $status;
    code*= 31;
    long $checkCode = this.checkCode;
    // This folds the 64-bit checkCode into 32 bits. For example, 7L contributes 7, and
    // 0x100000000L contributes 1.
    code+= (int) ($checkCode ^ ($checkCode >>> 32));
    code*= 31;
    String $checkMessage = this.checkMessage;
    if ($checkMessage != null){
      code +=  $checkMessage.hashCode();
    }
    code*= 31;
    String $extraInfo = this.extraInfo;
    if ($extraInfo != null){
      code +=  $extraInfo.hashCode();
    }
    return code;
  }
}
