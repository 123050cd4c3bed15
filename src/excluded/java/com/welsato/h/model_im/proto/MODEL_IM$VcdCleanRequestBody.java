package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request body carrying the local VcdConversation entries as one repeated field.
 */
@RpcKeep
public final class MODEL_IM$VcdCleanRequestBody implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
  )
  @NameAlias("local_conversations")
  public List<MODEL_IM$VcdConversation> localConversations;

  public MODEL_IM$VcdCleanRequestBody() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$VcdCleanRequestBody)){
      return super.equals(other);
    }
    MODEL_IM$VcdCleanRequestBody currentObj = (MODEL_IM$VcdCleanRequestBody) other;
    // List equality is element-wise and order-sensitive: the same conversations in a different
    // order make the bodies unequal. A null list equals only null.
    if (this.localConversations != null ? !this.localConversations.equals(currentObj.localConversations) : currentObj.localConversations != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int code = 0;
    code*= 31;
    List $localConversations = this.localConversations;
    if ($localConversations != null){
      // An empty list hashes to 1 while null adds 0, so the two give codes 1 and 0.
      code +=  $localConversations.hashCode();
    }
    return code;
  }
}
