/*
 * Implements call, SMS and phone-number actions on top of the owner, which every method casts to
 * PhoneCountries, so an owner of any other type fails with ClassCastException. Calls and messages
 * are sent as intents on the owner's context. createPhone and parseInternationalPhone build
 * PhoneEntry objects through libphonenumber data. Each returns an entry only when it is valid or
 * its international form matches phonePattern, and otherwise logs a warning and returns null.
 */
package app.phone;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanviren.core.log.Logger;
import com.lanviren.taxi.passenger.R;

import intents.IntentHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.logging.LoggerFactory;

import phoneformat.PhoneNumbers;

import platform.PhoneCountries;

public class PhoneActionsImpl implements PhoneActions {

    // Numbers in this range are accepted even when they are not recognized as valid.
    public final Pattern phonePattern = Pattern.compile("\\+96877[0-4]\\d{5}");

    public final Logger logger = LoggerFactory.INSTANCE.getLogger(PhoneActionsImpl.class, null);

    public final PhoneContext owner;

    public PhoneActionsImpl(PhoneContext owner) {
        this.owner = owner;
    }

    @Override
    public void callNumber(String internationalNumber) {
        PhoneCountries phoneCountries = (PhoneCountries) owner;
        // Calls directly when the permission is granted, otherwise opens the dialer.
        Intent intent = new Intent(ContextCompat.checkSelfPermission(phoneCountries.context, "android.permission.CALL_PHONE") == 0
                ? "android.intent.action.CALL" : "android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + internationalNumber));
        IntentHelper.startActivityOrToast(phoneCountries.context, intent, R.string.Toast_CallFailed);
    }

    @Override
    public Country getSelectedCountry() {
        return ((PhoneCountries) owner).defaultCountry.getValue();
    }

    @Override
    public List<Country> getCountries() {
        // The raw cast exposes the owner's country list as List<Country> without copying it.
        return (List) ((PhoneCountries) owner).countries.getValue();
    }

    @Override
    public void sendSms(PhoneNumber phone) {
        String internationalNumber = phone.getInternationalNumber();

        if (internationalNumber != null) {
            PhoneCountries phoneCountries = (PhoneCountries) owner;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uri.fromParts encodes the number, so a leading '+' survives in the sms: URI.
            intent.setData(Uri.fromParts("sms", internationalNumber, null));
            IntentHelper.startActivityOrToast(phoneCountries.context, intent, R.string.Toast_SmsFailed);
        } else {
            logger.error("International number is null for the phone: " + phone);
        }
    }

    @Override
    public PhoneNumber createPhone(Country country, String nationalNumber) {
        // A number that PhoneNumbers.normalize rejects returns null without logging, unlike the
        // later invalid case.
        if (country == null || nationalNumber == null || PhoneNumbers.normalize(nationalNumber) == null) {
            return null;
        }

        PhoneCountries phoneCountries = (PhoneCountries) owner;
        // The country must be a PhoneCountries.CountryEntry; PhoneEntry is an inner class, so it
        // is created on the owner instance.
        PhoneCountries.PhoneEntry phone =
                phoneCountries.new PhoneEntry((PhoneCountries.CountryEntry) country, nationalNumber);
        if (phone.isValid()) {
            return phone;
        }

        // This fallback lets numbers that libphonenumber rejects through when they fall in
        // phonePattern's range.
        String number = phone.getInternationalNumber();
        boolean isPhoneValid = (number != null) && phonePattern.matcher(number).matches();
        if (!isPhoneValid) {
            logger.warn(new StringBuilder()
                    .append("Phone is not valid, phone code: ")
                    .append(country.getPhoneCode())
                    .append(", national number: ")
                    .append(nationalNumber)
                    .toString());
            return null;
        }

        return phone;
    }

    @Override
    public PhoneNumber parseInternationalPhone(String internationalNumber) {
        if (internationalNumber == null) {
            return null;
        }

        PhoneCountries phoneCountries = (PhoneCountries) owner;
        String normalized = PhoneNumbers.normalize(internationalNumber);
        PhoneCountries.PhoneEntry phone = null;
        if (normalized != null) {
            PhoneNumberUtil util;
            util = PhoneNumberUtil.getInstance();

            Phonenumber.PhoneNumber parsed = null;
            try {
                // With a null default region, libphonenumber only accepts numbers written with a
                // leading '+'. Other input throws, is logged and ends in the null return below.
                parsed = util.parse(normalized, null);
            } catch (NumberParseException e) {
                phoneCountries.logger.warn(e, "Number parse exception: " + normalized);
            }

            if (parsed != null) {
                String regionCode = util.getRegionCodeForNumber(parsed);
                if (regionCode != null) {
                    // Leading zeros are not part of the parsed national number.
                    String leadingZeros = "";
                    // Example: a parsed number flagged with one leading zero and national number
                    // 612345678 becomes "0612345678".
                    if (parsed.isItalianLeadingZero()) {
                        int count = parsed.getNumberOfLeadingZeros();
                        if (count < 0) {
                            throw new IllegalArgumentException(
                                    "Count 'n' must be non-negative, but was " + count + ".");
                        }
                        char[] zeros = new char[count];
                        Arrays.fill(zeros, '0');
                        leadingZeros = new String(zeros);
                    }
                    String nationalNumber = leadingZeros + parsed.getNationalNumber();
                    // Regions seen for the first time get a CountryEntry that is cached in the
                    // owner's map, so later parses of the same region reuse it.
                    Map countriesByRegion = phoneCountries.countriesByRegion;
                    Object country = countriesByRegion.get(regionCode);
                    if (country == null) {
                        country = new PhoneCountries.CountryEntry(phoneCountries.context, regionCode);
                        countriesByRegion.put(regionCode, country);
                    }
                    phone = phoneCountries.new PhoneEntry((PhoneCountries.CountryEntry) country, nationalNumber);
                }
            }
        }

        if (phone != null) {
            if (phone.isValid()) {
                return phone;
            }

            // Same pattern fallback as createPhone; an unparsable or unknown-region number skips
            // it and reaches the warning.
            String number = phone.getInternationalNumber();
            boolean isPhoneValid = (number != null) && phonePattern.matcher(number).matches();
            if (isPhoneValid) {
                return phone;
            }
        }

        logger.warn("Phone is not valid, international number: " + internationalNumber);
        return null;
    }

    @Override
    public void callPhone(PhoneNumber phone) {
        // A phone without an international number is logged and no call intent is sent.
        String internationalNumber = phone.getInternationalNumber();

        if (internationalNumber != null) {
            callNumber(internationalNumber);
        } else {
            logger.error("International number is null for the phone: " + phone);
        }
    }
}
