/*
 * Declares JsonHolder with one implementation that stores a Jackson k_2 value in a public mutable
 * field.
 */
package json2;

import com.fasterxml.jackson.databind.k_2;

public interface JsonHolder {
    class JsonHolderImpl implements JsonHolder {
        public k_2 json;

        public JsonHolderImpl(k_2 json) {
            this.json = json;
        }
    }
}
