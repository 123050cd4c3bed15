package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$GetConversationInfoListByFavoriteV2ResponseBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   @NameAlias("conversation_info_list")
   public List<MODEL_IM$ConversationInfoV2> conversationInfoList;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("has_more")
   public boolean hasMore;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("next_cursor")
   public long nextCursor;

   /**
    * Shallow copy from Object.clone: the clone shares the same conversationInfoList instance.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$GetConversationInfoListByFavoriteV2ResponseBody)) {
         // Object.equals reduces to identity, which is already ruled out, so this yields false.
         return super.equals(other);
      } else {
         MODEL_IM$GetConversationInfoListByFavoriteV2ResponseBody body = (MODEL_IM$GetConversationInfoListByFavoriteV2ResponseBody)other;
         List<MODEL_IM$ConversationInfoV2> list = this.conversationInfoList;
         // A null list matches only null. An empty list is a different value.
         if (list != null) {
            if (!list.equals(body.conversationInfoList)) {
               return false;
            }
         } else if (body.conversationInfoList != null) {
            return false;
         }

         if (this.hasMore != body.hasMore) {
            return false;
         } else {
            return this.nextCursor == body.nextCursor;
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

      int hasMoreValue = this.hasMore ? 1 : 0;
      long cursor = this.nextCursor;
      // The cursor folds like Long.hashCode. Example: null list, hasMore true and cursor 5 give
      // (0*31+1)*31+5 = 36.
      return ((listHash + 0) * 31 + hasMoreValue) * 31 + (int)(cursor ^ cursor >>> 32);
   }
}
