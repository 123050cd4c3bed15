package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response wrapping one Model_Bmw$Property. Equality and hash delegate to Property's own equals
 * and hashCode, so they are only as deep as those.
 */
@RpcKeep
public final class PB_Bmw$GetPropertyResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Bmw$Property property;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Object.clone copies references, so the clone and the original share the same Property and
    * BaseResp.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$GetPropertyResp)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetPropertyResp other = (PB_Bmw$GetPropertyResp)o;
         Model_Bmw$Property property = this.property;
         Model_Bmw$Property otherProperty = other.property;
         boolean fallback = false;
         boolean equal;
         if (property != null) {
            equal = property.equals(otherProperty);
         } else {
            equal = otherProperty == null;
         }

         if (!equal) {
            return false;
         } else {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            // Reached only when property matched. baseResp now decides the result, and null is
            // equal only to null.
            if (baseResp != null) {
               equal = fallback;
               if (baseResp.equals(otherBaseResp)) {
                  equal = true;
               }

               return equal;
            } else if (otherBaseResp == null) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   public int hashCode() {
      int baseRespHash = 0;
      Model_Bmw$Property property = this.property;
      int result;
      if (property != null) {
         result = property.hashCode();
      } else {
         result = 0;
      }

      result = (0 + result) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
