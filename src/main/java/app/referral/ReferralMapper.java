package app.referral;

import java.util.Collections;
import java.util.List;

import api.Referral;
import api.ReferralResponse;

import io.reactivex.functions.Function;

/**
 * Maps the referrals answer: kind 0 gives its referral offers (none when the answer has none).
 */
public final class ReferralMapper implements Function<ReferralResponse, List<Referral>> {
    public final ReferralService service;
    public final int kind;

    public ReferralMapper(ReferralService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public List<Referral> apply(ReferralResponse response) {
        // A null list from the backend becomes an empty list, so callers can iterate without
        // checking for null.
        return response.referrals == null ? Collections.emptyList() : response.referrals;
    }
}
