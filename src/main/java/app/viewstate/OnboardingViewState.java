package app.viewstate;

import java.util.List;

import events.Event;

/**
 * What the onboarding presenter tells its screen: the pages to show.
 */
public class OnboardingViewState extends Event {

    /**
     * The only type; its payload is an Info.
     */
    public enum Type {
        SET_ONBOARDING_INFO
    }

    public OnboardingViewState(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * The pages of the onboarding, in the order they are shown.
     */
    public static class Info {
        public final List<Page> pages;

        public Info(List<Page> pages) {
            this.pages = pages;
        }

        /**
         * The onboarding pages the app has.
         */
        public enum Page {
            /**
             * The only page so far, so every Info lists at most this one.
             */
            SAFETY
        }
    }
}
