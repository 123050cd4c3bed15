package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * Shallow value holder. equals rejects a differing pageID first, then compares images,
 * areaPosition and version, in the same id order (1 to 5) that hashCode uses.
 */
@RpcKeep
public final class MODEL_QUESTION$QuestionArea implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 5
   )
   public long version;
   @RpcFieldTag(
      id = 4
   )
   public MODEL_QUESTION$Polygon areaPosition;
   @RpcFieldTag(
      id = 1
   )
   public long pageID;
   @RpcFieldTag(
      id = 3
   )
   public Model_Common$Image processedPageImg;
   @RpcFieldTag(
      id = 2
   )
   public Model_Common$Image pageImg;

   /**
    * Shallow copy: both images and the polygon are shared with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof MODEL_QUESTION$QuestionArea)) {
         // Object.equals is reference identity and o != this here, so this returns false.
         return super.equals(o);
      } else {
         MODEL_QUESTION$QuestionArea area = (MODEL_QUESTION$QuestionArea)o;
         if(this.pageID == area.pageID) {
            Model_Common$Image pageImg = this.pageImg;
            if(pageImg != null) {
               if(!pageImg.equals(area.pageImg)) {
                  return false;
               }
            } else if(area.pageImg != null) {
               return false;
            }

            Model_Common$Image processedPageImg = this.processedPageImg;
            if(processedPageImg != null) {
               if(!processedPageImg.equals(area.processedPageImg)) {
                  return false;
               }
            } else if(area.processedPageImg != null) {
               return false;
            }

            MODEL_QUESTION$Polygon areaPosition = this.areaPosition;
            if(areaPosition != null) {
               if(!areaPosition.equals(area.areaPosition)) {
                  return false;
               }
            } else if(area.areaPosition != null) {
               return false;
            }

            if(this.version == area.version) {
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      long pageID = this.pageID;
      // Folds the long into an int as Long.hashCode does, XOR of the high and low 32 bits.
      // Example: pageID 4,294,967,297 (2^32 + 1) folds to 0, the same as pageID 0.
      int hash = 0 + (int)(pageID ^ pageID >>> 32);
      int prime = 31;
      Model_Common$Image pageImg = this.pageImg;
      int areaPositionHash = 0;
      int pageImgHash;
      if(pageImg != null) {
         pageImgHash = pageImg.hashCode();
      } else {
         pageImgHash = 0;
      }

      // The first multiply by 31 sits inside this expression, so by the end pageID is scaled by
      // 31^4.
      int afterPageImg = (hash * 31 + pageImgHash) * prime;
      Model_Common$Image processedPageImg = this.processedPageImg;
      int processedHash;
      if(processedPageImg != null) {
         processedHash = processedPageImg.hashCode();
      } else {
         processedHash = 0;
      }

      int afterProcessed = (afterPageImg + processedHash) * prime;
      MODEL_QUESTION$Polygon areaPosition = this.areaPosition;
      if(areaPosition != null) {
         areaPositionHash = areaPosition.hashCode();
      }

      int afterAreaPosition = (afterProcessed + areaPositionHash) * prime;
      long version = this.version;
      // version comes last, goes through the same long fold, and is added unmultiplied.
      return afterAreaPosition + (int)(version ^ version >>> 32);
   }
}
