/*
 * Rule carrying query parameters to add or remove and header names to match or append.
 */
package ixtazo;

import rules.Rule;

import java.util.Map;
import java.util.Set;

public final class UrlRule extends Rule {
  public Map<String, String> addParams;
  public Set<String> removeKeys;
  public Map<String, String> appendParams;
  public Set<String> matchKeys;
}
