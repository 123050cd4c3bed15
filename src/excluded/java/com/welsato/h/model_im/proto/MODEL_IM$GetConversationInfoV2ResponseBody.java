package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoV2ResponseBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_info")
   public MODEL_IM$ConversationInfoV2 conversationInfo;

   /**
    * Shallow copy: the clone shares the same conversationInfo instance.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoV2ResponseBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoV2ResponseBody body = (MODEL_IM$GetConversationInfoV2ResponseBody)other;
         MODEL_IM$ConversationInfoV2 info = this.conversationInfo;
         MODEL_IM$ConversationInfoV2 otherInfo = body.conversationInfo;
         if (info != null) {
            return info.equals(otherInfo);
         } else {
            return otherInfo == null;
         }
      }
   }

   public int hashCode() {
      MODEL_IM$ConversationInfoV2 info = this.conversationInfo;
      int infoHash;
      if (info != null) {
         infoHash = info.hashCode();
      } else {
         infoHash = 0;
      }

      // A null conversationInfo gives 0. Otherwise this passes through the inner object's hash
      // unchanged.
      return 0 + infoHash;
   }
}
