/*
 * Generic store keyed by ID, with lookup, an existence check and two writes, save and set, that
 * both return a boolean; get may throw ParseException, JSONException or MessageException.
 */
package cyvidor;

import java.text.ParseException;

import org.json.JSONException;

public interface Repository<MODEL, ID> {
    boolean existsById(ID id);

    MODEL get(ID id) throws ParseException, JSONException, MessageException;

    boolean save(MODEL entity);

    boolean set(MODEL entity);
}
