package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Calendar query by metaKey over a startTime to endTime range with a timeZone. All four fields
 * plus baseReq take part in equality.
 */
@RpcKeep
public final class PB_Bmw$GetResourceMaterialCalendarReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String metaKey;
   /**
    * startTime and endTime are strings, so equality is an exact text match. Two spellings of the
    * same instant count as different requests.
    */
   @RpcFieldTag(
      id = 2
   )
   public String startTime;
   @RpcFieldTag(
      id = 3
   )
   public String endTime;
   /**
    * Primitive int: defaults to 0 and is compared by value.
    */
   @RpcFieldTag(
      id = 4
   )
   public int timeZone;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$GetResourceMaterialCalendarReq)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetResourceMaterialCalendarReq other = (PB_Bmw$GetResourceMaterialCalendarReq)o;
         String value = this.metaKey;
         String otherValue = other.metaKey;
         boolean fallback = false;
         boolean equal;
         if (value != null) {
            equal = value.equals(otherValue);
         } else {
            equal = otherValue == null;
         }

         if (!equal) {
            return false;
         } else {
            value = this.startTime;
            otherValue = other.startTime;
            if (value != null) {
               equal = value.equals(otherValue);
            } else {
               equal = otherValue == null;
            }

            if (!equal) {
               return false;
            } else {
               value = this.endTime;
               otherValue = other.endTime;
               if (value != null) {
                  equal = value.equals(otherValue);
               } else {
                  equal = otherValue == null;
               }

               if (!equal) {
                  return false;
               } else if (this.timeZone != other.timeZone) {
                  return false;
               } else {
                  PB_Base$BaseReq baseReq = this.baseReq;
                  PB_Base$BaseReq otherBaseReq = other.baseReq;
                  if (baseReq != null) {
                     equal = fallback;
                     if (baseReq.equals(otherBaseReq)) {
                        equal = true;
                     }

                     return equal;
                  } else if (otherBaseReq == null) {
                     return true;
                  } else {
                     return false;
                  }
               }
            }
         }
      }
   }

   public int hashCode() {
      String text = this.metaKey;
      int endTimeHash = 0;
      int result;
      if (text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      result = (0 + result) * 31;
      text = this.startTime;
      int fieldHash;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      fieldHash = (result + fieldHash) * 31;
      text = this.endTime;
      if (text != null) {
         endTimeHash = text.hashCode();
      }

      // Folds in endTime and then timeZone, leaving room for baseReq. With all strings null and
      // timeZone 8, the result is (0*31 + 8)*31 = 248.
      result = ((fieldHash + endTimeHash) * 31 + this.timeZone) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if (baseReq != null) {
         // Added without a further multiply, so a null baseReq leaves the value unchanged.
         result += baseReq.hashCode();
      }

      return result;
   }
}
