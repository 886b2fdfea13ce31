/*
 * Declares the game client's HTTP endpoints as a Retrofit interface, so Retrofit builds the
 * implementation at runtime from the annotations. Each method maps to one POST path. Most send
 * URL-encoded form fields; a few send multipart parts, a serialized object body or no body at all.
 * Replies come back as a Retrofit Call, an RxJava 2 Observable or Single, or the direct return
 * value of a suspend function. Several paths are declared twice with the same fields but different
 * return styles, so callback, reactive and coroutine callers share one wire format. The interface
 * keeps no state; each invocation builds a fresh request from its arguments.
 */
package com.norterio.fantasyspin.api

import com.norterio.fantasyspin.model.CrewTournamentsResponse
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.UserTournamentResponse
import com.norterio.fantasyspin.model.response.AvailableTournamentsResponse
import com.norterio.fantasyspin.model.response.BaseResponse
import com.norterio.fantasyspin.model.response.CanRespinResponse
import com.norterio.fantasyspin.model.response.CareerResponse
import com.norterio.fantasyspin.model.response.ContainsBalanceResult
import com.norterio.fantasyspin.model.response.ContainsUnsafeBalanceResult
import com.norterio.fantasyspin.model.response.ContainsUserResult
import com.norterio.fantasyspin.model.response.CreateCrewResponse
import com.norterio.fantasyspin.model.response.CreateCrewTournamentResponse
import com.norterio.fantasyspin.model.response.CrewMembersResponse
import com.norterio.fantasyspin.model.response.CrewTournamentJoinResponse
import com.norterio.fantasyspin.model.response.DailySpinResponse
import com.norterio.fantasyspin.model.response.DefaultResult
import com.norterio.fantasyspin.model.response.GetCrewAvailableGamesResponse
import com.norterio.fantasyspin.model.response.GetCrewDashboardResponse
import com.norterio.fantasyspin.model.response.GetCrewLeagueStatusResponse
import com.norterio.fantasyspin.model.response.GetFriendCrewsStatusResponse
import com.norterio.fantasyspin.model.response.GetFriendInvitationResponse
import com.norterio.fantasyspin.model.response.GetFriendInvitationsResponse
import com.norterio.fantasyspin.model.response.GetFriendResponse
import com.norterio.fantasyspin.model.response.GetGameDetailResponse
import com.norterio.fantasyspin.model.response.GetInvitationResponse
import com.norterio.fantasyspin.model.response.GetLeagueStatusResponse
import com.norterio.fantasyspin.model.response.GetLedgerResponse
import com.norterio.fantasyspin.model.response.GetMarketStatusResponse
import com.norterio.fantasyspin.model.response.GetPlayerStatsResponse
import com.norterio.fantasyspin.model.response.GetPromotionResponse
import com.norterio.fantasyspin.model.response.GetShareUrlResponse
import com.norterio.fantasyspin.model.response.GetTournamentInvitationResponse
import com.norterio.fantasyspin.model.response.GetTournamentResponse
import com.norterio.fantasyspin.model.response.GetUserCrewsResponse
import com.norterio.fantasyspin.model.response.GetUserInvitationsResponse
import com.norterio.fantasyspin.model.response.GetVideoWallResponse
import com.norterio.fantasyspin.model.response.GoodListResponse
import com.norterio.fantasyspin.model.response.InitResponse
import com.norterio.fantasyspin.model.response.InvitationStatusResponse
import com.norterio.fantasyspin.model.response.JoinTournamentsResponse
import com.norterio.fantasyspin.model.response.LeaderBoardResponse
import com.norterio.fantasyspin.model.response.LineupDetailResponse
import com.norterio.fantasyspin.model.response.LineupInfoResponse
import com.norterio.fantasyspin.model.response.LockPlayerResponse
import com.norterio.fantasyspin.model.response.LoginADRResponse
import com.norterio.fantasyspin.model.response.LoginResponse
import com.norterio.fantasyspin.model.response.NotificationsResponse
import com.norterio.fantasyspin.model.response.PlayerInfoResponse
import com.norterio.fantasyspin.model.response.PremierIntroResponse
import com.norterio.fantasyspin.model.response.ScoringIntroResponse
import com.norterio.fantasyspin.model.response.SetPhoneResponse
import com.norterio.fantasyspin.model.response.SpinPlayerResponse
import com.norterio.fantasyspin.model.response.StartRespinResponse
import com.norterio.fantasyspin.model.response.UpdateMemberResponse
import com.norterio.fantasyspin.model.response.UploadMemberPhotoResponse
import com.norterio.fantasyspin.model.response.VerifyPhoneResponse
import com.norterio.fantasyspin.model.response.VerifyTokenResponse
import com.grasea.grandroid.api.Backend

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The Backend annotation ties this interface to a host and three timeout values, all 30. Every
 * path below starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. That is why each path must spell out its full /fs/ or
 * /fs/api/ prefix.
 */
@Backend("https://api.service.example", timeout = 30, readTimeout = 30, writeTimeout = 30, debug = false)
interface API {
    @FormUrlEncoded
    @POST("/fs/api/abort_spin")
    fun abortSpin(
        @Field("userId") uid: String?,
        @Field("league") leagueKey: String?,
        @Field("lineup") lineup: String?,
        @Field("tournamentId") tournId: String?,
        @Field("gameKey") gameKey: String?
    ): Call<DefaultResult?>

