/*
 * Card top-up screen that implements walletview.TopUpView, handing a presenter the amount list, a
 * custom-amount field and a confirm button. The amount list is a ValueListManager over a
 * horizontal RecyclerView; its rows come from ValueAdapter, which inflates each amount item and
 * wraps it in MoneyItemViewHolder, and that holder gives the item a rounded background that
 * switches between a plain fill and a bordered look by drawable state. Every view lookup is a lazy
 * that relies on onCreate having set the layout first. CardNumberViewHolder is a button wrapper
 * whose value is shown as card-number text.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.modal.ToolbarActivity;

import com.lanviren.taxi.passenger.R;

import core.AppComponent;
import core.AppState;

import drawables.DrawableStateListBuilder;

import flow.LayoutDirectional;

import helpers.ActivityHelper;

import inflater.ViewInflater;

import inputs.ConfirmButton;
import inputs.CustomAmountEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lists.ViewHolderFactory;

import shapes.ShapeBuilder;

import stateset.StateListBuilder;

import styling.Themed;

import theme.ThemeProvider;

import valuelist.DimensionResolver;
import valuelist.ValueListManager;
import valuelist.ValueListManagerBase;

import widgets.AddressLineView;
import widgets.ButtonView;
import widgets.ImageViewWrapper;

/**
 * Card top-up screen; the value list view and the wrappers that the top-up's binder takes are held
 * as fields.
 */
public final class CustomerTopUpByCardActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements walletview.TopUpView {
    /**
     * Read by the amountList lazy as well as being a field, so whichever runs first looks up the
     * RecyclerView and the other gets the cached instance.
     */
    public final Lazy valueListView;
    /**
     * Built only on the first getAmountList call, which also forces valueListView.
     */
    public final Lazy amountList;
    public final Lazy customAmount;
    public final Lazy confirmButton;

