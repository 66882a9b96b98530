package com.lanviren.taxi.passenger.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import binding.ViewHolder;

/**
 * A row of the choice lists (coupons, cards, products): a title, an optional detail line and a
 * tick on the chosen row.
 */
public final class ChoiceRow extends RecyclerView.ViewHolder implements ViewHolder {
    public final TextView title;
    public final TextView detail;
    public final View tick;

    public ChoiceRow(ViewGroup parent) {
        // Inflated with the parent so that its layout parameters apply, but not attached;
        // RecyclerView attaches rows itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_item, parent, false));
        title = itemView.findViewById(R.id.choice_title);
        detail = itemView.findViewById(R.id.choice_detail);
        tick = itemView.findViewById(R.id.choice_tick);
    }

    /**
     * Shows the row; a null detail hides the detail line.
     */
    public void show(CharSequence titleText, CharSequence detailText, boolean chosen) {
        title.setText(titleText);
        detail.setText(detailText);
        // Only null hides the line; an empty detail still takes its space.
        detail.setVisibility(detailText == null ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the tick's space, so titles line up whether or not a row is chosen.
        tick.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
    }
}