    /**
     * The crew invitation is named by the crew id plus the user id, not by an invitation id;
     * refuseCrewInvitation uses the same pair.
     */
    @FormUrlEncoded
    @POST("/fs/api/accept_crew_invitation")
    fun acceptCrewInvitation(
        @Field("crewId") crewId: String?,
        @Field("userId") uid: String?
    ): Call<DefaultResult?>

    /**
     * Retrofit's RxJava 2 adapter emits the decoded body once and then completes. A non-2xx status
     * arrives as an HttpException on the error path. Invoking any Observable or Single method
     * fails unless an RxJava 2 call adapter factory is registered on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("/fs/api/accept_friend_invitation")
    fun acceptFriendInvitation(@Field("invitationId") invitationId: String?): Observable<DefaultResult?>

    /**
     * Only the league and lineup keys are sent, with no user id, so the lineup key by itself names
     * the target of the check.
     */
    @FormUrlEncoded
    @POST("/fs/api/can_respin")
    fun canRespin(
        @Field("league") leagueKey: String?,
        @Field("lineup") lineup: String?
    ): Call<CanRespinResponse?>

    /**
     * The invitation is identified by its id alone; the cancelling user is not sent.
     */
    @FormUrlEncoded
    @POST("/fs/api/cancel_crew_invitation")
    fun cancelCrewSentInvitation(@Field("invitationId") invitationId: String?): Observable<DefaultResult?>

    @FormUrlEncoded
    @POST("/fs/api/cancel_friend_invitation")
    fun cancelFriendSentInvitation(@Field("invitationId") invitationId: String?): Observable<DefaultResult?>

    /**
     * This path and the other /fs/ paths without the api segment sit apart from the /fs/api/
     * group, so moving a method between groups changes the server route it reaches.
     */
    @FormUrlEncoded
    @POST("/fs/check_email")
    fun checkEmail(@Field("email") email: String?): Call<BaseResponse?>

    /**
     * This sends the same request as checkEmail but returns a Single, which emits one body or one
     * error and never completes empty.
     */
    @FormUrlEncoded
    @POST("/fs/check_email")
    fun checkEmailRx(@Field("email") email: String?): Single<BaseResponse?>

    @FormUrlEncoded
    @POST("/fs/check_name")
    fun checkName(@Field("name") name: String?): Call<BaseResponse?>

    /**
     * deviceId is a non-null Kotlin String, so the compiler forces callers to supply it and the
     * field is always present. The other four keys drop out of the form when they are null.
     */
    @FormUrlEncoded
    @POST("/fs/api/click_push")
    fun clickPush(
        @Field("userId") uid: String?,
        @Field("registrationId") registrationId: String?,
        @Field("deviceId") deviceId: String,
        @Field("type") type: String?,
        @Field("dialog") dialog: String?
    ): Call<BaseResponse?>

    /**
     * The wire path read_collect_all_notifications differs from the method name, so trace server
     * behaviour by the path string. The reply decodes into the same LoginResponse type as the
     * other collect methods and login.
     */
    @FormUrlEncoded
    @POST("/fs/api/read_collect_all_notifications")
    fun collectAllNotifications(@Field("userId") uid: String?): Call<LoginResponse?>

    @FormUrlEncoded
    @POST("/fs/api/collect_all_task_rewards")
    fun collectAllTaskRewards(@Field("userId") userId: String?): Call<LoginResponse?>

    @FormUrlEncoded
    @POST("/fs/api/collect_all_winning_rewards")
    fun collectAllWinning(@Field("userId") userId: String?): Call<LoginResponse?>

    /**
     * Unlike the collect-all variants, this one names a single reward through rewardId. When
     * rewardId is null, only userId is posted.
     */
    @FormUrlEncoded
    @POST("/fs/api/collect_reward")
    fun collectReward(
        @Field("userId") userId: String?,
        @Field("rewardId") rewardId: String?
    ): Call<LoginResponse?>

    /**
     * Retrofit's proxy returns a Call object for each invocation. The nullable return type only
     * makes callers write a null check around it. The lineupId argument goes out under the key
     * lineup, and preferredGameKey goes out as gameKey.
     */
    @FormUrlEncoded
    @POST("/fs/api/commit_respin")
    fun commitRespin(
        @Field("league") leagueKey: String?,
        @Field("lineup") lineupId: String?,
        @Field("gameKey") preferredGameKey: String?,
        @Field("tournamentId") tournamentId: String?
    ): Call<JoinTournamentsResponse?>?

    @FormUrlEncoded
    @POST("/fs/api/complete_phone_verification")
    fun completePhoneVerification(@Field("userId") userId: String): Observable<ContainsUserResult>

    /**
     * A non-null Int is turned into its decimal text, so index 3 is sent as index=3. A null index
     * is left out of the form.
     */
    @FormUrlEncoded
    @POST("/fs/api/complete_video_wall")
    fun completeVideoWall(
        @Field("userId") userId: String?,
        @Field("index") index: Int?
    ): Observable<ContainsUnsafeBalanceResult?>

