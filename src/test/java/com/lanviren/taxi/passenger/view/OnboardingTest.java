package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.delivery.OnboardingPresenter;

import com.lanviren.taxi.design.customviews.StoryLineView;
import com.lanviren.taxi.passenger.R;

import core.AppView;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * The onboarding screen, opened the way the wallet menu opens it (no screen of the start path
 * opens it yet, so the test asks the app's own navigation to present it).
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void showsItsPageOnTheStoryLineAndLeavingWithNextClosesTheScreen() {
        AppView navigation = SignedIn.host();
        // The onboarding is read back as the activity started next from this screen.
        PassengerAuthActivity front = Robolectric.buildActivity(PassengerAuthActivity.class).setup().get();
        // test() subscribes at once and records whether presenting completes.
        TestObserver<Object> opened = navigation.present(null, () -> new OnboardingPresenter(navigation), null).test();

        CustomerOnboardingActivity activity = SignedIn.next(front, CustomerOnboardingActivity.class);

        // The presenter shows one page, the safety page: one story-line step, played in full, and
        // nothing to go back to.
        StoryLineView storyLine = activity.findViewById(R.id.onboarding_story_line);
        assertEquals(1, storyLine.stepsCount);
        assertEquals(0, storyLine.currentStep);
        // A delta of 0 asks for exactly 1, meaning the only step is played in full.
        assertEquals(1f, storyLine.progress, 0f);
        // On the only page there is nothing to go back to, so previous is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.onboarding_previous_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.onboarding_next_button).getVisibility());

        // Next on the last page leaves: the screen closes and whoever opened it goes on.
        activity.findViewById(R.id.onboarding_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(navigation.stack().stream().anyMatch(presenter -> presenter instanceof OnboardingPresenter));
        // Presenting completes once the onboarding is left, which is how its opener goes on.
        opened.assertComplete();
    }
}
