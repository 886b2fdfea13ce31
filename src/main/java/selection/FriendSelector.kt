package selection

import com.norterio.fantasyspin.fragment.InviteFriendsFragment

/**
 * Kept by the friends picker for the screen it picks on.
 */
class FriendSelector(val fragment: InviteFriendsFragment)
