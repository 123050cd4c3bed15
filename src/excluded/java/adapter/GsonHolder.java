/*
 * Builds, once per instance, a j_2 from a k_2 that is given BooleanAdapter paired with both
 * Boolean.class and Boolean.TYPE, and AccessTypeAdapter paired with AccessType.class.
 */
package adapter;

import com.bytedance.geckox.statistic.model.AccessType;
import com.google.gson.j_2;
import com.google.gson.k_2;

public final class GsonHolder {
  public static final GsonHolder INSTANCE = new GsonHolder();

  public final j_2 gson;

  public GsonHolder() {
    super();
    k_2 builder = new k_2();
    builder.b(new BooleanAdapter(), Boolean.class);
    builder.b(new AccessTypeAdapter(), AccessType.class);
    builder.b(new BooleanAdapter(), Boolean.TYPE);
    this.gson = builder.a();
  }
}
