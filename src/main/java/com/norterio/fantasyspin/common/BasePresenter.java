/*
 * Shared presenter logic that loads the league setup either from the init API or from data already
 * held in ModelManager, stores it, and downloads a jersey picture for each team that has one. init
 * or initUsePreference sets the version-check flag. The API response reaches onInitCallBack, which
 * checks the version, stores the config and hands the leagues to handleLeagueFromInit, as the
 * cache path does directly. The jersey counters are reset per run and advanced by onBitmapLoaded
 * and onBitmapLoadFailed, which report progress and call onInitDone once the total is reached.
 */
package com.norterio.fantasyspin.common;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.util.Pair;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.event.NotificationUpdateEvent;
import com.norterio.fantasyspin.model.League;
import com.norterio.fantasyspin.model.LeagueLight;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.InitResponse;
import com.norterio.fantasyspin.model.response.NotificationsResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.mvp.GrandroidPresenter;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Function;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import org.greenrobot.eventbus.EventBus;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

/**
 * {@link BasePresenter} 基礎邏輯處理
 * @param <C> the type parameter
 */
public abstract class BasePresenter<C extends BaseActivity> extends GrandroidPresenter<C> {
    //the rx disposables
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    //the locale api
    private API mLocaleApi;
    //the start download time
    private long startDownloadTime;
    //the failed count 
    private int failedCount = 0;
    //the total jersey count
    private int count = 0;
    //the current team load
    private int mCurrentTeamLoad = 0;
    //the need check version
    private boolean isNeedCheckVersion = false;
    //is loading jerseys
    boolean loading = false;

    /**
     * On activity create.
     *
     * @param savedInstanceState the saved instance state
     */
    public abstract void onActivityCreate(Bundle savedInstanceState);

    /**
     * On activity resume.
     */
    public abstract void onActivityResume();

    /**
     * On activity pause.
     */
    public abstract void onActivityPause();

    /**
     * On activity destroy.
     */
    public abstract void onActivityDestroy();

    /**
     * Dispose the rx java object
     */
    public void dispose() {
        try {
            // Disposing cancels the running jersey downloads. Once disposed, the composite stays
            // disposed, and RxJava disposes anything added to it later. A second call is therefore
            // skipped, and later loads on this presenter are cancelled at once.
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        } catch (Exception exc) {
            AppLogger.error(exc);
        }
    }

    /**
     * Init data from api
     *
     * @param needCheckVersion : is need check versioncode
     */
    public void init(boolean needCheckVersion) {
        // The flag is read later by onInitCallBack, so it must be set before the request goes out.
        this.isNeedCheckVersion = needCheckVersion;
        // The API proxy is created lazily and bound to this presenter; the response is handled by
        // the method carrying the matching @Callback name, here onInitCallBack.
        if (mLocaleApi == null) {
            mLocaleApi = RemoteProxy.reflect(API.class, this);
        }
        mLocaleApi.init("android");
    }

    /**
     * init api
     */
    public void initLocaleApi() {
        // Unlike init and reloadNotifications, this always replaces any existing proxy.
        mLocaleApi = RemoteProxy.reflect(API.class, this);
    }

    /**
     * init data load from memory cache
     *
     * @param needCheckVersion : is need check versioncode
     */
    public void initUsePreference(boolean needCheckVersion) {
        // The flag is only stored for a later remote init; this cache path itself never checks the
        // version.
        this.isNeedCheckVersion = needCheckVersion;
        ArrayList<League> leagues = ModelManager.get().getLeaguesFromInit();
        // Passing true marks the run as a cache load, and every progress and completion callback
        // carries that flag along.
        handleLeagueFromInit(leagues, true);
    }

