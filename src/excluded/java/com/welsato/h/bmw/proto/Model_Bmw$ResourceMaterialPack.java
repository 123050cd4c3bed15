package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * RPC message bundling a material with its ticket, meta, online version and editors. Field ids are
 * what the annotation records, so they, not the names, must stay fixed. equals and hashCode cover
 * all five fields, so a new field needs adding to both.
 */
@RpcKeep
public final class Model_Bmw$ResourceMaterialPack implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Bmw$ResourceMaterial resourceMaterial;
   @RpcFieldTag(
      id = 2
   )
   public Model_Bmw$TicketPack ticketPack;
   @RpcFieldTag(
      id = 3
   )
   public Model_Bmw$ResourceMeta meta;
   @RpcFieldTag(
      id = 4
   )
   public Model_Bmw$ResourceMaterial onlineVersion;
   @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> editors;

   /**
    * Shallow copy: the nested objects and the editors list are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMaterialPack)) {
         // Object.equals is identity, already ruled out above, so null or any other type gives
         // false.
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMaterialPack other = (Model_Bmw$ResourceMaterialPack)o;
         if (this.resourceMaterial != null) {
            if (!this.resourceMaterial.equals(other.resourceMaterial)) {
               return false;
            }
         } else if (other.resourceMaterial != null) {
            return false;
         }

         if (this.ticketPack != null) {
            if (!this.ticketPack.equals(other.ticketPack)) {
               return false;
            }
         } else if (other.ticketPack != null) {
            return false;
         }

         if (this.meta != null) {
            if (!this.meta.equals(other.meta)) {
               return false;
            }
         } else if (other.meta != null) {
            return false;
         }

         if (this.onlineVersion != null) {
            if (!this.onlineVersion.equals(other.onlineVersion)) {
               return false;
            }
         } else if (other.onlineVersion != null) {
            return false;
         }

         // A null list and an empty list are unequal, and List.equals also requires the same
         // element order.
         if (this.editors != null) {
            if (!this.editors.equals(other.editors)) {
               return false;
            }
         } else if (other.editors != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * Mixes fields in the order equals checks them, and a null field adds 0.
    */
   public int hashCode() {
      int seed = 0;
      int hash = seed * 31 + (this.resourceMaterial != null ? this.resourceMaterial.hashCode() : 0);
      hash = hash * 31 + (this.ticketPack != null ? this.ticketPack.hashCode() : 0);
      hash = hash * 31 + (this.meta != null ? this.meta.hashCode() : 0);
      hash = hash * 31 + (this.onlineVersion != null ? this.onlineVersion.hashCode() : 0);
      hash = hash * 31 + (this.editors != null ? this.editors.hashCode() : 0);
      return hash;
   }
}
