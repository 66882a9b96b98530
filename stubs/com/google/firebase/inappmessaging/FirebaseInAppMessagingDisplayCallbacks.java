// Stand-in for an outside SDK: the display callbacks interface of Firebase In-App Messaging
// (firebase-inappmessaging, not served here); only its two enums, which the app's side passes on.
package com.google.firebase.inappmessaging;

/**
 * Stand-in: the reasons a message is dismissed or cannot be shown.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {

    /** How a message was dismissed. */
    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE,
        AUTO,
        CLICK,
        SWIPE
    }

    /** Why a message could not be shown. */
    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR,
        IMAGE_FETCH_ERROR,
        IMAGE_DISPLAY_ERROR,
        IMAGE_UNSUPPORTED_FORMAT
    }
}
