/*
 * Lists the passenger's saved places in a swipeable list under a toolbar, with a placeholder view
 * for the empty case. The constructor sets up two lazily created wrappers, and the SavedPlacesView
 * accessors hand them out on first use, after onCreate has set the layout and prepared the
 * placeholder. SavedPlaceAdapter makes one kind of row and supplies a remove background from a
 * drawable resource. Each row builds its own rounded, stroked background, with the corner radius
 * shared between rows through a static cache.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;
import app.modal.ToolbarActivity;
import places.SavedPlacesView;
import inflation.ViewInflater;
import cells.CellAdapter;
import views.AddressLineView;
import views.ProgressView;
import contract.AddressLinePresenter;
import contract.CollapseAnimatorView;
import contract.SavedPlacesContract;
import model.ListEntry;
import list.SwipeListRecyclerView;
import shapes.ShapeBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import theme.ThemeProvider;
import cache.CornerRadiusCache;
import androidx.core.content.ContextCompat;
import app.AppComponent;
import app.AppState;
import core.LayoutDirectional;
import utils.ActivityUtils;
import ui.ViewUtils;

public final class PassengerFavouritePlacesActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<SavedPlacesView>> implements SavedPlacesView {
    public final Lazy placesRecycler;
    public final Lazy emptyPlaceholder;

    public PassengerFavouritePlacesActivity() {
        final class FavouritePlacesRecyclerInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PassengerFavouritePlacesActivity activity;
                // The adapter is given this activity as its Context and keeps it for loading the
                // remove background later.
                return new SwipeListRecyclerView<>(
                        activity = PassengerFavouritePlacesActivity.this,
                        R.id.favourite_places_recycler,
                        new PassengerFavouritePlacesActivity.SavedPlaceAdapter(activity),
                        null,
                        true,
                        null,
                        null,
                        104);
            }

            public FavouritePlacesRecyclerInitializer() {
                super(0);
            }
        }
        FavouritePlacesRecyclerInitializer favouritePlacesRecyclerInitializer = new FavouritePlacesRecyclerInitializer();
        Intrinsics.checkNotNullParameter(favouritePlacesRecyclerInitializer, "initializer");
        Intrinsics.checkNotNullParameter(favouritePlacesRecyclerInitializer, "initializer");
        this.placesRecycler = LazyKt.lazy(favouritePlacesRecyclerInitializer);

        final class EmptyPlaceholderInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Wraps the placeholder view by the same id that onCreate passes to
                // setupPlaceholder, so both act on one view.
                return new ProgressView<>(PassengerFavouritePlacesActivity.this, R.id.favourite_places_empty_placeholder);
            }

            public EmptyPlaceholderInitializer() {
                super(0);
            }
        }
        EmptyPlaceholderInitializer emptyPlaceholderInitializer = new EmptyPlaceholderInitializer();
        Intrinsics.checkNotNullParameter(emptyPlaceholderInitializer, "initializer");
        Intrinsics.checkNotNullParameter(emptyPlaceholderInitializer, "initializer");
        this.emptyPlaceholder = LazyKt.lazy(emptyPlaceholderInitializer);
    }

    /**
     * Both accessors force their Lazy on the first call and cast the cached wrapper; the cast
     * throws ClassCastException if the wrapper does not implement SavedPlacesContract.
     */
    @Override
    public SavedPlacesContract<ListEntry<SavedPlacesView.SavedPlaceItem, SavedPlacesView.SavedPlaceAction>> savedPlaces() {
        return (SavedPlacesContract) this.placesRecycler.getValue();
    }

    @Override
    public CollapseAnimatorView emptyPlaceholder() {
        return (CollapseAnimatorView) this.emptyPlaceholder.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set first, so the placeholder id passed next refers to a view in the
        // content just set.
        ActivityUtils.setLayout(this, R.layout.favourite_places);
        ViewUtils.setupPlaceholder(this, R.id.favourite_places_empty_placeholder);
    }

    /**
     * Static nested class, so it holds no link to the activity beyond the Context it is given.
     */
    public static final class SavedPlaceAdapter implements CellAdapter {
        public final Context context;

        public SavedPlaceAdapter(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public Drawable getRemoveBackground() {
            // Loads the drawable anew on each call; checkNotNull throws if the lookup gives null,
            // so a caller never receives null.
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.item_swipe_remove_background);
            Intrinsics.checkNotNull(drawable);
            return drawable;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // viewType is ignored: every row uses the saved place layout and the same holder
            // class.
            return new SavedPlaceViewHolder(ViewInflater.inflate(parent, R.layout.saved_place_item, parent, false, "from(parent.context).inf\u2026lace_item, parent, false)"));
        }

        public static final class SavedPlaceViewHolder extends RecyclerView.ViewHolder implements SavedPlacesView.SavedPlaceItem {
            public final AddressLinePresenter firstAddressLine;
            public final AddressLinePresenter secondAddressLine;

            public SavedPlaceViewHolder(View view) {
                super(view);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // The row's background is set in code from a ShapeBuilder, with a stroke width of
                // 6 dp converted through the theme's dimens for this view's context.
                ShapeBuilder shape = new ShapeBuilder(0, 1);
                shape.setStrokeWidth(ThemeProvider.Companion.get(context).dimens.dp(6));
                // All eight entries receive the same radius value.
                float[] radii = new float[8];
                // The card corner radius is read from resources once and cached
                for (int i = 0; i < 8; i++) {
                    // For the first row ever built the static field is null at i = 0, so the
                    // resource is read and stored; i = 1 to 7 and every later row reuse that
                    // value, which is not re-read for other contexts while the field holds it.
                    Float cachedRadius = CornerRadiusCache.cornerRadius;
                    float dimension;
                    if (cachedRadius == null) {
                        dimension = context.getResources().getDimension(R.dimen.card_corner_radius);
                        CornerRadiusCache.cornerRadius = dimension;
                    } else {
                        dimension = cachedRadius;
                    }
                    radii[i] = dimension;
                }
                shape.setCornerRadius(radii);
                view.setBackground(shape.drawable);
                this.firstAddressLine = new AddressLineView<>(view, R.id.address_cell_first_address_line);
                this.secondAddressLine = new AddressLineView<>(view, R.id.address_cell_second_address_line);
            }

            @Override
            public AddressLinePresenter getFirstAddressLine() {
                return this.firstAddressLine;
            }

            @Override
            public AddressLinePresenter getSecondAddressLine() {
                return this.secondAddressLine;
            }
        }
    }
}
