/*
 * Single-method interface for anything that hands out a raw, untyped Map.
 */
package map.provider;

import java.util.Map;

public interface MapProvider {
    public Map getMap();
}
