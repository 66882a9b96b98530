/*
 * Backs the promotions screen, which shows a horizontal-style referral card list and a coupon list
 * and can share a referral text through the system share sheet. Both lists are ItemsListView-based
 * wrappers created lazily on first access, each with its own ViewHolderFactory that inflates one
 * card layout per row. Referral rows get ReferralItemDecoration, which gives the first and last
 * cards an edge margin and sizes every card to the list width minus two edge margins. Coupon rows
 * use ReferralItemSpacing instead. onCreate sets the passenger_promos layout before any of the
 * lazy views are resolved.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import adapters.ViewHolderFactory;
import app.modal.ToolbarActivity;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.ListContract;
import controller.Controller;
import core.AppComponent;
import core.AppState;
import inflation.ViewInflater;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lists.ItemsListView;
import lists.ReferralItemSpacing;
import promos.PromosContract;
import screen.ScreenLayouts;
import views.AddressLineView;

public final class PassengerPromosActivity extends ToolbarActivity<AppState, AppComponent, Controller.Callback<PromosContract>> implements PromosContract {
    /**
     * Holds the raw View found by findViewById; that call returns null if it runs before onCreate
     * sets the layout, and Lazy would then keep returning that null.
     */
    public final Lazy couponsContainer$delegate;
    public final Lazy couponsList$delegate;
    public final Lazy referralsList$delegate;

    public PassengerPromosActivity() {
        final class CouponsContainerInitializer extends Lambda implements Function0 {
            public CouponsContainerInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Resolved straight from the activity, so it depends on the layout already being
                // set.
                return PassengerPromosActivity.this.findViewById(R.id.promos_coupons_container);
            }
        }
        this.couponsContainer$delegate = LazyKt.lazy(new CouponsContainerInitializer());
        final class CouponsListInitializer extends Lambda implements Function0 {
            public CouponsListInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                CouponAdapter adapter = new CouponAdapter();
                Resources resources = PassengerPromosActivity.this.getResources();
                // The coupon spacing is built from the activity's resources using the size_S and
                // size_2XS dimensions.
                Integer spacingRes = R.dimen.size_2XS;
                ReferralItemSpacing decoration = new ReferralItemSpacing(resources, R.dimen.size_S, spacingRes);
                PassengerPromosActivity activity = PassengerPromosActivity.this;
                return new CouponsListView(activity, R.id.promos_coupons_list, adapter, decoration);
            }
        }
        this.couponsList$delegate = LazyKt.lazy(new CouponsListInitializer());
        final class ReferralsListInitializer extends Lambda implements Function0 {
            public ReferralsListInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Each referrals list gets its own ReferralItemDecoration instance, whose offsets
                // depend on each card's adapter position.
                return new ItemsListView<>(PassengerPromosActivity.this, R.id.promos_referrals_list, new ReferralAdapter(), 0, false, new ReferralItemDecoration(), 16);
            }
        }
        this.referralsList$delegate = LazyKt.lazy(new ReferralsListInitializer());
    }

    @Override
    public ListContract referralsList() {
        return (ItemsListView) this.referralsList$delegate.getValue();
    }

    @Override
    public ListContract couponsList() {
        return (CouponsListView) this.couponsList$delegate.getValue();
    }

    @Override
    public void shareText(String str) {
        // Builds a send intent carrying the text as plain text; createChooser with a null title
        // lets the system show its default chooser title instead of opening a single app directly.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", str);
        intent.setType("text/plain");
        this.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenLayouts.setLayout(this, R.layout.passenger_promos);
    }

    /**
     * Every referral row uses the referral card layout, whatever the viewType.
     */
    public static final class ReferralAdapter implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder create(ViewGroup viewGroup, int viewType) {
            return new ReferralViewHolder(ViewInflater.inflate(viewGroup, R.layout.passenger_promos_referral_card, viewGroup, false, "from(parent.context).inf…rral_card, parent, false)"));
        }
    }

    /**
     * All sub-views are bound once, in the constructor, so a recycled card reuses its wrappers;
     * only the code title is looked up lazily.
     */
    public static final class ReferralViewHolder extends RecyclerView.ViewHolder implements PromosContract.ReferralItemContract {
        public final ReferralShareMessageField shareMessageText;
        public final AddressLineView<TextView> companyName;
        public final Lazy codeTitle;
        public final AddressLineView<TextView> expires;
        public final AddressLineView<TextView> invitesLeft;
        public final AddressLineView<TextView> location;
        public final AddressLineView<TextView> message;
        public final ReferralCodeField code;
        public final ReferralShareButton shareButton;

        public ReferralViewHolder(View view) {
            super(view);
            this.companyName = new AddressLineView<>(view, R.id.referral_company_name);
            this.location = new AddressLineView<>(view, R.id.referral_location);
            this.invitesLeft = new AddressLineView<>(view, R.id.referral_invites_left);
            this.expires = new AddressLineView<>(view, R.id.referral_expires);
            this.message = new AddressLineView<>(view, R.id.referral_message);
            this.shareMessageText = new ReferralShareMessageField(view, R.id.referral_share_message_text);
            // Looks up referral_code_title only when codeTitle is first read, and caches the
            // result after that.
            this.codeTitle = LazyKt.lazy(new ReferralCodeTitleFinder(view));
            // The holder passes itself as well as the row view, so ReferralCodeField can reach the
            // holder's other members.
            this.code = new ReferralCodeField(view, this, R.id.referral_code);
            this.shareButton = new ReferralShareButton(view, R.id.referral_share_button);
        }

        @Override
        public AddressLinePresenter companyName() {
            return this.companyName;
        }

        @Override
        public AddressLinePresenter expires() {
            return this.expires;
        }

        @Override
        public AddressLinePresenter invitesLeft() {
            return this.invitesLeft;
        }

        @Override
        public AddressLinePresenter location() {
            return this.location;
        }

        @Override
        public AddressLinePresenter message() {
            return this.message;
        }

        @Override
        public AddressLinePresenter code() {
            return this.code;
        }

        @Override
        public ButtonContract shareButton() {
            return this.shareButton;
        }

        @Override
        public AddressLinePresenter shareMessage() {
            return this.shareMessageText;
        }
    }

    /**
     * Gives each referral card horizontal offsets and a fixed width. Example with 3 cards, an edge
     * margin of 40 and a spacing of 16: card 0 gets a leading offset of 40 and a trailing offset
     * of 16, card 1 gets 0 and 16, and card 2 gets 0 and 40.
     */
    public static final class ReferralItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * The edge margin is read from size_L each time and truncated to whole pixels.
         */
        public final int getEdgeMargin(Resources resources) {
            return (int) resources.getDimension(R.dimen.size_L);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            // A view with no adapter position (-1, for example while it is being removed) keeps
            // the default zero offsets and its current width.
            if (childAdapterPosition != -1) {
                int itemCount = state.getItemCount();
                Resources resources = view.getContext().getResources();
                int left = 0;
                // Only the first card gets the leading edge margin; every other card relies on the
                // trailing offset of the card before it.
                if (childAdapterPosition == 0) {
                    left = getEdgeMargin(resources);
                }
                int lastPosition = itemCount - 1;
                // Cards before the last get the normal spacing as their trailing offset and the
                // last card gets the edge margin; with a single card, 0 is not below 0, so that
                // card gets the edge margin on both sides.
                int dimension = childAdapterPosition < lastPosition ? (int) resources.getDimension(R.dimen.size_S) : getEdgeMargin(resources);
                // In a right-to-left layout the leading edge is the right side.
                boolean rtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // In LTR the leading offset goes on the left and the trailing one on the right; in
                // RTL the two are swapped.
                rect.left = rtl ? dimension : left;
                rect.right = rtl ? left : dimension;
                // The card width is the list's measured width minus both edge margins; for example
                // 1000 - 2*40 = 920. Writing it into the layout params makes each card that wide.
                int measuredWidth = recyclerView.getMeasuredWidth() - (getEdgeMargin(resources) * 2);
                view.getLayoutParams().width = measuredWidth;
            }
        }
    }

    /**
     * Every coupon row uses the coupon card layout, whatever the viewType.
     */
    public static final class CouponAdapter implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder create(ViewGroup viewGroup, int viewType) {
            View inflate = ViewInflater.inflate(viewGroup, R.layout.passenger_promos_coupon_card, viewGroup, false, "from(parent.context).inf…upon_card, parent, false)");
            return new CouponViewHolder(inflate);
        }
    }

    /**
     * Binds its four text wrappers once, in the constructor, and the accessors return those same
     * instances.
     */
    public static final class CouponViewHolder extends RecyclerView.ViewHolder implements PromosContract.CouponItemContract {
        public final AddressLineView<TextView> companyName;
        public final AddressLineView<TextView> discount;
        public final AddressLineView<TextView> expires;
        public final AddressLineView<TextView> tripsLeft;

        public CouponViewHolder(View view) {
            super(view);
            this.discount = new AddressLineView<>(view, R.id.coupon_discount);
            this.tripsLeft = new AddressLineView<>(view, R.id.coupon_trips_left);
            this.companyName = new AddressLineView<>(view, R.id.coupon_companyName);
            this.expires = new AddressLineView<>(view, R.id.coupon_expires);
        }

        @Override
        public AddressLinePresenter companyName() {
            return this.companyName;
        }

        @Override
        public AddressLinePresenter discount() {
            return this.discount;
        }

        @Override
        public AddressLinePresenter tripsLeft() {
            return this.tripsLeft;
        }

        @Override
        public AddressLinePresenter expires() {
            return this.expires;
        }
    }
}
