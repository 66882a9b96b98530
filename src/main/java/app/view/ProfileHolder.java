/*
 * Wraps the side menu's profile container as a clickable view, painting its background with the
 * theme colour at index 2, the same one the drawer panel uses.
 */
package app.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lanviren.taxi.passenger.R;

import theme.ThemeProvider;

import uikit.ActivityView;

import app.view2.ViewUtilsKt;

public final class ProfileHolder extends ActivityView {

    public final ViewGroup avatar;

    @Override
    public void setOnClickAction(Runnable r) {
        ViewGroup holder = this.avatar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(holder, "holder");
        // Clicks are attached to the profile container, the same view the constructor themed.
        ViewUtilsKt.setClickAction(holder, r);
    }

    public ProfileHolder(SideMenuPresenter presenter, DrawerLayout drawerLayout, int id) {
        super(drawerLayout, id);
        // The container is looked up in the presenter's drawer layout, which must already be
        // assigned when this constructor runs.
        ViewGroup holder = (ViewGroup) presenter.drawerLayout.findViewById(R.id.side_menu_profile_holder);
        ThemeProvider.Companion themeFactory = ThemeProvider.Companion;
        Context context = holder.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        holder.setBackgroundColor(themeFactory.get(context).colors().color(2));
        this.avatar = holder;
    }
}
