package promos;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.ListContract;

/**
 * The promos screen: the referral cards, the coupon cards, and sharing a text with other apps.
 */
public interface PromosContract {
    /**
     * The referral cards; each one is filled through a ReferralItemContract.
     */
    ListContract referralsList();

    /**
     * The coupon cards; each one is filled through a CouponItemContract.
     */
    ListContract couponsList();

    /**
     * Hands the text to other apps to share.
     */
    void shareText(String text);

    /**
     * The widgets of one referral card.
     */
    interface ReferralItemContract {
        AddressLinePresenter companyName();

        AddressLinePresenter expires();

        AddressLinePresenter invitesLeft();

        AddressLinePresenter location();

        AddressLinePresenter message();

        AddressLinePresenter code();

        ButtonContract shareButton();

        AddressLinePresenter shareMessage();
    }

    /**
     * The widgets of one coupon card.
     */
    interface CouponItemContract {
        AddressLinePresenter companyName();

        AddressLinePresenter discount();

        AddressLinePresenter tripsLeft();

        AddressLinePresenter expires();
    }
}
