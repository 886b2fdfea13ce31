/*
 * Checks the profile screen against the server. openProfile starts MainActivity, taps the profile
 * button, and waits for ProfileFragment with its edit button shown. The same edit button both
 * enters edit mode and saves, so tests click it before and after a change. Each test stores a
 * member, makes an edit or link, and polls get_info until the server shows the result, or waits
 * for a refusal in the dialog texts. Helpers find the EditText inside a custom field, lay out
 * dialog lists at a fixed size so their rows have view holders, and read the linked Google id.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.custom.views.ProfileEditTextLayout;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.LinkAccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile, opened from the home profile strip: edit, save to the server, and refused edits. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private static FragmentSwitchActivity openProfile() {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSHOMEuserprofilebtn).performClick();
        // follow waits for the FragmentSwitchActivity that main starts.
        FragmentSwitchActivity profile = AppDriver.follow(main, FragmentSwitchActivity.class, 20000);
        // The wait also requires the edit button to be visible, because every test clicks it next.
        AppDriver.waitFor(() -> profile.getSupportFragmentManager().getFragments().get(0) instanceof ProfileFragment
                && profile.findViewById(R.id.btn_edit_layout).getVisibility() == View.VISIBLE, 20000);
        return profile;
    }

    /** Types into the field as a user does, so the field counts as changed. */
    private static void type(ProfileEditTextLayout field, String text) {
        // If no EditText lies inside the field, field returns null and this line throws
        // NullPointerException.
        field(field).setText(text);
    }

    /**
     * Depth-first search: it returns the view itself when it is an EditText, otherwise the first
     * EditText found among its children in order, or null if there is none.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        // The ViewGroup check sits in the loop condition, so a plain view that is not an EditText
        // returns null at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String serverName(String userId) {
        return AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("user").get("name").getAsString();
    }

    @Test
    public void aSavedNameComesBackFromTheServerOnTheNextLoad() {
        String name = "renamed" + System.nanoTime();
        String userId = AppDriver.storeNewMember("profiled" + System.nanoTime());
        // The member gets birthday, country and state on the server before the profile opens.
        AppDriver.post("/fs/api/update_member", "userId", userId, "birthday", "1990-04-15", "country", "US", "state", "NY");
        FragmentSwitchActivity profile = openProfile();
        ProfileEditTextLayout username = profile.findViewById(R.id.FSPPusername);
        // The first click enters edit mode, and the second, after typing, saves.
        profile.findViewById(R.id.btn_edit_layout).performClick();
        type(username, name);
        profile.findViewById(R.id.btn_edit_layout).performClick();
        AppDriver.waitFor(() -> name.equals(serverName(userId)), 20000);

        // A second profile is opened, and its username field must show the saved name.
        FragmentSwitchActivity again = openProfile();
        ProfileEditTextLayout shown = again.findViewById(R.id.FSPPusername);
        assertEquals(name, shown.getEditText());
    }

    @Test
    public void anEmptyNameIsRefusedAndLeavingAsksToDropTheChanges() {
        String before = "keeper" + System.nanoTime();
        String userId = AppDriver.storeNewMember(before);
        AppDriver.post("/fs/api/update_member", "userId", userId, "birthday", "1990-04-15", "country", "US", "state", "NY");
        FragmentSwitchActivity profile = openProfile();
        profile.findViewById(R.id.btn_edit_layout).performClick();
        // An empty name is typed, then saving is attempted.
        type(profile.findViewById(R.id.FSPPusername), "");
        profile.findViewById(R.id.btn_edit_layout).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains(profile.getString(R.string.alert_profile_name_empty)), 20000);
        // The idle lets any request the refused save might send run before the server is checked
        // for the old name.
        AppDriver.idleFor(500);
        assertEquals(before, serverName(userId));

        // Back with unsaved edits must raise the lost-profile alert and leave the activity
        // running.
        profile.onBackPressed();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains(profile.getString(R.string.alert_lost_profile)), 20000);
        assertTrue(!profile.isFinishing());
    }

    /** Lays the list out and clicks the button of the given row. */
    private static void clickInRow(RecyclerView list, int row, int buttonId) {
        // Measuring and laying out at 480 by 2000 gives the RecyclerView children; without a
        // layout pass, findViewHolderForAdapterPosition returns null and the click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(buttonId).performClick();
    }

    private static JsonElement linkedGoogle(String userId) {
        // This returns null when linked has no google key and JsonNull when the key holds null;
        // the tests treat both as unlinked.
        return AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("user").getAsJsonObject("linked").get("google");
    }

    @Test
    public void googleIsLinkedThenUnlinkedFromTheLinkAccountsDialog() {
        String userId = AppDriver.storeNewMember("linker" + System.nanoTime());
        FragmentSwitchActivity profile = openProfile();
        profile.findViewById(R.id.btn_edit_layout).performClick();
        profile.findViewById(R.id.FSPPlinkaccts).performClick();
        AppDriver.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("LinkAccountDialog") != null, 20000);
        LinkAccountDialog dialog = (LinkAccountDialog) profile.getSupportFragmentManager().findFragmentByTag("LinkAccountDialog");
        RecyclerView accounts = dialog.getDialog().findViewById(R.id.recycler);
        // Two account rows are expected; row 1's link button starts the Google link.
        AppDriver.waitFor(() -> accounts.getAdapter().getItemCount() == 2, 20000);
        clickInRow(accounts, 1, R.id.FSLAlnkacct);
        // What Google hands back once the user picks an account.
        String googleId = "google-" + System.nanoTime();
        // The activity's Google callback is called directly with a fresh id, and the server must
        // then hold that id as linked.
        profile.onGoogleAccountDetailResponse(googleId, "Linked Player", new Account("linked@example.test", "com.google"));
        AppDriver.waitFor(() -> linkedGoogle(userId) != null && !linkedGoogle(userId).isJsonNull(), 20000);
        assertEquals(googleId, linkedGoogle(userId).getAsString());

        AppDriver.idleFor(500);
        // Row 1's unlink button must clear the link on the server, as either a missing key or
        // null.
        clickInRow(accounts, 1, R.id.FSLAunlnkacct);
        AppDriver.waitFor(() -> linkedGoogle(userId) == null || linkedGoogle(userId).isJsonNull(), 20000);
    }

    private static RecyclerView dialogList(FragmentSwitchActivity profile, String tag) {
        AppDriver.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag(tag) != null, 20000);
        // The dialog is looked up by tag once it exists, and its list must hold more than one row
        // before it is laid out at 480 by 2000.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler);
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 20000);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void aChosenAvatarAndFavouriteTeamAreSavedOnTheServer() {
        String userId = AppDriver.storeNewMember("pictured" + System.nanoTime());
        AppDriver.post("/fs/api/update_member", "userId", userId, "birthday", "1990-04-15", "country", "US", "state", "NY");
        FragmentSwitchActivity profile = openProfile();
        profile.findViewById(R.id.btn_edit_layout).performClick();

        profile.findViewById(R.id.FSPPfavrtteam).performClick();
        RecyclerView leagues = dialogList(profile, "FavoriteTeamsDialog");
        // Row 0's drop_layout opens a popup; the latest popup window's content view is taken, and
        // its first child is used as the team list.
        leagues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drop_layout).performClick();
        RecyclerView teams = (RecyclerView) ((ViewGroup) org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // The team list is laid out at 480 by 800 so that row 1 has a holder to click.
        teams.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        teams.layout(0, 0, 480, 800);
        teams.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The text the league row shows after the pick is read. The favourites field, upper-cased,
        // must later contain it.
        String picked = ((android.widget.TextView) leagues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_drop)).getText().toString();
        // The server's favorite object must end with exactly one entry.
        AppDriver.waitFor(() -> AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("user").getAsJsonObject("favorite").size() == 1, 20000);
        ((androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("FavoriteTeamsDialog")).getDialog().findViewById(R.id.iv_dlg_close).performClick();
        ProfileEditTextLayout favourites = profile.findViewById(R.id.FSPPfavrtteam);
        AppDriver.waitFor(() -> favourites.getEditText().toUpperCase().contains(picked), 20000);

        // Avatar row 2 is picked, and the edit button then saves it.
        profile.findViewById(R.id.iv_main_avatar).performClick();
        dialogList(profile, "AvatarChooseDialog").findViewHolderForAdapterPosition(2).itemView.performClick();
        profile.findViewById(R.id.btn_edit_layout).performClick();
        // String.valueOf turns a missing image into the text "null", so the wait keeps polling
        // instead of throwing.
        AppDriver.waitFor(() -> String.valueOf(AppDriver.post("/fs/api/get_info", "userId", userId).getAsJsonObject("user").get("image"))
                .contains("/images/avatar/"), 20000);
        // The app's own copy follows the upload's reply; the test ends only once the replies are in.
        AppDriver.waitFor(() -> String.valueOf(com.norterio.fantasyspin.data.ModelManager.get().loadUserAccountDetail().getImage())
                .contains("/images/avatar/"), 20000);
        AppDriver.idleFor(1500);
    }

    @Test
    public void aGoogleAccountOfAnotherMemberIsRefused() {
        String googleId = "taken-" + System.nanoTime();
        // Another member registers and links googleId first, so the second member's attempt to
        // link the same id must be refused.
        String other = AppDriver.post("/fs/register_member", "name", "owner" + System.nanoTime(), "email", googleId + "@example.test",
                "password", "password", "platform", "android").getAsJsonObject("user").get("userId").getAsString();
        AppDriver.post("/fs/api/link_social_media", "userId", other, "googleId", googleId);
        String userId = AppDriver.storeNewMember("second" + System.nanoTime());
        FragmentSwitchActivity profile = openProfile();
        profile.findViewById(R.id.btn_edit_layout).performClick();
        profile.findViewById(R.id.FSPPlinkaccts).performClick();
        clickInRow(dialogList(profile, "LinkAccountDialog"), 1, R.id.FSLAlnkacct);
        profile.onGoogleAccountDetailResponse(googleId, "Second Player", new Account("second@example.test", "com.google"));
        // The refusal message must appear, and the second member must still have no linked Google
        // id.
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("This account is already linked to another user."), 20000);
        assertTrue(linkedGoogle(userId) == null || linkedGoogle(userId).isJsonNull());
    }
}
