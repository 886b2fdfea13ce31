/*
 * Maps each navigable screen to the fragment class that displays it, so a caller can pass a
 * constant (as PlayNowFragment does through FragmentSwitchActivity.buildArguments) and the host
 * can later read the class back with getFragmentClass. Each constant stores its class once, in the
 * constructor, and the enum holds no other state. fromLeagueType turns a league into the matching
 * spin screen for the five leagues it covers.
 */
package app.fragments;

import com.norterio.fantasyspin.common.BaseFragment;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.fragment.CrewLeaderBoardFragment;
import com.norterio.fantasyspin.fragment.HomeFragment;
import com.norterio.fantasyspin.fragment.LeaderBoardFragment;
import com.norterio.fantasyspin.fragment.SpinNBAPlayerFragment;
import com.norterio.fantasyspin.fragment.SpinNFLPlayerFragment;
import com.norterio.fantasyspin.fragment.SpinNHLPlayerFragment;
import com.norterio.fantasyspin.fragment.SpinPGAPlayerFragment;
import com.norterio.fantasyspin.fragment.CreateCrewFragment;
import com.norterio.fantasyspin.fragment.CrewDashboardFragment;
import com.norterio.fantasyspin.fragment.InviteMemberFragment;
import com.norterio.fantasyspin.fragment.CrewMembersFragment;
import com.norterio.fantasyspin.fragment.FriendsFragment;
import com.norterio.fantasyspin.fragment.GetFreeChipsFragment;
import com.norterio.fantasyspin.fragment.LineupJoinedFragment;
import com.norterio.fantasyspin.fragment.MyTournamentsFragment;
import com.norterio.fantasyspin.fragment.NameTourneyArgs;
import com.norterio.fantasyspin.fragment.InviteFriendsFragment;
import com.norterio.fantasyspin.fragment.TournamentDetailView;
import com.norterio.fantasyspin.fragment.YourCrewsFragment;

import java.io.Serializable;

public enum FragmentScreen implements Serializable {

    /**
     * The five SpinPlayer constants are the only values fromLeagueType can return, one per league,
     * so a new league needs both a constant here and a case in that switch.
     */
    SpinPlayerNFL(SpinNFLPlayerFragment.class),
    SpinPlayerNBA(SpinNBAPlayerFragment.class),
    SpinPlayerMLB(MlbSpinFragment.class),
    SpinPlayerNHL(SpinNHLPlayerFragment.class),
    SpinPlayerPGA(SpinPGAPlayerFragment.class),
    Home(HomeFragment.class),
    MyTournament(MyTournamentsFragment.class),
    UserTournamentDetail(TournamentDetailView.class),
    SubmitTeam(TournamentSelectFragment.class),
    Profile(ProfileFragment.class),
    LeaderBoard(LeaderBoardFragment.class),
    CrewLeaderBoard(CrewLeaderBoardFragment.class),
    WebView(WebViewFragment.class),
    YourCrews(YourCrewsFragment.class),
    CrewDashboard(CrewDashboardFragment.class),
    PlayNow(PlayNowFragment.class),
    LineupJoined(LineupJoinedFragment.class),
    Store(StoreFragment.class),
    LineupInfo(SpinResultFragment.class),
    LineupInfoPGA(SpinResultAltFragment.class),
    Invite(InviteFragment.class),
    CreateCrew(CreateCrewFragment.class),
    InviteMember(InviteMemberFragment.class),
    /**
     * NameTourney is bound to NameTourneyArgs. The constructor's parameter type still requires
     * that class to extend BaseFragment, or this line would not compile.
     */
    NameTourney(NameTourneyArgs.class),
    SportSelect(CrewLeagueView.class),
    TourneyTypeSelect(TourneyTypeSelectFragment.class),
    SpinTypeSelect(LaunchChoiceFragment.class),
    DateAndTimeSelect(DateAndTimeSelectFragment.class),
    EntryFeeSelect(EntryFeeSelectFragment.class),
    ConfirmTourney(CreateTourneyFragment.class),
    Friends(FriendsFragment.class),
    FriendAdmin(CrewMembersFragment.class),
    SPTourneyCurrencySelect(SPTourneyCurrencySelectFragment.class),
    SPCurrencyExplainer(SPCurrencyExplainerFragment.class),
    RedeemToken(TokenRedeemFragment.class),
    GetFreeChips(GetFreeChipsFragment.class),
    WatchVideo(VideoWallFragment.class),
    Shop(NetworkView.class),
    Task(TaskFragment.class),
    Surveys(SurveysFragment.class),
    TokenHistory(TokenHistoryFragment.class),
    TicketHistory(TicketHistoryFragment.class),
    /**
     * SPTourneyTypeSelect and PropbetTourneyTypeSelect map to the same class, TourneyTypeFragment,
     * so both open the same kind of fragment. The annotation only makes the compiler warn when
     * code uses the first one.
     */
    @Deprecated SPTourneyTypeSelect(TourneyTypeFragment.class),

    PropbetTourneyTypeSelect(TourneyTypeFragment.class),

    SelectFriend(InviteFriendsFragment.class),
    WalletSelect(WalletSelectFragment.class),
    ;

    /**
     * Stored as a raw Class. The constructor's bound is what keeps it a BaseFragment subclass, and
     * getFragmentClass relies on that when it returns the value as Class<? extends BaseFragment>.
     */
    private Class fragmentClass;

    FragmentScreen(final Class<? extends BaseFragment> cls) {
        fragmentClass = cls;
    }

    /**
     * Returns null for every league other than MLB, NFL, NHL, NBA and PGA, so code that opens the
     * result has to handle null. A null type makes the switch throw NullPointerException.
     */
    public static FragmentScreen fromLeagueType(final LeagueType type) {
        switch (type) {
            case MLB:
                return SpinPlayerMLB;

            case NFL:
                return SpinPlayerNFL;

            case NHL:
                return SpinPlayerNHL;

            case NBA:
                return SpinPlayerNBA;

            case PGA:
                return SpinPlayerPGA;

            default:
                return null;
        }
    }

    public Class<? extends BaseFragment> getFragmentClass() {
        return fragmentClass;
    }
}