    public CustomerTopUpByCardActivity() {
        // The value list view, the amount list, the custom amount and the confirm button are kept;
        // the other lazy wrappers are created and dropped.
        LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerTopUpByCardActivity.this, R.id.wallet_top_up_by_card_title));
        LazyKt.lazy((Function0<ImageViewWrapper>) () -> (ImageViewWrapper) new ImageViewWrapper<>(CustomerTopUpByCardActivity.this, R.id.wallet_top_up_by_card_choose_card_icon));
        LazyKt.lazy((Function0<CardNumberViewHolder>) () -> new CardNumberViewHolder(CustomerTopUpByCardActivity.this, R.id.wallet_top_up_by_card_choose_card_button));
        // A bare findViewById, so a missing id gives null and the checks inside amountList throw
        // on it.
        valueListView = LazyKt.lazy((Function0<RecyclerView>) () -> (RecyclerView) findViewById(R.id.wallet_top_up_by_card_value_list));
        amountList = LazyKt.lazy((Function0<ValueListManagerBase>) () -> {
            Object value = CustomerTopUpByCardActivity.this.valueListView.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-valueListView>(...)");
            // The same RecyclerView is both the list that the manager drives and the one
            // ValueAdapter passes to every row holder.
            RecyclerView listView = (RecyclerView) value;
            Object value2 = CustomerTopUpByCardActivity.this.valueListView.getValue();
            Intrinsics.checkNotNullExpressionValue(value2, "<get-valueListView>(...)");
            ValueAdapter valueAdapter = new ValueAdapter((RecyclerView) value2);
            Resources resources = CustomerTopUpByCardActivity.this.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // The layout manager is horizontal (orientation 0) and not reversed; item sizing is
            // resolved from the size_S and size_L dimensions.
            ValueListManagerBase valueList = new ValueListManager(listView, valueAdapter, new LinearLayoutManager(CustomerTopUpByCardActivity.this, 0, false), false, new DimensionResolver(resources, R.dimen.size_S, R.dimen.size_L), null, 40);
            // Set after construction, so it overrides whatever value the constructor left.
            valueList.autoScroll = false;
            return valueList;
        });
        customAmount = LazyKt.lazy((Function0<CustomAmountEditText>) () -> new CustomAmountEditText(CustomerTopUpByCardActivity.this, R.id.wallet_top_up_by_card_custom_amount));
        LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerTopUpByCardActivity.this, R.id.wallet_top_up_by_card_hint));
        LazyKt.lazy((Function0<AddressLineView>) () -> (AddressLineView) new AddressLineView<>(CustomerTopUpByCardActivity.this, R.id.wallet_top_up_by_card_money));
        confirmButton = LazyKt.lazy((Function0<ConfirmButton>) () -> new ConfirmButton(CustomerTopUpByCardActivity.this, R.id.wallet_top_up_by_card_confirm_button));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any getter, since every lazy finds its view by id in the inflated
        // layout.
        ActivityHelper.setLayout(this, R.layout.wallet_top_up_by_card);
    }

    /**
     * The amount chips on the value list, made on first use.
     */
    @Override // walletview.TopUpView
    public ValueListManagerBase getAmountList() {
        return (ValueListManagerBase) amountList.getValue();
    }

    @Override // walletview.TopUpView
    public contract.EditTextContract getCustomAmount() {
        return (CustomAmountEditText) customAmount.getValue();
    }

    @Override // walletview.TopUpView
    public contract.ButtonContract getConfirmButton() {
        return (ConfirmButton) confirmButton.getValue();
    }

    public static final class CardNumberViewHolder extends ButtonView<View> {
        public final TextView cardNumberText;

        /**
         * The id passed in is the choose-card button; super wraps that view, and the card-number
         * TextView is then searched for inside it, not in the whole activity.
         */
        public CardNumberViewHolder(Activity activity, int layoutId) {
            super(activity, layoutId);
            Intrinsics.checkNotNullParameter(activity, "activity");
            View findViewById = this.view.findViewById(R.id.wallet_top_up_by_card_card_number);
            // A missing card-number view makes construction throw here, rather than failing later
            // in setValue.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.w…p_up_by_card_card_number)");
            this.cardNumberText = (TextView) findViewById;
        }

        @Override
        public void setValue(Object value) {
            // The value is cast to String, so any other type throws ClassCastException here.
            this.cardNumberText.setText((String) value);
        }
    }

    public static final class MoneyItemViewHolder extends RecyclerView.ViewHolder implements Themed {
        /**
         * The item view must be a TextView, or the cast below throws; recyclerView is only checked
         * for null and is not used otherwise.
         */
        public MoneyItemViewHolder(View view, RecyclerView recyclerView) {
            super(view);
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            TextView textView = (TextView) view;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            float dimension = context.getResources().getDimension(R.dimen.button_corner_radius);
            float[] radii = new float[8];
            for (int i = 0; i < 8; i++) {
                // All eight entries, an x and y radius for each of the four corners, get the same
                // button_corner_radius, so every corner is rounded alike, for example 24 px each
                // for an 8 dp radius at density 3.0.
                radii[i] = dimension;
            }
            // One dp in pixels, for example 3 px at density 3.0.
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics());
            ShapeBuilder fillShape = new ShapeBuilder(0, 1);
            fillShape.setSolidColor(ContextCompat.getColor(context, R.color.technical_6));
            fillShape.setCornerRadii(radii);
            // This one fill drawable object is used both alone in the first state and as the inner
            // layer of the bordered state.
            GradientDrawable fill = fillShape.drawable;
            StateListBuilder<Drawable, StateListDrawable> selectable = new DrawableStateListBuilder();
            // The plain fill is added first and the bordered layer second; a StateListDrawable
            // shows the first entry whose states match.
            StateListBuilder.addState(selectable, fill, null, null, null, null, null, false, null, 190, null);
            ShapeBuilder strokeShape = new ShapeBuilder(0, 1);
            Drawable[] layers = new Drawable[2];
            LayerDrawable selectedDrawable = new LayerDrawable(new GradientDrawable[]{fill});
            // Insets the fill by one dp on each side, so at density 3.0 it starts 3 px in from
            // every edge and the stroke drawn over it shows around that edge.
            selectedDrawable.setLayerInset(0, dp, dp, dp, dp);
            layers[0] = selectedDrawable;
            // Stroke width comes from contour_size_S and its colour is theme colour 2, the same
            // colour that ends the gradient on the status and onboarding screens.
            strokeShape.setStroke(context.getResources().getDimensionPixelSize(R.dimen.contour_size_S), ThemeProvider.Companion.get(context).colors().color(2));
            strokeShape.setCornerRadii(radii);
            layers[1] = strokeShape.drawable;
            // The stroke shape is the last layer, so it is drawn on top of the inset fill.
            StateListBuilder.addState(selectable, new LayerDrawable(layers), null, null, null, null, null, null, null, 254, null);
            StateListDrawable build = selectable.build();
            build.setExitFadeDuration(200);
            // A new state shows at once, while the state being left fades out over 200 ms.
            build.setEnterFadeDuration(0);
            textView.setBackground(build);
        }
    }

    /**
     * Holds the list once and passes it to every holder it creates.
     */
    public static final class ValueAdapter implements ViewHolderFactory {
        public final RecyclerView recyclerView;

        public ValueAdapter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override // lists.ViewHolderFactory
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // viewType is ignored, so every row is the same money item, created under parent.
            return new MoneyItemViewHolder(ViewInflater.inflate(parent, R.layout.wallet_top_up_by_card_money_item, parent, false, "from(parent.context).inf…oney_item, parent, false)"), this.recyclerView);
        }
    }
}
