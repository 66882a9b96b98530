package onboarding;

import app.views.HasBottomBar;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.ImageContract;

/**
 * The onboarding screen: a page's image and texts, next and previous buttons, and the story line
 * that shows how far through the pages the user is.
 */
public interface OnboardingView extends HasBottomBar {
    ImageContract getImage();

    AddressLinePresenter getMainText();

    AddressLinePresenter getSecondaryText();

    ButtonContract getNextButton();

    ButtonContract getPreviousButton();

    /**
     * Shows the step as current with the part of it already played.
     */
    void setStoryLineProgress(int step, float progress);

    /**
     * Sets how many steps the story line has; setStoryLineProgress marks one of them as current.
     */
    void setStoryLineStepsCount(int stepsCount);
}
