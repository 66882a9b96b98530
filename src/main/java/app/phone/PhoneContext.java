package app.phone;

/**
 * Where PhoneActionsImpl gets its context, countries and number rules from
 * (platform.PhoneCountries).
 */
public interface PhoneContext {
}
