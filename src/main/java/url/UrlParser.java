package url;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query parameters of a link.
 */
public final class UrlParser {

    /**
     * The decoded parameters of the link's query; empty for a link without one (or no link).
     */
    public static Map<String, String> parse(String link) throws UnsupportedEncodingException {
        HashMap<String, String> parameters = new HashMap<>();
        // A null link is handled like a link without a query: both give an empty map.
        int start = link != null ? link.indexOf('?') : -1;
        if (start < 0) {
            return parameters;
        }
        // split drops trailing empty parts, and the check below skips empty parts in between.
        for (String pair : link.substring(start + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            // A pair without = becomes a key with an empty value. For example, "a&b=2" gives a=""
            // and b="2".
            String key = equals >= 0 ? pair.substring(0, equals) : pair;
            String value = equals >= 0 ? pair.substring(equals + 1) : "";
            // When a key comes again, its later value replaces the earlier one.
            parameters.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return parameters;
    }

    private UrlParser() {
    }
}
