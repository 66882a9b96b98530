// Stand-in for Google Play's in-app review API (com.google.android.play:review), which the app
// would use to ask for a store review; the Play Store is not here.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Asks Google Play for an in-app review: first the review flow, then its launch over an activity.
 */
public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