    /**
     * The tutorial argument is sent under the key tutorialKey.
     */
    @FormUrlEncoded
    @POST("/fs/completed_tutorial")
    fun completedTutorial(
        @Field("userId") userId: String?,
        @Field("tutorialKey") tutorial: String?
    ): Call<BaseResponse?>

    /**
     * The path confirm_invalid_result differs from the method name. The fields match
     * verifyTokenUser without email, and the reply decodes to the same VerifyTokenResponse.
     */
    @FormUrlEncoded
    @POST("/fs/api/confirm_invalid_result")
    fun confirmTokenUser(
        @Field("userId") userId: String?,
        @Field("country") country: String?,
        @Field("state") state: String?,
        @Field("birthday") birthday: String?
    ): Observable<VerifyTokenResponse?>

    /**
     * Boolean? arguments are sent as the text true or false, and null ones are omitted. For
     * example, allowAddMember=true with allowCreateTourney=null posts userId, name and
     * allowAddMember=true only.
     */
    @FormUrlEncoded
    @POST("/fs/api/create_crew")
    fun createCrew(
        @Field("userId") uid: String?,
        @Field("name") crewName: String?,
        @Field("allowAddMember") allowAddMember: Boolean?,
        @Field("allowCreateTourney") allowCreateTourney: Boolean?
    ): Call<CreateCrewResponse?>

    /**
     * spinType is a non-null Boolean sent under the key qp, so that key is always present as true
     * or false. opponentCrewId travels as opponent, and the fee goes over as text rather than a
     * number.
     */
    @FormUrlEncoded
    @POST("/fs/api/create_crew_tournament")
    fun createCrewTournament(
        @Field("crewId") crewId: String?,
        @Field("userId") uid: String?,
        @Field("name") name: String?,
        @Field("league") leagueKey: String?,
        @Field("gameKey") preferredGameKey: String?,
        @Field("gameType") gameType: String?,
        @Field("opponent") opponentCrewId: String?,
        @Field("fee") fee: String?,
        @Field("qp") spinType: Boolean,
        @Field("message") message: String?
    ): Call<CreateCrewTournamentResponse?>

    @POST("/fs/api/create_friend_tournament")
    fun createFriendTournament(@Body request: CreateFriendTournamentRequest): Observable<CreateCrewTournamentResponse?>

    /**
     * userId is non-null here, so every daily spin request names a user.
     */
    @FormUrlEncoded
    @POST("/fs/api/daily_spin")
    fun dailySpin(@Field("userId") userId: String): Call<DailySpinResponse?>

    @FormUrlEncoded
    @POST("/fs/api/delete_account")
    fun deleteAccount(@Field("userId") userId: String?): Observable<BaseResponse?>

    /**
     * The crew is identified only by crewId, with no acting user sent.
     */
    @FormUrlEncoded
    @POST("/fs/api/delete_crew")
    fun deleteCrew(@Field("crewId") crewId: String?): Call<DefaultResult?>

    /**
     * Editing returns the crew dashboard type, so the reply to an edit is decoded into the same
     * shape as the dashboard data.
     */
    @FormUrlEncoded
    @POST("/fs/api/edit_crew")
    fun editCrew(
        @Field("userId") uid: String?,
        @Field("crewId") crewId: String?,
        @Field("name") name: String?,
        @Field("allowAddMember") allowAddMember: Boolean?,
        @Field("allowCreateTourney") allowCreateTourney: Boolean?
    ): Observable<GetCrewDashboardResponse?>

    /**
     * The partial name typed so far goes out under the key letters, and the path is find_users
     * despite the method name.
     */
    @FormUrlEncoded
    @POST("/fs/api/find_users")
    fun filterUserName(
        @Field("userId") uid: String?,
        @Field("letters") letters: String?
    ): Observable<GetFriendResponse?>

    /**
     * emailArray and phoneArray are single Strings, so the caller must pack each list into one
     * string before calling. Form encoding then percent-escapes that string as a whole.
     */
    @FormUrlEncoded
    @POST("/fs/api/find_contact_friends")
    fun findContactFriends(
        @Field("userId") uid: String?,
        @Field("emailArray") emailArray: String?,
        @Field("phoneArray") phoneArray: String?
    ): Observable<GetFriendResponse?>

    /**
     * The path is forget_password, which differs from the method name.
     */
    @FormUrlEncoded
    @POST("/fs/forget_password")
    fun forgotPassword(@Field("email") email: String?): Call<DefaultResult?>

    /**
     * The type argument of the Call is non-null, unlike most methods here. userId, type and
     * platform are non-null, so those three keys are always sent, while league and winnings may
     * drop out.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_available_tournaments")
    fun getAvailableTournaments(
        @Field("userId") userId: String,
        @Field("league") leagueKey: String?,
        @Field("winnings") winnings: String?,
        @Field("type") type: String,
        @Field("platform") platform: String
    ): Call<AvailableTournamentsResponse>

    @FormUrlEncoded
    @POST("/fs/api/get_career")
    fun getCareer(@Field("userId") userId: String): Call<CareerResponse?>

    /**
     * This path lies outside the /fs tree. The raw String body is serialized by the registered
     * converter, so its exact bytes depend on that converter. The star-projected Call gives
     * callers no compile-time type for the decoded body.
     */
    @POST("/config/list")
    fun getConfig(@Body productId: String): Call<*>

