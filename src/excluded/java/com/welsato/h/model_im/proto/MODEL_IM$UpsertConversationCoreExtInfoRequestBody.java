package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Request body keyed by conversation id, short id and type. equals and hashCode must cover the
 * same four fields, or equal objects could hash differently.
 */
@RpcKeep
public final class MODEL_IM$UpsertConversationCoreExtInfoRequestBody implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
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

  /**
   * ext compares as a Map, so two bodies with the same entries are equal whatever order they were
   * inserted in.
   */
  @RpcFieldTag(
          id = 4
  )
  public Map<String, String> ext;

  public MODEL_IM$UpsertConversationCoreExtInfoRequestBody() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$UpsertConversationCoreExtInfoRequestBody)){
      return super.equals(other);
    }
    MODEL_IM$UpsertConversationCoreExtInfoRequestBody currentObj = (MODEL_IM$UpsertConversationCoreExtInfoRequestBody) other;
    // A null conversationId equals only another null, never an empty string.
    if (this.conversationId != null ? !this.conversationId.equals(currentObj.conversationId) : currentObj.conversationId != null) {
      return false;
    }
    if (this.conversationShortId != currentObj.conversationShortId){
      return false;
    }
    if (this.conversationType != currentObj.conversationType){
      return false;
    }
    if (this.ext != null ? !this.ext.equals(currentObj.ext) : currentObj.ext != null) {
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
    // This folds the long into an int by XORing its high and low 32 bits. For example,
    // 0x100000005L gives 1 ^ 5 = 4.
    code+= (int) ($conversationShortId ^ ($conversationShortId >>> 32));
    code*= 31;
    int $conversationType = this.conversationType;
    code+= $conversationType;
    code*= 31;
    Map $ext = this.ext;
    if ($ext != null){
      code +=  $ext.hashCode();
    }
    return code;
  }
}
