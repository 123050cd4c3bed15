package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_Bmw {
    private Model_Bmw() {}

    /**
     * Mutable value type. equals and hashCode both cover id and name, so a field added to one must be
     * added to the other.
     */
    @RpcKeep
    public static final class ABFlight implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
          id = 1
      )
      public String id;
      @RpcFieldTag(
          id = 2
      )
      public String name;

      public ABFlight() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Model_Bmw.ABFlight)) {
          // Object.equals is identity, which was already ruled out above, so any other type gives
          // false.
          return super.equals(o);
        } else {
          Model_Bmw.ABFlight flight = (Model_Bmw.ABFlight)o;
          if (this.id == null) {
            if (flight.id != null) {
              return false;
            }
          } else if (!this.id.equals(flight.id)) {
            return false;
          }

          if (this.name == null) {
            if (flight.name != null) {
              return false;
            }
          } else if (!this.name.equals(flight.name)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte seed = 0;
        // The seed is 0, so id "a" with a null name hashes to 97 * 31 = 3007.
        int result = seed * 31;
        int fieldHash;
        if (this.id != null) {
          fieldHash = this.id.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.name != null) {
          fieldHash = this.name.hashCode();
        } else {
          fieldHash = 0;
        }

        return result + fieldHash;
      }
    }

    /**
     * Same shape as the flight type, but equals never matches across the two types, even with
     * identical id and name.
     */
    @RpcKeep
    public static final class ABFlightVersion implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
          id = 1
      )
      public String id;
      @RpcFieldTag(
          id = 2
      )
      public String name;

      public ABFlightVersion() {
      }

      public Object clone() throws CloneNotSupportedException {
        // Shallow copy. With only String fields, the copy shares immutable values.
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Model_Bmw.ABFlightVersion)) {
          return super.equals(o);
        } else {
          Model_Bmw.ABFlightVersion version = (Model_Bmw.ABFlightVersion)o;
          if (this.id == null) {
            if (version.id != null) {
              return false;
            }
          } else if (!this.id.equals(version.id)) {
            return false;
          }

          if (this.name == null) {
            if (version.name != null) {
              return false;
            }
          } else if (!this.name.equals(version.name)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // Null fields count as 0, so an instance with every field null hashes to 0.
        byte seed = 0;
        int result = seed * 31;
        int fieldHash;
        if (this.id != null) {
          fieldHash = this.id.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.name != null) {
          fieldHash = this.name.hashCode();
        } else {
          fieldHash = 0;
        }

        return result + fieldHash;
      }
    }

    /**
     * Four tagged fields with ids 1 to 4. equals and hashCode walk them in the same order, and each
     * tag id should stay bound to its field.
     */
    @RpcKeep
    public static final class ABProduct implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
          id = 1
      )
      public String id;
      @RpcFieldTag(
          id = 2
      )
      public String token;
      @RpcFieldTag(
          id = 3
      )
      public String name;
      @RpcFieldTag(
          id = 4
      )
      public String libraAppId;

      public ABProduct() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Model_Bmw.ABProduct)) {
          return super.equals(o);
        } else {
          Model_Bmw.ABProduct product = (Model_Bmw.ABProduct)o;
          // Two fields match only if both are null or String.equals holds. An empty string does not
          // match null.
          if (this.id == null) {
            if (product.id != null) {
              return false;
            }
          } else if (!this.id.equals(product.id)) {
            return false;
          }

          if (this.token == null) {
            if (product.token != null) {
              return false;
            }
          } else if (!this.token.equals(product.token)) {
            return false;
          }

          if (this.name == null) {
            if (product.name != null) {
              return false;
            }
          } else if (!this.name.equals(product.name)) {
            return false;
          }

          if (this.libraAppId == null) {
            if (product.libraAppId != null) {
              return false;
            }
          } else if (!this.libraAppId.equals(product.libraAppId)) {
            return false;
          }

          return true;
        }
      }

      /**
       * Each step multiplies by 31 and int overflow wraps silently, so the result may be negative.
       */
      public int hashCode() {
        byte seed = 0;
        int result = seed * 31;
        int fieldHash;
        if (this.id != null) {
          fieldHash = this.id.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.token != null) {
          fieldHash = this.token.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.name != null) {
          fieldHash = this.name.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.libraAppId != null) {
          fieldHash = this.libraAppId.hashCode();
        } else {
          fieldHash = 0;
        }

        return result + fieldHash;
      }
    }

    /**
     * Tree node: children holds further Activity objects, and equals and hashCode compare the whole
     * subtree. An activity reachable from its own children makes both recurse until the stack
     * overflows.
     */
    @RpcKeep
    public static final class Activity implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
          id = 1
      )
      public Model_Bmw.ActivityBasic activityBasic;
      @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Bmw.ResourceMaterial> resourceMaterialList;
      @RpcFieldTag(
          id = 3
      )
      public Model_Bmw.TicketPack ticket;
      @RpcFieldTag(
          id = 4
      )
      public Model_Bmw.ActivityFlow flow;
      @RpcFieldTag(
          id = 5,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Bmw.ActivityReward> activityRewardList;
      @RpcFieldTag(
          id = 6,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Bmw.Activity> children;

      public Activity() {
      }

      public Object clone() throws CloneNotSupportedException {
        // Shallow copy. The clone shares activityBasic, ticket, flow and every list with the source,
        // so mutating a list shows in both.
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Model_Bmw.Activity)) {
          return super.equals(o);
        } else {
          Model_Bmw.Activity activity = (Model_Bmw.Activity)o;
          if (this.activityBasic == null) {
            if (activity.activityBasic != null) {
              return false;
            }
          } else if (!this.activityBasic.equals(activity.activityBasic)) {
            return false;
          }

          // List.equals compares elements in order. An empty list differs from null, and reordering
          // elements makes two activities unequal.
          if (this.resourceMaterialList == null) {
            if (activity.resourceMaterialList != null) {
              return false;
            }
          } else if (!this.resourceMaterialList.equals(activity.resourceMaterialList)) {
            return false;
          }

          if (this.ticket == null) {
            if (activity.ticket != null) {
              return false;
            }
          } else if (!this.ticket.equals(activity.ticket)) {
            return false;
          }

          if (this.flow == null) {
            if (activity.flow != null) {
              return false;
            }
          } else if (!this.flow.equals(activity.flow)) {
            return false;
          }

          if (this.activityRewardList == null) {
            if (activity.activityRewardList != null) {
              return false;
            }
          } else if (!this.activityRewardList.equals(activity.activityRewardList)) {
            return false;
          }

          if (this.children == null) {
            if (activity.children != null) {
              return false;
            }
          } else if (!this.children.equals(activity.children)) {
            return false;
          }

          return true;
        }
      }

      /**
       * Nested objects and lists contribute their own hashCode, so the cost grows with subtree size.
       * Changing a field while the object is a HashMap key or HashSet member changes its hash and
       * strands it.
       */
      public int hashCode() {
        byte seed = 0;
        int result = seed * 31;
        int fieldHash;
        if (this.activityBasic != null) {
          fieldHash = this.activityBasic.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.resourceMaterialList != null) {
          fieldHash = this.resourceMaterialList.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.ticket != null) {
          fieldHash = this.ticket.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.flow != null) {
          fieldHash = this.flow.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.activityRewardList != null) {
          fieldHash = this.activityRewardList.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.children != null) {
          fieldHash = this.children.hashCode();
        } else {
          fieldHash = 0;
        }

        return result + fieldHash;
      }
    }

    /**
     * Record of 23 tagged fields. equals and hashCode cover all of them in tag order, and a field
     * added to one must be added to the other.
     */
    @RpcKeep
    public static final class ActivityBasic implements Serializable, Cloneable {
      /**
       * Fixed at 0. Changing it makes previously serialized instances fail to load with
       * InvalidClassException.
       */
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
          id = 1
      )
      public String id;
      @RpcFieldTag(
          id = 2
      )
      public String name;
      @RpcFieldTag(
          id = 3
      )
      public int appID;
      @RpcFieldTag(
          id = 4
      )
      public int timeZone;
      /**
       * The four long time fields are compared by exact value, so a difference in updateTime alone
       * makes two records unequal.
       */
      @RpcFieldTag(
          id = 5
      )
      public long startTime;
      @RpcFieldTag(
          id = 6
      )
      public long endTime;
      @RpcFieldTag(
          id = 7
      )
      public int status;
      @RpcFieldTag(
          id = 8
      )
      public long createTime;
      @RpcFieldTag(
          id = 9
      )
      public long updateTime;
      @RpcFieldTag(
          id = 10,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Bmw.LaunchStrategy> launchStrategies;
      @RpcFieldTag(
          id = 11
      )
      public int activityType;
      @RpcFieldTag(
          id = 12
      )
      public String versionId;
      @RpcFieldTag(
          id = 13
      )
      public int version;
      @RpcFieldTag(
          id = 14
      )
      public String creator;
      @RpcFieldTag(
          id = 15
      )
      public String updateDescription;
      /**
       * expired, activate, status and effectiveStatus are stored independently. Nothing here keeps
       * them consistent with each other or with the time range.
       */
      @RpcFieldTag(
          id = 16
      )
      public boolean expired;
      @RpcFieldTag(
          id = 17,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Bmw.DataBoard> dataBoards;
      @RpcFieldTag(
          id = 18
      )
      public boolean activate;
      @RpcFieldTag(
          id = 19
      )
      public int effectiveStatus;
      @RpcFieldTag(
          id = 20
      )
      public String lastModifier;
      @RpcFieldTag(
          id = 21
      )
      public String activityKey;
      @RpcFieldTag(
          id = 22
      )
      public String description;
      /**
       * Nested object compared through its own equals. The clone shares it with the source.
       */
      @RpcFieldTag(
          id = 23
      )
      public Model_Bmw.ActivitySnapConfig snapshotConfig;

      public ActivityBasic() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Model_Bmw.ActivityBasic)) {
          return super.equals(o);
        } else {
          Model_Bmw.ActivityBasic basic = (Model_Bmw.ActivityBasic)o;
          if (this.id == null) {
            if (basic.id != null) {
              return false;
            }
          } else if (!this.id.equals(basic.id)) {
            return false;
          }

          if (this.name == null) {
            if (basic.name != null) {
              return false;
            }
          } else if (!this.name.equals(basic.name)) {
            return false;
          }

          // Primitive fields are compared with !=, so the defaults 0 and false match a fresh instance.
          // An unset int and an explicit 0 cannot be told apart.
          if (this.appID != basic.appID) {
            return false;
          } else if (this.timeZone != basic.timeZone) {
            return false;
          } else if (this.startTime != basic.startTime) {
            return false;
          } else if (this.endTime != basic.endTime) {
            return false;
          } else if (this.status != basic.status) {
            return false;
          } else if (this.createTime != basic.createTime) {
            return false;
          } else if (this.updateTime != basic.updateTime) {
            return false;
          } else {
            if (this.launchStrategies == null) {
              if (basic.launchStrategies != null) {
                return false;
              }
            } else if (!this.launchStrategies.equals(basic.launchStrategies)) {
              return false;
            }

            // Reached only when all earlier fields matched. The nesting keeps the same field order as
            // hashCode.
            if (this.activityType != basic.activityType) {
              return false;
            } else {
              if (this.versionId == null) {
                if (basic.versionId != null) {
                  return false;
                }
              } else if (!this.versionId.equals(basic.versionId)) {
                return false;
              }

              if (this.version != basic.version) {
                return false;
              } else {
                if (this.creator == null) {
                  if (basic.creator != null) {
                    return false;
                  }
                } else if (!this.creator.equals(basic.creator)) {
                  return false;
                }

                if (this.updateDescription == null) {
                  if (basic.updateDescription != null) {
                    return false;
                  }
                } else if (!this.updateDescription.equals(basic.updateDescription)) {
                  return false;
                }

                if (this.expired != basic.expired) {
                  return false;
                } else {
                  if (this.dataBoards == null) {
                    if (basic.dataBoards != null) {
                      return false;
                    }
                  } else if (!this.dataBoards.equals(basic.dataBoards)) {
                    return false;
                  }

                  if (this.activate != basic.activate) {
                    return false;
                  } else if (this.effectiveStatus != basic.effectiveStatus) {
                    return false;
                  } else {
                    if (this.lastModifier == null) {
                      if (basic.lastModifier != null) {
                        return false;
                      }
                    } else if (!this.lastModifier.equals(basic.lastModifier)) {
                      return false;
                    }

                    if (this.activityKey == null) {
                      if (basic.activityKey != null) {
                        return false;
                      }
                    } else if (!this.activityKey.equals(basic.activityKey)) {
                      return false;
                    }

                    if (this.description == null) {
                      if (basic.description != null) {
                        return false;
                      }
                    } else if (!this.description.equals(basic.description)) {
                      return false;
                    }

                    if (this.snapshotConfig == null) {
                      if (basic.snapshotConfig != null) {
                        return false;
                      }
                    } else if (!this.snapshotConfig.equals(basic.snapshotConfig)) {
                      return false;
                    }

                    return true;
                  }
                }
              }
            }
          }
        }
      }

      public int hashCode() {
        byte seed = 0;
        int result = seed * 31;
        int fieldHash;
        if (this.id != null) {
          fieldHash = this.id.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.name != null) {
          fieldHash = this.name.hashCode();
        } else {
          fieldHash = 0;
        }

        // Ints enter the hash as their own value. With id and name null, appID 2 and timeZone 8 give
        // (0*31+2)*31+8 = 70 at this point.
        result = ((result + fieldHash) * 31 + this.appID) * 31 + this.timeZone;
        // Same fold as Long.hashCode: the high and low 32 bits are XORed. A startTime of 1L << 32
        // contributes 1, and so does a startTime of 1.
        result = result * 31 + (int)(this.startTime ^ this.startTime >>> 32);
        result = result * 31 + (int)(this.endTime ^ this.endTime >>> 32);
        result = result * 31 + this.status;
        result = result * 31 + (int)(this.createTime ^ this.createTime >>> 32);
        result = result * 31 + (int)(this.updateTime ^ this.updateTime >>> 32);
        // Lists use List.hashCode, so element order changes the hash.
        result = result * 31 + (this.launchStrategies != null ? this.launchStrategies.hashCode() : 0);
        result = result * 31 + this.activityType;
        result = result * 31 + (this.versionId != null ? this.versionId.hashCode() : 0);
        result = result * 31 + this.version;
        result = result * 31 + (this.creator != null ? this.creator.hashCode() : 0);
        result = result * 31 + (this.updateDescription != null ? this.updateDescription.hashCode() : 0);
        // Booleans add 1 or 0 here, not Boolean.hashCode's 1231 or 1237. Equal objects still hash
        // alike because equals compares the same flags.
        result = result * 31 + (this.expired ? 1 : 0);
        result = result * 31 + (this.dataBoards != null ? this.dataBoards.hashCode() : 0);
        result = result * 31 + (this.activate ? 1 : 0);
        result = result * 31 + this.effectiveStatus;
        result = result * 31 + (this.lastModifier != null ? this.lastModifier.hashCode() : 0);
        result = result * 31 + (this.activityKey != null ? this.activityKey.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.snapshotConfig != null ? this.snapshotConfig.hashCode() : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class ActivityCompConfig implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
          id = 1
      )
      public String data;
      @RpcFieldTag(
          id = 2
      )
      public boolean disable;
      @RpcFieldTag(
          id = 3
      )
      public boolean useNewest;

      public ActivityCompConfig() {
      }

      public Object clone() throws CloneNotSupportedException {
        // Shallow copy. All fields are String or boolean, so the copy shares no mutable state.
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Model_Bmw.ActivityCompConfig)) {
          return super.equals(o);
        } else {
          Model_Bmw.ActivityCompConfig config = (Model_Bmw.ActivityCompConfig)o;
          // A null data equals only null. An empty string is a distinct value.
          if (this.data == null) {
            if (config.data != null) {
              return false;
            }
          } else if (!this.data.equals(config.data)) {
            return false;
          }

          if (this.disable != config.disable) {
            return false;
          } else {
            return this.useNewest == config.useNewest;
          }
        }
      }

      public int hashCode() {
        byte seed = 0;
        int result = seed * 31;
        int fieldHash;
        if (this.data != null) {
          fieldHash = this.data.hashCode();
        } else {
          fieldHash = 0;
        }

        // With data null, disable true and useNewest false, this gives (0*31+1)*31+0 = 31. The flags
        // add 1 or 0.
        return ((result + fieldHash) * 31 + (this.disable ? 1 : 0)) * 31 + (this.useNewest ? 1 : 0);
      }
    }

    /**
     * Record of 16 tagged fields. equals and hashCode cover all of them in tag order, so both must
     * change together.
     */
    @RpcKeep
    public static final class ActivityCompMeta implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
          id = 1
      )
      public String key;
      @RpcFieldTag(
          id = 2
      )
      public String name;
      @RpcFieldTag(
          id = 3
      )
      public int type;
      @RpcFieldTag(
          id = 4
      )
      public String jsonSchema;
      @RpcFieldTag(
          id = 5
      )
      public String creator;
      /**
       * createTime and updateTime are Strings here and compared as text, so two spellings of the same
       * instant are unequal.
       */
      @RpcFieldTag(
          id = 6
      )
      public String createTime;
      @RpcFieldTag(
          id = 7
      )
      public String updateTime;
      @RpcFieldTag(
          id = 8
      )
      public boolean inUse;
      @RpcFieldTag(
          id = 9
      )
      public String id;
      /**
       * opt and output are nested objects compared through their own equals.
       */
      @RpcFieldTag(
          id = 10
      )
      public Model_Bmw.ActivityCompMetaOpt opt;
      @RpcFieldTag(
          id = 11
      )
      public Model_Bmw.ActivityCompMetaOutput output;
      @RpcFieldTag(
          id = 12
      )
      public boolean isCommon;
      /**
       * Boxed Integer list. List.equals compares elements in order, so [1, 2] and [2, 1] differ, as do
       * an empty list and null.
       */
      @RpcFieldTag(
          id = 13,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> appIds;
      @RpcFieldTag(
          id = 14
      )
      public String compDescription;
      @RpcFieldTag(
          id = 15
      )
      public String docLink;
      @RpcFieldTag(
          id = 16
      )
      public boolean isDeprecated;

      public ActivityCompMeta() {
      }

      /**
       * Shallow copy. The clone shares appIds, opt and output with the source, so mutating them
       * affects both.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Model_Bmw.ActivityCompMeta)) {
          // Object.equals is identity, which was already ruled out, so any other type gives false.
          return super.equals(o);
        } else {
          Model_Bmw.ActivityCompMeta meta = (Model_Bmw.ActivityCompMeta)o;
          if (this.key == null) {
            if (meta.key != null) {
              return false;
            }
          } else if (!this.key.equals(meta.key)) {
            return false;
          }

          if (this.name == null) {
            if (meta.name != null) {
              return false;
            }
          } else if (!this.name.equals(meta.name)) {
            return false;
          }

          if (this.type != meta.type) {
            return false;
          } else {
            if (this.jsonSchema == null) {
              if (meta.jsonSchema != null) {
                return false;
              }
            } else if (!this.jsonSchema.equals(meta.jsonSchema)) {
              return false;
            }

            if (this.creator == null) {
              if (meta.creator != null) {
                return false;
              }
            } else if (!this.creator.equals(meta.creator)) {
              return false;
            }

            if (this.createTime == null) {
              if (meta.createTime != null) {
                return false;
              }
            } else if (!this.createTime.equals(meta.createTime)) {
              return false;
            }

            if (this.updateTime == null) {
              if (meta.updateTime != null) {
                return false;
              }
            } else if (!this.updateTime.equals(meta.updateTime)) {
              return false;
            }

            // Booleans and type are compared with !=, so the defaults false and 0 match a freshly
            // built instance.
            if (this.inUse != meta.inUse) {
              return false;
            } else {
              if (this.id == null) {
                if (meta.id != null) {
                  return false;
                }
              } else if (!this.id.equals(meta.id)) {
                return false;
              }

              if (this.opt == null) {
                if (meta.opt != null) {
                  return false;
                }
              } else if (!this.opt.equals(meta.opt)) {
                return false;
              }

              if (this.output == null) {
                if (meta.output != null) {
                  return false;
                }
              } else if (!this.output.equals(meta.output)) {
                return false;
              }

              if (this.isCommon != meta.isCommon) {
                return false;
              } else {
                if (this.appIds == null) {
                  if (meta.appIds != null) {
                    return false;
                  }
                } else if (!this.appIds.equals(meta.appIds)) {
                  return false;
                }

                if (this.compDescription == null) {
                  if (meta.compDescription != null) {
                    return false;
                  }
                } else if (!this.compDescription.equals(meta.compDescription)) {
                  return false;
                }

                if (this.docLink == null) {
                  if (meta.docLink != null) {
                    return false;
                  }
                } else if (!this.docLink.equals(meta.docLink)) {
                  return false;
                }

                // Every earlier field has matched by here, so only isDeprecated decides.
                return this.isDeprecated == meta.isDeprecated;
              }
            }
          }
        }
      }

      public int hashCode() {
        byte seed = 0;
        int result = seed * 31;
        int fieldHash;
        if (this.key != null) {
          fieldHash = this.key.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.name != null) {
          fieldHash = this.name.hashCode();
        } else {
          fieldHash = 0;
        }

        // type enters as its raw int value. With key and name null, type 3 makes result 3 here, before
        // the next multiply.
        result = (result + fieldHash) * 31 + this.type;
        // Applies the factor of 31 for jsonSchema before its hash is read, keeping one factor per
        // field.
        result *= 31;
        if (this.jsonSchema != null) {
          fieldHash = this.jsonSchema.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.creator != null) {
          fieldHash = this.creator.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.createTime != null) {
          fieldHash = this.createTime.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.updateTime != null) {
          fieldHash = this.updateTime.hashCode();
        } else {
          fieldHash = 0;
        }

        // Booleans add 1 or 0, not Boolean.hashCode's 1231 or 1237. This still agrees with equals.
        result = (result + fieldHash) * 31 + (this.inUse ? 1 : 0);
        result *= 31;
        if (this.id != null) {
          fieldHash = this.id.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.opt != null) {
          fieldHash = this.opt.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.output != null) {
          fieldHash = this.output.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31 + (this.isCommon ? 1 : 0);
        result *= 31;
        if (this.appIds != null) {
          fieldHash = this.appIds.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.compDescription != null) {
          fieldHash = this.compDescription.hashCode();
        } else {
          fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.docLink != null) {
          fieldHash = this.docLink.hashCode();
        } else {
          fieldHash = 0;
        }

        // int arithmetic wraps on overflow, so the final hash may be negative.
        result = (result + fieldHash) * 31 + (this.isDeprecated ? 1 : 0);
        return result;
      }
    }

    /**
     * Plain data holder for one activity flow. Every field is public and starts as null, zero or
     * false, and nothing here sets or checks them.
     */
    @RpcKeep
    public static final class ActivityFlowMeta implements Serializable, Cloneable {
        /**
         * Fields are declared out of id order, but equals and hashCode visit them in id order 1 to 12.
         * A new field belongs in both methods at its id position.
         */
        @RpcFieldTag(id = 10)
        public String configSchema;

        @RpcFieldTag(id = 9)
        public int appId;

        @RpcFieldTag(id = 11)
        public boolean inUse;

        @RpcFieldTag(id = 1)
        public String id;

        @RpcFieldTag(id = 12,tag = RpcFieldTag.Tag.REPEATED)
        public List<String> editors;

        @RpcFieldTag(id = 6)
        public String creator;

        @RpcFieldTag(id = 2)
        public String name;

        @RpcFieldTag(id = 7)
        public long createTime;

        @RpcFieldTag(id = 8)
        public long updateTime;

        @RpcFieldTag(id = 3)
        public String description;

        @RpcFieldTag(id = 5)
        public int status;

        @RpcFieldTag(id = 4,tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ActivityFlowNode> nodes;

        /**
         * Fixed at 0 so Java serialization does not derive a UID from the class shape. Changing it
         * stops earlier serialized instances from loading.
         */
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same nodes and editors lists, so editing a list
            // through one object shows in the other.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityFlowMeta)) {
                // Falls back to Object identity, which is already ruled out above, so null or any
                // other type yields false.
                return super.equals(other);
            }
            Model_Bmw.ActivityFlowMeta another = (Model_Bmw.ActivityFlowMeta) other;
            if (this.id != null ? !this.id.equals(another.id) : another.id != null) {
                return false;
            }
            if (this.name != null ? !this.name.equals(another.name) : another.name != null) {
                return false;
            }
            if (this.description != null ? !this.description.equals(another.description) : another.description != null) {
                return false;
            }
            if (this.nodes != null ? !this.nodes.equals(another.nodes) : another.nodes != null) {
                return false;
            }
            if (this.status != another.status) {
                return false;
            }
            if (this.creator != null ? !this.creator.equals(another.creator) : another.creator != null) {
                return false;
            }
            if (this.createTime != another.createTime) {
                return false;
            }
            if (this.updateTime != another.updateTime) {
                return false;
            }
            if (this.appId != another.appId) {
                return false;
            }
            if (this.configSchema != null ? !this.configSchema.equals(another.configSchema) : another.configSchema != null) {
                return false;
            }
            if (this.inUse != another.inUse) {
                return false;
            }
            if (this.editors != null ? !this.editors.equals(another.editors) : another.editors != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.id != null ? this.id.hashCode() : 0);
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.description != null ? this.description.hashCode() : 0);
            hashCode = hashCode * 31 + (this.nodes != null ? this.nodes.hashCode() : 0);
            hashCode = hashCode * 31 + this.status;
            hashCode = hashCode * 31 + (this.creator != null ? this.creator.hashCode() : 0);
            // Folds the 64-bit time into 32 bits by XOR of its halves, as Long.hashCode does. For
            // example, 4294967297 (high word 1, low word 1) folds to 0.
            hashCode = hashCode * 31 + (int) (this.createTime ^ (this.createTime >>> 32L));
            hashCode = hashCode * 31 + (int) (this.updateTime ^ (this.updateTime >>> 32L));
            hashCode = hashCode * 31 + this.appId;
            hashCode = hashCode * 31 + (this.configSchema != null ? this.configSchema.hashCode() : 0);
            hashCode = hashCode * 31 + (this.inUse ? 1 : 0);
            hashCode = hashCode * 31 + (this.editors != null ? this.editors.hashCode() : 0);
            return (int) hashCode;
        }
    }

    /**
     * Query for listing flow metas. pageNumber and pageSize are used as given, with no range check
     * here.
     */
    @RpcKeep
    public static final class ActivityFlowMetaSearchOption implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public String keyword;

        @RpcFieldTag(id = 2)
        public int pageNumber;

        @RpcFieldTag(id = 3)
        public int pageSize;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityFlowMetaSearchOption)) {
                // Null or any other type ends in Object identity, which already failed above, so the
                // result is false.
                return super.equals(other);
            }
            Model_Bmw.ActivityFlowMetaSearchOption another = (Model_Bmw.ActivityFlowMetaSearchOption) other;
            if (this.keyword != null ? !this.keyword.equals(another.keyword) : another.keyword != null) {
                return false;
            }
            if (this.pageNumber != another.pageNumber) {
                return false;
            }
            if (this.pageSize != another.pageSize) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Worked example: keyword null, pageNumber 2 and pageSize 20 give 0, then 2, then 2*31+20
            // = 82.
            hashCode = hashCode * 31 + (this.keyword != null ? this.keyword.hashCode() : 0);
            hashCode = hashCode * 31 + this.pageNumber;
            hashCode = hashCode * 31 + this.pageSize;
            return (int) hashCode;
        }
    }

    /**
     * Tree node: children holds nodes of this same type, so a flow is a nested tree with no depth
     * limit here.
     */
    @RpcKeep
    public static final class ActivityFlowNode implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public String id;

        @RpcFieldTag(id = 2)
        public String name;

        @RpcFieldTag(id = 8)
        public String compMetaAlias;

        @RpcFieldTag(id = 7)
        public int compMetaType;

        @RpcFieldTag(id = 3)
        public int nodeType;

        @RpcFieldTag(id = 4)
        public String compMetaKey;

        /**
         * equals and hashCode recurse through children. A node reachable from its own children would
         * recurse until StackOverflowError, so the tree must stay acyclic.
         */
        @RpcFieldTag(id = 5,tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ActivityFlowNode> children;

        @RpcFieldTag(id = 6)
        public String compMetaData;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the children list and the nodes in it are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityFlowNode)) {
                return super.equals(other);
            }
            Model_Bmw.ActivityFlowNode another = (Model_Bmw.ActivityFlowNode) other;
            if (this.id != null ? !this.id.equals(another.id) : another.id != null) {
                return false;
            }
            if (this.name != null ? !this.name.equals(another.name) : another.name != null) {
                return false;
            }
            // Checks follow id order, not declaration order, which is why compMetaType (7) and
            // compMetaAlias (8) come last.
            if (this.nodeType != another.nodeType) {
                return false;
            }
            if (this.compMetaKey != null ? !this.compMetaKey.equals(another.compMetaKey) : another.compMetaKey != null) {
                return false;
            }
            if (this.children != null ? !this.children.equals(another.children) : another.children != null) {
                return false;
            }
            if (this.compMetaData != null ? !this.compMetaData.equals(another.compMetaData) : another.compMetaData != null) {
                return false;
            }
            if (this.compMetaType != another.compMetaType) {
                return false;
            }
            if (this.compMetaAlias != null ? !this.compMetaAlias.equals(another.compMetaAlias) : another.compMetaAlias != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.id != null ? this.id.hashCode() : 0);
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + this.nodeType;
            hashCode = hashCode * 31 + (this.compMetaKey != null ? this.compMetaKey.hashCode() : 0);
            hashCode = hashCode * 31 + (this.children != null ? this.children.hashCode() : 0);
            hashCode = hashCode * 31 + (this.compMetaData != null ? this.compMetaData.hashCode() : 0);
            hashCode = hashCode * 31 + this.compMetaType;
            hashCode = hashCode * 31 + (this.compMetaAlias != null ? this.compMetaAlias.hashCode() : 0);
            return (int) hashCode;
        }
    }

    /**
     * Holds up to three optional parts. Nothing here checks which one is set, so several or none may
     * be set at once.
     */
    @RpcKeep
    public static final class ActivityFlowNodeData implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public Model_Bmw.BoolExpression boolExpression;

        @RpcFieldTag(id = 2)
        public Model_Bmw.ActivityStage stage;

        @RpcFieldTag(id = 3)
        public Model_Bmw.ActivityLottery lottery;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityFlowNodeData)) {
                return super.equals(other);
            }
            Model_Bmw.ActivityFlowNodeData another = (Model_Bmw.ActivityFlowNodeData) other;
            // A null part equals only a null part. Set parts defer to their own equals, so nested
            // equality depends on those classes.
            if (this.boolExpression != null ? !this.boolExpression.equals(another.boolExpression) : another.boolExpression != null) {
                return false;
            }
            if (this.stage != null ? !this.stage.equals(another.stage) : another.stage != null) {
                return false;
            }
            if (this.lottery != null ? !this.lottery.equals(another.lottery) : another.lottery != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With all three parts null the hash is 0.
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.boolExpression != null ? this.boolExpression.hashCode() : 0);
            hashCode = hashCode * 31 + (this.stage != null ? this.stage.hashCode() : 0);
            hashCode = hashCode * 31 + (this.lottery != null ? this.lottery.hashCode() : 0);
            return (int) hashCode;
        }
    }

    /**
     * Wraps a single rewardId, which alone decides equality and hash.
     */
    @RpcKeep
    public static final class ActivityFlowNodeReward implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public String rewardId;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityFlowNodeReward)) {
                return super.equals(other);
            }
            Model_Bmw.ActivityFlowNodeReward another = (Model_Bmw.ActivityFlowNodeReward) other;
            // A null rewardId equals only another null rewardId.
            if (this.rewardId != null ? !this.rewardId.equals(another.rewardId) : another.rewardId != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // With one field, the hash is just rewardId.hashCode(), or 0 when rewardId is null.
            hashCode = hashCode * 31 + (this.rewardId != null ? this.rewardId.hashCode() : 0);
            return (int) hashCode;
        }
    }

    /**
     * Each alias string matches the constant's number. When adding a constant, keep the alias, the
     * constructor argument and the findByValue case in step.
     */
    @RpcKeep
    public enum ActivityFlowNodeType {
        @NameAlias("0")
        ActivityFlowNodeType_Reserved(0),
        @NameAlias("1")
        ActivityFlowNodeType_Leaf(1),
        @NameAlias("2")
        ActivityFlowNodeType_Serial(2),
        @NameAlias("3")
        ActivityFlowNodeType_Parallel(3),
        @NameAlias("4")
        ActivityFlowNodeType_BoolCond(4),
        @NameAlias("5")
        ActivityFlowNodeType_BoolCondTrue(5),
        @NameAlias("6")
        ActivityFlowNodeType_BoolCondFalse(6),
        @NameAlias("7")
        ActivityFlowNodeType_Stage(7),
        @NameAlias("8")
        ActivityFlowNodeType_StagePath(8),
        @NameAlias("9")
        ActivityFlowNodeType_StagePathDefault(9),
        @NameAlias("10")
        ActivityFlowNodeType_Lottery(10),
        @NameAlias("11")
        ActivityFlowNodeType_LotteryPath(11),
        @NameAlias("12")
        ActivityFlowNodeType_LotteryPathDefault(12),
        @NameAlias("13")
        ActivityFlowNodeType_Whitelist(13),
        @NameAlias("14")
        ActivityFlowNodeType_WhitelistHit(14),
        @NameAlias("15")
        ActivityFlowNodeType_WhitelistNotHit(15),
        /**
         * Sentinel holding -1. findByValue never returns it, and getValue throws for it.
         */
        UNRECOGNIZED(-1);

        private final int value;

        private ActivityFlowNodeType(int value) {
            this.value = value;
        }

        public static Model_Bmw.ActivityFlowNodeType findByValue(int value) {
            switch (value) {
                case 0: return ActivityFlowNodeType_Reserved;
                case 1: return ActivityFlowNodeType_Leaf;
                case 2: return ActivityFlowNodeType_Serial;
                case 3: return ActivityFlowNodeType_Parallel;
                case 4: return ActivityFlowNodeType_BoolCond;
                case 5: return ActivityFlowNodeType_BoolCondTrue;
                case 6: return ActivityFlowNodeType_BoolCondFalse;
                case 7: return ActivityFlowNodeType_Stage;
                case 8: return ActivityFlowNodeType_StagePath;
                case 9: return ActivityFlowNodeType_StagePathDefault;
                case 10: return ActivityFlowNodeType_Lottery;
                case 11: return ActivityFlowNodeType_LotteryPath;
                case 12: return ActivityFlowNodeType_LotteryPathDefault;
                case 13: return ActivityFlowNodeType_Whitelist;
                case 14: return ActivityFlowNodeType_WhitelistHit;
                case 15: return ActivityFlowNodeType_WhitelistNotHit;
                // Numbers outside 0 to 15, including -1, give null rather than UNRECOGNIZED, so
                // callers must handle null.
                default: return null;
            }
        }

        public final int getValue() {
            // UNRECOGNIZED has no wire number, so asking for one throws instead of leaking -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    @RpcKeep
    public static final class ActivityLottery implements Serializable, Cloneable {
        /**
         * Order matters: List.equals compares by position, so the same items in another order are
         * unequal.
         */
        @RpcFieldTag(id = 1,tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ActivityLotteryItem> items;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the items list and its entries are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityLottery)) {
                return super.equals(other);
            }
            Model_Bmw.ActivityLottery another = (Model_Bmw.ActivityLottery) other;
            if (this.items != null ? !this.items.equals(another.items) : another.items != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // A null list hashes to 0, while an empty list hashes to 1 by the List contract, so null
            // and empty stay distinct.
            hashCode = hashCode * 31 + (this.items != null ? this.items.hashCode() : 0);
            return (int) hashCode;
        }
    }

    @RpcKeep
    public static final class ActivityLotteryItem implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public String name;

        @RpcFieldTag(id = 2)
        public float probability;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityLotteryItem)) {
                return super.equals(other);
            }
            Model_Bmw.ActivityLotteryItem another = (Model_Bmw.ActivityLotteryItem) other;
            if (this.name != null ? !this.name.equals(another.name) : another.name != null) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0F as unequal to -0.0F, unlike ==.
            if (Float.compare(this.probability, another.probability) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            // -0.0F fails the != 0.0F test and hashes to 0, like 0.0F, which the contract allows for
            // unequal values. floatToIntBits maps every NaN to one pattern, matching Float.compare.
            // For example, 0.5F adds 1056964608.
            hashCode = hashCode * 31 + (this.probability != 0.0F ? Float.floatToIntBits(this.probability) : 0);
            return (int) hashCode;
        }
    }

    /**
     * Common request context: appId plus string identifiers. Nothing here requires any of them to be
     * set.
     */
    @RpcKeep
    public static final class ActivityRequestComm implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public int appId;

        @RpcFieldTag(id = 2)
        public String odinId;

        @RpcFieldTag(id = 3)
        public String userId;

        @RpcFieldTag(id = 4)
        public String did;

        @RpcFieldTag(id = 5)
        public String iid;

        @RpcFieldTag(id = 6)
        public String versionName;

        @RpcFieldTag(id = 7)
        public String channel;

        @RpcFieldTag(id = 8)
        public String devicePlatform;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy; with only an int and strings, the copies share nothing that can be changed
            // in place.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityRequestComm)) {
                return super.equals(other);
            }
            // Every field takes part in equality, so two requests that differ only in channel or
            // versionName are unequal.
            Model_Bmw.ActivityRequestComm another = (Model_Bmw.ActivityRequestComm) other;
            if (this.appId != another.appId) {
                return false;
            }
            if (this.odinId != null ? !this.odinId.equals(another.odinId) : another.odinId != null) {
                return false;
            }
            if (this.userId != null ? !this.userId.equals(another.userId) : another.userId != null) {
                return false;
            }
            if (this.did != null ? !this.did.equals(another.did) : another.did != null) {
                return false;
            }
            if (this.iid != null ? !this.iid.equals(another.iid) : another.iid != null) {
                return false;
            }
            if (this.versionName != null ? !this.versionName.equals(another.versionName) : another.versionName != null) {
                return false;
            }
            if (this.channel != null ? !this.channel.equals(another.channel) : another.channel != null) {
                return false;
            }
            if (this.devicePlatform != null ? !this.devicePlatform.equals(another.devicePlatform) : another.devicePlatform != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // appId enters first, unchanged. Later steps wrap silently on int overflow: with appId 7
            // and all strings null, the result is 7*31^7 wrapped, which is -685229543.
            hashCode = hashCode * 31 + this.appId;
            hashCode = hashCode * 31 + (this.odinId != null ? this.odinId.hashCode() : 0);
            hashCode = hashCode * 31 + (this.userId != null ? this.userId.hashCode() : 0);
            hashCode = hashCode * 31 + (this.did != null ? this.did.hashCode() : 0);
            hashCode = hashCode * 31 + (this.iid != null ? this.iid.hashCode() : 0);
            hashCode = hashCode * 31 + (this.versionName != null ? this.versionName.hashCode() : 0);
            hashCode = hashCode * 31 + (this.channel != null ? this.channel.hashCode() : 0);
            hashCode = hashCode * 31 + (this.devicePlatform != null ? this.devicePlatform.hashCode() : 0);
            return (int) hashCode;
        }
    }

    /**
     * Pairs a reward with its meta, an effective flag and an index, all used in equality.
     */
    @RpcKeep
    public static final class ActivityReward implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public Model_Bmw.RewardEntity reward;

        @RpcFieldTag(id = 2)
        public boolean effective;

        @RpcFieldTag(id = 3)
        public Model_Bmw.RewardMeta meta;

        @RpcFieldTag(id = 4)
        public int index;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: reward and meta are the same objects in both copies, so changes to them
            // show in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Model_Bmw.ActivityReward)) {
                return super.equals(other);
            }
            Model_Bmw.ActivityReward another = (Model_Bmw.ActivityReward) other;
            if (this.reward != null ? !this.reward.equals(another.reward) : another.reward != null) {
                return false;
            }
            if (this.effective != another.effective) {
                return false;
            }
            if (this.meta != null ? !this.meta.equals(another.meta) : another.meta != null) {
                return false;
            }
            if (this.index != another.index) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.reward != null ? this.reward.hashCode() : 0);
            // effective adds 1 or 0. index is added as is, so negative values are accepted and hashed
            // unchanged.
            hashCode = hashCode * 31 + (this.effective ? 1 : 0);
            hashCode = hashCode * 31 + (this.meta != null ? this.meta.hashCode() : 0);
            hashCode = hashCode * 31 + this.index;
            return (int) hashCode;
        }
    }

    /**
     * Holds one trace: the candidate and result string lists, a filter map keyed by string, an event
     * time string, and the request and response objects. Every nested class follows the same equals,
     * hashCode and clone rules.
     */
    @RpcKeep
    public static final class ResourceListTrace implements Serializable, Cloneable {

    	/**
    	 * A versionId paired with a filteredReason. Either field may be null, and null matches only
    	 * null.
    	 */
    	@RpcKeep
    	public static final class ResourceFilterDetail implements Serializable, Cloneable {
    		private static final long serialVersionUID = 0L;
    		@RpcFieldTag(id = 1)
    		public String versionId;
    		@RpcFieldTag(id = 2)
    		public String filteredReason;

    		public Object clone() throws CloneNotSupportedException {
    			return (ResourceFilterDetail)super.clone();
    		}

    		public boolean equals(Object obj) {
    			if (obj == this) {
    				return true;
    			} else if (!(obj instanceof ResourceFilterDetail)) {
    				// Object.equals is an identity check, and obj is not this here, so any other type
    				// compares unequal.
    				return super.equals(obj);
    			} else {
    				ResourceFilterDetail another = (ResourceFilterDetail)obj;
    				if (this.versionId != null) {
    					if (!this.versionId.equals(another.versionId)) {
    						return false;
    					}
    				} else if (another.versionId != null) {
    					return false;
    				}

    				if (this.filteredReason != null) {
    					if (!this.filteredReason.equals(another.filteredReason)) {
    						return false;
    					}
    				} else if (another.filteredReason != null) {
    					return false;
    				}

    				return true;
    			}
    		}

    		/**
    		 * Starting at 0 makes the first multiply a no-op. For example, versionId "a" (hash 97) and
    		 * filteredReason "b" (hash 98) give 31 * 97 + 98 = 3105.
    		 */
    		public int hashCode() {
    			int hashCode = 0;
    			hashCode *= 31;
    			hashCode += this.versionId != null ? this.versionId.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.filteredReason != null ? this.filteredReason.hashCode() : 0;
    			return hashCode;
    		}
    	}

    	@RpcKeep
    	public static final class ResourceFilterInfo implements Serializable, Cloneable {
    		private static final long serialVersionUID = 0L;
    		@RpcFieldTag(id = 1)
    		public String filterKey;
    		/**
    		 * A null list and an empty list compare unequal. List equality is element by element, so
    		 * the same details in a different order also compare unequal.
    		 */
    		@RpcFieldTag(id = 2,
    			tag = RpcFieldTag.Tag.REPEATED
    		)
    		public List<ResourceFilterDetail> filteredSet;

    		/**
    		 * The copy is shallow. The clone and the original share one filteredSet list, so adding to
    		 * either list changes both.
    		 */
    		public Object clone() throws CloneNotSupportedException {
    			return (ResourceFilterInfo)super.clone();
    		}

    		public boolean equals(Object obj) {
    			if (obj == this) {
    				return true;
    			} else if (!(obj instanceof ResourceFilterInfo)) {
    				return super.equals(obj);
    			} else {
    				ResourceFilterInfo another = (ResourceFilterInfo)obj;
    				if (this.filterKey != null) {
    					if (!this.filterKey.equals(another.filterKey)) {
    						return false;
    					}
    				} else if (another.filterKey != null) {
    					return false;
    				}

    				if (this.filteredSet != null) {
    					if (!this.filteredSet.equals(another.filteredSet)) {
    						return false;
    					}
    				} else if (another.filteredSet != null) {
    					return false;
    				}

    				return true;
    			}
    		}

    		public int hashCode() {
    			int hashCode = 0;
    			hashCode *= 31;
    			hashCode += this.filterKey != null ? this.filterKey.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.filteredSet != null ? this.filteredSet.hashCode() : 0;
    			return hashCode;
    		}
    	}

    	@RpcKeep
    	public static final class RequestCommon implements Serializable, Cloneable {
    		private static final long serialVersionUID = 0L;
    		/**
    		 * This is a primitive, so it reads 0 when never set. It is compared and hashed as a plain
    		 * int.
    		 */
    		@RpcFieldTag(id = 1)
    		public int appId;
    		@RpcFieldTag(id = 2)
    		public String odinId;
    		@RpcFieldTag(id = 3)
    		public String userId;
    		@RpcFieldTag(id = 4)
    		public String did;
    		@RpcFieldTag(id = 5)
    		public String iid;
    		@RpcFieldTag(id = 6)
    		public String versionName;
    		@RpcFieldTag(id = 7)
    		public String channel;
    		@RpcFieldTag(id = 8)
    		public String devicePlatform;

    		public Object clone() throws CloneNotSupportedException {
    			return (RequestCommon)super.clone();
    		}

    		public boolean equals(Object obj) {
    			if (obj == this) {
    				return true;
    			} else if (!(obj instanceof RequestCommon)) {
    				return super.equals(obj);
    			} else {
    				RequestCommon another = (RequestCommon)obj;
    				// appId is checked first because it is the only primitive. Any mismatch in any
    				// field ends the check with false.
    				if (this.appId != another.appId) {
    					return false;
    				} else {
    					if (this.odinId != null) {
    						if (!this.odinId.equals(another.odinId)) {
    							return false;
    						}
    					} else if (another.odinId != null) {
    						return false;
    					}

    					if (this.userId != null) {
    						if (!this.userId.equals(another.userId)) {
    							return false;
    						}
    					} else if (another.userId != null) {
    						return false;
    					}

    					if (this.did != null) {
    						if (!this.did.equals(another.did)) {
    							return false;
    						}
    					} else if (another.did != null) {
    						return false;
    					}

    					if (this.iid != null) {
    						if (!this.iid.equals(another.iid)) {
    							return false;
    						}
    					} else if (another.iid != null) {
    						return false;
    					}

    					if (this.versionName != null) {
    						if (!this.versionName.equals(another.versionName)) {
    							return false;
    						}
    					} else if (another.versionName != null) {
    						return false;
    					}

    					if (this.channel != null) {
    						if (!this.channel.equals(another.channel)) {
    							return false;
    						}
    					} else if (another.channel != null) {
    						return false;
    					}

    					if (this.devicePlatform != null) {
    						if (!this.devicePlatform.equals(another.devicePlatform)) {
    							return false;
    						}
    					} else if (another.devicePlatform != null) {
    						return false;
    					}

    					return true;
    				}
    			}
    		}

    		public int hashCode() {
    			int hashCode = 0;
    			hashCode *= 31;
    			hashCode += this.appId;
    			hashCode *= 31;
    			hashCode += this.odinId != null ? this.odinId.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.userId != null ? this.userId.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.did != null ? this.did.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.iid != null ? this.iid.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.versionName != null ? this.versionName.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.channel != null ? this.channel.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.devicePlatform != null ? this.devicePlatform.hashCode() : 0;
    			return hashCode;
    		}
    	}

    	@RpcKeep
    	public static final class ListResourceReq implements Serializable, Cloneable {
    		private static final long serialVersionUID = 0L;
    		@RpcFieldTag(id = 1)
    		public RequestCommon reqComm;
    		@RpcFieldTag(id = 2)
    		public String customVars;
    		/**
    		 * Order counts. Two requests with the same metaKeys in a different order are unequal and
    		 * will usually hash differently.
    		 */
    		@RpcFieldTag(id = 3,
    			tag = RpcFieldTag.Tag.REPEATED
    		)
    		public List<String> metaKeys;

    		public Object clone() throws CloneNotSupportedException {
    			return (ListResourceReq)super.clone();
    		}

    		public boolean equals(Object obj) {
    			if (obj == this) {
    				return true;
    			} else if (!(obj instanceof ListResourceReq)) {
    				return super.equals(obj);
    			} else {
    				ListResourceReq another = (ListResourceReq)obj;
    				if (this.reqComm != null) {
    					if (!this.reqComm.equals(another.reqComm)) {
    						return false;
    					}
    				} else if (another.reqComm != null) {
    					return false;
    				}

    				if (this.customVars != null) {
    					if (!this.customVars.equals(another.customVars)) {
    						return false;
    					}
    				} else if (another.customVars != null) {
    					return false;
    				}

    				if (this.metaKeys != null) {
    					if (!this.metaKeys.equals(another.metaKeys)) {
    						return false;
    					}
    				} else if (another.metaKeys != null) {
    					return false;
    				}

    				return true;
    			}
    		}

    		public int hashCode() {
    			int hashCode = 0;
    			hashCode *= 31;
    			hashCode += this.reqComm != null ? this.reqComm.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.customVars != null ? this.customVars.hashCode() : 0;
    			hashCode *= 31;
    			hashCode += this.metaKeys != null ? this.metaKeys.hashCode() : 0;
    			return hashCode;
    		}
    	}

    	@RpcKeep
    	public static final class ListResourceResp implements Serializable, Cloneable {
    		private static final long serialVersionUID = 0L;
    		@RpcFieldTag(id = 1)
    		public String logId;

    		public Object clone() throws CloneNotSupportedException {
    			return (ListResourceResp)super.clone();
    		}

    		public boolean equals(Object obj) {
    			if (obj == this) {
    				return true;
    			} else if (!(obj instanceof ListResourceResp)) {
    				return super.equals(obj);
    			} else {
    				ListResourceResp another = (ListResourceResp)obj;
    				if (this.logId != null) {
    					if (!this.logId.equals(another.logId)) {
    						return false;
    					}
    				} else if (another.logId != null) {
    					return false;
    				}

    				return true;
    			}
    		}

    		public int hashCode() {
    			int hashCode = 0;
    			hashCode *= 31;
    			hashCode += this.logId != null ? this.logId.hashCode() : 0;
    			return hashCode;
    		}
    	}

    	/**
    	 * candidates and resultSet use List equality, which is order-sensitive, so reordering either
    	 * list changes equals and hashCode.
    	 */
    	@RpcFieldTag(id = 1,
    		tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<String> candidates;
    	@RpcFieldTag(id = 2,
    		tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<String> resultSet;
    	/**
    	 * Map equality ignores entry order and compares values with ResourceFilterInfo.equals. Those
    	 * in turn compare their filteredSet lists in order.
    	 */
    	@RpcFieldTag(id = 3)
    	public Map<String, ResourceFilterInfo> filterMap;
    	@RpcFieldTag(id = 4)
    	public String eventTime;
    	@RpcFieldTag(id = 5)
    	public ListResourceReq req;
    	@RpcFieldTag(id = 6)
    	public ListResourceResp resp;
    	/**
    	 * The UID is fixed, so adding or removing fields does not change it. Java serialization then
    	 * matches fields by name.
    	 */
    	private static final long serialVersionUID = 0L;

    	/**
    	 * The copy is shallow. candidates, resultSet, filterMap, req and resp all stay shared with the
    	 * original. Use a deep copy before mutating either side.
    	 */
    	public Object clone() throws CloneNotSupportedException {
    		return (Model_Bmw.ResourceListTrace)super.clone();
    	}

    	public boolean equals(Object obj) {
    		if (obj == this) {
    			return true;
    		} else if (!(obj instanceof Model_Bmw.ResourceListTrace)) {
    			return super.equals(obj);
    		} else {
    			Model_Bmw.ResourceListTrace another = (Model_Bmw.ResourceListTrace)obj;
    			if (this.candidates != null) {
    				if (!this.candidates.equals(another.candidates)) {
    					return false;
    				}
    			} else if (another.candidates != null) {
    				return false;
    			}

    			if (this.resultSet != null) {
    				if (!this.resultSet.equals(another.resultSet)) {
    					return false;
    				}
    			} else if (another.resultSet != null) {
    				return false;
    			}

    			if (this.filterMap != null) {
    				if (!this.filterMap.equals(another.filterMap)) {
    					return false;
    				}
    			} else if (another.filterMap != null) {
    				return false;
    			}

    			if (this.eventTime != null) {
    				if (!this.eventTime.equals(another.eventTime)) {
    					return false;
    				}
    			} else if (another.eventTime != null) {
    				return false;
    			}

    			if (this.req != null) {
    				if (!this.req.equals(another.req)) {
    					return false;
    				}
    			} else if (another.req != null) {
    				return false;
    			}

    			if (this.resp != null) {
    				if (!this.resp.equals(another.resp)) {
    					return false;
    				}
    			} else if (another.resp != null) {
    				return false;
    			}

    			return true;
    		}
    	}

    	/**
    	 * This uses the same six fields as equals, in the same order. A new field must be added to
    	 * both methods, or equal objects could hash differently.
    	 */
    	public int hashCode() {
    		int hashCode = 0;
    		hashCode *= 31;
    		hashCode += this.candidates != null ? this.candidates.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.resultSet != null ? this.resultSet.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.filterMap != null ? this.filterMap.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.eventTime != null ? this.eventTime.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.req != null ? this.req.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.resp != null ? this.resp.hashCode() : 0;
    		return hashCode;
    	}
    }

    /**
     * Search options for traces. pageNumber and pageSize are primitives and read 0 when unset. The
     * string filters may be null, and null matches only null.
     */
    @RpcKeep
    public static final class ResourceListTraceSearchOpt implements Serializable, Cloneable {
    	@RpcFieldTag(id = 1)
    	public int pageNumber;
    	@RpcFieldTag(id = 2)
    	public int pageSize;
    	@RpcFieldTag(id = 3)
    	public String logId;
    	@RpcFieldTag(id = 4)
    	public String uid;
    	@RpcFieldTag(id = 5)
    	public String did;
    	@RpcFieldTag(id = 6)
    	public String startTime;
    	@RpcFieldTag(id = 7)
    	public String endTime;
    	private static final long serialVersionUID = 0L;

    	public Object clone() throws CloneNotSupportedException {
    		return (Model_Bmw.ResourceListTraceSearchOpt)super.clone();
    	}

    	public boolean equals(Object obj) {
    		if (obj == this) {
    			return true;
    		} else if (!(obj instanceof Model_Bmw.ResourceListTraceSearchOpt)) {
    			return super.equals(obj);
    		} else {
    			Model_Bmw.ResourceListTraceSearchOpt another = (Model_Bmw.ResourceListTraceSearchOpt)obj;
    			// The primitives are compared before the strings. The order changes only how soon a
    			// mismatch returns false, not the result.
    			if (this.pageNumber != another.pageNumber) {
    				return false;
    			} else if (this.pageSize != another.pageSize) {
    				return false;
    			} else {
    				if (this.logId != null) {
    					if (!this.logId.equals(another.logId)) {
    						return false;
    					}
    				} else if (another.logId != null) {
    					return false;
    				}

    				if (this.uid != null) {
    					if (!this.uid.equals(another.uid)) {
    						return false;
    					}
    				} else if (another.uid != null) {
    					return false;
    				}

    				if (this.did != null) {
    					if (!this.did.equals(another.did)) {
    						return false;
    					}
    				} else if (another.did != null) {
    					return false;
    				}

    				if (this.startTime != null) {
    					if (!this.startTime.equals(another.startTime)) {
    						return false;
    					}
    				} else if (another.startTime != null) {
    					return false;
    				}

    				if (this.endTime != null) {
    					if (!this.endTime.equals(another.endTime)) {
    						return false;
    					}
    				} else if (another.endTime != null) {
    					return false;
    				}

    				return true;
    			}
    		}
    	}

    	/**
    	 * With pageNumber 1, pageSize 20 and every string null, the hash is (1 * 31 + 20) * 31^5 = 51
    	 * * 28629151 = 1460086701.
    	 */
    	public int hashCode() {
    		int hashCode = 0;
    		hashCode *= 31;
    		hashCode += this.pageNumber;
    		hashCode *= 31;
    		hashCode += this.pageSize;
    		hashCode *= 31;
    		hashCode += this.logId != null ? this.logId.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.uid != null ? this.uid.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.did != null ? this.did.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.startTime != null ? this.startTime.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.endTime != null ? this.endTime.hashCode() : 0;
    		return hashCode;
    	}
    }

    /**
     * Equality covers all 26 fields, including createTime, updateTime and lastModifier. Two copies
     * that differ only in an update stamp compare unequal.
     */
    @RpcKeep
    public static final class ResourceMaterial implements Serializable, Cloneable {
    	@RpcFieldTag(id = 1)
    	public String id;
    	@RpcFieldTag(id = 2)
    	public int appID;
    	@RpcFieldTag(id = 3)
    	public String resourceMetaID;
    	@RpcFieldTag(id = 4)
    	public String resourceMetaKey;
    	@RpcFieldTag(id = 5)
    	public String originalData;
    	@RpcFieldTag(id = 6)
    	public int timeZone;
    	@RpcFieldTag(id = 7)
    	public long startTime;
    	@RpcFieldTag(id = 8)
    	public long endTime;
    	@RpcFieldTag(id = 9)
    	public String activityID;
    	@RpcFieldTag(id = 10)
    	public int status;
    	/**
    	 * Equality of this list rests on Model_Bmw.LaunchStrategy.equals and on element order. A null
    	 * list and an empty list are unequal.
    	 */
    	@RpcFieldTag(id = 11,
    		tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<Model_Bmw.LaunchStrategy> launchStrategies;
    	@RpcFieldTag(id = 12)
    	public long createTime;
    	@RpcFieldTag(id = 13)
    	public long updateTime;
    	@RpcFieldTag(id = 14)
    	public String name;
    	@RpcFieldTag(id = 15)
    	public int priority;
    	@RpcFieldTag(id = 16)
    	public String versionId;
    	@RpcFieldTag(id = 17)
    	public int version;
    	@RpcFieldTag(id = 18)
    	public String creator;
    	@RpcFieldTag(id = 19)
    	public boolean expired;
    	/**
    	 * Equality of this list rests on Model_Bmw.DataBoard.equals and is order-sensitive, as with
    	 * launchStrategies.
    	 */
    	@RpcFieldTag(id = 20,
    		tag = RpcFieldTag.Tag.REPEATED
    	)
    	public List<Model_Bmw.DataBoard> dataBoards;
    	@RpcFieldTag(id = 21)
    	public int position;
    	@RpcFieldTag(id = 22)
    	public boolean activate;
    	@RpcFieldTag(id = 23)
    	public boolean disableRecommend;
    	/**
    	 * This is compared with its own equals and hashCode. Changing that type changes the result
    	 * here.
    	 */
    	@RpcFieldTag(id = 24)
    	public Model_Bmw.MaterialExtra extra;
    	@RpcFieldTag(id = 25)
    	public int effectiveStatus;
    	@RpcFieldTag(id = 26)
    	public String lastModifier;
    	private static final long serialVersionUID = 0L;

    	/**
    	 * The copy is shallow. launchStrategies, dataBoards and extra stay shared, so editing them
    	 * through the clone also edits the original.
    	 */
    	public Object clone() throws CloneNotSupportedException {
    		return (Model_Bmw.ResourceMaterial)super.clone();
    	}

    	public boolean equals(Object obj) {
    		if (obj == this) {
    			return true;
    		} else if (!(obj instanceof Model_Bmw.ResourceMaterial)) {
    			// Object.equals is identity, and obj is not this here, so any other type gives false.
    			return super.equals(obj);
    		} else {
    			Model_Bmw.ResourceMaterial another = (Model_Bmw.ResourceMaterial)obj;
    			if (this.id != null) {
    				if (!this.id.equals(another.id)) {
    					return false;
    				}
    			} else if (another.id != null) {
    				return false;
    			}

    			if (this.appID != another.appID) {
    				return false;
    			} else {
    				if (this.resourceMetaID != null) {
    					if (!this.resourceMetaID.equals(another.resourceMetaID)) {
    						return false;
    					}
    				} else if (another.resourceMetaID != null) {
    					return false;
    				}

    				if (this.resourceMetaKey != null) {
    					if (!this.resourceMetaKey.equals(another.resourceMetaKey)) {
    						return false;
    					}
    				} else if (another.resourceMetaKey != null) {
    					return false;
    				}

    				if (this.originalData != null) {
    					if (!this.originalData.equals(another.originalData)) {
    						return false;
    					}
    				} else if (another.originalData != null) {
    					return false;
    				}

    				// Several primitives are chained here. Any one mismatch returns false before later
    				// fields are examined.
    				if (this.timeZone != another.timeZone) {
    					return false;
    				} else if (this.startTime != another.startTime) {
    					return false;
    				} else if (this.endTime != another.endTime) {
    					return false;
    				} else {
    					if (this.activityID != null) {
    						if (!this.activityID.equals(another.activityID)) {
    							return false;
    						}
    					} else if (another.activityID != null) {
    						return false;
    					}

    					if (this.status != another.status) {
    						return false;
    					} else {
    						if (this.launchStrategies != null) {
    							if (!this.launchStrategies.equals(another.launchStrategies)) {
    								return false;
    							}
    						} else if (another.launchStrategies != null) {
    							return false;
    						}

    						if (this.createTime != another.createTime) {
    							return false;
    						} else if (this.updateTime != another.updateTime) {
    							return false;
    						} else {
    							if (this.name != null) {
    								if (!this.name.equals(another.name)) {
    									return false;
    								}
    							} else if (another.name != null) {
    								return false;
    							}

    							if (this.priority != another.priority) {
    								return false;
    							} else {
    								if (this.versionId != null) {
    									if (!this.versionId.equals(another.versionId)) {
    										return false;
    									}
    								} else if (another.versionId != null) {
    									return false;
    								}

    								if (this.version != another.version) {
    									return false;
    								} else {
    									if (this.creator != null) {
    										if (!this.creator.equals(another.creator)) {
    											return false;
    										}
    									} else if (another.creator != null) {
    										return false;
    									}

    									if (this.expired != another.expired) {
    										return false;
    									} else {
    										if (this.dataBoards != null) {
    											if (!this.dataBoards.equals(another.dataBoards)) {
    												return false;
    											}
    										} else if (another.dataBoards != null) {
    											return false;
    										}

    										if (this.position != another.position) {
    											return false;
    										} else if (this.activate != another.activate) {
    											return false;
    										} else if (this.disableRecommend != another.disableRecommend) {
    											return false;
    										} else {
    											if (this.extra != null) {
    												if (!this.extra.equals(another.extra)) {
    													return false;
    												}
    											} else if (another.extra != null) {
    												return false;
    											}

    											if (this.effectiveStatus != another.effectiveStatus) {
    												return false;
    											} else {
    												if (this.lastModifier != null) {
    													if (!this.lastModifier.equals(another.lastModifier)) {
    														return false;
    													}
    												} else if (another.lastModifier != null) {
    													return false;
    												}

    												return true;
    											}
    										}
    									}
    								}
    							}
    						}
    					}
    				}
    			}
    		}
    	}

    	/**
    	 * Int arithmetic wraps silently on overflow across the 26 steps. That is harmless for hashing.
    	 */
    	public int hashCode() {
    		int hashCode = 0;
    		hashCode *= 31;
    		hashCode += this.id != null ? this.id.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.appID;
    		hashCode *= 31;
    		hashCode += this.resourceMetaID != null ? this.resourceMetaID.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.resourceMetaKey != null ? this.resourceMetaKey.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.originalData != null ? this.originalData.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.timeZone;
    		hashCode *= 31;
    		// This folds the high 32 bits into the low ones. For 0x100000005, v >>> 32 is 1, so v ^ 1
    		// = 0x100000004, and the cast keeps 4. Both 1 and 1L << 32 fold to 1.
    		hashCode += (int)(this.startTime ^ this.startTime >>> 32);
    		hashCode *= 31;
    		hashCode += (int)(this.endTime ^ this.endTime >>> 32);
    		hashCode *= 31;
    		hashCode += this.activityID != null ? this.activityID.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.status;
    		hashCode *= 31;
    		hashCode += this.launchStrategies != null ? this.launchStrategies.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += (int)(this.createTime ^ this.createTime >>> 32);
    		hashCode *= 31;
    		hashCode += (int)(this.updateTime ^ this.updateTime >>> 32);
    		hashCode *= 31;
    		hashCode += this.name != null ? this.name.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.priority;
    		hashCode *= 31;
    		hashCode += this.versionId != null ? this.versionId.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.version;
    		hashCode *= 31;
    		hashCode += this.creator != null ? this.creator.hashCode() : 0;
    		hashCode *= 31;
    		// true contributes 1 and false contributes 0. This is the same rule as for activate and
    		// disableRecommend below.
    		hashCode += this.expired ? 1 : 0;
    		hashCode *= 31;
    		hashCode += this.dataBoards != null ? this.dataBoards.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.position;
    		hashCode *= 31;
    		hashCode += this.activate ? 1 : 0;
    		hashCode *= 31;
    		hashCode += this.disableRecommend ? 1 : 0;
    		hashCode *= 31;
    		hashCode += this.extra != null ? this.extra.hashCode() : 0;
    		hashCode *= 31;
    		hashCode += this.effectiveStatus;
    		hashCode *= 31;
    		hashCode += this.lastModifier != null ? this.lastModifier.hashCode() : 0;
    		return hashCode;
    	}
    }

    /**
     * RPC message bundling a material with its ticket, meta, online version and editors. Field ids are
     * what the annotation records, so they, not the names, must stay fixed. equals and hashCode cover
     * all five fields, so a new field needs adding to both.
     */
    @RpcKeep
    public static final class ResourceMaterialPack implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public Model_Bmw.ResourceMaterial resourceMaterial;
       @RpcFieldTag(
          id = 2
       )
       public Model_Bmw.TicketPack ticketPack;
       @RpcFieldTag(
          id = 3
       )
       public Model_Bmw.ResourceMeta meta;
       @RpcFieldTag(
          id = 4
       )
       public Model_Bmw.ResourceMaterial onlineVersion;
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
          } else if (!(o instanceof Model_Bmw.ResourceMaterialPack)) {
             // Object.equals is identity, already ruled out above, so null or any other type gives
             // false.
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMaterialPack other = (Model_Bmw.ResourceMaterialPack)o;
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

    /**
     * Search filter with paging. Every field, primitives included, takes part in equality, so the same
     * filter asking for another page is a different option. The fields are public and mutable, so
     * changing one while the object is a hash key loses it.
     */
    @RpcKeep
    public static final class ResourceMaterialSearchOption implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int pageNumber;
       @RpcFieldTag(
          id = 2
       )
       public int pageSize;
       @RpcFieldTag(
          id = 3
       )
       public int appID;
       @RpcFieldTag(
          id = 4
       )
       public String metaKey;
       @RpcFieldTag(
          id = 5
       )
       public String name;
       @RpcFieldTag(
          id = 6,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> ids;
       @RpcFieldTag(
          id = 7,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Integer> statuses;
       @RpcFieldTag(
          id = 8
       )
       public String keyword;
       @RpcFieldTag(
          id = 9,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Bmw.OrderByOption> orderBys;
       @RpcFieldTag(
          id = 10
       )
       public boolean onlyMine;
       @RpcFieldTag(
          id = 11
       )
       public long startTime;
       @RpcFieldTag(
          id = 12
       )
       public long endTime;

       /**
        * Shallow copy: ids, statuses and orderBys are the same list objects in both copies.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof Model_Bmw.ResourceMaterialSearchOption)) {
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMaterialSearchOption other = (Model_Bmw.ResourceMaterialSearchOption)o;
             if (this.pageNumber != other.pageNumber) {
                return false;
             } else if (this.pageSize != other.pageSize) {
                return false;
             } else if (this.appID != other.appID) {
                return false;
             } else {
                if (this.metaKey != null) {
                   if (!this.metaKey.equals(other.metaKey)) {
                      return false;
                   }
                } else if (other.metaKey != null) {
                   return false;
                }

                if (this.name != null) {
                   if (!this.name.equals(other.name)) {
                      return false;
                   }
                } else if (other.name != null) {
                   return false;
                }

                if (this.ids != null) {
                   if (!this.ids.equals(other.ids)) {
                      return false;
                   }
                } else if (other.ids != null) {
                   return false;
                }

                if (this.statuses != null) {
                   if (!this.statuses.equals(other.statuses)) {
                      return false;
                   }
                } else if (other.statuses != null) {
                   return false;
                }

                if (this.keyword != null) {
                   if (!this.keyword.equals(other.keyword)) {
                      return false;
                   }
                } else if (other.keyword != null) {
                   return false;
                }

                // Sort options compare in list order, so the same keys reordered make an unequal
                // option.
                if (this.orderBys != null) {
                   if (!this.orderBys.equals(other.orderBys)) {
                      return false;
                   }
                } else if (other.orderBys != null) {
                   return false;
                }

                if (this.onlyMine != other.onlyMine) {
                   return false;
                } else if (this.startTime != other.startTime) {
                   return false;
                } else {
                   return this.endTime == other.endTime;
                }
             }
          }
       }

       /**
        * With pageNumber 1, pageSize 20 and appID 0, the hash runs 1, then 1*31+20=51, then
        * 51*31+0=1581, before the object fields mix in.
        */
       public int hashCode() {
          int seed = 0;
          int hash = seed * 31 + this.pageNumber;
          hash = hash * 31 + this.pageSize;
          hash = hash * 31 + this.appID;
          hash = hash * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
          hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
          hash = hash * 31 + (this.ids != null ? this.ids.hashCode() : 0);
          hash = hash * 31 + (this.statuses != null ? this.statuses.hashCode() : 0);
          hash = hash * 31 + (this.keyword != null ? this.keyword.hashCode() : 0);
          hash = hash * 31 + (this.orderBys != null ? this.orderBys.hashCode() : 0);
          hash = hash * 31 + (this.onlyMine ? 1 : 0);
          // Folds the 64-bit time to 32 bits by XOR of its halves, as Long.hashCode does, so bits
          // above 31 still count.
          hash = hash * 31 + (int)(this.startTime ^ this.startTime >>> 32);
          hash = hash * 31 + (int)(this.endTime ^ this.endTime >>> 32);
          return hash;
       }
    }

    /**
     * Holds one ordered list of materials. Two leaves are equal when both lists are null, or when both
     * hold equal materials in the same order.
     */
    @RpcKeep
    public static final class ResourceMaterialTopologyLeaf implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Bmw.ResourceMaterial> materials;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof Model_Bmw.ResourceMaterialTopologyLeaf)) {
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMaterialTopologyLeaf other = (Model_Bmw.ResourceMaterialTopologyLeaf)o;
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

    /**
     * Meta definition. equals compares all eleven fields, including createTime and updateTime, so the
     * same meta read at two update times is unequal.
     */
    @RpcKeep
    public static final class ResourceMeta implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 2
       )
       public String key;
       @RpcFieldTag(
          id = 3
       )
       public int appID;
       @RpcFieldTag(
          id = 4
       )
       public String name;
       @RpcFieldTag(
          id = 5
       )
       public String jsonSchema;
       @RpcFieldTag(
          id = 6
       )
       public String operatorName;
       @RpcFieldTag(
          id = 7
       )
       public long createTime;
       @RpcFieldTag(
          id = 8
       )
       public long updateTime;
       @RpcFieldTag(
          id = 9
       )
       public String metaTemplateId;
       /**
        * Compared through the nested config's own equals, so any change inside it makes the metas
        * unequal.
        */
       @RpcFieldTag(
          id = 10
       )
       public Model_Bmw.ResourceMetaConfig commonConfig;
       @RpcFieldTag(
          id = 11
       )
       public int type;

       /**
        * Shallow copy: commonConfig is shared, so editing it through the copy also changes the
        * original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof Model_Bmw.ResourceMeta)) {
             // Object.equals is identity, already ruled out above, so null or another type gives
             // false.
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMeta other = (Model_Bmw.ResourceMeta)o;
             if (this.id != null) {
                if (!this.id.equals(other.id)) {
                   return false;
                }
             } else if (other.id != null) {
                return false;
             }

             if (this.key != null) {
                if (!this.key.equals(other.key)) {
                   return false;
                }
             } else if (other.key != null) {
                return false;
             }

             if (this.appID != other.appID) {
                return false;
             } else {
                if (this.name != null) {
                   if (!this.name.equals(other.name)) {
                      return false;
                   }
                } else if (other.name != null) {
                   return false;
                }

                if (this.jsonSchema != null) {
                   if (!this.jsonSchema.equals(other.jsonSchema)) {
                      return false;
                   }
                } else if (other.jsonSchema != null) {
                   return false;
                }

                if (this.operatorName != null) {
                   if (!this.operatorName.equals(other.operatorName)) {
                      return false;
                   }
                } else if (other.operatorName != null) {
                   return false;
                }

                if (this.createTime != other.createTime) {
                   return false;
                } else if (this.updateTime != other.updateTime) {
                   return false;
                } else {
                   if (this.metaTemplateId != null) {
                      if (!this.metaTemplateId.equals(other.metaTemplateId)) {
                         return false;
                      }
                   } else if (other.metaTemplateId != null) {
                      return false;
                   }

                   if (this.commonConfig != null) {
                      if (!this.commonConfig.equals(other.commonConfig)) {
                         return false;
                      }
                   } else if (other.commonConfig != null) {
                      return false;
                   }

                   return this.type == other.type;
                }
             }
          }
       }

       /**
        * Mirrors equals field by field. A time of 2^32 + 5 folds to 1 ^ 5 = 4, so only the fold, not
        * the full 64 bits, reaches the hash.
        */
       public int hashCode() {
          int seed = 0;
          int hash = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
          hash = hash * 31 + (this.key != null ? this.key.hashCode() : 0);
          hash = hash * 31 + this.appID;
          hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
          hash = hash * 31 + (this.jsonSchema != null ? this.jsonSchema.hashCode() : 0);
          hash = hash * 31 + (this.operatorName != null ? this.operatorName.hashCode() : 0);
          hash = hash * 31 + (int)(this.createTime ^ this.createTime >>> 32);
          hash = hash * 31 + (int)(this.updateTime ^ this.updateTime >>> 32);
          hash = hash * 31 + (this.metaTemplateId != null ? this.metaTemplateId.hashCode() : 0);
          hash = hash * 31 + (this.commonConfig != null ? this.commonConfig.hashCode() : 0);
          hash = hash * 31 + this.type;
          return hash;
       }
    }

    /**
     * Three boolean switches and two nested configs, all five part of equals and hashCode.
     */
    @RpcKeep
    public static final class ResourceMetaConfig implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public Model_Bmw.MetaFrequencyConfig frequencyConf;
       @RpcFieldTag(
          id = 2
       )
       public boolean enablePosition;
       @RpcFieldTag(
          id = 3
       )
       public boolean enablePriority;
       @RpcFieldTag(
          id = 4
       )
       public Model_Bmw.MetaRecommendConfig recommendConf;
       @RpcFieldTag(
          id = 5
       )
       public boolean enableQRCode;

       /**
        * Shallow copy: frequencyConf and recommendConf are shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof Model_Bmw.ResourceMetaConfig)) {
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMetaConfig other = (Model_Bmw.ResourceMetaConfig)o;
             if (this.frequencyConf != null) {
                if (!this.frequencyConf.equals(other.frequencyConf)) {
                   return false;
                }
             } else if (other.frequencyConf != null) {
                return false;
             }

             if (this.enablePosition != other.enablePosition) {
                return false;
             } else if (this.enablePriority != other.enablePriority) {
                return false;
             } else {
                if (this.recommendConf != null) {
                   if (!this.recommendConf.equals(other.recommendConf)) {
                      return false;
                   }
                } else if (other.recommendConf != null) {
                   return false;
                }

                return this.enableQRCode == other.enableQRCode;
             }
          }
       }

       public int hashCode() {
          int seed = 0;
          int hash = seed * 31 + (this.frequencyConf != null ? this.frequencyConf.hashCode() : 0);
          // Booleans add 1 or 0. With both nested configs null and only enablePosition set, the hash
          // runs 0, 1, 31, 961, 29791.
          hash = hash * 31 + (this.enablePosition ? 1 : 0);
          hash = hash * 31 + (this.enablePriority ? 1 : 0);
          hash = hash * 31 + (this.recommendConf != null ? this.recommendConf.hashCode() : 0);
          hash = hash * 31 + (this.enableQRCode ? 1 : 0);
          return hash;
       }
    }

    /**
     * Pairs one meta with its materials and a URL string. Equality needs all three to match, with
     * materialList compared in order.
     */
    @RpcKeep
    public static final class ResourceMetaPack implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public Model_Bmw.ResourceMeta resourceMeta;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Bmw.ResourceMaterial> materialList;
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
          } else if (!(o instanceof Model_Bmw.ResourceMetaPack)) {
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMetaPack other = (Model_Bmw.ResourceMetaPack)o;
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

    /**
     * Meta search filter. Paging fields take part in equality, so the same filter on page 1 and page 2
     * gives unequal options.
     */
    @RpcKeep
    public static final class ResourceMetaSearchOption implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int pageNumber;
       @RpcFieldTag(
          id = 2
       )
       public int pageSize;
       @RpcFieldTag(
          id = 3
       )
       public int appID;
       @RpcFieldTag(
          id = 4
       )
       public String keyOrName;
       /**
        * Compared as ordered lists: the same ids reordered, or an empty list versus null, are unequal.
        * metaKeys follows the same rule.
        */
       @RpcFieldTag(
          id = 5,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> ids;
       @RpcFieldTag(
          id = 6,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> metaKeys;
       @RpcFieldTag(
          id = 7
       )
       public String keyword;

       /**
        * Shallow copy: ids and metaKeys are shared list objects.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof Model_Bmw.ResourceMetaSearchOption)) {
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMetaSearchOption other = (Model_Bmw.ResourceMetaSearchOption)o;
             if (this.pageNumber != other.pageNumber) {
                return false;
             } else if (this.pageSize != other.pageSize) {
                return false;
             } else if (this.appID != other.appID) {
                return false;
             } else {
                if (this.keyOrName != null) {
                   if (!this.keyOrName.equals(other.keyOrName)) {
                      return false;
                   }
                } else if (other.keyOrName != null) {
                   return false;
                }

                if (this.ids != null) {
                   if (!this.ids.equals(other.ids)) {
                      return false;
                   }
                } else if (other.ids != null) {
                   return false;
                }

                if (this.metaKeys != null) {
                   if (!this.metaKeys.equals(other.metaKeys)) {
                      return false;
                   }
                } else if (other.metaKeys != null) {
                   return false;
                }

                if (this.keyword != null) {
                   if (!this.keyword.equals(other.keyword)) {
                      return false;
                   }
                } else if (other.keyword != null) {
                   return false;
                }

                return true;
             }
          }
       }

       /**
        * With pageNumber 2, pageSize 10 and the rest zero or null, the hash is 2, 72 and 2232 after
        * appID. Each of the four null fields then multiplies by 31, ending at 2061298872.
        */
       public int hashCode() {
          int seed = 0;
          int hash = seed * 31 + this.pageNumber;
          hash = hash * 31 + this.pageSize;
          hash = hash * 31 + this.appID;
          hash = hash * 31 + (this.keyOrName != null ? this.keyOrName.hashCode() : 0);
          hash = hash * 31 + (this.ids != null ? this.ids.hashCode() : 0);
          hash = hash * 31 + (this.metaKeys != null ? this.metaKeys.hashCode() : 0);
          hash = hash * 31 + (this.keyword != null ? this.keyword.hashCode() : 0);
          return hash;
       }
    }

    /**
     * Three string fields. Instances are equal only when id, name and jsonSchema all match, with null
     * matching only null.
     */
    @RpcKeep
    public static final class ResourceMetaTemplate implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 2
       )
       public String name;
       @RpcFieldTag(
          id = 3
       )
       public String jsonSchema;

       /**
        * Shallow copy. The fields are immutable strings, so sharing them cannot leak edits between
        * copies.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof Model_Bmw.ResourceMetaTemplate)) {
             return super.equals(o);
          } else {
             Model_Bmw.ResourceMetaTemplate other = (Model_Bmw.ResourceMetaTemplate)o;
             if (this.id != null) {
                if (!this.id.equals(other.id)) {
                   return false;
                }
             } else if (other.id != null) {
                return false;
             }

             if (this.name != null) {
                if (!this.name.equals(other.name)) {
                   return false;
                }
             } else if (other.name != null) {
                return false;
             }

             if (this.jsonSchema != null) {
                // Raw text comparison, so schemas differing only in whitespace or key order are
                // unequal.
                if (!this.jsonSchema.equals(other.jsonSchema)) {
                   return false;
                }
             } else if (other.jsonSchema != null) {
                return false;
             }

             return true;
          }
       }

       /**
        * All-null fields hash to 0.
        */
       public int hashCode() {
          int seed = 0;
          int hash = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
          hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
          hash = hash * 31 + (this.jsonSchema != null ? this.jsonSchema.hashCode() : 0);
          return hash;
       }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class ActivityCompMetaOpt implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityCompMetaOpt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityCompMetaOutput implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityCompMetaOutput)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityCompMetaSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityCompMetaSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityCompOpt implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityCompOpt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityCompOutput implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityCompOutput)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityDebugInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityDebugInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityFlow implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityRewardRecord implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityRewardRecord)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivitySearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivitySearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivitySnapConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivitySnapConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityStage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityStage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityTrace implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityTrace)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityTraceSearchOpt implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ActivityTraceSearchOpt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Application implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.Application)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class BoolExpression implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.BoolExpression)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class CrowdPack implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.CrowdPack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class CrowdPackSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.CrowdPackSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class DailyMaterial implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.DailyMaterial)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class DataBoard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.DataBoard)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class DebugListActivitySearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.DebugListActivitySearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ExpressionStrategy implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ExpressionStrategy)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ExpressionStrategySearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ExpressionStrategySearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class GlobalConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.GlobalConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class InventoryOp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.InventoryOp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class LaunchStrategy implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.LaunchStrategy)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class MaterialExtra implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.MaterialExtra)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class MetaFrequencyConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.MetaFrequencyConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class MetaRecommendConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.MetaRecommendConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class OrderByOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.OrderByOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PortraitMeta implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.PortraitMeta)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Property implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.Property)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PropertySearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.PropertySearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Resource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMeta meta;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceMaterial> materialList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.Resource)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ResourceMetaTemplateSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ResourceMetaTemplateSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ResourceUserInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String activityID;
        @RpcFieldTag(id = 2)
        public long activityStartTimeMills;
        @RpcFieldTag(id = 3)
        public long countDownSec;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ResourceUserInfo)) {
                return false;
            }
            Model_Bmw.ResourceUserInfo other = (Model_Bmw.ResourceUserInfo) o;
            return java.util.Objects.equals(this.activityID, other.activityID)
                    && this.activityStartTimeMills == other.activityStartTimeMills
                    && this.countDownSec == other.countDownSec;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(activityID, activityStartTimeMills, countDownSec);
        }
    }

    @RpcKeep
    public static final class ReviewerInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ReviewerInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ReviewersRecord implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ReviewersRecord)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ReviewersRecordSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ReviewersRecordSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardCard)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardCardSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardCardSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardEntity implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardEntity)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardEntitySearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardEntitySearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardMeta implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardMeta)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardMetaSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardMetaSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardPack implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardPack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class RewardRecordSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.RewardRecordSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SearchInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.SearchInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ShareIdTemplateActivitySearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ShareIdTemplateActivitySearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ShareIdTemplateDetailInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ShareIdTemplateDetailInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ShareIdTemplateDetailSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ShareIdTemplateDetailSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ShareIdTemplateInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ShareIdTemplateInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ShareIdTemplateSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.ShareIdTemplateSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TiangongEvent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int eventType;
        @RpcFieldTag(id = 2)
        public String eventData;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.TiangongEvent)) {
                return false;
            }
            Model_Bmw.TiangongEvent other = (Model_Bmw.TiangongEvent) o;
            if (this.eventType != other.eventType) {
                return false;
            }
            if (this.eventData == null ? other.eventData != null : !this.eventData.equals(other.eventData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.eventType;
            result = result * 31 + (this.eventData != null ? this.eventData.hashCode() : 0);
            return result;
        }
    }

    public enum TiangongEventType {
        @NameAlias("0")
        TiangongEventType_MaterialImpression(0),
        UNRECOGNIZED(-1);

        private final int value;

        TiangongEventType(int value) {
            this.value = value;
        }

        public static Model_Bmw.TiangongEventType findByValue(int value) {
            switch (value) {
                case 0:
                    return TiangongEventType_MaterialImpression;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class TicketPack implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.TicketPack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TimeTravelConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.TimeTravelConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TimeTravelConfigSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.TimeTravelConfigSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class WhiteList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.WhiteList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class WhitelistSearchOption implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Bmw.WhitelistSearchOption)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
