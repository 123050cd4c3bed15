/*
 * A mutable holder for raw bytes and a TemplateBundle. It is the result type delivered by
 * ResourceLoader.loadResourceAsync.
 */
package lynx.resource2;

import com.zenlafen.tasm.TemplateBundle;

/** 资源载体
 *
 */
public final class ResourcePayload {
  public byte[] bytes;
  public TemplateBundle bundle;
}
