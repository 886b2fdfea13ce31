package app.session;

import com.norterio.fantasyspin.AppLogger;

/**
 * Keeps the current session: whose it is and when the app last came to the foreground. A resume
 * more than 30 minutes after the last one, or for another user, starts a new session.
 */
public class SessionManager {
    public static final SessionManager instance = new SessionManager();

    private static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    private String userId;
    private long lastResumedAt;

    private SessionManager() {
    }

    /**
     * @param loggedIn whether the user is logged in
     * @param home     whether the resumed screen is the home screen
     */
    public synchronized void onResume(String userId, boolean loggedIn, boolean home) {
        long now = System.currentTimeMillis();
        if (this.userId == null || !this.userId.equals(userId) || now - lastResumedAt > SESSION_TIMEOUT) {
            AppLogger.info("session started for " + userId + (loggedIn ? "" : " (logged out)") + (home ? " at home" : ""));
        }
        this.userId = userId;
        lastResumedAt = now;
    }
}
