/*
 * Shows a list screen whose rows, loading indicator and logout button are driven by a
 * ViewModelHandler that is set from outside. onCreate sets the layout and a RecyclerView whose
 * adapter reads names from the handler each time it binds, so the list keeps no copy of its own.
 * setHandler stores the handler, then refreshes the loading view and the rows. The progress,
 * loading and logout widgets are built on first access through lazy holders.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;
import app.screen.ServiceListView;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import controller.Controller;
import core.AppComponent;
import core.AppState;
import core.ViewModelHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import screen.ScreenLayouts;
import views.ButtonView;
import views.ProgressView;

/**
 * A list screen (app.screen.ScreenViewModel): the progress, the items by name, whether more are
 * loading, and the logout button.
 */
public final class ServiceListActivity extends ToolbarActivity<AppState, AppComponent, Controller.Callback<?>> implements ServiceListView {
    /**
     * Each lazy holder builds its widget on its first getValue and returns that same widget after
     * that.
     */
    public final Lazy progressView = LazyKt.lazy(() -> new ProgressView<>(this, R.id.service_list_progress));
    public final Lazy loadingView = LazyKt.lazy(() -> new ProgressView<>(this, R.id.service_list_loading));
    public final Lazy logoutButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.service_list_logout));
    public ViewModelHandler handler;
    public RecyclerView list;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenLayouts.setLayout(this, R.layout.service_list);
        list = findViewById(R.id.service_list_items);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(handler.items().get(position).name);
            }

            @Override
            public int getItemCount() {
                // Reports no rows until a handler is set. This also keeps onBindViewHolder, which
                // reads the handler without a check, from running before then.
                return handler != null ? handler.items().size() : 0;
            }
        });
    }

    @Override
    public CollapseAnimatorView progress() {
        return (ProgressView) progressView.getValue();
    }

    @Override
    public ButtonContract logoutButton() {
        return (ButtonView) logoutButton.getValue();
    }

    @Override
    public void setHandler(ViewModelHandler handler) {
        // Loading state and rows are refreshed together so the screen matches a newly set handler.
        this.handler = handler;
        refreshLoading();
        refreshItems();
    }

    @Override
    public void refreshLoading() {
        ((ProgressView) loadingView.getValue()).setVisible(handler != null && handler.isLoading());
    }

    @Override
    public void refreshItems() {
        // Skips the notify when setHandler comes before onCreate has built the list; the adapter
        // then reads the handler on its first layout.
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
