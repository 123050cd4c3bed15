package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one ordered list of materials. Two leaves are equal when both lists are null, or when both
 * hold equal materials in the same order.
 */
@RpcKeep
public final class Model_Bmw$ResourceMaterialTopologyLeaf implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Bmw$ResourceMaterial> materials;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMaterialTopologyLeaf)) {
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMaterialTopologyLeaf other = (Model_Bmw$ResourceMaterialTopologyLeaf)o;
         if (this.materials != null) {
            if (!this.materials.equals(other.materials)) {
               return false;
            }
         } else if (other.materials != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * A null list adds 0 but an empty list adds 1, keeping the hash consistent with equals, which
    * tells them apart.
    */
   public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (this.materials != null ? this.materials.hashCode() : 0);
      return hash;
   }
}
