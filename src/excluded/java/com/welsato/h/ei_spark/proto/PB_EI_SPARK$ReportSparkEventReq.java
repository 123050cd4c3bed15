package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$ReportSparkEventReq implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
	public int sparkEvent;

	/**
	 * This record id is a String, so it is compared by content and may be null, which equals only
	 * another null.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
	public String sparkRecordId;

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

		if (!(o instanceof PB_EI_SPARK$ReportSparkEventReq)) {
			return super.equals(o);
		}

		PB_EI_SPARK$ReportSparkEventReq that = (PB_EI_SPARK$ReportSparkEventReq) o;

		if (this.sparkEvent != that.sparkEvent) { return false; }
		if (this.sparkRecordId != null ? !this.sparkRecordId.equals(that.sparkRecordId) : that.sparkRecordId != null) { return false; }
		if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) { return false; }
		return true;
	}

	@Override
	public int hashCode() {
		int hash;
		hash = 0;
		// Integer.hashCode is the value itself, so event 7 with null other fields hashes to 7 *
		// 961 = 6727.
		hash = 31 * hash + (int) Integer.valueOf(this.sparkEvent).hashCode();
		hash = 31 * hash + (this.sparkRecordId != null ? this.sparkRecordId.hashCode() : 0);
		hash = 31 * hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
		return hash;
	}
}
