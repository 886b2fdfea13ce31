package com.norterio.fantasyspin.api;

/**
 * Reads the result codes of the server's replies. A reply succeeds only with result 1; a missing
 * result reads as 0 and fails. When a request fails for lack of a currency, the reply's "invalid"
 * value names it, e.g. "chip" or "token".
 */
public class APIHelper {
    public static final int RESULT_SUCCESS = 1;
    /**
     * The production backend, API's @Backend URL. The system property fantasyspin.backend.url
     * replaces it, for the requests (RemoteProxy, RetrofitAPI) and for the images alike.
     */
    public static final String PRODUCTION_URL = "https://api.service.example";

    private APIHelper() {
    }

    public static boolean isSuccess(int result) {
        return result == RESULT_SUCCESS;
    }

    /**
     * The host that the image paths of replies (jerseys, avatars) are relative to: the backend.
     */
    public static String getImageHost() {
        return System.getProperty("fantasyspin.backend.url", PRODUCTION_URL);
    }

    public static boolean isChipNotEnough(String invalid) {
        return invalid != null && invalid.regionMatches(true, 0, "chip", 0, 4);
    }

    public static boolean isTokenNotEnough(String invalid) {
        return invalid != null && invalid.regionMatches(true, 0, "token", 0, 5);
    }
}
