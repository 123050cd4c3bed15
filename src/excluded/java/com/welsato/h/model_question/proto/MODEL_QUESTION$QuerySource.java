package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_resource.proto.Model_Resource$UserResource;
import com.welsato.h.model_resource.proto.Model_Resource$WebPageResource;

import java.io.Serializable;

/**
 * Shallow value holder with ten fields. equals and hashCode take them in ascending RpcFieldTag id
 * order, 1 to 4 and then 10 to 15. A new field belongs in both methods at the same position.
 */
@RpcKeep
public final class MODEL_QUESTION$QuerySource implements Serializable, Cloneable {
   /**
    * Held at 0 so serialization compatibility does not rest on a computed UID. Changing it breaks
    * deserialization of instances written with the old value.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 10
   )
   public MODEL_QUESTION$CustomSource customText;
   @RpcFieldTag(
      id = 12
   )
   public MODEL_QUESTION$ReadingSource readingSource;
   @RpcFieldTag(
      id = 11
   )
   public MODEL_QUESTION$PointCardSource pointCardSource;
   @RpcFieldTag(
      id = 15
   )
   public Model_Resource$WebPageResource webPageResource;
   @RpcFieldTag(
      id = 13
   )
   public MODEL_QUESTION$PediaSource pediaSource;
   @RpcFieldTag(
      id = 14
   )
   public Model_Resource$UserResource userResource;
   /**
    * Compared and hashed as a plain int. No range check against any enum happens in this class.
    */
   @RpcFieldTag(
      id = 2
   )
   public int querySourceType;
   @RpcFieldTag(
      id = 4
   )
   public boolean isSelect;
   @RpcFieldTag(
      id = 1
   )
   public String sourceId;
   @RpcFieldTag(
      id = 3
   )
   public String sourceText;

   /**
    * Shallow copy: the clone shares every nested source and resource object with this instance.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof MODEL_QUESTION$QuerySource)) {
         // Object.equals is reference identity and o != this here, so this returns false, also for
         // null.
         return super.equals(o);
      } else {
         MODEL_QUESTION$QuerySource source = (MODEL_QUESTION$QuerySource)o;
         String sourceId = this.sourceId;
         if(sourceId != null) {
            if(!sourceId.equals(source.sourceId)) {
               return false;
            }
         } else if(source.sourceId != null) {
            return false;
         }

         int type = this.querySourceType;
         int otherType = source.querySourceType;
         if(type != otherType) {
            return false;
         }

         if(this.sourceText != null) {
            if(!this.sourceText.equals(source.sourceText)) {
               return false;
            }
         } else if(source.sourceText != null) {
            return false;
         }

         // This isSelect check wraps the remaining comparisons. A mismatch falls to the final else
         // and returns false.
         if(this.isSelect == source.isSelect) {
            if(this.customText != null) {
               if(!this.customText.equals(source.customText)) {
                  return false;
               }
            } else if(source.customText != null) {
               return false;
            }

            if(this.pointCardSource != null) {
               if(!this.pointCardSource.equals(source.pointCardSource)) {
                  return false;
               }
            } else if(source.pointCardSource != null) {
               return false;
            }

            if(this.readingSource != null) {
               if(!this.readingSource.equals(source.readingSource)) {
                  return false;
               }
            } else if(source.readingSource != null) {
               return false;
            }

            if(this.pediaSource != null) {
               if(!this.pediaSource.equals(source.pediaSource)) {
                  return false;
               }
            } else if(source.pediaSource != null) {
               return false;
            }

            if(this.userResource != null) {
               if(!this.userResource.equals(source.userResource)) {
                  return false;
               }
            } else if(source.userResource != null) {
               return false;
            }

            Model_Resource$WebPageResource webPageResource = this.webPageResource;
            Model_Resource$WebPageResource otherWebPageResource = source.webPageResource;
            if(webPageResource != null) {
               if(!webPageResource.equals(otherWebPageResource)) {
                  return false;
               }
            } else if(otherWebPageResource != null) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      int webPageHash = 0;
      String sourceId = this.sourceId;
      int sourceIdHash;
      if(sourceId != null) {
         sourceIdHash = sourceId.hashCode();
      } else {
         sourceIdHash = 0;
      }

      int prime = 31;
      int hash = (0 + sourceIdHash) * 31;
      int type = this.querySourceType;
      hash = (hash + type) * 31;
      String sourceText = this.sourceText;
      int textHash;
      if(sourceText != null) {
         textHash = sourceText.hashCode();
      } else {
         textHash = 0;
      }

      int afterText = (hash + textHash) * prime;
      // A boolean contributes 1 or 0 here, not the 1231/1237 of Boolean.hashCode, so switching to
      // that would change every hash this method returns. Example: with only isSelect true, the
      // value is 1 * 31^6 = 887,503,681.
      byte selectHash;
      if(this.isSelect) {
         selectHash = 1;
      } else {
         selectHash = 0;
      }

      int afterSelect = (afterText + selectHash) * prime;
      MODEL_QUESTION$CustomSource customText = this.customText;
      int customHash;
      if(customText != null) {
         customHash = customText.hashCode();
      } else {
         customHash = 0;
      }

      int afterCustom = (afterSelect + customHash) * prime;
      MODEL_QUESTION$PointCardSource pointCardSource = this.pointCardSource;
      int pointCardHash;
      if(pointCardSource != null) {
         pointCardHash = pointCardSource.hashCode();
      } else {
         pointCardHash = 0;
      }

      int afterPointCard = (afterCustom + pointCardHash) * prime;
      MODEL_QUESTION$ReadingSource readingSource = this.readingSource;
      int readingHash;
      if(readingSource != null) {
         readingHash = readingSource.hashCode();
      } else {
         readingHash = 0;
      }

      int afterReading = (afterPointCard + readingHash) * prime;
      MODEL_QUESTION$PediaSource pediaSource = this.pediaSource;
      int pediaHash;
      if(pediaSource != null) {
         pediaHash = pediaSource.hashCode();
      } else {
         pediaHash = 0;
      }

      int afterPedia = (afterReading + pediaHash) * prime;
      Model_Resource$UserResource userResource = this.userResource;
      int userResourceHash;
      if(userResource != null) {
         userResourceHash = userResource.hashCode();
      } else {
         userResourceHash = 0;
      }

      int afterUserResource = (afterPedia + userResourceHash) * prime;
      Model_Resource$WebPageResource webPageResource = this.webPageResource;
      if(webPageResource != null) {
         webPageHash = webPageResource.hashCode();
      }

      // webPageResource is the last field and is added without a trailing multiply.
      return afterUserResource + webPageHash;
   }
}
