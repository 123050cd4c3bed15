// Stand-in for the pay SDK's trade callback (callback package), which no registry serves: a trade
// request's parsed result, or its failure.
package callback;

import com.bytedance.pipo.iap.model.AbsResult;

public interface TradeCallback<T> {
    void onSuccess(T result);

    void onFailed(AbsResult result);
}
