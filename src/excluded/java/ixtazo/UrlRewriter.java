/*
 * Rewrites a request URL and its headers using the rule the current listener returns for that URL.
 * rewriteUrl derives a base pair and a parameter map from the URL, lets applyRules edit the map
 * and buildParams build new headers, and records touched keys in the caller's UrlRuleSet. It then
 * rebuilds the URL and restores the fragment, falling back to the original URL when no rule
 * applies or rebuilding throws.
 */
package ixtazo;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.j_2;
import com.bytedance.frameworks.baselib.network.http.util.k_2;

import httpclient.Header2;
import httpclient.Request3;

import rules.RuleProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class UrlRewriter {
  public static volatile UrlRewriter instance;
  /**
   * Rule source read on every rewrite; when null or its enabled flag is false, URLs pass through
   * unchanged.
   */
  public static UrlRuleProvider listener;
  /**
   * rewriteUrl holds only the read lock, so concurrent rewrites do not block each other.
   */
  public static final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

  // Applies the matching rule's query and header changes while holding the read lock,
  // then rebuilds the URL from the collected query parameters.
  public static String rewriteUrl(String url, Request3 request, UrlRuleSet ruleSet, List<Header2> replacedHeaders) {
    // Edited in place by applyRules; the LinkedHashMap keeps parameter order for the rebuilt URL.
    LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    Pair<String, String> pair = null;
    try {
      rwLock.readLock().lock();
      RuleProvider provider = listener;
      if (provider == null || !provider.enabled.get()) {
        return url;
      }
      UrlRule rule = (UrlRule) listener.getRule(url);
      if (rule == null) {
        return url;
      }
      pair = k_2.d(url, params);
      applyRules(params, rule, ruleSet);
      List<Header2> headers = buildParams(request, rule, ruleSet);
      if (!com.bytedance.common.utility.collection.a_2.a(headers)) {
        replacedHeaders.addAll(headers);
      }
    } catch (Throwable th) {
      th.printStackTrace();
    } finally {
      rwLock.readLock().unlock();
    }
    if (pair == null) {
      return url;
    }
    try {
      // Each value of each non-empty key is added in map order, so a key with two values gives two
      // entries.
      j_2 urlBuilder = new j_2(pair.first + pair.second);
      if (!params.isEmpty()) {
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
          if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
            List<String> value = entry.getValue();
            if (value != null && !value.isEmpty()) {
              for (String paramValue : value) {
                urlBuilder.b(entry.getKey(), paramValue);
              }
            }
          }
        }
      }
      String rebuilt = urlBuilder.c();
      String encodedFragment = Uri.parse(url).getEncodedFragment();
      return !TextUtils.isEmpty(encodedFragment) ? rebuilt + "#" + encodedFragment : rebuilt;
    } catch (Throwable th) {
      return url;
    }
  }

  /**
   * Returns the request headers minus those found under any matchKeys name, plus one header per
   * appendParams entry, or null when nothing changes. Example: A:1, B:2 with matchKeys {A} and
   * appendParams {C:3} give B:2, C:3. Appended headers are added, so an unmatched header with the
   * same name stays.
   */
  public static List<Header2> buildParams(Request3 request, UrlRule urlRule, UrlRuleSet urlRuleSet) {
    ArrayList result = null;
    if (request != null) {
      if (com.bytedance.common.utility.collection.a_2.a(urlRule.matchKeys) && (urlRule.appendParams == null || ((HashMap) urlRule.appendParams).isEmpty())) {
        return null;
      }
      ArrayList matchedHeaders = new ArrayList();
      HashSet matchedKeys = new HashSet();
      if (!com.bytedance.common.utility.collection.a_2.a(urlRule.matchKeys) && !request.headers.isEmpty()) {
        for (String key : urlRule.matchKeys) {
          List<Header2> found = request.getHeaders(key);
          if (found != null) {
            matchedHeaders.addAll(found);
            matchedKeys.add(key);
          }
        }
      }
      if (!matchedKeys.isEmpty()) {
        urlRuleSet.matchedPaths = matchedKeys;
        ArrayList remaining = new ArrayList(request.headers);
        remaining.removeAll(matchedHeaders);
        result = remaining;
      }
      Map<String, String> map = urlRule.appendParams;
      if (map != null && !((HashMap) map).isEmpty()) {
        if (result == null) {
          // Nothing matched, so appending starts from a full copy of the request headers.
          result = new ArrayList(request.headers);
        }
        HashSet appendedKeys = new HashSet();
        for (Map.Entry<String, String> entry : map.entrySet()) {
          result.add(new Header2(entry.getKey(), entry.getValue()));
          appendedKeys.add(entry.getKey());
        }
        if (!appendedKeys.isEmpty()) {
          urlRuleSet.replacedKeys = appendedKeys;
        }
      }
    }
    return result;
  }

  /**
   * Does nothing on an empty map, so additions need an existing query. Removal runs before
   * addition: a=[1,2], b=[3] with removeKeys {b} and addParams {a:9} become a=[9].
   */
  public static void applyRules(Map<String, List<String>> params, UrlRule urlRule, UrlRuleSet urlRuleSet) {
    if (!params.isEmpty()) {
      if (!com.bytedance.common.utility.collection.a_2.a(urlRule.removeKeys)) {
        HashSet removedKeys = new HashSet();
        for (String key : urlRule.removeKeys) {
          String decodedKey = null;
          try {
            // Keys are decoded before lookup, but removedKeys records them as written in the rule.
            decodedKey = URLDecoder.decode(key, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
          }
          if (!TextUtils.isEmpty(decodedKey) && params.containsKey(decodedKey)) {
            params.remove(decodedKey);
            removedKeys.add(key);
          }
        }
        if (!removedKeys.isEmpty()) {
          urlRuleSet.removedKeys = removedKeys;
        }
      }
      HashSet addedKeys = new HashSet();
      for (Map.Entry<String, String> entry : urlRule.addParams.entrySet()) {
        // Replaces earlier values; an existing key keeps its position, a new one goes last.
        params.put(entry.getKey(), Collections.singletonList(entry.getValue()));
        addedKeys.add(entry.getKey());
      }
      if (!addedKeys.isEmpty()) {
        urlRuleSet.addedParams = addedKeys;
      }
    }
  }
}
