/*
 * Declares the user and session state as getter and putter pairs, each bound to one string key by
 * its @Get and @Put annotations. The interface has no method bodies: the annotations carry
 * everything, meaning the key, the value a read returns before anything is stored, and, for a few
 * entries, Storage.Memory. The note above the interface describes Memory as data that may be
 * forgotten and fetched again. A getter and its putter reach the same value only because they name
 * the identical key, which is why some keys differ from the method names, such as the currencies
 * stored as Currency1 to Currency4.
 */
package com.norterio.fantasyspin.data;

import com.norterio.fantasyspin.model.UserFeatures;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.GetUserInvitationsResponse;
import com.grasea.grandroid.mvp.model.DefaultValue;
import com.grasea.grandroid.mvp.model.Get;
import com.grasea.grandroid.mvp.model.Put;
import com.grasea.grandroid.mvp.model.Storage;

import java.io.File;
import java.util.List;

/**
 * Better: To decide which one is more suitable for the data.
 * Use Storage.Sp: If the data must be stored.
 * Use Storage.Memory: If the data isn't important, even if it is forgot, we can get again.
 * */

public interface UserModel {

    // login behavior
    @Get(value = "Logining", defaultValue = DefaultValue.FALSE)
    boolean isLogining();

    /**
     * This key must match the one on isLogining exactly; until this putter runs, isLogining
     * returns false.
     */
    @Put(value = "Logining")
    boolean putLogining(boolean logining);


    // token info: user id
    @Get(value = "UserId", defaultValue = DefaultValue.EMPTY_STRING)
    String getUserId();

    /**
     * Until an id is put, getUserId returns the empty string rather than null, so an empty check
     * is how a caller sees that no id is stored.
     */
    @Put(value = "UserId")
    Boolean putUserId(String userId);


    // token info: uuid
    @Get(value = "UUID", defaultValue = DefaultValue.EMPTY_STRING)
    String getUUID();

    @Put(value = "UUID")
    boolean putUUID(String uuid);

    // token info: device changed
    @Get(value = "DeviceChanged", defaultValue = DefaultValue.FALSE)
    boolean getDeviceChanged();

    @Put(value = "DeviceChanged")
    boolean putDeviceChanged(boolean deviceChanged);

    // user info: balance
    @Get(value = "Balance", defaultValue = DefaultValue.EMPTY_STRING)
    String getBalance();

    /**
     * Balance is kept as text, while the currencies below are numbers.
     */
    @Put(value = "Balance")
    boolean putBalance(String dateString);


    // user info: invitation
    @Get(value = "UserInvitation", defaultValue = DefaultValue.EMPTY_STRING)
    String getInvitation();

    @Put(value = "UserInvitation")
    Boolean putInvitation(String invitation);


    // user info: token, called Currency3
    @Get(value = "Currency3", defaultValue = DefaultValue.ZERO)
    int getToken();

    /**
     * The token count lives under Currency3, not a key named Token. If only one side of this pair
     * were renamed, getToken would read its default of 0 while puts went elsewhere.
     */
    @Put(value = "Currency3")
    boolean putToken(int token);

    // user info: gold, called Currency1
    @Get(value = "Currency1", defaultValue = DefaultValue.ZERO)
    int getGold();

    /**
     * Gold is Currency1 and chips are Currency2. These numbers must stay paired with their getters
     * and must not be swapped between currencies.
     */
    @Put(value = "Currency1")
    boolean putGold(int gold);

    // user info: chip, called Currency2
    @Get(value = "Currency2", defaultValue = DefaultValue.ZERO)
    int getChip();

    @Put(value = "Currency2")
    boolean putChip(int chip);

    // user info: crewTutorialIndex
    @Get(value = "CrewTutorialIndex", defaultValue = DefaultValue.EMPTY_STRING)
    String getCrewTutorialIndex();

    @Put(value = "CrewTutorialIndex")
    boolean putCrewTutorialIndex(String crewTutorialIndex);

    // user info: need crew tutorial
    @Get(value = "NeedCrewTutorial", defaultValue = DefaultValue.FALSE)
    boolean getNeedCrewTutorial();

    @Put(value = "NeedCrewTutorial")
    boolean putNeedCrewTutorial(boolean needCrewTutorial);


