package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoListRequestBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   @NameAlias("conversation_info_list")
   public List<MODEL_IM$GetConversationInfoRequestBody> conversationInfoList;

   /**
    * Shallow copy: the clone and the original share one list, so a change to an element shows in
    * both.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoListRequestBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoListRequestBody body = (MODEL_IM$GetConversationInfoListRequestBody)other;
         List<MODEL_IM$GetConversationInfoRequestBody> list = this.conversationInfoList;
         List<MODEL_IM$GetConversationInfoRequestBody> otherList = body.conversationInfoList;
         if (list != null) {
            return list.equals(otherList);
         } else {
            return otherList == null;
         }
      }
   }

   public int hashCode() {
      List<MODEL_IM$GetConversationInfoRequestBody> list = this.conversationInfoList;
      int listHash;
      if (list != null) {
         listHash = list.hashCode();
      } else {
         listHash = 0;
      }

      // A null list hashes to 0. An empty list hashes to 1 under the List contract, which agrees
      // with equals keeping them distinct.
      return 0 + listHash;
   }
}
