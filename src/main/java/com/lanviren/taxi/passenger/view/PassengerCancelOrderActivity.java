/*
 * Wires the cancel-order screen's views to the CancelOrderView contract through lazy fields, each
 * built on its first read and reused after that. title() finds its view with findViewById and the
 * list is given a view id, so both should be read only after onCreate has set the layout. Reason
 * rows come from ReasonAdapter, whose holders expose each row's text as an address-line presenter.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import adapters.ViewHolderFactory;
import app.modal.ToolbarActivity;
import inflation.ViewInflater;
import framework.LayoutDirectional;
import cancelorder.CancelOrderView;
import contract.AddressLinePresenter;
import contract.ReasonsListContract;
import core.AppComponent;
import core.AppState;
import kotlin.Lazy;
import kotlin.LazyKt;
import lists.SimpleRecyclerList;
import ui.ViewUtils;
import utils.ActivityUtils;
import views.AddressLineView;

/**
 * Screen for cancelling an order: shows a title, a list of reasons to pick from, and can hand off
 * an email to the mail app.
 */
public final class PassengerCancelOrderActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements CancelOrderView {
    /**
     * Created on the first reasons() call from the layout's reasons list and a new ReasonAdapter;
     * the remaining arguments go to SimpleRecyclerList unchanged.
     */
    public final Lazy reasonsList = LazyKt.lazy(() -> new SimpleRecyclerList<>(this,
            R.id.cancel_order_reasons_items_list, new ReasonAdapter(), 0, false, null, 56));
    public final Lazy titleView = LazyKt.lazy(() -> new AddressLineView<>((TextView) findViewById(R.id.cancel_order_page_title)));

    public static final class ReasonAdapter implements ViewHolderFactory {

        /**
         * Holds one reason row; the text wrapper is made once per holder, so rebinding a recycled
         * row reuses it.
         */
        public static final class ReasonViewHolder extends RecyclerView.ViewHolder implements CancelOrderView.ReasonItemHolder {
            public final AddressLinePresenter textView;

            public ReasonViewHolder(View view) {
                super(view);
                this.textView = new AddressLineView<>(view, R.id.cancel_order_reason_item_text);
            }

            @Override
            public AddressLinePresenter text() {
                return this.textView;
            }
        }

        @Override
        public RecyclerView.ViewHolder create(ViewGroup viewGroup, int viewType) {
            // Inflates a row into the parent without attaching it, which RecyclerView requires
            // since it adds rows itself.
            return new ReasonViewHolder(ViewInflater.inflate(viewGroup, R.layout.cancel_order_reason_item, viewGroup, false, "from(parent.context).inf…ason_item, parent, false)"));
        }
    }

    @Override
    public ReasonsListContract reasons() {
        return (ReasonsListContract) this.reasonsList.getValue();
    }

    @Override
    public AddressLinePresenter title() {
        return (AddressLineView) this.titleView.getValue();
    }

    @Override
    public void sendEmail(String email, String subject, String body) {
        ViewUtils.composeEmail(this, email, subject, body);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content layout is set only after super.onCreate, and before any lazy view is read.
        ActivityUtils.setContentView(this, R.layout.passenger_cancel_order);
    }
}
