package platform;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.logging.LoggerFactory;
import app.phone.Country;
import app.phone.PhoneContext;
import app.phone.PhoneNumber;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanviren.core.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The phone data of the device for PhoneActionsImpl: the countries libphonenumber knows, the
 * device's own country (SIM, then network, then locale) and the rules for numbers.
 */
public class PhoneCountries implements PhoneContext {
    public final Logger logger = LoggerFactory.INSTANCE.getLogger(PhoneCountries.class, null);

    public final Context context;

    /** Entries by region code ("OM"); filled as regions are asked for. */
    public final Map<String, CountryEntry> countriesByRegion = new HashMap<>();

    /** The device's country. */
    public final Lazy<CountryEntry> defaultCountry = LazyKt.lazy(this::findDefaultCountry);

    /** Every country libphonenumber knows, by name. */
    public final Lazy<List<CountryEntry>> countries = LazyKt.lazy(this::listCountries);

    public PhoneCountries(Context context) {
        this.context = context;
    }

    public CountryEntry entryFor(String regionCode) {
        // The map is a plain HashMap, so every access is guarded by it. Concurrent callers then
        // share one entry per region.
        synchronized (countriesByRegion) {
            CountryEntry entry = countriesByRegion.get(regionCode);
            if (entry == null) {
                entry = new CountryEntry(context, regionCode);
                countriesByRegion.put(regionCode, entry);
            }
            return entry;
        }
    }

    /**
     * Tries the SIM country first, then the network country, then the first device locale. Returns
     * null when libphonenumber has no rules for the result.
     */
    public CountryEntry findDefaultCountry() {
        String region = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            region = telephony.getSimCountryIso();
            // An empty code counts as absent, the same as null.
            if (region == null || region.isEmpty()) {
                region = telephony.getNetworkCountryIso();
            }
        }
        if (region == null || region.isEmpty()) {
            region = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        // TelephonyManager gives lower-case codes such as "om", while libphonenumber's regions are
        // upper case.
        region = region.toUpperCase(Locale.ROOT);
        if (!PhoneNumberUtil.getInstance().getSupportedRegions().contains(region)) {
            logger.warn("No phone rules for the device's region " + region);
            return null;
        }
        return entryFor(region);
    }

    /**
     * Makes an entry in countriesByRegion for every supported region. The order is fixed by the
     * names in the device language when the list is made.
     */
    public List<CountryEntry> listCountries() {
        List<CountryEntry> list = new ArrayList<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            list.add(entryFor(region));
        }
        // The lazy keeps this list, so a later change of language does not sort it again.
        Collections.sort(list, Comparator.comparing(CountryEntry::getName));
        return list;
    }

    /**
     * A country by its region code, e.g. "OM" for Oman with phone code "+968".
     */
    public static class CountryEntry implements Country {
        public final Context context;
        public final String regionCode;

        public CountryEntry(Context context, String regionCode) {
            this.context = context;
            this.regionCode = regionCode;
        }

        @Override
        public String getPhoneCode() {
            // For example, "OM" gives "+968".
            return "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode);
        }

        /** The country's name in the device language. */
        public String getName() {
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            // A locale with no language and only this region, named in the device's first locale.
            return new Locale("", regionCode).getDisplayCountry(locale);
        }

        @Override
        public String toString() {
            return regionCode + " " + getPhoneCode();
        }
    }

    /**
     * A national number in a country, checked and formatted by libphonenumber.
     */
    public class PhoneEntry implements PhoneNumber {
        public final CountryEntry country;
        public final String nationalNumber;

        public PhoneEntry(CountryEntry country, String nationalNumber) {
            this.country = country;
            this.nationalNumber = nationalNumber;
        }

        /** libphonenumber's reading of the number in the country, or null if it can't read it. */
        public Phonenumber.PhoneNumber parse() {
            try {
                // The region is the default for the number. It is used when the number carries no
                // country code of its own.
                return PhoneNumberUtil.getInstance().parse(nationalNumber, country.regionCode);
            } catch (NumberParseException e) {
                logger.warn(e, "Number parse exception: " + nationalNumber);
                return null;
            }
        }

        /** True when the number is a valid number of its country. */
        public boolean isValid() {
            Phonenumber.PhoneNumber parsed = parse();
            // A number that is valid only in another region counts as invalid here.
            return parsed != null && PhoneNumberUtil.getInstance().isValidNumberForRegion(parsed, country.regionCode);
        }

        @Override
        public String number() {
            return country.getPhoneCode();
        }

        @Override
        public String getInternationalNumber() {
            Phonenumber.PhoneNumber parsed = parse();
            // E.164 has no spaces, for example "+968" followed by the national digits.
            return parsed == null ? null : PhoneNumberUtil.getInstance().format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
        }

        @Override
        public String toString() {
            return country.regionCode + " " + nationalNumber;
        }
    }
}
