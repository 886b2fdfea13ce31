/*
 * Starts an asynchronous Facebook Graph "me" request for the given access token; the result
 * arrives only through the supplied callback.
 */
package com.norterio.fantasyspin.common.utils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

public class TokenUtils {
    public static void getFacebookUserId(AccessToken fbToken, GraphRequest.GraphJSONObjectCallback callback) {

        GraphRequest graphRequest = GraphRequest.newMeRequest(fbToken, callback);
        graphRequest.executeAsync();
    }
}