    /**
     * Only an email list is sent here, unlike findContactFriends, which also carries phones.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_contact_users")
    fun getContactFriends(
        @Field("userId") uid: String?,
        @Field("emailArray") emailArray: String?
    ): Observable<GetFriendResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_crew_available_games")
    fun getCrewAvailableGames(@Field("league") leagueKey: String?): Call<GetCrewAvailableGamesResponse?>

    /**
     * This is the reactive twin of getCrewAvailableGames, with the same path and field.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_crew_available_games")
    fun getCrewAvailableGamesRx(@Field("league") leagueKey: String?): Observable<GetCrewAvailableGamesResponse?>

    /**
     * Retrofit hands the full parameterized type, including the GamePlayer? argument, to the
     * converter. That is how nested entries are decoded as GamePlayer.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_crew_dashboard")
    fun getCrewDashboard(
        @Field("crewId") crewId: String?,
        @Field("userId") userId: String?,
        @Field("type") type: String?,
        @Field("status") status: String?
    ): Call<CrewTournamentsResponse<GamePlayer?>?>

    /**
     * Only uid is non-null, so crewId, league, period and field can each drop out of the form. By
     * contrast, getLeaderBoard requires all four of its fields.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_crew_leaderboard")
    fun getCrewLeaderBoard(
        @Field("userId") uid: String,
        @Field("crewId") crewId: String?,
        @Field("league") league: String?,
        @Field("period") period: String?,
        @Field("field") field: String?
    ): Call<LeaderBoardResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_crew_league_status")
    fun getCrewLeagueStatus(@Field("userId") uid: String?): Call<GetCrewLeagueStatusResponse?>

    /**
     * The default argument lets callers omit the user id. Kotlin then passes null, and Retrofit
     * leaves userId out, so the form body is empty.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_crew_league_status")
    fun getCrewLeagueStatusRx(@Field("userId") uid: String? = null): Observable<GetCrewLeagueStatusResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_crew_members")
    fun getCrewMembers(@Field("crewId") crewId: String?): Call<CrewMembersResponse?>

    /**
     * This is the reactive twin of getCrewMembers.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_crew_members")
    fun getCrewMembersRx(@Field("crewId") crewId: String?): Observable<CrewMembersResponse?>

    /**
     * A Single emits exactly one item, so this call yields one friend list or one error.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_facebook_users")
    fun getFbFriends(
        @Field("userId") uid: String?,
        @Field("fbidArray") fbidArray: String?
    ): Single<GetFriendResponse?>

    /**
     * The friend's id is sent under the key friend, next to the caller's userId.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_friend_crews_status")
    fun getFriendCrewsStatus(
        @Field("userId") uid: String?,
        @Field("friend") friendUid: String?
    ): Observable<GetFriendCrewsStatusResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_friend_invitation")
    fun getFriendInvitation(@Field("invitationId") invitationId: String?): Observable<GetFriendInvitationResponse?>

    /**
     * A null crewId is left out, so the same endpoint receives requests with or without a crew
     * context.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_friends")
    fun getFriends(
        @Field("userId") uid: String?,
        @Field("crewId") crewId: String?
    ): Observable<GetFriendResponse?>

    /**
     * The method name says FriendsInvitations, but the path is get_friend_invitations.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_friend_invitations")
    fun getFriendsInvitations(@Field("userId") uid: String?): Call<GetFriendInvitationsResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_game_detail")
    fun getGameDetail(
        @Field("league") leagueKey: String?,
        @Field("gameKey") gameKey: String?,
        @Field("tournamentId") tournamentId: String?
    ): Call<GetGameDetailResponse?>

    /**
     * The argument gameType is sent under the plain key type.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_game_type_info")
    fun getGameTypeInfo(@Field("type") gameType: String?): Call<GetGameTypeInfoResponse?>

    /**
     * This sends the same request as getGoodListFlow, but with Observable delivery.
     */
    @FormUrlEncoded
    @POST("/fs/api/list_goods")
    fun getGoodList(
        @Field("userId") userId: String,
        @Field("platform") platform: String
    ): Observable<GoodListResponse?>

    /**
     * As a suspend function, this returns the decoded body directly and must be called from a
     * coroutine. A non-2xx status or a transport failure is thrown as an exception instead of
     * being returned.
     */
    @FormUrlEncoded
    @POST("/fs/api/list_goods")
    suspend fun getGoodListFlow(
        @Field("userId") userId: String,
        @Field("platform") platform: String
    ): GoodListResponse?

    @FormUrlEncoded
    @POST("/fs/api/get_info")
    fun getInfo(
        @Field("userId") uid: String,
        @Field("platform") platform: String?
    ): Call<ContainsUserResult?>

