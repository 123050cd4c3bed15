package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoListV2ResponseBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   @NameAlias("conversation_info_list")
   public List<MODEL_IM$ConversationInfoV2> conversationInfoList;

   /**
    * Shallow copy: the clone refers to the same list as the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoListV2ResponseBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoListV2ResponseBody body = (MODEL_IM$GetConversationInfoListV2ResponseBody)other;
         List<MODEL_IM$ConversationInfoV2> list = this.conversationInfoList;
         List<MODEL_IM$ConversationInfoV2> otherList = body.conversationInfoList;
         if (list != null) {
            return list.equals(otherList);
         } else {
            return otherList == null;
         }
      }
   }

   public int hashCode() {
      List<MODEL_IM$ConversationInfoV2> list = this.conversationInfoList;
      int listHash;
      if (list != null) {
         listHash = list.hashCode();
      } else {
         listHash = 0;
      }

      // A null list hashes to 0. An empty list hashes to 1 per the List contract, and equals keeps
      // the two apart.
      return 0 + listHash;
   }
}
