package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

/**
 * Thirteen fields with tags 1 to 13. equals and hashCode both walk them in tag order, and a new
 * field must be added to both or equal objects may hash apart.
 */
@RpcKeep
public final class MODEL_QUESTION$StatusFormat implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String text;
   @RpcFieldTag(
      id = 2
   )
   public String textColor;
   @RpcFieldTag(
      id = 3
   )
   public String backgroundColor;
   @RpcFieldTag(
      id = 4
   )
   public boolean isUpdated;
   @RpcFieldTag(
      id = 5
   )
   public int statusType;
   @RpcFieldTag(
      id = 6
   )
   public String infoText;
   @RpcFieldTag(
      id = 7,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Common$Image> exampleImages;
   @RpcFieldTag(
      id = 8
   )
   public String exampleTag;
   @RpcFieldTag(
      id = 9
   )
   public boolean isPending;
   @RpcFieldTag(
      id = 10
   )
   public Model_Common$Image questionImages;
   @RpcFieldTag(
      id = 11
   )
   public String tutorProRejectReason;
   @RpcFieldTag(
      id = 12
   )
   public long statusEndTime;
   @RpcFieldTag(
      id = 13,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<MODEL_QUESTION$UserOperationGuide> userOperationGuideList;

   /**
    * Shallow copy: exampleImages, questionImages and userOperationGuideList are shared with the
    * original, so mutating them through the clone changes the source.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$StatusFormat)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$StatusFormat format = (MODEL_QUESTION$StatusFormat)o;
         String value = this.text;
         if (value != null) {
            if (!value.equals(format.text)) {
               return false;
            }
         } else if (format.text != null) {
            return false;
         }

         value = this.textColor;
         if (value != null) {
            if (!value.equals(format.textColor)) {
               return false;
            }
         } else if (format.textColor != null) {
            return false;
         }

         value = this.backgroundColor;
         if (value != null) {
            if (!value.equals(format.backgroundColor)) {
               return false;
            }
         } else if (format.backgroundColor != null) {
            return false;
         }

         if (this.isUpdated != format.isUpdated) {
            return false;
         } else if (this.statusType != format.statusType) {
            return false;
         } else {
            value = this.infoText;
            if (value != null) {
               if (!value.equals(format.infoText)) {
                  return false;
               }
            } else if (format.infoText != null) {
               return false;
            }

            // Image lists compare element by element in order; null and empty differ.
            List list = this.exampleImages;
            if (list != null) {
               if (!list.equals(format.exampleImages)) {
                  return false;
               }
            } else if (format.exampleImages != null) {
               return false;
            }

            value = this.exampleTag;
            if (value != null) {
               if (!value.equals(format.exampleTag)) {
                  return false;
               }
            } else if (format.exampleTag != null) {
               return false;
            }

            if (this.isPending != format.isPending) {
               return false;
            } else {
               // Delegates to Model_Common$Image.equals; null matches only null.
               Model_Common$Image image = this.questionImages;
               if (image != null) {
                  if (!image.equals(format.questionImages)) {
                     return false;
                  }
               } else if (format.questionImages != null) {
                  return false;
               }

               value = this.tutorProRejectReason;
               if (value != null) {
                  if (!value.equals(format.tutorProRejectReason)) {
                     return false;
                  }
               } else if (format.tutorProRejectReason != null) {
                  return false;
               }

               if (this.statusEndTime != format.statusEndTime) {
                  return false;
               } else {
                  // This is the last field, so every earlier field has already matched and this
                  // check alone decides the result.
                  List guides = this.userOperationGuideList;
                  list = format.userOperationGuideList;
                  if (guides != null) {
                     return guides.equals(list);
                  } else {
                     return list == null;
                  }
               }
            }
         }
      }
   }

   /**
    * Each field adds its hash after the running total is multiplied by 31. Null objects count as
    * 0, and int overflow wraps silently.
    */
   public int hashCode() {
      String text = this.text;
      // Stays 0 when userOperationGuideList is null, which serves as the null hash for the last
      // field.
      int guidesHash = 0;
      int textHash;
      if (text != null) {
         textHash = text.hashCode();
      } else {
         textHash = 0;
      }

      int result = (textHash + 0) * 31;
      String value = this.textColor;
      if (value != null) {
         result += value.hashCode();
      } else {
         result += 0;
      }

      result *= 31;
      value = this.backgroundColor;
      if (value != null) {
         result += value.hashCode();
      } else {
         result += 0;
      }

      // Booleans count as 1 or 0. From a total of 0, isUpdated true and statusType 3 give
      // (1*31+3)*31 = 1054.
      result = ((result * 31 + (this.isUpdated ? 1 : 0)) * 31 + this.statusType) * 31;
      value = this.infoText;
      if (value != null) {
         result += value.hashCode();
      } else {
         result += 0;
      }

      result *= 31;
      List list = this.exampleImages;
      if (list != null) {
         result += list.hashCode();
      } else {
         result += 0;
      }

      result *= 31;
      value = this.exampleTag;
      if (value != null) {
         result += value.hashCode();
      } else {
         result += 0;
      }

      result = (result * 31 + (this.isPending ? 1 : 0)) * 31;
      Model_Common$Image image = this.questionImages;
      int partHash;
      if (image != null) {
         partHash = image.hashCode();
      } else {
         partHash = 0;
      }

      result = (result + partHash) * 31;
      value = this.tutorProRejectReason;
      if (value != null) {
         partHash = value.hashCode();
      } else {
         partHash = 0;
      }

      // From here partHash holds the running total and result holds only the statusEndTime fold;
      // swapping their roles would change the hash.
      partHash = (result + partHash) * 31;
      long endTime = this.statusEndTime;
      // statusEndTime 5 folds to 5, while 2^32 + 1 folds to 0 because both halves are 1.
      result = (int)(endTime ^ endTime >>> 32);
      list = this.userOperationGuideList;
      if (list != null) {
         guidesHash = list.hashCode();
      }

      return (partHash + result) * 31 + guidesHash;
   }
}
