/*
 * Registers and unregisters a device token with a push server over HTTP POST. register posts the
 * token and app name, and on any failure retries up to five times, sleeping between attempts with
 * a doubling delay. unregister makes one attempt and only logs an IOException. Both go through
 * post, which builds a form body and treats any status other than 200 as an error. All calls block
 * the calling thread on network I/O and, in register, on sleeps.
 */
package com.elvelin.tv.sports;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * Helper class used to communicate with the push server.
 */
public final class ServerUtilities {

    /**
     * Total tries, including the first; register sleeps between tries but not after the last one.
     */
    private static final int MAX_ATTEMPTS = 5;
    /**
     * The base first delay; register adds 0–999 ms of random jitter to it.
     */
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    /**
     * One shared generator, used only to jitter the first backoff.
     */
    private static final Random random = new Random();

    private static String TAG = "MatchsTV";
    
    /**
     * Register this account/device pair within the server.
     *
     */
    static boolean register(String regId) {
        Log.i(TAG, "registering device");
        // Both calls send the same two fields, "token" and "app".
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", regId);
        params.put("app", "MatchsTV");

        // Example: with a 500 ms jitter the sleeps are 2500, 5000, 10000 and 20000 ms, four in
        // all, because the delay doubles after each failed try. The longest possible total is 2999
        // × 15 = 44985 ms.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

        // As the server might be down, we will retry it a couple times.
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
            Log.d(TAG, "Attempt #" + i + " to register");
            try {
            	// Any exception counts as a failed try, including the IllegalArgumentException
            	// that post throws for a bad URL, so that case is retried too.
            	post("http://push.example:7777/gcm/register", params);
                return true;                
            } catch (Exception e) {
                // Retrying on any error
                Log.e(TAG, "Failed to register on attempt " + i, e);
                // After the fifth failure it leaves the loop without sleeping and returns false.
                if (i == MAX_ATTEMPTS) {
                    break;
                }
                try {
                    Log.d(TAG, "Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);
                } catch (InterruptedException e1) {
                    // Interrupted - exit.
                    Log.d(TAG, "Thread interrupted: abort remaining retries!");
                    // Restores the interrupt flag that the caught exception cleared, so the caller
                    // can still see the interruption.
                    Thread.currentThread().interrupt();
                    return false;
                }
                // increase backoff exponentially
                backoff *= 2;
            }
        }
        return false;
    }

    /**
     * Unregister this account/device pair within the server.
     */
    static void unregister(final Context context, final String regId) {
        Log.i(TAG, "unregistering device");
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", regId);
        params.put("app", "MatchsTV");
        // Only IOException is caught here. The IllegalArgumentException from a malformed URL
        // passes through to the caller, and a failed request is not retried.
        try {
        	post("http://push.example:7777/gcm/unregister", params);
            context.getString(R.string.server_unregistered);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Issue a POST request to the server.
     *
     * @param endpoint POST address.
     * @param params request parameters.
     *
     * @throws IOException propagated from POST.
     */
    private static void post(String endpoint, Map<String, String> params)
            throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            // Turns the checked exception into an unchecked one, so callers only have to declare
            // IOException.
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            // Keys and values are appended as given, in HashMap iteration order, e.g.
            // "token=abc&app=MatchsTV". The "&" goes only between pairs.
            bodyBuilder.append(param.getKey()).append('=')
                    .append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        String body = bodyBuilder.toString();
        Log.v(TAG, "Posting to " + url);
        // getBytes() with no argument uses the platform default charset. The byte count, not the
        // character count, is what the length below needs.
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The fixed length must be set before the output stream is opened. The bytes written
            // must equal it exactly, or the request fails.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            
            
            // handle the response
            int status = conn.getResponseCode();
            // Only 200 counts as success; any other status, including other 2xx codes, throws
            // IOException to the caller.
            if (status != 200) {
              throw new IOException("Post failed with error code " + status);
            }
            
        } finally {
            if (conn != null) {
                // Runs on success and on every failure path, so a connection never stays open
                // after post returns.
                conn.disconnect();
            }
        }
    }
}
