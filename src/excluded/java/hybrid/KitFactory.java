/*
 * Contract for factories that report their hybrid kit type and build kit views, one way from a
 * Lynx schema string and one from Spark schema parameters.
 */
package hybrid;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkView$g$a;
import com.bytedance.lynx.hybrid.base.HybridKitType;
import com.bytedance.lynx.hybrid.param.HybridContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.ss.android.lynx_core.utils.BaseLynxLifeCycle;

import app.common.HybridKitView;

import org.jetbrains.annotations.NotNull;

public interface KitFactory<T extends HybridKitView> {

  @NotNull
  HybridKitType getKitType();

  HybridKitView createLynxKit(
    @NotNull String schemaStr,
    @NotNull HybridContext hybridContext,
    @NotNull Context ctx,
    BaseLynxLifeCycle lifeCycle);

  HybridKitView createSparkKit(
    @NotNull HybridSchemaParam param,
    @NotNull SparkContext sparkContext,
    @NotNull Context ctx,
    SparkView$g$a listener);
}
