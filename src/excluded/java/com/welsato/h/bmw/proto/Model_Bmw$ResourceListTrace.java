package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holds one trace: the candidate and result string lists, a filter map keyed by string, an event
 * time string, and the request and response objects. Every nested class follows the same equals,
 * hashCode and clone rules.
 */
@RpcKeep
public final class Model_Bmw$ResourceListTrace implements Serializable, Cloneable {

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
		return (Model_Bmw$ResourceListTrace)super.clone();
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof Model_Bmw$ResourceListTrace)) {
			return super.equals(obj);
		} else {
			Model_Bmw$ResourceListTrace another = (Model_Bmw$ResourceListTrace)obj;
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
