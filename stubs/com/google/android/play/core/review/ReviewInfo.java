// Stand-in for Google Play's in-app review API (com.google.android.play:review), which the app
// would use to ask for a store review; the Play Store is not here.
package com.google.android.play.core.review;

/**
 * A granted review flow, handed from requestReviewFlow to launchReviewFlow.
 */
public abstract class ReviewInfo {
}
