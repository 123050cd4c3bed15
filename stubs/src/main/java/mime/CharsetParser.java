// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the charset named by a mime type.
package mime;

public final class CharsetParser {
    private CharsetParser() {
    }

    /** The charset parameter of the mime type ("text/event-stream; charset=utf-8"), else UTF-8. */
    public static String parseCharset(String mimeType) {
        if (mimeType != null) {
            for (String part : mimeType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset") && !pair[1].trim().isEmpty()) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }
}
