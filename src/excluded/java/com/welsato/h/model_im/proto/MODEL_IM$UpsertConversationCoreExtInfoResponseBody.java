package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response body. status and checkCode are primitives, so a freshly built instance holds 0 in both,
 * and equals cannot tell an unset value from an explicit 0.
 */
@RpcKeep
public final class MODEL_IM$UpsertConversationCoreExtInfoResponseBody implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly, so the copy and the original share the same coreInfo
    // object.
    return super.clone();
  }

  @RpcFieldTag(
          id = 1
  )
  @NameAlias("core_info")
  public MODEL_IM$ConversationCoreInfo coreInfo;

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

  public MODEL_IM$UpsertConversationCoreExtInfoResponseBody() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$UpsertConversationCoreExtInfoResponseBody)){
      return super.equals(other);
    }
    MODEL_IM$UpsertConversationCoreExtInfoResponseBody currentObj = (MODEL_IM$UpsertConversationCoreExtInfoResponseBody) other;
    if (this.coreInfo != null ? !this.coreInfo.equals(currentObj.coreInfo) : currentObj.coreInfo != null) {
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
    // Fields are mixed in declaration order, multiplying by 31 before each one. Reordering these
    // steps changes every hash value but still keeps it consistent with equals.
    int code = 0;
    code*= 31;
    MODEL_IM$ConversationCoreInfo $coreInfo = this.coreInfo;
    if ($coreInfo != null){
      code +=  $coreInfo.hashCode();
    }
    code*= 31;
    int $status = this.status;
    code+= $status;
    code*= 31;
    long $checkCode = this.checkCode;
    // XOR of the high and low halves. For example, -1L has both halves all ones, so it contributes
    // 0, the same as checkCode 0.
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
