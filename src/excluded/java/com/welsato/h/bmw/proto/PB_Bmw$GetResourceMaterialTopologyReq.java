package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Topology query for one day. metaKey, dayStartTime, timeZone and baseReq all take part in
 * equality.
 */
@RpcKeep
public final class PB_Bmw$GetResourceMaterialTopologyReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String metaKey;
   @RpcFieldTag(
      id = 2
   )
   public String dayStartTime;
   /**
    * Primitive int, so it defaults to 0, and an unset timeZone equals an explicit 0.
    */
   @RpcFieldTag(
      id = 3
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
      } else if (!(o instanceof PB_Bmw$GetResourceMaterialTopologyReq)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetResourceMaterialTopologyReq other = (PB_Bmw$GetResourceMaterialTopologyReq)o;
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
            // dayStartTime is compared as text, so the same day written differently makes a
            // different request.
            value = this.dayStartTime;
            otherValue = other.dayStartTime;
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

   public int hashCode() {
      String text = this.metaKey;
      int result;
      if (text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      result = (0 + result) * 31;
      text = this.dayStartTime;
      int fieldHash;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      // metaKey "a", null dayStartTime and timeZone 8 give ((97*31 + 0)*31 + 8)*31 = 2,889,975
      // before baseReq is added.
      result = ((result + fieldHash) * 31 + this.timeZone) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if (baseReq != null) {
         // Added last with no multiply, so a null baseReq leaves the sum unchanged.
         result += baseReq.hashCode();
      }

      return result;
   }
}
