package api;

import io.reactivex.Single;

/**
 * The backend's referral calls.
 */
public interface ReferralApi {
    /**
     * The user's referral offers along with the call's status.
     */
    Single<ReferralResponse> referrals();

    /**
     * Checks a referral code that the user typed: answers the accepted code with its reward, or
     * fails when the backend knows no such code.
     */
    Single<orders.ReferralResult> checkReferralCode(String code);
}
