package orders;

/**
 * The backend's answer to a referral code it accepted: the code and the reward it gives.
 */
public class ReferralResult {
    public final String code;
    public final String reward;

    /**
     * Both values are stored as given; reward is text, not an amount.
     */
    public ReferralResult(String code, String reward) {
        this.code = code;
        this.reward = reward;
    }
}