    // user info: ticket, called Currency4
    @Get(value = "Currency4", defaultValue = DefaultValue.ZERO)
    Integer getTicket();

    /**
     * Tickets use boxed Integer and Boolean here, while the other three currencies use primitive
     * int and boolean.
     */
    @Put(value = "Currency4")
    Boolean putTicket(Integer ticket);


    // user info: tutorial, needShow
    @Get(value = "NeedTutorial", defaultValue = DefaultValue.FALSE)
    boolean getNeedTutorial();

    @Put(value = "NeedTutorial")
    boolean putNeedTutorial(boolean needTutorial);

    // user info: tutorial, index
    @Get(value = "TutorialIndex", defaultValue = DefaultValue.ZERO)
    int getTutorialIndex();

    /**
     * The tutorial index is an int defaulting to 0, whereas the crew tutorial index above is a
     * String defaulting to empty. Code moving between the two must convert.
     */
    @Put(value = "TutorialIndex")
    boolean putTutorialIndex(int tutorialIndex);

    // user info: tutorial feedback, needShow
    @Get(value = "TutorialFeedback", defaultValue = DefaultValue.FALSE)
    boolean getTutorialFeedback();

    @Put(value = "TutorialFeedback")
    boolean putTutorialFeedback(boolean tutorialFeedback);

    // user info: tutorial feedback, showTime
    @Get(value = "TutorialFeedbackShowTime", defaultValue = DefaultValue.ZERO)
    long getTutorialFeedbackShowTime();

    /**
     * Before the first put, this time reads as 0, so a caller comparing against it must treat 0 as
     * never shown.
     */
    @Put(value = "TutorialFeedbackShowTime")
    boolean putTutorialFeedbackShowTime(long tutorialFeedbackShowTime);

    // lastCheckFeatureOffer
    @Get(value = "LastCheckFeatureOfferPopup", defaultValue = DefaultValue.ZERO)
    Long getLastCheckFeatureOfferPopup();

    /**
     * The getter returns a boxed Long but this putter takes a primitive long, so a null value
     * cannot be written through this method.
     */
    @Put(value = "LastCheckFeatureOfferPopup")
    boolean putLastCheckFeatureOfferPopup(long lastCheckFeatureOfferPopup);

    // lastCheckOfferwall
    @Get(value = "LastCheckOfferwallPopup", defaultValue = DefaultValue.ZERO)
    Long getLastCheckOfferwallPopup();

    @Put(value = "LastCheckOfferwallPopup")
    boolean putLastCheckOfferwallPopup(long lastCheckOfferwallPopup);

    // firstJoinTournament
    @Get(value = "FirstJoinTournament", defaultValue = DefaultValue.TRUE)
    Boolean getFirstJoinTournament();

    /**
     * FirstJoinTournament reads as true before anything is stored. It is one of three flags here,
     * with ShowOfferWallBeforeDialog and CanDoCheckOfferWallPopup, that start true.
     */
    @Put(value = "FirstJoinTournament")
    Boolean putFirstJoinTournament(Boolean firstJoinTournament);

    // firstJoinOfferWallShown
    @Get(value = "FirstJoinOfferWallShown", defaultValue = DefaultValue.FALSE)
    Boolean getFirstJoinOfferWallShown();

    @Put(value = "FirstJoinOfferWallShown")
    Boolean putFirstJoinOfferWallShown(Boolean firstJoinOfferWallShown);

    // showOfferWallBeforeDialog
    @Get(value = "ShowOfferWallBeforeDialog", defaultValue = DefaultValue.TRUE)
    Boolean getShowOfferWallBeforeDialog();

    @Put(value = "ShowOfferWallBeforeDialog")
    Boolean putShowOfferWallBeforeDialog(Boolean showOfferWallBeforeDialog);

    // FsApparelLastShowTime
    @Get(value = "FsApparelLastShowTime", defaultValue = DefaultValue.ZERO)
    long getFsApparelLastShowTime();

    @Put(value = "FsApparelLastShowTime")
    boolean putFsApparelLastShowTime(long fsApparelLastShowTime);

    // FiveKLastShowTime
    @Get(value = "FiveKLastShowTime", defaultValue = DefaultValue.ZERO)
    long getFiveKLastShowTime();

