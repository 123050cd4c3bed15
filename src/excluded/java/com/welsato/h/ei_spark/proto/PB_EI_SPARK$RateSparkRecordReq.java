package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$RateSparkRecordReq implements java.io.Serializable, Cloneable {
	/**
	 * Changing this id makes earlier Java-serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
	public long sparkRecordId;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
	public com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkRecordRateInfo sparkRecordRate;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
	@app.binding3.NameAlias(value = "BaseReq")
	public com.welsato.h.comm_base.proto.PB_Base$BaseReq baseReq;



	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof PB_EI_SPARK$RateSparkRecordReq)) {
			return super.equals(o);
		}

		PB_EI_SPARK$RateSparkRecordReq that = (PB_EI_SPARK$RateSparkRecordReq) o;

		if (this.sparkRecordId != that.sparkRecordId) { return false; }
		// sparkRecordRate is compared through its own equals. With a null rate on one side only,
		// the requests differ.
		if (this.sparkRecordRate != null ? !this.sparkRecordRate.equals(that.sparkRecordRate) : that.sparkRecordRate != null) { return false; }
		if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) { return false; }
		return true;
	}

	@Override
	public int hashCode() {
		int hash;
		hash = 0;
		// With id 42 and both other fields null, the hash is 42 * 31 * 31 = 40362.
		hash = 31 * hash + (int) Long.valueOf(this.sparkRecordId).hashCode();
		hash = 31 * hash + (this.sparkRecordRate != null ? this.sparkRecordRate.hashCode() : 0);
		hash = 31 * hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
		return hash;
	}
}
