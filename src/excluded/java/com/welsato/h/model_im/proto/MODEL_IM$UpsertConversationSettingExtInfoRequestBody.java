package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Same field layout as the core ext request. equals and hashCode must use the same fields, so a
 * field added to one must be added to the other.
 */
@RpcKeep
public final class MODEL_IM$UpsertConversationSettingExtInfoRequestBody implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone is shallow, so the ext map is shared. Putting an entry into the clone's map also
    // changes the original.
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
  public Map<String, String> ext;

  public MODEL_IM$UpsertConversationSettingExtInfoRequestBody() {
  }

  @Override
  public boolean equals(Object other) {
    if (other == this){
      return true;
    }
    if (!(other instanceof MODEL_IM$UpsertConversationSettingExtInfoRequestBody)){
      return super.equals(other);
    }
    MODEL_IM$UpsertConversationSettingExtInfoRequestBody currentObj = (MODEL_IM$UpsertConversationSettingExtInfoRequestBody) other;
    if (this.conversationId != null ? !this.conversationId.equals(currentObj.conversationId) : currentObj.conversationId != null) {
      return false;
    }
    if (this.conversationShortId != currentObj.conversationShortId){
      return false;
    }
    if (this.conversationType != currentObj.conversationType){
      return false;
    }
    // Map equality ignores entry order. A null ext is not equal to an empty map.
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
    // For example, short id 0x200000003L folds to 2 ^ 3 = 1.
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
