package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * One conversation entry. Identity covers all four fields, including vcdVersion, so two entries
 * for the same conversation at different versions are unequal.
 */
@RpcKeep
public final class MODEL_IM$VcdConversation implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // All fields are primitives or immutable Strings, so the shallow clone shares nothing that can
    // be modified.
    return super.clone();
  }

  @RpcFieldTag(
          id = 1
  )
  @NameAlias("conversation_id")
  public String conversationId;

  @RpcFieldTag(
          id = 2
  )
  @NameAlias("conversation_short_id")
  public long conversationShortId;

  @RpcFieldTag(
          id = 3
  )
  @NameAlias("conversation_type")
  public int conversationType;

  @RpcFieldTag(
          id = 4
  )
  @NameAlias("vcd_version")
  public long vcdVersion;

  public MODEL_IM$VcdConversation() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$VcdConversation)){
      // other is not this instance, so the identity check in Object.equals returns false.
      return super.equals(other);
    }
    MODEL_IM$VcdConversation currentObj = (MODEL_IM$VcdConversation) other;
    if (this.conversationId != null ? !this.conversationId.equals(currentObj.conversationId) : currentObj.conversationId != null) {
      return false;
    }
    if (this.conversationShortId != currentObj.conversationShortId){
      return false;
    }
    if (this.conversationType != currentObj.conversationType){
      return false;
    }
    if (this.vcdVersion != currentObj.vcdVersion){
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int code = 0;
    code*= 31;
    String $conversationId = this.conversationId;
    if ($conversationId != null){
      code +=  $conversationId.hashCode();
    }
    code*= 31;
    long $conversationShortId = this.conversationShortId;
    code+= (int) ($conversationShortId ^ ($conversationShortId >>> 32));
    code*= 31;
    int $conversationType = this.conversationType;
    code+= $conversationType;
    code*= 31;
    long $vcdVersion = this.vcdVersion;
    // For example, vcdVersion 0x300000001L folds to 3 ^ 1 = 2.
    code+= (int) ($vcdVersion ^ ($vcdVersion >>> 32));
    return code;
  }
}
