/*
 * Gives activities a top bar, an optional banner ad and a one-at-a-time dialog queue, all driven
 * by EventBus events. onCreate inflates a view binding chosen by reflection, binds views, then
 * looks up the nav bar inside the binding root. A FantasyUIEvent sets the top bar mode, the header
 * background and the page background, or swaps the bar for a banner ad. Notification events start
 * a presenter reload, and its result is summed into a win dialog or a task reward dialog placed at
 * the head of the queue. Each dialog's dismiss step removes it from the queue and schedules the
 * next through a 300 ms debounced handler.
 */
package com.norterio.fantasyspin.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.AbsTopBar;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.event.BalanceEvent;
import com.norterio.fantasyspin.event.NotificationReceivedEvent;
import com.norterio.fantasyspin.event.NotificationUpdateEvent;
import com.norterio.fantasyspin.event.SettingChangedEvent;
import com.norterio.fantasyspin.event.SettingDialogDismissEvent;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import badge.BadgeCounter;
import app.ui.binding.MainActivityBinding;
import dialogs.TaskRewardDialog;
import dialogs.YouWonDialog;
import services.AdHelper;
import services.AnalyticsTracker;
import tasks.ChooseImageTask;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type, and VB is the binding type that doSetContentView reads from the
 * subclass's second type argument.
 */
public class BaseNavBarActivity<P extends BasePresenter,VB extends ViewBinding> extends BaseActivity<P> {

    /**
     * Request code for the image picker, used to recognise its result in onActivityResult.
     */
    public static final int PICK_PHOTO_FOR_AVATAR = 12344;


    /**
     * ButterKnife binds these fields in onCreate with optional lookups, so each stays null when
     * the layout lacks its id.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.stubNaviAdView)
    ViewStub stubNaviAdView;

    @BindView(R.id.frameNavi)
    FrameLayout frameNavi;

    /**
     * Created on the first ad-mode UI event, set to null again after five failed loads in
     * AdHiddenOnLoadFailed mode, and destroyed in onDestroy.
     */
    AdManagerAdView adView;

    /**
     * Found by R.id.nav_bar in the binding root; it stays null when binding failed or the layout
     * has no nav bar, so every use goes through getTopBar with a null check.
     */
    AbsTopBar navBar;
    /**
     * Assigned only by doSetContentView; it stays null when the reflective inflate throws, which
     * is why onCreate checks getBinding.
     */
    @NonNull
    private VB _binding;

    /**
     * Fallback used when the subclass's type argument is not a concrete binding class; subclasses
     * override it to supply their own.
     */
    protected Class<VB> getViewBindingClass() {
        return (Class<VB>) MainActivityBinding.class;
    }

