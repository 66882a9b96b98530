package partner;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.UserProfile;

import model.Contact;
import model.WalletSource;

/**
 * Puts together the customer's data for a delivery partner: the wallet it pays from, the device,
 * the contact, the profile and the environment.
 */
public final class CustomerDataHelper {

    public static CustomerData build(WalletSource wallet, String deviceInfo, Contact contact, UserProfile profile, String env) {
        JSONObject payload = new JSONObject();
        try {
            // JSONObject.NULL keeps the key with a JSON null; putting a plain Java null would drop
            // the key.
            payload.put("walletId", wallet != null ? wallet.id : JSONObject.NULL);
            // A null device or env is put as plain null, so that key is left out of the payload.
            payload.put("device", deviceInfo);
            // The contact wins over the profile for name and phone; with neither, the key holds
            // JSON null.
            payload.put("name", contact != null ? contact.name : profile != null ? profile.name : JSONObject.NULL);
            payload.put("phone", contact != null ? contact.phone : profile != null ? profile.phone : JSONObject.NULL);
            payload.put("email", profile != null && profile.email != null ? profile.email : JSONObject.NULL);
            payload.put("env", env);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new CustomerData(payload);
    }

    private CustomerDataHelper() {
    }
}
