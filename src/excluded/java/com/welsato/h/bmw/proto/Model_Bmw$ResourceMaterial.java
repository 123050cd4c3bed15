package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Equality covers all 26 fields, including createTime, updateTime and lastModifier. Two copies
 * that differ only in an update stamp compare unequal.
 */
@RpcKeep
public final class Model_Bmw$ResourceMaterial implements Serializable, Cloneable {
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
	 * Equality of this list rests on Model_Bmw$LaunchStrategy.equals and on element order. A null
	 * list and an empty list are unequal.
	 */
	@RpcFieldTag(id = 11,
		tag = RpcFieldTag.Tag.REPEATED
	)
	public List<Model_Bmw$LaunchStrategy> launchStrategies;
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
	 * Equality of this list rests on Model_Bmw$DataBoard.equals and is order-sensitive, as with
	 * launchStrategies.
	 */
	@RpcFieldTag(id = 20,
		tag = RpcFieldTag.Tag.REPEATED
	)
	public List<Model_Bmw$DataBoard> dataBoards;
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
	public Model_Bmw$MaterialExtra extra;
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
		return (Model_Bmw$ResourceMaterial)super.clone();
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof Model_Bmw$ResourceMaterial)) {
			// Object.equals is identity, and obj is not this here, so any other type gives false.
			return super.equals(obj);
		} else {
			Model_Bmw$ResourceMaterial another = (Model_Bmw$ResourceMaterial)obj;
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
