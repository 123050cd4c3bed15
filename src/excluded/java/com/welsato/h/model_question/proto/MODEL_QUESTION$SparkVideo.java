package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Both public fields feed equals and hashCode, so change them only while the object is outside
 * hashed collections.
 */
@RpcKeep
public final class MODEL_QUESTION$SparkVideo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String sparkVideoId;
   @RpcFieldTag(
      id = 2
   )
   public long showTimestamp;

   /**
    * Shallow copy; the id String is shared, and String cannot change.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$SparkVideo)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$SparkVideo video = (MODEL_QUESTION$SparkVideo)o;
         String videoId = this.sparkVideoId;
         // Comparison is case-sensitive, and a null id matches only a null id.
         if (videoId != null) {
            if (!videoId.equals(video.sparkVideoId)) {
               return false;
            }
         } else if (video.sparkVideoId != null) {
            return false;
         }

         return this.showTimestamp == video.showTimestamp;
      }
   }

   /**
    * A null id counts as 0, so id null with showTimestamp 5 hashes to 5.
    */
   public int hashCode() {
      String videoId = this.sparkVideoId;
      int result;
      if (videoId != null) {
         result = videoId.hashCode();
      } else {
         result = 0;
      }

      result += 0;
      result *= 31;
      long timestamp = this.showTimestamp;
      return result + (int)(timestamp ^ timestamp >>> 32);
   }
}
