package com.norterio.fantasyspin.api;

/**
 * Reads the result codes of the server's replies. A reply succeeds only with result 1; a missing
 * result reads as 0 and fails. When a request fails for lack of a currency, the reply's "invalid"
 * value names it, e.g. "chip" or "token".
 */
public class APIHelper {
    public static final int RESULT_SUCCESS = 1;
    private APIHelper() {
    }

    public static boolean isSuccess(int result) {
        return result == RESULT_SUCCESS;
    }

    /**
     * The host that the image paths of replies (jerseys, avatars) are relative to: the given one,
     * unless the app's backend setting, the system property fantasyspin.backend.url (which RemoteProxy
     * and RetrofitAPI read too), points the app at another server.
     */
    public static String getImageHost(String host) {
        return System.getProperty("fantasyspin.backend.url", host);
    }

    public static boolean isChipNotEnough(String invalid) {
        return invalid != null && invalid.regionMatches(true, 0, "chip", 0, 4);
    }

    public static boolean isTokenNotEnough(String invalid) {
        return invalid != null && invalid.regionMatches(true, 0, "token", 0, 5);
    }
}
