package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response wrapping one Model_Bmw$ResourceMaterial. Equality depends on that type's own equals, so
 * a field it leaves out is ignored here too.
 */
@RpcKeep
public final class PB_Bmw$GetResourceMaterialResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Bmw$ResourceMaterial resourceMaterial;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: resourceMaterial and baseResp are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$GetResourceMaterialResp)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetResourceMaterialResp other = (PB_Bmw$GetResourceMaterialResp)o;
         Model_Bmw$ResourceMaterial resourceMaterial = this.resourceMaterial;
         Model_Bmw$ResourceMaterial otherResourceMaterial = other.resourceMaterial;
         boolean fallback = false;
         boolean equal;
         if (resourceMaterial != null) {
            equal = resourceMaterial.equals(otherResourceMaterial);
         } else {
            equal = otherResourceMaterial == null;
         }

         if (!equal) {
            return false;
         } else {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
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
      Model_Bmw$ResourceMaterial resourceMaterial = this.resourceMaterial;
      int result;
      if (resourceMaterial != null) {
         result = resourceMaterial.hashCode();
      } else {
         result = 0;
      }

      // Two-field hash: resourceMaterial hash r and baseResp hash b give r*31 + b. With both null
      // it gives 0.
      result = (0 + result) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
