package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoV2RequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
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
    * Object.clone copies the fields as they are. The id String is shared, not duplicated.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoV2RequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoV2RequestBody body = (MODEL_IM$GetConversationInfoV2RequestBody)other;
         String id = this.conversationId;
         // A null id equals only null. An empty string does not match it.
         if (id != null) {
            if (!id.equals(body.conversationId)) {
               return false;
            }
         } else if (body.conversationId != null) {
            return false;
         }

         if (this.conversationShortId != body.conversationShortId) {
            return false;
         } else {
            return this.conversationType == body.conversationType;
         }
      }
   }

   public int hashCode() {
      String id = this.conversationId;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      long shortId = this.conversationShortId;
      // Example: id null, short id 3, type 4. The long folds to 3, so the hash is (0*31+3)*31+4 =
      // 97.
      return ((idHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType;
   }
}
