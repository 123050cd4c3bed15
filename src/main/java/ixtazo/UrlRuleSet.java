/*
 * Keys touched by one URL rewrite; each set stays null when nothing changed.
 */
package ixtazo;

import java.util.Set;

public final class UrlRuleSet {
  public long timestamp;
  public Set<String> removedKeys;
  public Set<String> replacedKeys;
  public Set<String> addedParams;
  public Set<String> matchedPaths;
}
