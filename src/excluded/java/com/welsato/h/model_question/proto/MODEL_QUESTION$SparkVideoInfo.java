package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$SparkVideoInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$SparkVideo> sparkVideos;
   @RpcFieldTag(
      id = 2
   )
   public int sparkVideoMatchStatus;

   /**
    * Shallow copy: the clone shares the same sparkVideos list, so adding through one shows in
    * both.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$SparkVideoInfo)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$SparkVideoInfo info = (MODEL_QUESTION$SparkVideoInfo)o;
         List videos = this.sparkVideos;
         // List.equals is order-sensitive, and a null list never equals an empty one.
         if (videos != null) {
            if (!videos.equals(info.sparkVideos)) {
               return false;
            }
         } else if (info.sparkVideos != null) {
            return false;
         }

         return this.sparkVideoMatchStatus == info.sparkVideoMatchStatus;
      }
   }

   /**
    * A null list hashes to 0 and an empty one to 1, so with status 2 these give 2 and 33.
    */
   public int hashCode() {
      List videos = this.sparkVideos;
      int result;
      if (videos != null) {
         result = videos.hashCode();
      } else {
         result = 0;
      }

      return (result + 0) * 31 + this.sparkVideoMatchStatus;
   }
}
