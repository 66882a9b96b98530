/*
 * Builds a fixed lookup from string keys to drawables once, at construction, and answers key
 * lookups from it. The constructor wraps each resource id with the given Context in an
 * IconDrawable, collects the 59 key/drawable pairs in an array and turns them into the icons map.
 * findIcon then reads that map and, on a miss, the defaultIcons map. Keys are matched exactly and
 * case-sensitively, so a caller such as ProfileFlow asking for "CROSS" must use the spelling
 * registered here.
 */
package app.icons;

import android.content.Context;

import icons.IconSource;

import com.lanviren.taxi.passenger.R;

import eb.Renderable;

import app.wiring.IconScreenHost;

import ie.IconDrawable;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * One instance implements both interfaces, and every drawable it returns is one created for the
 * Context passed to its constructor; lookups never create new drawables.
 */
public final class IconRegistry implements IconSource, IconScreenHost {
    /**
     * Filled once in the constructor by MapsKt.mapOf, which keeps the array's order; if two pairs
     * shared a key, the later pair would win, so keys must stay unique or an entry is silently
     * lost.
     */
    public final Map<String, IconDrawable> icons;
    /**
     * Initialised before the constructor body runs and, being the empty map, gives null for every
     * key, so findIcon returns null for anything absent from icons.
     */
    public final Map<String, IconDrawable> defaultIcons = MapsKt.emptyMap();