    /**
     * Each last-show time has its own key, so putting one leaves the other two at their stored
     * value or at 0.
     */
    @Put(value = "FiveKLastShowTime")
    boolean putFiveKLastShowTime(long fiveKLastShowTime);

    // PlayForCashLastShowTime
    @Get(value = "PlayForCashLastShowTime", defaultValue = DefaultValue.ZERO)
    long getPlayForCashLastShowTime();

    @Put(value = "PlayForCashLastShowTime")
    boolean putPlayForCashLastShowTime(long playForCashLastShowTime);

    // canShowFeatureOfferPopup
    @Get(value = "CanShowFeatureOfferPopup", defaultValue = DefaultValue.FALSE)
    boolean getCanShowFeatureOfferPopup();

    @Put(value = "CanShowFeatureOfferPopup")
    boolean putCanShowFeatureOfferPopup(boolean canShowFeatureOfferPopup);

    // canGambling
    @Get(value = "CanGambling", defaultValue = DefaultValue.FALSE)
    boolean getCanGambling();

    @Put(value = "CanGambling")
    boolean putCanGambling(boolean canGambling);

    // canDailySpin
    @Get(value = "CanDailySpin", defaultValue = DefaultValue.FALSE)
    boolean getCanDailySpin();

    @Put(value = "CanDailySpin")
    boolean putCanDailySpin(boolean canDailySpin);


    // canVideoReward
    @Get(value = "CanVideoReward", defaultValue = DefaultValue.FALSE)
    boolean getCanVideoReward();

    @Put(value = "CanVideoReward")
    boolean putCanVideoReward(boolean canVideoReward);

    // canDoCheckOfferWallPopup
    @Get(value = "CanDoCheckOfferWallPopup", defaultValue = DefaultValue.TRUE)
    boolean getCanDoCheckOfferWallPopup();

    /**
     * Because this flag defaults to true, the check is allowed until a false is explicitly put.
     */
    @Put(value = "CanDoCheckOfferWallPopup")
    boolean putCanDoCheckOfferWallPopup(boolean canDoCheckOfferWallPopup);

    // loginPosition
    @Get(value = "LoginPosition", defaultValue = DefaultValue.ZERO)
    int getLoginPosition();

    @Put(value = "LoginPosition")
    boolean putLoginPosition(int loginPosition);


    // dailySpinContinuity
    @Get(value = "DailySpinContinuity", defaultValue = DefaultValue.ZERO)
    int getDailySpinContinuity();

    @Put(value = "DailySpinContinuity")
    boolean putDailySpinContinuity(int dailySpinContinuity);


    // FirebaseRegistrationId
    @Get(value = "FirebaseRegistrationId", defaultValue = DefaultValue.EMPTY_STRING)
    String getFirebaseRegistrationId();

    /**
     * Reads as the empty string until a registration id has been put.
     */
    @Put(value = "FirebaseRegistrationId")
    boolean putFirebaseRegistrationId(String firebaseRegistrationId);


    // dontShowCurrencyExplainer
    @Get(value = "DontShowCurrencyExplainer", defaultValue = DefaultValue.FALSE)
    boolean getDontShowCurrencyExplainer();

    @Put(value = "DontShowCurrencyExplainer")
    boolean putDontShowCurrencyExplainer(boolean dontShowCurrencyExplainer);

    // show rate us or not
    @Get(value = "AppReviewShown", defaultValue = DefaultValue.FALSE)
    boolean getAppReviewShown();

    @Put(value = "AppReviewShown")
    boolean putAppReviewShown(boolean appReviewShown);


    // fbUserId
    @Get(value = "FacebookUserId", defaultValue = DefaultValue.EMPTY_STRING)
    String getFacebookUserId();

    @Put(value = "FacebookUserId")
    boolean putFacebookUserId(String userFacebookId);

    // fbAccessToken
    @Get(value = "FacebookAccessToken", defaultValue = DefaultValue.EMPTY_STRING)
    String getFacebookAccessToken();

    @Put(value = "FacebookAccessToken")
    boolean putFacebookAccessToken(String facebookAccessToken);


    // googleAccountId
    @Get(value = "GoogleAccountId", defaultValue = DefaultValue.EMPTY_STRING)
    String getGoogleAccountId();

    @Put(value = "GoogleAccountId")
    boolean putGoogleAccountId(String googleAccountId);