    /**
     * The path get_crew_invitation shows that this invitation lookup concerns crews, even though
     * the method name is generic.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_crew_invitation")
    fun getInvitation(@Field("invitationId") invitationId: String?): Call<GetInvitationResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_invitation_status")
    fun getInvitationStatus(@Field("userId") uid: String?): Call<InvitationStatusResponse?>

    /**
     * This is the reactive twin of getInvitationStatus.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_invitation_status")
    fun getInvitationStatusRx(@Field("userId") uid: String?): Observable<InvitationStatusResponse?>

    /**
     * All four fields are non-null Strings, so every request carries userId, league, period and
     * field.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_leaderboard")
    fun getLeaderBoard(
        @Field("userId") uid: String,
        @Field("league") league: String,
        @Field("period") period: String,
        @Field("field") field: String
    ): Call<LeaderBoardResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_league_status")
    fun getLeagueStatus(@Field("userId") uid: String?): Call<GetLeagueStatusResponse?>

    /**
     * lineupId is sent under the key lineup.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_lineup_detail")
    fun getLineupDetail(
        @Field("lineup") lineupId: String?,
        @Field("league") leagueKey: String?
    ): Call<LineupDetailResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_market_status")
    fun getMarketStatus(@Field("userId") uid: String?): Observable<GetMarketStatusResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_notifications")
    fun getNotifications(@Field("userId") uid: String?): Call<NotificationsResponse?>

    /**
     * The four keys are independent, and any null one is omitted.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_player_info")
    fun getPlayerInfo(
        @Field("tournamentId") tournamentId: String?,
        @Field("playerId") playerId: String?,
        @Field("teamKey") teamKey: String?,
        @Field("role") role: String?
    ): Call<PlayerInfoResponse?>

    /**
     * The event_id argument is sent under the key eventId, and a null value drops it from the
     * form.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_player_stats")
    fun getPlayerStats(
        @Field("league") leagueKey: String?,
        @Field("playerId") playerId: String?,
        @Field("gameKey") gameKey: String?,
        @Field("eventId") event_id: Int?,
        @Field("teamKey") teamKey: String?
    ): Call<GetPlayerStatsResponse?>

    /**
     * The path is premium_intro. Only the non-null os field is sent.
     */
    @FormUrlEncoded
    @POST("/fs/api/premium_intro")
    fun getPremierIntro(@Field("os") os: String): Call<PremierIntroResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_promotions")
    fun getPromotions(@Field("userId") userId: String?): Call<GetPromotionResponse?>

    /**
     * The method has no parameters and no form annotation, so Retrofit posts an empty request
     * body.
     */
    @POST("/fs/api/scoring_intro")
    fun getScroing(): Call<ScoringIntroResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_sharing_url")
    fun getShareUrl(@Field("userId") uid: String?): Observable<GetShareUrlResponse?>

    /**
     * The ticket and token history methods share the GetLedgerResponse type and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_ticket_history")
    fun getTicketHistory(@Field("userId") uid: String?): Observable<GetLedgerResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_token_history")
    fun getTokenHistory(@Field("userId") uid: String?): Observable<GetLedgerResponse?>

    /**
     * The tournament id travels under the key tournament, not tournamentId, as it also does for
     * joinTournament and joinCrewTournament.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_tournament")
    fun getTournament(@Field("tournament") tournamentId: String?): Call<GetTournamentResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_tournament_invitation")
    fun getTournamentInvitation(@Field("invitationId") invitationId: String?): Call<GetTournamentInvitationResponse?>

    /**
     * This is the reactive twin of getTournamentInvitation.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_tournament_invitation")
    fun getTournamentInvitationRx(@Field("invitationId") invitationId: String?): Observable<GetTournamentInvitationResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_user_crews")
    fun getUserCrews(@Field("userId") uid: String?): Call<GetUserCrewsResponse?>

    /**
     * This is the reactive twin of getUserCrews.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_user_crews")
    fun getUserCrewsRx(@Field("userId") uid: String?): Observable<GetUserCrewsResponse?>

    /**
     * The path get_all_invitations is broader than the method name suggests.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_all_invitations")
    fun getUserInvitations(@Field("userId") uid: String?): Call<GetUserInvitationsResponse?>

    @FormUrlEncoded
    @POST("/fs/api/get_video_wall")
    fun getVideoWall(@Field("userId") uid: String?): Observable<GetVideoWallResponse?>

    /**
     * The reply reuses the GetFriendResponse type of the friend lookups.
     */
    @FormUrlEncoded
    @POST("/fs/api/greet_facebook_friends")
    fun greetFacebookFriends(
        @Field("userId") uid: String?,
        @Field("fbidArray") fbIdArray: String?,
        @Field("fbName") fbName: String?
    ): Call<GetFriendResponse?>

    /**
     * No userId is sent; the request names only the inviter and the registration id.
     */
    @FormUrlEncoded
    @POST("/fs/api/handle_referral")
    fun handleReferral(
        @Field("inviter") inviter: String?,
        @Field("registrationId") registrationId: String?
    ): Call<BaseResponse?>

    /**
     * platform is the only field and is always sent.
     */
    @FormUrlEncoded
    @POST("/fs/init")
    fun init(@Field("platform") platform: String): Call<InitResponse?>

    /**
     * new_install is a non-null Boolean, so it is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("/fs/api/invite_friend")
    fun inviteFriend(
        @Field("userId") uid: String?,
        @Field("invitee") invitee: String?,
        @Field("new_install") install: Boolean
    ): Call<DefaultResult?>

    /**
     * This is the reactive twin of inviteFriend, with identical keys.
     */
    @FormUrlEncoded
    @POST("/fs/api/invite_friend")
    fun inviteFriendRx(
        @Field("userId") uid: String?,
        @Field("invitee") invitee: String?,
        @Field("new_install") newInstall: Boolean
    ): Observable<DefaultResult?>