    /**
     * Every drawable is created eagerly here, one per entry, rather than on first lookup; the
     * context is used only to build them.
     */
    public IconRegistry(final Context context) {
        // The array length must equal the number of assignments below: writing index 59 or higher
        // throws ArrayIndexOutOfBoundsException, and fewer assignments would leave null slots
        // passed to mapOf. Adding an icon means growing this size and appending pairs[59].
        final Pair[] pairs = new Pair[59];
        pairs[0] = new Pair<>("DIALOG_PREORDER_CREATED", new IconDrawable(context, R.drawable.ic_dialog_preorder_created));
        pairs[1] = new Pair<>("DIALOG_PROMO_ADDED", new IconDrawable(context, R.drawable.ic_dialog_promo_added));
        pairs[2] = new Pair<>("IC_PERSONAL_INFORMATION", new IconDrawable(context, R.drawable.ic_personal_information));
        pairs[3] = new Pair<>("IC_MY_DOCUMENTS", new IconDrawable(context, R.drawable.ic_my_documents));
        pairs[4] = new Pair<>("IC_TICK_SMALL", new IconDrawable(context, R.drawable.ic_tick_small));
        pairs[5] = new Pair<>("IC_PAYMENT_METHODS", new IconDrawable(context, R.drawable.ic_payment_methods));
        pairs[6] = new Pair<>("IC_TIPS", new IconDrawable(context, R.drawable.ic_tips));
        pairs[7] = new Pair<>("IC_ROUND_ARROW", new IconDrawable(context, R.drawable.ic_round_arrow));
        pairs[8] = new Pair<>("IC_SCHEDULE", new IconDrawable(context, R.drawable.ic_schedule));
        pairs[9] = new Pair<>("IC_PLUS", new IconDrawable(context, R.drawable.ic_plus));
        pairs[10] = new Pair<>("IC_PLUS_SMALL", new IconDrawable(context, R.drawable.ic_plus_small));
        pairs[11] = new Pair<>("IC_ARROW_RIGHT_SMALL", new IconDrawable(context, R.drawable.ic_arrow_right_small));
        pairs[12] = new Pair<>("IC_ALERT_SMALL", new IconDrawable(context, R.drawable.ic_alert_small));
        pairs[13] = new Pair<>("IC_SECURE", new IconDrawable(context, R.drawable.ic_secure));
        // Keys need not echo the resource name: ADDRESS_FAVORITE maps to the star drawable, so
        // search by key here, not by file name, to find what a screen shows.
        pairs[14] = new Pair<>("ADDRESS_FAVORITE", new IconDrawable(context, R.drawable.ic_star));
        pairs[15] = new Pair<>("ADDRESS_DROPOFF", new IconDrawable(context, R.drawable.ic_drop_off));
        pairs[16] = new Pair<>("ARROW_LEFT", new IconDrawable(context, R.drawable.ic_arrow_left));
        pairs[17] = new Pair<>("CROSS", new IconDrawable(context, R.drawable.ic_cross));
        pairs[18] = new Pair<>("CREDIT_CARD", new IconDrawable(context, R.drawable.ic_card));
        pairs[19] = new Pair<>("CREDIT_CARD_VISA", new IconDrawable(context, R.drawable.ic_visa));
        pairs[20] = new Pair<>("CREDIT_CARD_MASTERCARD", new IconDrawable(context, R.drawable.ic_mastercard));
        pairs[21] = new Pair<>("CREDIT_CARD_AMERICAN_EXPRESS", new IconDrawable(context, R.drawable.ic_american_express));
        pairs[22] = new Pair<>("CREDIT_CARD_DISCOVER", new IconDrawable(context, R.drawable.ic_discover));
        pairs[23] = new Pair<>("CREDIT_CARD_JCB", new IconDrawable(context, R.drawable.ic_jcb));
        pairs[24] = new Pair<>("CREDIT_CARD_CARTE_BLANCHE", new IconDrawable(context, R.drawable.ic_carte_blanche));
        pairs[25] = new Pair<>("CREDIT_CARD_UNIONPAY", new IconDrawable(context, R.drawable.ic_unionpay));
        pairs[26] = new Pair<>("CREDIT_CARD_DINERS_CLUB_INTERNATIONAL", new IconDrawable(context, R.drawable.ic_dinners_club));
        pairs[27] = new Pair<>("CREDIT_CARD_LASER", new IconDrawable(context, R.drawable.ic_laser));
        pairs[28] = new Pair<>("CREDIT_CARD_MAESTRO", new IconDrawable(context, R.drawable.ic_maestro));
        pairs[29] = new Pair<>("CREDIT_CARD_SOLO", new IconDrawable(context, R.drawable.ic_solo));
        pairs[30] = new Pair<>("CREDIT_CARD_SWITCH", new IconDrawable(context, R.drawable.ic_switch));
        pairs[31] = new Pair<>("CREDIT_CARD_BELKART", new IconDrawable(context, R.drawable.ic_belkart));
        pairs[32] = new Pair<>("CREDIT_CARD_UATP", new IconDrawable(context, R.drawable.ic_uatp));
        pairs[33] = new Pair<>("CREDIT_CARD_RUPAY", new IconDrawable(context, R.drawable.ic_rupay));
        pairs[34] = new Pair<>("PAYMENT_CASH", new IconDrawable(context, R.drawable.ic_cash));
        pairs[35] = new Pair<>("PAYMENT_WALLET", new IconDrawable(context, R.drawable.ic_wallet));
        pairs[36] = new Pair<>("PAYMENT_WALLET_BIG", new IconDrawable(context, R.drawable.ic_paid_from_wallet));
        pairs[37] = new Pair<>("PAYMENT_COUPON", new IconDrawable(context, R.drawable.ic_coupon));
        pairs[38] = new Pair<>("PAYMENT_CASH_BIG", new IconDrawable(context, R.drawable.ic_cash_big));
        pairs[39] = new Pair<>("PAYMENT_TERMINAL", new IconDrawable(context, R.drawable.ic_terminal));
        pairs[40] = new Pair<>("PAYMENT_TERMINAL_BIG", new IconDrawable(context, R.drawable.ic_terminal_big));
        pairs[41] = new Pair<>("PAYMENT_CARD_BIG", new IconDrawable(context, R.drawable.ic_card_big));
        pairs[42] = new Pair<>("PAYMENT_NOT_PAID_BIG", new IconDrawable(context, R.drawable.ic_not_paid_big));
        pairs[43] = new Pair<>("PAYMENT_FREE_BIG", new IconDrawable(context, R.drawable.ic_free_big));
        pairs[44] = new Pair<>("WALLET_TRANSFER", new IconDrawable(context, R.drawable.ic_wallet_transfer));
        pairs[45] = new Pair<>("WALLET_SEND_INVITE", new IconDrawable(context, R.drawable.ic_wallet_send_invite));
        pairs[46] = new Pair<>("WALLET_STATUS_TOP_UP_BY_COUPON", new IconDrawable(context, R.drawable.ic_wallet_top_up_status_by_coupon));
        pairs[47] = new Pair<>("WALLET_STATUS_TOP_UP_BY_CARD", new IconDrawable(context, R.drawable.ic_wallet_top_up_status_by_card));
        pairs[48] = new Pair<>("FACEBOOK", new IconDrawable(context, R.drawable.ic_social_facebook));
        pairs[49] = new Pair<>("TWITTER", new IconDrawable(context, R.drawable.ic_social_twitter));
        pairs[50] = new Pair<>("INSTAGRAM", new IconDrawable(context, R.drawable.ic_social_instagram));
        pairs[51] = new Pair<>("VK", new IconDrawable(context, R.drawable.ic_social_vk));
        pairs[52] = new Pair<>("MAP_CARD_ADD_CARD", new IconDrawable(context, R.drawable.ic_cards));
        pairs[53] = new Pair<>("MAP_CARD_NO_SERVICE", new IconDrawable(context, R.drawable.ic_no_service));
        pairs[54] = new Pair<>("MAP_CARD_THIRD_PARTY", new IconDrawable(context, R.drawable.ic_third_party_service));
        pairs[55] = new Pair<>("SERVICE_TYPE_PLACEHOLDER", new IconDrawable(context, R.drawable.ic_service_type_placeholder));
        pairs[56] = new Pair<>("SERVICE_TYPE_PLACEHOLDER_SMALL", new IconDrawable(context, R.drawable.ic_service_type_placeholder_small));
        pairs[57] = new Pair<>("ONBOARDING_WALLET_SAFETY", new IconDrawable(context, R.drawable.onboarding_wallet_safety));
        pairs[58] = new Pair<>("AVATAR_PLACEHOLDER", new IconDrawable(context, R.drawable.ic_avatar_placeholder));

        // mapOf copies the pairs into a new map, so the local array is not used after this and
        // changing it would have no effect.
        icons = MapsKt.mapOf(pairs);
    }

    @Override
    public Renderable<?> findIcon(final String key) {
        // An unknown key gives null here rather than an exception.
        IconDrawable icon = icons.get(key);
        // Keys not registered here fall back to the shared map.
        if (icon == null)
            icon = defaultIcons.get(key);
        // Callers get null for a key present in neither map and must check for it; for "CROSS"
        // they get the cross drawable registered at index 17.
        return icon;
    }
}
