/*
 * Sends each new Firebase Cloud Messaging token to ServerUtilities.register.
 */
package com.elvelin.tv.sports;

import com.google.firebase.messaging.FirebaseMessagingService;

public class ERBFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        ServerUtilities.register(token);
    }
}