    /**
     * init league and data from league model data
     *
     * @param leagues         the leagues (list of league)
     * @param isLoadFromCache : is init from  preference
     */
    private void handleLeagueFromInit(final ArrayList<League> leagues, final boolean isLoadFromCache) {
        AppLogger.info("Start Load Jersey.");

        // The flag is cleared again when the download stream finishes or fails.
        loading = true;
        final ArrayList<LeagueLight> leagueLightList = new ArrayList<>();

        ModelManager.get().getCommonModel().putLeagueList(leagues);

        // Counters are reset per run. count must hold the final jersey total before any picture
        // arrives, because completion compares loaded plus failed against it.
        count = 0;
        mCurrentTeamLoad = 0;
        failedCount = 0;

        // A null or empty list skips the download and goes to onLeagueDataIsEmptyInInit; the empty
        // light list is still stored at the end.
        if (!Utility.isNotEmptyOrNull(leagues)) {
            onLeagueDataIsEmptyInInit();
        } else {
            for (final League league : leagues) {
                // count uses the same non-null-jersey test as the stream filter below, so it
                // equals the number of pictures the stream reports; for example, three teams with
                // jerseys and one without give count 3.
                for (Team team : league.getTeams()) {
                    if (team.getJersey() != null) {
                        count++;
                    }
                }
                leagueLightList.add(new LeagueLight(league));
                AppLogger.info("New a LeagueLight Object.");
                // The growing light list is stored again after each league, and once more after
                // the branch.
                ModelManager.get().putLeaguesLightList(leagueLightList);
            }

            // The target size is three quarters of the dpToPixel result; for example, 200 pixels
            // gives 150, and the cast drops any fraction.
            final int width = (int) (Utility.dpToPixel(FantasySpinApplication.getAppContext(), (int) FantasySpinApplication.getAppContext().getResources().getDimension(R.dimen.slot_width)) * 0.75f);
            final int height = (int) (Utility.dpToPixel(FantasySpinApplication.getAppContext(), (int) FantasySpinApplication.getAppContext().getResources().getDimension(R.dimen.slot_height)) * 0.75f);

            // The stream starts on an io thread. Each league's teams are stored, then each jersey
            // is fetched, and the results move to the main thread, where the counters are updated.
            compositeDisposable.add(Flowable
                    .fromIterable(leagues)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(subscription -> {
                        // The start time and a fresh, empty team picture map are set once per
                        // subscription, before any league is processed.
                        startDownloadTime = System.currentTimeMillis();
                        AppLogger.info("startDownload:" + startDownloadTime);
                        ConcurrentHashMap<String, Bitmap> leagueTeamPicMap = new ConcurrentHashMap<>();
                        ModelManager.get().getGameModel().putTeamPictures(leagueTeamPicMap);
                    })
                    .doOnNext(league -> {
                        AppLogger.debug("putTeams");
                        // Teams are stored under the league key before that league's jerseys are
                        // fetched.
                        ModelManager.get().putTeams(league.getKey(), league.getTeams());
                    })
                    .flatMap(new Function<League, Publisher<Pair<Team, Bitmap>>>() {  //download jersey pictures
                        @Override
                        public Publisher<Pair<Team, Bitmap>> apply(League league) throws Exception {

                            AppLogger.info("fire League:" + league.getKey());

                            return Flowable
                                    .fromIterable(league.getTeams())
                                    .filter(team -> team.getJersey() != null)
                                    .flatMap(new Function<Team, Publisher<Pair<Team, Bitmap>>>() {
                                        @Override
                                        public Publisher<Pair<Team, Bitmap>> apply(final Team team) throws Exception {

                                            // loadImageSync blocks the io thread until the image
                                            // is ready; a null result is still paired with its
                                            // team and is counted as a failure further down.
                                            Bitmap result = ImageLoader.getInstance().loadImageSync(APIHelper.getImageHost("https://api.fantasyspin.com") + team.getJersey().getImage(),
                                                    new ImageSize(width, height), PictureUtils.getJerseyDisplayImageOptions());
                                            return Flowable.just(new Pair<>(team, result));
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError(throwable -> {
                                        // An error in one league clears the loading flag and is
                                        // logged, and it also ends the outer stream.
                                        loading = false;
                                        AppLogger.error(throwable);
                                    })
                                    .doOnNext(obj -> {
                                        Bitmap result = obj.second;
                                        Team team = obj.first;
                                        // Each non-null team advances exactly one counter, loaded
                                        // or failed, so loaded plus failed reaches count once
                                        // every jersey is handled.
                                        if (team != null) {

                                            if (result != null) {

                                                if (result.isRecycled()) {
                                                    result.recycle();
                                                }
                                                onBitmapLoaded(league.getKey(), team.getAbbr(), isLoadFromCache);
                                            } else {
                                                onBitmapLoadFailed(league.getKey(), team.getAbbr(), null, isLoadFromCache);
                                            }
                                        }
                                    });
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        loading = false;
                        AppLogger.error(throwable);
                    })
                    .subscribe(list -> {
                        // toList waits for every league, so this runs after all pictures. It calls
                        // onInitDone only when no team had a jersey, because otherwise the
                        // counters already did.
                        loading = false;
                        if (count == 0) {
                            onInitDone(startDownloadTime, isLoadFromCache);
                        }
                    }, throwable -> {
                        loading = false;
                        AppLogger.error(throwable);
                    })

            );
        }

        // This store sits outside the branch, so the empty case also leaves an empty light list.
        ModelManager.get().putLeaguesLightList(leagueLightList);

    }

    /**
     * Checks the api version and reports an available update.
     *
     * @param message the api version
     * @return whether the init may go on
     */
    private boolean validVersion(String message) {
        // The strategy code decides the outcome: -1 and 0 go on silently, 1 offers an optional
        // update and goes on, 2 forces an update and stops the init, and any other value stops it
        // without notice.
        int checkReturn = FormattingUtils.getUpdateStrategy(message);
        AppLogger.info("localVersion:3.2.0, apiVersion:" + message + ", checkReturn:" + checkReturn);
        switch (checkReturn) {
            case -1:
            case 0:
                return true;
            case 1:
                onHasUpdate(false);
                return true;
            case 2:
                onHasUpdate(true);
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * On has update.
     *
     * @param hardUpdate the hard update
     */
    public void onHasUpdate(boolean hardUpdate) {
        //do nothing
    }

    /**
     * On update progress in init.
     *
     * @param count the count
     * @param done  the done
     */
    public void onUpdateProgressInInit(int count, int done,boolean isLoadFromCache) {
        // Progress reaches the view through the contract; done counts failed pictures as handled.
        this.getContract().updateProgressInInit(count, done,isLoadFromCache);
    }

    /**
     * On bitmap loading.
     *
     * @param count the count
     * @param done  the done
     */
    public void onBitmapLoading(int count, int done,boolean isLoadFromCache) {
        //do nothing
    }

    /**
     * On bitmap loaded.
     *
     * @param leagueKey the league key
     * @param teamID    the team id
     */
    synchronized void onBitmapLoaded(String leagueKey, String teamID, boolean isLoadFromCache) {
        // synchronized keeps each counter update and its completion check together as one step.
        mCurrentTeamLoad += 1;

        onUpdateProgressInInit(count, failedCount + mCurrentTeamLoad,isLoadFromCache);

        // Completion needs exact equality; for example, with count 3, one failure followed by two
        // loads gives 1 + 2 = 3 and calls onInitDone once.
        if (count == failedCount + mCurrentTeamLoad) {
            onInitDone(startDownloadTime,isLoadFromCache);
        } else {
            // onBitmapLoading receives only the loaded count, without the failures.
            onBitmapLoading(count, mCurrentTeamLoad,isLoadFromCache);
        }
    }

    /**
     * On bitmap load failed.
     *
     * @param leagueKey the league key
     * @param teamID    the team id
     */
    synchronized void onBitmapLoadFailed(String leagueKey, String teamID, FailReason failReason, boolean isLoadFromCache) {

        failedCount += 1;

        onUpdateProgressInInit(count, failedCount + mCurrentTeamLoad,isLoadFromCache);

        // Here the test is <=, so completion also fires when the failures bring the total past
        // count.
        if (count <= failedCount + mCurrentTeamLoad) {
            onInitDone(startDownloadTime,isLoadFromCache);
        } else {
            onBitmapLoading(count, mCurrentTeamLoad,isLoadFromCache);
        }
    }

    /**
     * On init done.
     *
     * @param startDownloadTime the start download time
     */
    public void onInitDone(long startDownloadTime, boolean isLoadFromCache) {

    }

    /**
     * On league data is empty in init.
     */
    public void onLeagueDataIsEmptyInInit() {

    }


    /**
     * Init data callback
     *
     * @param inf : initResponse
     */
    @Callback("init")
    public void onInitCallBack(InitResponse inf) {
        AppLogger.info("====================initCallBack:" + inf.getResult());
        // On success the version is checked first when requested; a false result returns before
        // anything is stored and skips the jersey download.
        if (APIHelper.isSuccess(inf.getResult())) {

            if (isNeedCheckVersion) {
                if (!validVersion(inf.getAndroidVersion())) {
                    return;
                }
            }
            // Config, countries, leagues, game types and board are stored before the download, so
            // initUsePreference can later rebuild from the same leagues.
            ArrayList<League> leagues = inf.getLeagues();
            ModelManager.get().putInitConfig(inf.getConfig());
            ModelManager.get().putCountries(inf.getCountries());
            ModelManager.get().putLeaguesFromInit(leagues);
            ModelManager.get().getCommonModel().putGameTypes(inf.getGameTypes());
            ModelManager.get().getCommonModel().putBoard(inf.getBoard());

            // false marks this as a remote load, so onInitDone receives isLoadFromCache false.
            handleLeagueFromInit(leagues, false);
        } else {
            // A failed result reports the request name "init" to the view.
            getContract().onRequestFailed("init");
        }
    }

    /**
     * On get notifications list.
     *
     * @param resp the resp
     */
    @Callback("getNotifications")
    public void onGetNotificationsList(NotificationsResponse resp) {
        if (resp.isSuccess()) {
            List<APINotification> notifications = resp.getNotifications();
            // This counts notifications whose dialog value is zero or more; for example, values
            // -1, 0 and 2 give 2.
            int notificationAlert = 0;
            for (APINotification notification : notifications) {
                if (notification.getDialog() >= 0) {
                    notificationAlert++;
                }
            }
            ModelManager.get().getUserModel().putNotificationsList(notifications);
            // The event is posted sticky, so a subscriber that registers later still receives the
            // latest count.
            EventBus.getDefault().postSticky(new NotificationUpdateEvent(notificationAlert));
            // The contract may be null when no view is set. The list and the event are stored
            // regardless, and the view is told only when present.
            if (getContract() != null) {
                this.getContract().onGetNotificationsSuccess(notifications);
            }
        } else if (getContract() != null) {
            getContract().onGetNotificationsFailed(resp.getMessage());
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Shared ModelManager state is restored from the bundle; BaseNavPresenter overrides this
        // and onSaveInstanceState to do nothing.
        ModelManager.get().restore(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        ModelManager.get().save(outState);
    }

    /**
     * Reload the notifications of the current user.
     */
    public void reloadNotifications() {
        // This uses the same lazily created proxy as init; the reply arrives in
        // onGetNotificationsList.
        if (mLocaleApi == null) {
            mLocaleApi = RemoteProxy.reflect(API.class, this);
        }
        mLocaleApi.getNotifications(ModelManager.get().getUserModel().getUserId());
    }
}
