/*
 * Picks the candidate with the smallest bitrate, ignoring the context map and any listener. It
 * records its steps in the result log under the strategy name Lowest.
 */
package app.bitrate;

import bitratemodel.BitrateListener;
import bitratemodel.CacheItemInfo;
import bitratemodel.SelectResult;

import com.ss.android.ugc.lib.video.bitrate.regulator.BitrateNotMatchException;

import java.util.List;
import java.util.Map;

public final class LowestBitrateSelector implements BitrateSelector {

  @Override
  public SelectResult select(List<? extends CacheItemInfo> candidates, Map<String, Object> context) {
    SelectResult result = new SelectResult();
    result.log.append("LowestBitrateSelector");
    result.strategyName = "Lowest";

    // A null or empty list returns a result carrying a BitrateNotMatchException with code 0,
    // leaving bitRate and selected unset.
    boolean isDataInvalid =  (candidates == null || candidates.isEmpty());
    if (isDataInvalid) {
      result.log.append(", bitrate list is empty");
      result.error = new BitrateNotMatchException(0, "bitrate list is empty...");
      return result;
    }

    CacheItemInfo resultBitrateModel = candidates.get(0);
    for (CacheItemInfo candidate : candidates) {
      // The strict comparison keeps the earliest of equal minima: bitrates [800, 500, 500] select
      // the item at index 1.
      if (candidate.getBitRate() < resultBitrateModel.getBitRate()) {
        resultBitrateModel = candidate;
      }
    }

    result.log.append(", select min");

    result.bitRate = resultBitrateModel.getBitRate();
    result.selected = resultBitrateModel;
    return result;
  }

  @Override
  public void setListener(BitrateListener listener) {
  }
}
