package animation;

import android.animation.ValueAnimator;

import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

/**
 * Fades a trip card's cover over its map as the card's animator runs: at 0 the cover hides the
 * map, at 1 the map shows.
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PassengerTripsActivity.TripCardViewHolder holder;

    public FadeUpdateListener(PassengerTripsActivity.TripCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must give Float values, else this throws ClassCastException. Example: 0.25
        // sets the alpha to 0.75.
        holder.fadeView.setAlpha(1f - (Float) animator.getAnimatedValue());
    }
}
