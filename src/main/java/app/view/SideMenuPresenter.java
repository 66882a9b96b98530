package app.view;

import activity.BaseActivity;

import adapters.ViewHolderFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import components.SideMenuComponent;

import java.util.ArrayList;

import listmodel.ItemModel;

import recycler.RecyclerListView;

import sidemenu.SideMenuView;

import systemui.SystemUi;

import theme.ThemeProvider;

import ui.AddressLinePresenter;
import ui.ImageWidget;
import ui.ItemListView;
import ui.LoadState;

import uikit.ActivityView;
import uikit.AddressLineView;
import uikit.StatusTextView;

import viewtype.SingleViewType;

/**
 * Binds the side menu drawer of any BaseActivity. The profile widgets and the item list are
 * created lazily on first access.
 */
public final class SideMenuPresenter
       implements SideMenuComponent,
                  SideMenuView {

    public final jm.c_2 avatarLazy;
    public final jm.c_2 ratingLazy;
    public final jm.c_2 phoneLazy;
    public final jm.c_2 menuItemsLazy;
    public final BaseActivity<?, ?, ?> host;
    public final View drawerView;
    public final DrawerLayout drawerLayout;

    /**
     * The avatar, rating, phone and items accessors each build their widget only on first call and
     * then return the same instance.
     */
    @Override
    public ImageWidget avatar() {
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
    public ItemListView<ItemModel<SideMenuView.ItemView, SingleViewType>> items() {
        return (ItemListView) menuItemsLazy.getValue();
    }

    public static final class SideMenuItemHolder
           extends RecyclerView.ViewHolder
           implements SideMenuView.ItemView {

        public final AddressLineView<TextView> mainTextField;
        public final StatusTextView<TextView> secondaryTextField;

        @Override
        public AddressLinePresenter mainText() {
            return mainTextField;
        }

        @Override
        public LoadState secondaryText() {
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
            // Rejects a null parent before inflating.
            rm.f_2.e(parent, "parent");
            // The row is inflated without attaching it to the parent, since the RecyclerView adds
            // it itself.
            return new SideMenuItemHolder(LayoutInflation.inflate(parent, R.layout.side_menu_item, parent, false, "from(parent.context).inf\u2026menu_item, parent, false)"));
        }
    }

    /**
     * Closes the drawer when it is open, otherwise opens it.
     */
    public final void toggleDrawer() {
        if (drawerLayout.l(drawerView)) {
            drawerLayout.b(drawerView);
        } else {
            drawerLayout.m(drawerView);
        }
    }

    public SideMenuPresenter(BaseActivity<?, ?, ?> activity) {
        this.host = activity;
        final class AvatarLazyFactory extends rm.g_2 implements qm.a_2 {
            @Override
            public Object invoke() {
                SideMenuPresenter presenter = SideMenuPresenter.this;
                DrawerLayout layout = presenter.drawerLayout;
                return new ProfileHolder(presenter, layout, R.id.side_menu_profile_avatar);
            }

            public AvatarLazyFactory() {
                super(0);
            }
        }
        // The lazy factories read drawerLayout only when invoked, so they may be created before
        // drawerLayout is assigned below, but must not be invoked before then.
        this.avatarLazy = new jm.l_2<>(new AvatarLazyFactory());
        final class RatingLazyFactory extends rm.g_2 implements qm.a_2 {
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
        this.ratingLazy = new jm.l_2<>(new RatingLazyFactory());
        final class PhoneLazyFactory extends rm.g_2 implements qm.a_2 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(SideMenuPresenter.this.drawerLayout, R.id.side_menu_profile_phone);
            }

            public PhoneLazyFactory() {
                super(0);
            }
        }
        this.phoneLazy = new jm.l_2<>(new PhoneLazyFactory());
        final class MenuItemsLazyFactory extends rm.g_2 implements qm.a_2 {
            @Override
            public Object invoke() {
                return new RecyclerListView<>(SideMenuPresenter.this.drawerLayout, R.id.side_menu_items, new SideMenuAdapter(), null,
                        false, null, null, 120);
            }

            public MenuItemsLazyFactory() {
                super(0);
            }
        }
        this.menuItemsLazy = new jm.l_2<>(new MenuItemsLazyFactory());
        View findViewById = activity.findViewById(R.id.side_menu_drawer_layout);
        rm.f_2.d(findViewById, "activity.findViewById(R.\u2026.side_menu_drawer_layout)");
        this.drawerLayout = (DrawerLayout) findViewById;
        View drawer = activity.findViewById(R.id.side_menu_drawer);
        ThemeProvider.Factory themeFactory = ThemeProvider.FACTORY;
        Context context = drawer.getContext();
        rm.f_2.d(context, "context");
        // Colour index 2 of the theme palette is also used for the profile holder background, so
        // the two stay matching.
        drawer.setBackgroundColor(themeFactory.get(context).palette().color(2));
        this.drawerView = drawer;
        // Tells SystemUi the drawer state: true when it opens, false when it closes.
        DrawerLayout.f_2 listener = new DrawerLayout.f_2() {
            @Override
            public void a(View view) {
                SystemUi.applyDrawerState(SideMenuPresenter.this.host, true);
            }

            @Override
            public void b(View view) {
                SystemUi.applyDrawerState(SideMenuPresenter.this.host, false);
            }
        };
        // The listener list is created on demand so that any listeners already registered are
        // kept.
        if (drawerLayout.F == null) {
            drawerLayout.F = new ArrayList<>();
        }
        drawerLayout.F.add(listener);
    }
}