    /**
     * Only a reactive form of this endpoint is declared.
     */
    @FormUrlEncoded
    @POST("/fs/api/invite_member")
    fun inviteMemberRx(
        @Field("crewId") crewId: String?,
        @Field("userId") uid: String?,
        @Field("invitee") invitee: String?
    ): Observable<DefaultResult?>

    /**
     * The lineup is named through the key lineup and the tournament through the key tournament.
     */
    @FormUrlEncoded
    @POST("/fs/api/join_crew_tournament")
    fun joinCrewTournament(
        @Field("tournament") tournamentId: String?,
        @Field("userId") uid: String?,
        @Field("league") leagueKey: String?,
        @Field("gameKey") gameKey: String?,
        @Field("lineup") lineupId: String?
    ): Call<CrewTournamentJoinResponse?>

    /**
     * The reply decodes to the same JoinTournamentsResponse type as commitRespin.
     */
    @FormUrlEncoded
    @POST("/fs/api/join_tournament")
    fun joinTournament(
        @Field("userId") userId: String,
        @Field("league") leagueKey: String?,
        @Field("lineup") lineup: String?,
        @Field("gameKey") preferredGameKey: String?,
        @Field("tournament") tournamentId: String?
    ): Call<JoinTournamentsResponse?>

    @FormUrlEncoded
    @POST("/fs/api/leave_crew")
    fun leaveCrew(
        @Field("crewId") crewId: String?,
        @Field("userId") uid: String?
    ): Call<DefaultResult?>

    /**
     * This is the reactive twin of leaveCrew.
     */
    @FormUrlEncoded
    @POST("/fs/api/leave_crew")
    fun leaveCrewRx(
        @Field("crewId") crewId: String?,
        @Field("userId") uid: String?
    ): Observable<DefaultResult?>

    /**
     * It shares its keys with unlinkSocialMedia, plus name. Whichever social ids are null are left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("/fs/api/link_social_media")
    fun linkSocialMedia(
        @Field("userId") userId: String?,
        @Field("email") mail: String?,
        @Field("fbId") fbId: String?,
        @Field("googleId") googleId: String?,
        @Field("name") name: String?
    ): Call<ContainsUserResult?>

    /**
     * The reply reuses GetTournamentResponse, the same type as getTournament.
     */
    @FormUrlEncoded
    @POST("/fs/api/list_entries")
    fun listEntries(
        @Field("userId") uid: String?,
        @Field("tournamentId") tournamentId: String?
    ): Call<GetTournamentResponse?>

    /**
     * The path is get_lineup_info although the method is named listLineupInfo.
     */
    @FormUrlEncoded
    @POST("/fs/api/get_lineup_info")
    fun listLineupInfo(
        @Field("tournamentId") tournamentId: String?,
        @Field("lineup") lineupId: String?,
        @Field("userId") userId: String?
    ): Call<LineupInfoResponse?>

    /**
     * The GamePlayer? type argument reaches the converter, which uses it to decode the nested
     * players.
     */
    @FormUrlEncoded
    @POST("/fs/api/list_tournaments")
    fun listTournaments(
        @Field("userId") userId: String?,
        @Field("type") type: String?,
        @Field("status") status: String?
    ): Call<UserTournamentResponse<GamePlayer?>?>

    /**
     * The path is lock_spin_result. The index is passed as text, so the caller formats it before
     * sending.
     */
    @FormUrlEncoded
    @POST("/fs/api/lock_spin_result")
    fun lockPlayer(
        @Field("userId") userId: String?,
        @Field("league") leagueKey: String?,
        @Field("gameKey") selectedGameKey: String?,
        @Field("lockIndex") lockIndex: String?,
        @Field("tournamentId") tournamentId: String?,
        @Field("lineup") lineupId: String?
    ): Call<LockPlayerResponse?>

    /**
     * All five keys are nullable and dropped when null. Each request therefore carries only
     * whichever identifiers the caller has, such as a userId or an email with a password.
     */
    @FormUrlEncoded
    @POST("/fs/fs_login")
    fun login(
        @Field("userId") uid: String?,
        @Field("email") email: String?,
        @Field("password") pwd: String?,
        @Field("platform") platform: String?,
        @Field("deviceId") uuid: String?
    ): Call<LoginResponse?>

    /**
     * platform is non-null and always sent, while a null uid is omitted.
     */
    @FormUrlEncoded
    @POST("/fs/api/login_adr_market")
    fun loginADRMarket(
        @Field("userId") uid: String?,
        @Field("platform") platform: String
    ): Observable<LoginADRResponse?>

    /**
     * This sends the same request as rxLogout but returns a Call.
     */
    @FormUrlEncoded
    @POST("/fs/fs_logout")
    fun logout(
        @Field("userId") uid: String?,
        @Field("registrationId") registrationId: String?
    ): Call<BaseResponse?>

    @Multipart
    @POST("/fs/api/purchase")
    fun purchase(
        @Part signedData: MultipartBody.Part,
        @Part signature: MultipartBody.Part,
        @Part sku: MultipartBody.Part,
        @Part uid: MultipartBody.Part
    ): Observable<ContainsBalanceResult?>

