package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response body carrying the server's VcdConversation entries as one repeated field.
 */
@RpcKeep
public final class MODEL_IM$VcdCleanResponseBody implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
  )
  @NameAlias("server_conversations")
  public List<MODEL_IM$VcdConversation> serverConversations;

  public MODEL_IM$VcdCleanResponseBody() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$VcdCleanResponseBody)){
      return super.equals(other);
    }
    MODEL_IM$VcdCleanResponseBody currentObj = (MODEL_IM$VcdCleanResponseBody) other;
    // Equality depends on order. Swapping two entries makes otherwise identical bodies unequal,
    // and null is not equal to an empty list.
    if (this.serverConversations != null ? !this.serverConversations.equals(currentObj.serverConversations) : currentObj.serverConversations != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int code = 0;
    code*= 31;
    List $serverConversations = this.serverConversations;
    if ($serverConversations != null){
      // With a null list code stays 0, while an empty list gives 1.
      code +=  $serverConversations.hashCode();
    }
    return code;
  }
}