    private void doSetContentView() {
        Class<VB> viewBindingClass;
        try {
            // The cast on the next line requires the runtime class's direct superclass to carry
            // type arguments. If it does not, the outer catch leaves the activity with no content
            // view and no binding.
            Type type = getClass().getGenericSuperclass();
            ParameterizedType paramType = (ParameterizedType) type;
            Type[] argTypes = paramType.getActualTypeArguments();
            try {
                // Index 1 is taken when there are two arguments and index 0 when there is only
                // one. For example, Foo extends BaseNavBarActivity<FooPresenter, FooBinding>
                // yields FooBinding. A type variable argument fails the Class cast and falls back.
                Class<?> modelClass = (Class<?>) argTypes[Math.min(1, argTypes.length - 1)];  // the second one
                if (isViewBindingClass(modelClass)) {
                    viewBindingClass = (Class<VB>) modelClass;
                } else {
                    viewBindingClass = getViewBindingClass();
                }
            } catch (Exception c) {
                // the type argument is not a concrete class
                viewBindingClass = getViewBindingClass();
            }

            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // The binding's static inflate(LayoutInflater) is found by reflection and invoked with
            // a null receiver.
            Method method = viewBindingClass.getMethod("inflate", LayoutInflater.class);
            this._binding = (VB) method.invoke(null, layoutInflater);
            // The binding root becomes the content view, so ButterKnife and findViewById can
            // search it afterwards.
            setContentView(_binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A class counts as a view binding when it itself declares inflate(LayoutInflater) or
     * bind(View). getDeclaredMethod ignores inherited methods.
     */
    public boolean isViewBindingClass(Class<?> cls) {
        try {
            cls.getDeclaredMethod("inflate", LayoutInflater.class);
            return true;
        } catch (NoSuchMethodException e1) {
            try {
                cls.getDeclaredMethod("bind", View.class);
                return true;
            } catch (NoSuchMethodException e2) {
                return false;
            }
        }
    }

    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Content and bindings are set up before super.onCreate, so the bound fields and navBar
        // already exist while the base class creates itself.
        doSetContentView();
        ButterKnife.bind(this);
        AppLogger.debug("BaseNavBarActivity onCreate binding="+getBinding());
        if (getBinding() != null) {
            navBar = getBinding().getRoot().findViewById(R.id.nav_bar);
        }
        super.onCreate(savedInstanceState);
        // Identifies the current user id to analytics on every creation of the activity.
        String userId = ModelManager.get().getUserModel().getUserId();
        AnalyticsTracker.INSTANCE.identify(this, userId);

        // Replays the last sticky count so the badge is right even when the update was posted
        // before this activity subscribed.
        initNotificationCount();

        if (getTopBar() != null) {
            // When the top bar's setting dialog closes, onSettingDialogDismiss posts a
            // SettingDialogDismissEvent.
            getTopBar().setOnSettingDialogDismissRunnable(() -> {
                onSettingDialogDismiss();
            });
        }
    }

    public void initNotificationCount() {
        // A null result means no NotificationUpdateEvent has been posted yet, and the count is
        // left untouched.
        NotificationUpdateEvent event = EventBus.getDefault().getStickyEvent(NotificationUpdateEvent.class);
        if (event != null) {
            onNotificationUpdate(event);
        }
    }
    
    public void reloadNotifications() {
        ((BasePresenter)getPresenter()).reloadNotifications();
    }

    @Override
    protected void onDestroy() {
        // The ad view is removed from its parent before destroy. The finally block clears the
        // field even if removal or destroy throws, so super.onDestroy always runs.
        try {
            if (adView != null) {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            adView = null;
        }
        super.onDestroy();
    }

    public void pickImage() {
        // The picker is started once the permission stream emits, whatever the boolean grant
        // result is. Only an error on the stream is logged instead.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(result -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
        }, e -> {
            AppLogger.logException(e);
        });
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    /**
     * Holds the activity through a weak reference, so pending delayed messages do not keep it
     * reachable. Message what 1 is the only case handled, and it shows the queue head.
     */
    public static class DialogDisplayHandler extends Handler {
        private WeakReference<BaseNavBarActivity<?, ?>> refActivity;

        public DialogDisplayHandler(BaseNavBarActivity<?, ?> activity) {
            refActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity has been collected, so the message is dropped.
            if (refActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    refActivity.get().showNextDialogInternal();
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is handled, and a result without data is ignored.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Loads the chosen URI scaled to 300x300 without caching. On success the URI and the
            // bitmap go to ChooseImageTask; a failure is only logged.
            ImageLoader.getInstance().loadImage(data.getData().toString(), new ImageSize(300, 300), PictureUtils.getNoCacheDisplayImageOptions(), new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    AppLogger.info("load choose image failed:" + failReason.getCause());
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    AppLogger.info("load choose image onLoadingComplete");
                    new ChooseImageTask(BaseNavBarActivity.this, data.getData(), loadedImage).execute();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        }
    }

    /**
     * Appends the dialog once and ignores duplicates. showNow displays it only when it is already
     * at the head; otherwise it waits until the dialogs before it are dismissed.
     */
    public void putDialog(BaseDialogFragment dialog, boolean showNow) {
        if (!dialogQueue.contains(dialog)) {
            dialogQueue.add(dialog);
        }
        if (showNow && dialogQueue.peek() == dialog) {
            showNextDialog();
        }
    }

    /**
     * Inserts the dialog at index, ignoring duplicates. Index 0 puts it at the head, so with
     * showNow it is the next one shown.
     */
    public void putDialog(int index, BaseDialogFragment dialog, boolean showNow) {
        if (!dialogQueue.contains(dialog)) {
            dialogQueue.add(index, dialog);
        }
        if (showNow && dialogQueue.peek() == dialog) {
            showNextDialog();
        }
    }

    /**
     * Takes the dialog out of the queue without dismissing it.
     */
    public void removeDialog(BaseDialogFragment dialog) {
        dialogQueue.remove(dialog);
    }

    public void clearDialogQueue() {
        dialogQueue.clear();
    }

    /**
     * The head is the dialog that is showing or due next. Entries leave through the dismiss
     * runnable set in showNextDialogInternal, or through removeDialog or clearDialogQueue.
     */
    private LinkedList<BaseDialogFragment> dialogQueue = new LinkedList<>();

    /**
     * Created while the activity is constructed, so it posts to that thread's looper.
     */
    private Handler dialogHandler = new DialogDisplayHandler(this);

    /**
     * Shows the queue head unless it is already added or visible.
     */
    private void showNextDialogInternal() {
        BaseDialogFragment dialog = dialogQueue.peek();
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isAdded() || dialog.isVisible()) {
                return;
            }

            // Wraps the dialog's own dismiss runnable. On dismiss it runs the original, drops this
            // dialog wherever it stands, and schedules the next one. A YouWonDialog does not
            // schedule the next, so the queue waits for the next putDialog with showNow or
            // showNextDialog call.
            Runnable originalRunnable = dialog.getOnDismissRunnable();
            dialog.setOnDismissRunnable(() -> {
                if (originalRunnable != null) {
                    originalRunnable.run();
                }
                // Removes the dismissed dialog itself, wherever it now stands in the queue.
                dialogQueue.remove(dialog);
                if (!(dialog instanceof YouWonDialog)) {
                    showNextDialog();
                }
            });

            // The tag used below carries a timestamp suffix, so this lookup only matches a
            // fragment added elsewhere under the bare simple name.
            if (getSupportFragmentManager().findFragmentByTag(dialog.getClass().getSimpleName()) != null) {
                return;
            }

            if (!dialog.isAdded() && !dialog.isVisible()) {
                // The timestamp suffix gives each show a distinct fragment tag.
                dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName() + "-" + System.currentTimeMillis());
            }
        } catch (Exception e) {
            // On failure the dialog stays at the head of the queue and the exception is logged and
            // reported to Crashlytics.
            AppLogger.logException(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void refreshAd() {
        if (getAdView() != null) {
            // Reloads the banner with the same request arguments as the first load; it does
            // nothing when no ad view exists.
            AdHelper.loader.loadAd(getAdView(), new AdHelper.AdRequest(null, null, 5, AdHelper.AdRequest.Targeting.create()));
        }
    }

    /**
     * Set by the first qualifying NotificationReceivedEvent and cleared once the reload result is
     * handled. Plain reloads from onResume or badge updates therefore never open reward dialogs.
     */
    boolean receivedEvent = false;
    /**
     * Lets the banner be set up only once per activity; a repeat ad-mode event returns early,
     * before the header and background steps below.
     */
    boolean alreadyLoadNaviAd = false;

    @Override
    public void onEventMainThread(GrandroidActivity.UISettingEvent event) {
        super.onEventMainThread(event);
        // Other UISettingEvent types are handled only by the superclass.
        if (event instanceof FantasyUIEvent) {
            FantasyUIEvent evt = (FantasyUIEvent) event;
            if (evt.showType == NavBarShowType.DoNotAnything) {
                return;
            }
            if (getTopBar() != null && evt.showType == NavBarShowType.logo) {
                getTopBar().enableLogo();
            } else if (getTopBar() != null && evt.showType == NavBarShowType.menu) {
                getTopBar().enableBack();
            } else if (getTopBar() != null && evt.showType == NavBarShowType.back) {
                getTopBar().enableBack();
            } else if (getTopBar() != null && (evt.showType == NavBarShowType.AdView || evt.showType == NavBarShowType.AdHiddenOnLoadFailed)) {
                if (alreadyLoadNaviAd) {
                    return;
                }

                alreadyLoadNaviAd = true;
                getTopBar().setVisibility(View.GONE);

                if (getAdView() == null) {
                    adView = (AdManagerAdView) LayoutInflater.from(FantasySpinApplication.getAppContext()).inflate(R.layout.view_ad_small_banner, null, false);
                    frameNavi.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 50)));

                }

                // The bar is put in back mode so it is usable if a failed ad is later removed.
                if (evt.showType == NavBarShowType.AdHiddenOnLoadFailed) {
                    getTopBar().enableBack();
                }

                getAdView().setVisibility(View.VISIBLE);


                if (getAdView() != null) {
                    getAdView().setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            // The listener captures evt, so only AdHiddenOnLoadFailed mode reacts.
                            // When the loader's failure count for this view is exactly 5, the bar
                            // is shown again and the banner is detached and cleared.
                            // alreadyLoadNaviAd stays true, so no banner is recreated afterwards.
                            if (evt.showType == NavBarShowType.AdHiddenOnLoadFailed) {
                                AppLogger.info("Load ad failed: " + error + " failed count= " + AdHelper.loader.getFailCount(getAdView()));
                                if (AdHelper.loader.getFailCount(getAdView()) == 5 && getAdView() != null) {
                                    getTopBar().setVisibility(View.VISIBLE);
                                    getAdView().setVisibility(View.GONE);
                                    frameNavi.removeView(adView);
                                    adView = null;
                                    AppLogger.info("remove adview");
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // After a successful load in AdHiddenOnLoadFailed mode, the top bar is
                            // hidden again in favour of the banner.
                            if (evt.showType == NavBarShowType.AdHiddenOnLoadFailed) {
                                AppLogger.info("Load ad succeed");
                                getTopBar().setVisibility(View.GONE);
                                getAdView().setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    AdHelper.loader.loadAd(getAdView(), new AdHelper.AdRequest(null, null, 5, AdHelper.AdRequest.Targeting.create()));
                }
            }

            // Every showType other than Disable, the two ad modes included, leaves the top bar
            // visible here. The ad listener hides it again only after onAdLoaded in
            // AdHiddenOnLoadFailed mode.
            if (getTopBar() != null && evt.showType == NavBarShowType.Disable) {
                getTopBar().setVisibility(View.GONE);
            } else if (getTopBar() != null) {
                getTopBar().setVisibility(View.VISIBLE);
            }

            // Only NBA, MLB and NHL change the header background; any other league keeps the
            // current one.
            if ((getTopBar() != null && evt.headerType == LeagueType.NBA)) {
                getTopBar().setHeaderBackgroundResource(R.drawable.gameselection_header_bg_red);
            } else if ((getTopBar() != null && evt.headerType == LeagueType.MLB)) {
                getTopBar().setHeaderBackgroundResource(R.drawable.mlb_header_bg);
            } else if ((getTopBar() != null && evt.headerType == LeagueType.NHL)) {
                getTopBar().setHeaderBackgroundResource(R.drawable.nhl_header_bg);
            }

            // The background is set from resBg on every FantasyUIEvent that gets this far,
            // provided iv_bg was bound.
            if (ivBg != null) {
                ivBg.setImageResource(evt.resBg);
            }
        }
    }

    @Override
    public void onGetNotificationsSuccess(@NonNull List<APINotification> notifications) {
        AppLogger.debug("onGetNotificationsSuccess: " + notifications.size() + ", receivedEvent=" + receivedEvent);
        // Only a reload started by onNotificationReceived is turned into dialogs.
        if (receivedEvent) {
            int chips = 0;
            int tokens = 0;
            int taskChips = 0;
            int taskTokens = 0;
            boolean hasWonTournament = false;
            boolean hasTaskReward = false;
            for (APINotification notification : notifications) {
                // A Winning notification is counted only as a win, even if its type is offerwall.
                // Null offerwall reward amounts count as 0.
                if (notification.getDialog() == NotificationDialogType.Winning) {
                    chips += notification.getPlace().getChip();
                    tokens += notification.getPlace().getToken();
                    hasWonTournament = true;
                } else if ("offerwall".equals(notification.getType())) {
                    taskChips += notification.getReward().getChip() != null ? notification.getReward().getChip() : 0;
                    taskTokens += notification.getReward().getToken() != null ? notification.getReward().getToken() : 0;
                    hasTaskReward = true;
                }
            }

            // Task reward     notification.getType() = offerwall
            // Tournament won  notification.getDialog() = 1
            AppLogger.debug("onGetNotificationsSuccess, hasWonTournament= " + hasWonTournament + ", hasTaskReward=" + hasTaskReward);
            // A win takes precedence. Two wins of 100 and 50 chips plus an offerwall reward of 20
            // tokens give showYouWonDialog(150, 0, true), and the task totals are not shown this
            // time.
            if (hasWonTournament) {
                showYouWonDialog(chips, tokens, hasTaskReward);
            } else if (hasTaskReward) {
                showTaskRewardDialog(taskChips, taskTokens);
            }
            // Cleared even when neither dialog was shown, so the next qualifying event can start a
            // new reload.
            receivedEvent = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationReceived(NotificationReceivedEvent event) {
        if (event.isShown()) {
            int type = event.getType();
            // Only shown events of type 1 or 9 count. The first one starts a reload; later ones
            // are ignored until the result has been handled.
            if (type == 1 || type == 9) {
                if (!receivedEvent) {
                    receivedEvent = true;
                    ((BasePresenter)getPresenter()).reloadNotifications();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationUpdate(NotificationUpdateEvent event) {
        // A reload request refetches notifications. Otherwise the launcher badge is updated on a
        // new single-thread executor, and the top bar count on the main thread.
        if (event.reload) {
            ((BasePresenter) getPresenter()).reloadNotifications();
        } else {
            Executors.newSingleThreadExecutor().submit(() -> BadgeCounter.update(FantasySpinApplication.getAppContext(), event.count));
            if (getTopBar() != null) {
                getTopBar().setNotificationCount(event.count);
            }
        }
    }

    @Override
    protected void onPause() {
        AppLogger.info("onPause:" + youWonDialog);
        // Exceptions are swallowed so super.onPause always runs. The win dialog is closed without
        // animation, and the banner is paused.
        try {
            if (youWonDialog != null) {
                youWonDialog.dialogDismissWithoutAnimation();
            }

            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BasePresenter) getPresenter()).reloadNotifications();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only one win dialog may be pending at a time, and zero amounts show nothing. On dismiss it
     * reloads notifications, runs the afterCollectYouWonReward hook unless waitCollectReward is
     * set, and frees the slot.
     */
    public void showYouWonDialog(int chips, int tokens, boolean waitCollectReward) {
        if (youWonDialog != null) {
            AppLogger.info("showYouWonDialog blocked");
            return;
        }

        if (chips == 0 && tokens == 0) {
            return;
        }

        Currency currency = null;
        // Nonzero chips and nonzero tokens give CHIPS_AND_TOKENS. Otherwise zero tokens give
        // CHIPS, and zero chips give TOKEN; for example 0 chips and 3 tokens gives TOKEN.
        if (chips != 0 && tokens != 0) {
            currency = Currency.CHIPS_AND_TOKENS;
        } else if (tokens == 0) {
            currency = Currency.CHIPS;
        } else if (chips == 0) {
            currency = Currency.TOKEN;
        }

        youWonDialog = YouWonDialog.Factory.create(chips, tokens, currency);

        AppLogger.info("showYouWonDialog");

        youWonDialog.setOnDismissRunnable(() -> {
            ((BasePresenter) getPresenter()).reloadNotifications();
            if (!waitCollectReward) {
                 afterCollectYouWonReward();
            }
            youWonDialog   = null;
        });
        // Placed at the head of the queue and shown now, ahead of any dialogs already waiting.
        putDialog(0, youWonDialog, true);
    }

    /**
     * Empty hook for subclasses. It runs after a task reward dialog is dismissed, and after a win
     * dialog when waitCollectReward was false.
     */
    public void afterCollectYouWonReward() {

    }

    /**
     * Same guard and currency rules as showYouWonDialog. On dismiss it always runs the
     * afterCollectYouWonReward hook.
     */
    public void showTaskRewardDialog(int chips, int tokens) {
        if (taskRewardDialog != null) {
            AppLogger.info("showTaskRewardDialog blocked");
            return;
        }

        if (chips == 0 && tokens == 0) {
            return;
        }

        Currency currency = null;
        if (chips != 0 && tokens != 0) {
            currency = Currency.CHIPS_AND_TOKENS;
        } else if (tokens == 0) {
            currency = Currency.CHIPS;
        } else if (chips == 0) {
            currency = Currency.TOKEN;
        }

        taskRewardDialog = TaskRewardDialog.Factory.create(chips, tokens, currency);

        AppLogger.info("showYouWonDialog");

        taskRewardDialog.setOnDismissRunnable(() -> {
            ((BasePresenter) getPresenter()).reloadNotifications();
            afterCollectYouWonReward();
            taskRewardDialog   = null;
        });
        putDialog(0, taskRewardDialog, true);
    }

    /**
     * Non-null while the matching dialog is pending or showing; that is what blocks a second one.
     */
    private YouWonDialog youWonDialog;
    private TaskRewardDialog taskRewardDialog;

    /**
     * Debounces display. Each call cancels the pending what-1 message and posts a new one 300 ms
     * later, so calls at 0 ms and 100 ms give one attempt at 400 ms.
     */
    public synchronized void showNextDialog() {
        Message msg = Message.obtain();
        msg.what = 1;
        dialogHandler.removeMessages(1);
        dialogHandler.sendMessageDelayed(msg, 300);
    }

    public YouWonDialog getYouWonDialog() {
        return youWonDialog;
    }

    public void onSettingDialogDismiss() {
        EventBus.getDefault().post(new SettingDialogDismissEvent());
    }

    /**
     * Forwards the balances to the top bar. tickets may be null and is passed through unchanged.
     */
    public void updateCurrency(int tokens, int chips, Integer tickets, boolean toChange) {
        if (getTopBar() != null) {
            getTopBar().setToken(tokens, toChange);
            getTopBar().setChip(chips, toChange);
            getTopBar().setTicket(tickets, toChange);
        }
    }
    public AbsTopBar getTopBar(){
        return navBar;
    }
    @Override
    public void onSettingChanged(SettingChangedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyUpdate(BalanceEvent event) {
        // Balance events always update with toChange set to true.
        updateCurrency(event.tokens, event.chips, event.tickets, true);
    }
    /**
     * Null when the reflective inflate in doSetContentView failed.
     */
    public @NonNull VB getBinding() {
        return _binding;
    }
}
