/*
 * Backs the profile screen: it exposes a single items list through ProfileContract and supplies
 * the factory that builds a view holder for each row. The list wrapper is created lazily from the
 * profile_items_list id with a ProfileItemAdapter, and onCreate sets the profile layout before the
 * list can be used. Each row holder wraps an icon and a name view and hands them to the presenter
 * through ProfileItemContract.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import adapters.ViewHolderFactory;
import app.modal.ToolbarActivity;
import contract.AddressLinePresenter;
import contract.ImageContract;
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
import profile.ProfileContract;
import screen.ScreenLayouts;
import views.AddressLineView;
import views.ImageViewWrapper;

public final class PassengerProfileActivity extends ToolbarActivity<AppState, AppComponent, Controller.Callback<?>> implements ProfileContract {
    public final Lazy itemsList$delegate;

    @Override
    public ListContract itemsList() {
        return (ItemsListView) this.itemsList$delegate.getValue();
    }

    public PassengerProfileActivity() {
        final class ItemsListInitializer extends Lambda implements Function0 {
            public ItemsListInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Passes a new ProfileItemAdapter as the row factory; the remaining arguments are
                // ItemsListView settings fixed for this screen.
                return new ItemsListView<>(PassengerProfileActivity.this, R.id.profile_items_list, new ProfileItemAdapter(), 1, false, null, 48);
            }
        }
        this.itemsList$delegate = LazyKt.lazy(new ItemsListInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenLayouts.setLayout(this, R.layout.profile);
    }

    /**
     * Every view type gets the same row layout, because create ignores viewType.
     */
    public static final class ProfileItemAdapter implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder create(ViewGroup viewGroup, int viewType) {
            // Inflates profile_item into the parent without attaching it, since RecyclerView
            // attaches rows itself; the string argument is passed through to ViewInflater
            // unchanged.
            View inflate = ViewInflater.inflate(viewGroup, R.layout.profile_item, viewGroup, false, "from(parent.context).inf…file_item, parent, false)");
            return new ProfileItemViewHolder(inflate);
        }

        /**
         * Resolves its icon and name views once, in the constructor, so binding a recycled row
         * does not repeat the lookups.
         */
        public static final class ProfileItemViewHolder extends RecyclerView.ViewHolder implements ProfileContract.ProfileItemContract {
            public final ImageViewWrapper<ImageView> iconView;
            public final AddressLineView<TextView> nameText;

            public ProfileItemViewHolder(View view) {
                super(view);
                // Both wrappers are built from the row view, not the activity, so the ids are
                // found inside this row only.
                this.iconView = new ImageViewWrapper<>(view, R.id.profile_item_icon);
                this.nameText = new AddressLineView<>(view, R.id.profile_item_name);
            }

            @Override
            public ImageContract icon() {
                return this.iconView;
            }

            @Override
            public AddressLinePresenter name() {
                return this.nameText;
            }
        }
    }
}
