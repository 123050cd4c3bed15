// Stand-in for the network SDK's JSON converter (outside SDK, not served by any registry): reads
// answer bodies as UTF-8 JSON into the declared type with the given Gson.
package converter;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import httpbody.ResponseBody;

public final class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try (Reader reader = new InputStreamReader(body.inputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, type);
            }
        };
    }
}