    // googleAccessToken
    @Get(value = "GoogleAccessToken", defaultValue = DefaultValue.EMPTY_STRING)
    String getGoogleAccessToken();

    @Put(value = "GoogleAccessToken")
    boolean putGoogleAccessToken(String googleAccessToken);








    // user account
    @Get(value = "UserAccount", defaultValue = DefaultValue.EMPTY_STRING)
    String getUserAccount();

    /**
     * The account is stored as a single String, so any structure in it must be encoded by the
     * caller before the put.
     */
    @Put(value = "UserAccount")
    Boolean putUserAccount(String userAccount);

    // user account detail
    @Get(value = "UserAccountDetail", defaultValue = DefaultValue.EMPTY_STRING)
    String getUserAccountDetail();

    @Put(value = "UserAccountDetail")
    Boolean putUserAccountDetail(String userAccountDetail);

    // redirect new FS
    @Get(value = "NewFsRedirect", defaultValue = DefaultValue.EMPTY_STRING)
    String getNewFsRedirect();

    @Put(value = "NewFsRedirect")
    boolean putNewFsRedirect(String newFsRedirect);

    // new user
    @Get(value = "NewUser", defaultValue = DefaultValue.FALSE)
    boolean getNewUser();

    /**
     * The getter returns primitive boolean, but this putter returns a boxed Boolean.
     */
    @Put(value = "NewUser")
    Boolean putNewUser(boolean newUser);

    // user choose temp photo
    @Get(value = "UserChooseTempPhoto", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    File getUserChooseTempPhoto();

    /**
     * Both sides of this pair name Storage.Memory and the getter defaults to NULL, so
     * getUserChooseTempPhoto can return null and callers must handle that. The storage must match
     * on both annotations for the put to be seen by the get.
     */
    @Put(value = "UserChooseTempPhoto", storage = Storage.Memory)
    boolean putUserChooseTempPhoto(File tempPhoto);









    // rejectFacebookSSO
    @Get(value = "RejectFacebookSSO", defaultValue = DefaultValue.FALSE)
    boolean getRejectFacebookSSO();

    @Put(value = "RejectFacebookSSO")
    Boolean putRejectFacebookSSO(boolean rejectFacebookSSO);

    // facebook friends
    @Get(value = "FacebookUserFriends", defaultValue = DefaultValue.EMPTY_JSONARRAY)
    String getFacebookUserFriends();

    /**
     * The friends default is EMPTY_JSONARRAY rather than EMPTY_STRING, so a read before any put
     * yields that default instead of the empty string used by the other text keys.
     */
    @Put(value = "FacebookUserFriends")
    Boolean putFacebookUserFriends(String facebookUserFriends);

    // FacebookNickName
    @Get(value = "FacebookNickName", defaultValue = DefaultValue.EMPTY_STRING)
    String getFacebookNickName();

    @Put(value = "FacebookNickName")
    Boolean putFacebookNickName(String nick);






    // current invitation
    @Get(value = "CurrentInvitations", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    GetUserInvitationsResponse getCurrentInvitations();

    /**
     * This holds a whole response object in Memory and reads as null until one is put.
     */
    @Put(value = "CurrentInvitations", storage = Storage.Memory)
    Boolean putCurrentInvitations(GetUserInvitationsResponse response);

    // user get notification list
    @Get(value = "NotificationsList", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    List<APINotification> getNotificationsList();

    /**
     * The notification list is kept in Memory with a NULL default, so a read before any put gives
     * null rather than an empty list.
     */
    @Put(value = "NotificationsList", storage = Storage.Memory)
    boolean putNotificationsList(List<APINotification> notifications);

    // user features

    @Get(value = "UserFeatures", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    UserFeatures getUserFeature();

    /**
     * The key UserFeatures ties this putter to getUserFeature, even though the two method names
     * differ.
     */
    @Put(value = "UserFeatures", storage = Storage.Memory)
    Boolean putUserFeatures(UserFeatures features);

    // shown mascot
    @Get(value = "ShownMascot", defaultValue = DefaultValue.FALSE)
    boolean getShownMascot();

    /**
     * ShownMascot defaults to false, so the first read before any put reports that the mascot has
     * not been shown.
     */
    @Put(value = "ShownMascot")
    boolean putShownMascot(boolean shownMascot);
}
