package app.phone;

import java.util.List;

/**
 * Phone actions the screens use: call or text a number, list countries, and build, parse and
 * check phone numbers. PhoneActionsImpl is the app's implementation.
 */
public interface PhoneActions {

    /**
     * Takes the number in international form, as PhoneNumber.getInternationalNumber gives it.
     */
    void callNumber(String internationalNumber);

    Country getSelectedCountry();

    List<Country> getCountries();

    /**
     * Both sendSms and callPhone take a phone from createPhone or parseInternationalPhone, which
     * may give null.
     */
    void sendSms(PhoneNumber phone);

    /** The phone for a national number in the country, or null when it is not acceptable. */
    PhoneNumber createPhone(Country country, String nationalNumber);

    /** The phone for a number in international form (+...), or null when it is not acceptable. */
    PhoneNumber parseInternationalPhone(String internationalNumber);

    void callPhone(PhoneNumber phone);
}
