package com.lanviren.taxi.passenger.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;
import lists.ItemsListView;

/**
 * The promos screen's vertical list of coupon cards, with its spacing.
 */
public final class CouponsListView extends ItemsListView<Object> {
    public CouponsListView(Activity activity, int id, ViewHolderFactory factory, RecyclerView.ItemDecoration decoration) {
        // Fixes the list as vertical; the remaining flags are passed as false and 0.
        super(activity, id, factory, RecyclerView.VERTICAL, false, decoration, 0);
    }
}
