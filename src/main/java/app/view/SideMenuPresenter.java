/*
 * Builds the side menu on an activity: it finds the drawer layout and drawer panel, themes the
 * panel, and reports each open and close to SystemUi with the host activity. The profile avatar,
 * rating, phone line and menu list are each created only on the first call to their accessor,
 * through Kotlin lazy values whose factories read drawerLayout. The list rows come from
 * SideMenuAdapter as SideMenuItemHolder views, and toggleDrawer flips the drawer between open and
 * closed.
 */
package app.view;

import com.lanviren.taxi.android.presentation.BaseActivity;

import adapters.ViewHolderFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import components.SideMenuComponent;

import recycler.RecyclerListView;

import app.wallet.view.MenuItem;
import app.wallet.view.WalletMenuView;

import systemui.SystemUi;

import theme.ThemeProvider;

import contract.AddressLinePresenter;
import contract.ImageContract;
import ui.ItemListView;
import contract.LoadState;

import uikit.ActivityView;
import views.AddressLineView;
import uikit.StatusTextView;

public final class SideMenuPresenter
       implements SideMenuComponent,
                  WalletMenuView, navigation.SideMenuView {

    /**
     * Each lazy runs its factory once, on the first getValue, and returns the same object after
     * that.
     */
    public final kotlin.Lazy avatarLazy;
    public final kotlin.Lazy ratingLazy;
    public final kotlin.Lazy phoneLazy;
    public final kotlin.Lazy menuItemsLazy;
    public final BaseActivity<?, ?, ?> host;
    public final View drawerView;
    public final DrawerLayout drawerLayout;

    @Override
    public ImageContract avatar() {
        // The avatar is a ProfileHolder built on the drawer's profile container.
        return (ActivityView) avatarLazy.getValue();
    }

    @Override
    public AddressLinePresenter rating() {
        return (AddressLinePresenter) ratingLazy.getValue();
    }

    @Override
    public AddressLinePresenter phone() {
        return (AddressLinePresenter) phoneLazy.getValue();
    }

    @Override
    public ItemListView<MenuItem> items() {
        // A RecyclerListView over side_menu_items whose rows SideMenuAdapter creates.
        return (ItemListView) menuItemsLazy.getValue();
    }

    /**
     * One menu row: the title goes to the main text view and the subtitle to a
     * SideMenuSecondaryText, which colours its status.
     */
    public static final class SideMenuItemHolder
           extends RecyclerView.ViewHolder
           implements WalletMenuView.ItemView {

        public final AddressLineView<TextView> mainTextField;
        public final StatusTextView<TextView> secondaryTextField;

        @Override
        public AddressLinePresenter title() {
            return mainTextField;
        }

        @Override
        public LoadState subtitle() {
            return secondaryTextField;
        }

        public SideMenuItemHolder(View root) {
            super(root);
            mainTextField = new AddressLineView<>(root, R.id.side_menu_item_main_text);
            secondaryTextField = new SideMenuSecondaryText(root, R.id.side_menu_item_secondary_text);
        }
    }

    public static final class SideMenuAdapter implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            // Rows are inflated from side_menu_item in the parent's context without being attached
            // to it; RecyclerView attaches each holder's view itself.
            return new SideMenuItemHolder(LayoutInflation.inflate(parent, R.layout.side_menu_item, parent, false, "from(parent.context).inf\u2026menu_item, parent, false)"));
        }
    }

    public final void toggleDrawer() {
        // The drawer's current state decides the call, so calling this twice returns the drawer to
        // where it started.
        if (drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawer(drawerView);
        } else {
            drawerLayout.openDrawer(drawerView);
        }
    }

    public SideMenuPresenter(BaseActivity<?, ?, ?> activity) {
        this.host = activity;
        // The lazy factories read drawerLayout only when invoked, and the constructor assigns that
        // field further down; an accessor called before that assignment would hand them a null
        // layout.
        final class AvatarLazyFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            @Override
            public Object invoke() {
                SideMenuPresenter presenter = SideMenuPresenter.this;
                DrawerLayout layout = presenter.drawerLayout;
                // The profile holder receives this presenter and looks its container up in the
                // same drawer layout.
                return new ProfileHolder(presenter, layout, R.id.side_menu_profile_avatar);
            }

            public AvatarLazyFactory() {
                super(0);
            }
        }
        this.avatarLazy = kotlin.LazyKt.lazy(new AvatarLazyFactory());
        final class RatingLazyFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            @Override
            public Object invoke() {
                SideMenuPresenter presenter = SideMenuPresenter.this;
                DrawerLayout layout = presenter.drawerLayout;
                return new ProfileRatingView(presenter, layout, R.id.side_menu_profile_rating);
            }

            public RatingLazyFactory() {
                super(0);
            }
        }
        this.ratingLazy = kotlin.LazyKt.lazy(new RatingLazyFactory());
        final class PhoneLazyFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            @Override
            public Object invoke() {
                return new AddressLineView<>(SideMenuPresenter.this.drawerLayout, R.id.side_menu_profile_phone);
            }

            public PhoneLazyFactory() {
                super(0);
            }
        }
        this.phoneLazy = kotlin.LazyKt.lazy(new PhoneLazyFactory());
        final class MenuItemsLazyFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            @Override
            public Object invoke() {
                return new RecyclerListView<>(SideMenuPresenter.this.drawerLayout, R.id.side_menu_items, new SideMenuAdapter());
            }

            public MenuItemsLazyFactory() {
                super(0);
            }
        }
        this.menuItemsLazy = kotlin.LazyKt.lazy(new MenuItemsLazyFactory());
        // Both the drawer layout and the drawer panel must be in the activity's layout; the check
        // throws if the drawer layout is missing.
        View findViewById = activity.findViewById(R.id.side_menu_drawer_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(R.\u2026.side_menu_drawer_layout)");
        this.drawerLayout = (DrawerLayout) findViewById;
        View drawer = activity.findViewById(R.id.side_menu_drawer);
        ThemeProvider.Companion themeFactory = ThemeProvider.Companion;
        Context context = drawer.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        // Theme colour at index 2, shared with the profile container's background.
        drawer.setBackgroundColor(themeFactory.get(context).colors().color(2));
        this.drawerView = drawer;
        // Only open and close are reported; slide and state changes keep the simple listener's
        // empty defaults.
        DrawerLayout.DrawerListener listener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                SystemUi.applyDrawerState(SideMenuPresenter.this.host, true);
            }

            @Override
            public void onDrawerClosed(View view) {
                SystemUi.applyDrawerState(SideMenuPresenter.this.host, false);
            }
        };
        drawerLayout.addDrawerListener(listener);
    }
}
