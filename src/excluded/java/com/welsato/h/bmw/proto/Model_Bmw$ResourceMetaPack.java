package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs one meta with its materials and a URL string. Equality needs all three to match, with
 * materialList compared in order.
 */
@RpcKeep
public final class Model_Bmw$ResourceMetaPack implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Bmw$ResourceMeta resourceMeta;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Bmw$ResourceMaterial> materialList;
   @RpcFieldTag(
      id = 3
   )
   public String materialCdnUrl;

   /**
    * Shallow copy: resourceMeta and materialList are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMetaPack)) {
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMetaPack other = (Model_Bmw$ResourceMetaPack)o;
         if (this.resourceMeta != null) {
            if (!this.resourceMeta.equals(other.resourceMeta)) {
               return false;
            }
         } else if (other.resourceMeta != null) {
            return false;
         }

         if (this.materialList != null) {
            if (!this.materialList.equals(other.materialList)) {
               return false;
            }
         } else if (other.materialList != null) {
            return false;
         }

         if (this.materialCdnUrl != null) {
            if (!this.materialCdnUrl.equals(other.materialCdnUrl)) {
               return false;
            }
         } else if (other.materialCdnUrl != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * A pack whose three fields are all null hashes to 0 and equals any other all-null pack.
    */
   public int hashCode() {
      int seed = 0;
      int hash = seed * 31 + (this.resourceMeta != null ? this.resourceMeta.hashCode() : 0);
      hash = hash * 31 + (this.materialList != null ? this.materialList.hashCode() : 0);
      hash = hash * 31 + (this.materialCdnUrl != null ? this.materialCdnUrl.hashCode() : 0);
      return hash;
   }
}