    /**
     * This is the suspend twin of purchase, with the same parts. It throws on a non-2xx status
     * instead of emitting an error.
     */
    @Multipart
    @POST("/fs/api/purchase")
    suspend fun purchaseFlow(
        @Part signedData: MultipartBody.Part,
        @Part signature: MultipartBody.Part,
        @Part sku: MultipartBody.Part,
        @Part uid: MultipartBody.Part
    ): ContainsBalanceResult?

    @FormUrlEncoded
    @POST("/fs/bind_push")
    fun pushRegister(
        @Field("userId") uid: String?,
        @Field("registrationId") registrationId: String?
    ): Call<BaseResponse?>

    @FormUrlEncoded
    @POST("/fs/api/read_notification")
    fun readNotification(@Field("notificationId") notificationId: String?): Call<BaseResponse?>

    /**
     * The invitation is named by crewId and userId, matching acceptCrewInvitation.
     */
    @FormUrlEncoded
    @POST("/fs/api/refuse_crew_invitation")
    fun refuseCrewInvitation(
        @Field("crewId") crewId: String?,
        @Field("userId") uid: String?
    ): Call<DefaultResult?>

    @FormUrlEncoded
    @POST("/fs/api/refuse_friend_invitation")
    fun refuseFriendInvitation(@Field("invitationId") invitationId: String?): Observable<DefaultResult?>

    /**
     * Unlike the friend refusal, this one also sends the refusing user's id.
     */
    @FormUrlEncoded
    @POST("/fs/api/refuse_tournament_invitation")
    fun refuseTournamentInvitation(
        @Field("invitationId") invitationId: String?,
        @Field("userId") uid: String?
    ): Call<DefaultResult?>

    /**
     * With no parameters and no form annotation, Retrofit posts an empty body.
     */
    @POST("/fs/register_guest")
    fun registerGuest(): Call<ContainsUserResult?>

    /**
     * The field map's entries are added to the form next to the named fields. Retrofit throws when
     * the map is null or holds a null key or value, despite the nullable types. A map key equal to
     * one of the named keys results in that key appearing twice.
     */
    @FormUrlEncoded
    @POST("/fs/register_member")
    fun registerMember(
        @Field("userId") userId: String?,
        @Field("password") password: String?,
        @FieldMap userProfile: MutableMap<String?, String?>?,
        @Field("platform") platform: String?,
        @Field("deviceId") uuid: String?
    ): Call<ContainsUserResult?>

    /**
     * step is a non-null Int, so it is always sent; a step of 2 goes out as step=2.
     */
    @FormUrlEncoded
    @POST("/fs/api/record_registration")
    fun registration(
        @Field("deviceId") deviceId: String?,
        @Field("step") step: Int,
        @Field("platform") platform: String
    ): Call<BaseResponse?>

    @FormUrlEncoded
    @POST("/fs/api/remind")
    fun remind(
        @Field("userId") uid: String?,
        @Field("subject") subject: String?,
        @Field("invitationId") invitationId: String?
    ): Call<DefaultResult?>

    /**
     * The path is unfriend, and the other user's id travels under the key friend.
     */
    @FormUrlEncoded
    @POST("/fs/api/unfriend")
    fun removeFriend(
        @Field("userId") uid: String?,
        @Field("friend") friendUid: String?
    ): Observable<DefaultResult?>

    /**
     * This overload and the next share one path but send different key sets. This one sends locks
     * and omits injuredPlayerId and respinIndex.
     */
    @FormUrlEncoded
    @POST("/fs/api/respin")
    fun respin(
        @Field("league") leagueKey: String?,
        @Field("userId") userId: String?,
        @Field("free") free: Int,
        @Field("locks") locks: String?,
        @Field("gameKey") selectedGameKey: String?,
        @Field("tournamentId") tournamentId: String?
    ): Call<SpinPlayerResponse?>

    /**
     * This overload sends injuredPlayerId and respinIndex instead of locks. free and respinIndex
     * are non-null Ints and always present.
     */
    @FormUrlEncoded
    @POST("/fs/api/respin")
    fun respin(
        @Field("league") leagueKey: String?,
        @Field("userId") userId: String?,
        @Field("injuredPlayerId") injuredPlayerId: String?,
        @Field("respinIndex") respinIndex: Int,
        @Field("free") free: Int,
        @Field("gameKey") gameKey: String?,
        @Field("tournamentId") tournamentId: String?
    ): Call<SpinPlayerResponse?>

    /**
     * This sends the same request as logout and delivers it as a Single.
     */
    @FormUrlEncoded
    @POST("/fs/fs_logout")
    fun rxLogout(
        @Field("userId") uid: String?,
        @Field("registrationId") registrationId: String?
    ): Single<BaseResponse?>

    @FormUrlEncoded
    @POST("/fs/api/set_favorite_team")
    fun setFavoriteTeam(
        @Field("team") teamKey: String?,
        @Field("league") leagueKey: String?,
        @Field("userId") uid: String?
    ): Call<ContainsUserResult?>

    /**
     * phone, channel and platform are non-null, so only userId can drop out.
     */
    @FormUrlEncoded
    @POST("/fs/api/set_phone")
    fun setPhone(
        @Field("userId") uid: String?,
        @Field("phone") phone: String,
        @Field("channel") channel: String,
        @Field("platform") platform: String
    ): Call<SetPhoneResponse?>

