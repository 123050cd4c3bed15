package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$GetSparkConfigResp implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
	public java.util.List<com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkRole> sparkRoles;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
	public java.util.List<com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkScene> sparkScenes;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
	public boolean sparkSwitch;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 4, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
	public java.util.List<String> sparkGuideWords;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
	public com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkRole userRole;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
	public com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkScene userScene;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
	@app.binding3.NameAlias(value = "BaseResp")
	public com.welsato.h.comm_base.proto.PB_Base$BaseResp baseResp;



	/**
	 * Shallow copy: the clone shares the same list objects, so adding to sparkRoles on one adds to
	 * the other.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof PB_EI_SPARK$GetSparkConfigResp)) {
			return super.equals(o);
		}

		PB_EI_SPARK$GetSparkConfigResp that = (PB_EI_SPARK$GetSparkConfigResp) o;

		// Lists are compared element by element in order, so reordering roles, scenes or guide
		// words makes two responses unequal.
		if (this.sparkRoles != null ? !this.sparkRoles.equals(that.sparkRoles) : that.sparkRoles != null) { return false; }
		if (this.sparkScenes != null ? !this.sparkScenes.equals(that.sparkScenes) : that.sparkScenes != null) { return false; }
		if (this.sparkSwitch != that.sparkSwitch) { return false; }
		if (this.sparkGuideWords != null ? !this.sparkGuideWords.equals(that.sparkGuideWords) : that.sparkGuideWords != null) { return false; }
		if (this.userRole != null ? !this.userRole.equals(that.userRole) : that.userRole != null) { return false; }
		if (this.userScene != null ? !this.userScene.equals(that.userScene) : that.userScene != null) { return false; }
		if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) { return false; }
		return true;
	}

	@Override
	public int hashCode() {
		int hash;
		hash = 0;
		// A null list and an empty list are not equal. Null hashes to 0 and an empty list to 1.
		hash = 31 * hash + (this.sparkRoles != null ? this.sparkRoles.hashCode() : 0);
		hash = 31 * hash + (this.sparkScenes != null ? this.sparkScenes.hashCode() : 0);
		// The switch adds 1 or 0. With every other field null, the hash is 31^4 = 923521 when true
		// and 0 when false.
		hash = 31 * hash + (this.sparkSwitch ? 1 : 0);
		hash = 31 * hash + (this.sparkGuideWords != null ? this.sparkGuideWords.hashCode() : 0);
		hash = 31 * hash + (this.userRole != null ? this.userRole.hashCode() : 0);
		hash = 31 * hash + (this.userScene != null ? this.userScene.hashCode() : 0);
		hash = 31 * hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
		return hash;
	}
}
