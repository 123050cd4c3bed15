// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a JSON text as a body; each read starts at its beginning.
package body;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import httpbody.ResponseBody;

public final class JsonBody extends ResponseBody {
    private final String json;

    public JsonBody(String json) {
        super("application/json; charset=UTF-8", null);
        this.json = json;
    }

    @Override
    public InputStream inputStream() {
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}
