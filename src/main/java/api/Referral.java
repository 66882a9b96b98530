package api;

/**
 * A referral offer of the user: the code to share and the reward it brings.
 */
public class Referral {
    public final String code;
    /**
     * Text from the backend, not a number.
     */
    public final String reward;

    public Referral(String code, String reward) {
        this.code = code;
        this.reward = reward;
    }
}