    /**
     * This is a sibling of login with social ids in place of userId and password. The reply uses
     * the same LoginResponse type.
     */
    @FormUrlEncoded
    @POST("/fs/social_login")
    fun socialLogin(
        @Field("fbId") fbId: String?,
        @Field("googleId") googleId: String?,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("platform") platform: String?,
        @Field("deviceId") uuid: String?
    ): Call<LoginResponse?>

    /**
     * free is an Int? here, so a null omits it. In the respin overloads, free is a non-null Int
     * and always sent.
     */
    @FormUrlEncoded
    @POST("/fs/api/spin")
    fun spinPlayer(
        @Field("userId") userId: String?,
        @Field("league") leagueKey: String?,
        @Field("gameKey") selectedGameKey: String?,
        @Field("gameId") gameId: String?,
        @Field("locks") locks: String?,
        @Field("free") free: Int?,
        @Field("tournamentId") tournamentId: String?,
        @Field("lineup") lineupId: String?
    ): Call<SpinPlayerResponse?>

    /**
     * The injured player is named by injuredPlayerId; preferredGameKey goes out under gameKey.
     */
    @FormUrlEncoded
    @POST("/fs/api/start_respin")
    fun startRespin(
        @Field("league") leagueKey: String?,
        @Field("lineup") lineupId: String?,
        @Field("injuredPlayerId") injuredPlayerId: String?,
        @Field("gameKey") preferredGameKey: String?,
        @Field("tournamentId") tournamentId: String?
    ): Call<StartRespinResponse?>

    /**
     * The reply shares the SpinPlayerResponse type with spinPlayer and both respin overloads.
     */
    @FormUrlEncoded
    @POST("/fs/api/start_spin")
    fun startSpin(
        @Field("userId") userId: String?,
        @Field("league") leagueKey: String?,
        @Field("gameKey") selectedGameKey: String?,
        @Field("tournamentId") tournamentId: String?
    ): Call<SpinPlayerResponse?>

    @FormUrlEncoded
    @POST("/fs/api/subscribe_premium")
    fun subscribePremium(
        @Field("userId") uid: String?,
        @Field("token") token: String?,
        @Field("storeKey") storeKey: String?
    ): Call<ContainsUserResult?>

    @FormUrlEncoded
    @POST("/fs/api/unlink_social_media")
    fun unlinkSocialMedia(
        @Field("userId") userId: String?,
        @Field("email") mail: String?,
        @Field("fbId") fbId: String?,
        @Field("googleId") googleId: String?
    ): Call<ContainsUserResult?>

    /**
     * The path is unlock_spin_result. The index and the spinned value are sent as text, and the
     * reply is decoded as ContainsBalanceResult rather than LockPlayerResponse.
     */
    @FormUrlEncoded
    @POST("/fs/api/unlock_spin_result")
    fun unlockPlayer(
        @Field("userId") userId: String?,
        @Field("league") leagueKey: String?,
        @Field("gameKey") selectedGameKey: String?,
        @Field("unlockIndex") unlockIndex: String?,
        @Field("spinned") spinned: String?,
        @Field("tournamentId") tournamentId: String?,
        @Field("lineup") lineupId: String?
    ): Call<ContainsBalanceResult?>

    /**
     * The map supplies every field of the form, with no fixed keys. Retrofit rejects a null map, a
     * null key or a null value when building the request.
     */
    @FormUrlEncoded
    @POST("/fs/api/update_member")
    fun updateMember(@FieldMap profile: MutableMap<String?, String?>?): Call<UpdateMemberResponse?>

    /**
     * Both parts must be prebuilt MultipartBody.Part values carrying their own names. The user id
     * is sent as a part, not as a form field.
     */
    @Multipart
    @POST("/fs/api/update_user_photo")
    fun updateMemberImage(@Part uid: MultipartBody.Part, @Part body: MultipartBody.Part): Call<UploadMemberPhotoResponse?>

    /**
     * This is the reactive twin of updateMember, with the same FieldMap rules.
     */
    @FormUrlEncoded
    @POST("/fs/api/update_member")
    fun updateMemberRx(@FieldMap profile: MutableMap<String?, String?>?): Observable<UpdateMemberResponse?>

    /**
     * phone, code and deviceId are non-null, so those keys are always present.
     */
    @FormUrlEncoded
    @POST("/fs/api/verify_phone")
    fun verifyPhone(
        @Field("userId") uid: String?,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("deviceId") deviceId: String
    ): Call<VerifyPhoneResponse?>

    /**
     * This sends the confirmTokenUser fields plus email, to a different path.
     */
    @FormUrlEncoded
    @POST("/fs/api/verify_token_user")
    fun verifyTokenUser(
        @Field("userId") userId: String?,
        @Field("country") country: String?,
        @Field("state") state: String?,
        @Field("birthday") birthday: String?,
        @Field("email") email: String?
    ): Observable<VerifyTokenResponse?>

    /**
     * lowCurrency is sent as text under the same key, and is left out when null.
     */
    @FormUrlEncoded
    @POST("/fs/api/watched_ad")
    fun watchedAd(
        @Field("userId") userId: String?,
        @Field("lowCurrency") lowCurrency: String?
    ): Call<ContainsUserResult?>
}
