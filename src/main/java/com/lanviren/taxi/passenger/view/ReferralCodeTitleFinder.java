/*
 * Kotlin Function0 that, when invoked, finds the referral_code_title TextView inside the given
 * card view; ReferralViewHolder passes it to LazyKt.lazy, so the lookup runs at most once per
 * card.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReferralCodeTitleFinder extends Lambda implements Function0 {
    public final View $view;

    public ReferralCodeTitleFinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final TextView invoke() {
        // The cast assumes the id refers to a TextView; findViewById returns null if the id is not
        // in this view's tree.
        return (TextView) this.$view.findViewById(R.id.referral_code_title);
    }
}
