package app.iap.receipt;

import callback.TradeCallback;

import com.bytedance.pipo.iap.common.ability.model.api.entity.BaseResponse;
import com.bytedance.pipo.iap.common.ability.model.api.entity.ValidateReceiptData;

/** Told the validate_receipt result of a purchase. */
public interface ValidateResultCallback extends TradeCallback<BaseResponse<ValidateReceiptData>> {
}
