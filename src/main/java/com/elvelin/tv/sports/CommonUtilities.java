package com.elvelin.tv.sports;

/**
 * Constants for GCM registration and the display-message broadcast action.
 */
public final class CommonUtilities {
    /**
     * Google API project id registered to use GCM.
     */
static final String SENDER_ID = "YOUR_SENDER_ID";

    static final String SERVER_URL = "http://gcm-server.example:7777/gcm";

    static final String TAG = "GCM";

    /**
     * Intent used to display a message in the screen.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";
}
