package partner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * The customer's data that a delivery partner's page gets, as JSON.
 */
public final class CustomerData {
    public final JSONObject payload;

    public CustomerData(JSONObject payload) {
        this.payload = payload;
    }

    /**
     * The parameter name as it goes into a form or query.
     */
    public String encode(String name) {
        try {
            // UTF-8 is a standard charset on every Java platform, so this catch only turns the
            // checked exception into an unchecked one.
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
