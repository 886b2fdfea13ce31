/*
 * Exercises the shared InvitationManager instance, which holds at most one pending link per flag.
 * Consuming a link returns it and clears it, and parseInviterUserId reads the inviter from the
 * link path. Because the instance outlives each test, every test starts by clearing all
 * invitations.
 */
package com.norterio.fantasyspin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pending invitation link is kept per flag until the home screen consumes it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationManagerTest {
    private static final InvitationManager M = InvitationManager.INSTANCE;
    private static final int FRIEND = InvitationManager.FLAG_INVITATION_FRIEND;
    private static final int FACEBOOK = InvitationManager.FLAG_INVITATION_FACEBOOK;

    @Before
    public void clear() {
        // Singleton state survives between test methods, so it is reset before each one.
        M.clearAllInvitations();
    }

    @Test
    public void firstLinkWinsAndIsConsumedOnce() {
        Uri first = Uri.parse("https://example.com/invite/u1");
        M.putInvitation(FRIEND, first);
        // A second put for the same flag does not replace the first link, as the consume below
        // shows.
        M.putInvitation(FRIEND, Uri.parse("https://example.com/invite/u2"));
        assertTrue(M.hasInvitation(FRIEND));
        assertEquals(first, M.comsumInvitation(FRIEND));
        assertFalse(M.hasInvitation(FRIEND));
        assertNull(M.comsumInvitation(FRIEND));
        // Once the only pending link is consumed, the flag bitmask is zero again.
        assertEquals(0, M.getMFlags());
    }

    @Test
    public void flagsAreKeptApart() {
        Uri friend = Uri.parse("https://example.com/invite/f");
        Uri facebook = Uri.parse("https://example.com/invite/b");
        M.putInvitation(FRIEND, friend);
        M.putInvitation(FACEBOOK, facebook);
        assertEquals(facebook, M.comsumInvitation(FACEBOOK));
        assertTrue(M.hasInvitation(FRIEND));
        assertEquals(friend, M.comsumInvitation(FRIEND));
    }

    @Test
    public void inviterIsTheLastPathSegment() {
        assertEquals("member42", M.parseInviterUserId(Uri.parse("https://example.com/invite/member42")));
        // A link with no path segment has no inviter and gives null.
        assertNull(M.parseInviterUserId(Uri.parse("https://example.com")));
    }
}
