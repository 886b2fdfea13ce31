/*
 * Base class for binding-backed dialog fragments: onCreateView inflates a ViewBinding chosen by
 * reflection from the subclass's generic arguments, onCreateDialog styles a centred untitled
 * window, and onStart sizes the window and plays a scale-and-fade enter animation. dialogDismiss
 * plays the reverse animation before dismissing, on the view resolved by findScaleView. A content
 * observer registered in onCreate and unregistered in onDestroy watches a global navigation bar
 * setting and calls refreshWindowHeight, which shifts the decor view's top padding by the status
 * bar height. onDismiss runs an optional caller-supplied Runnable.
 */
package com.norterio.fantasyspin.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBinding;

import observer.BarHideEnableObserver;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Base DialogFragment. This base class will handle onCreateView and onCreateDialog. Subclasses
 * provide the view binding type as a generic argument.
 */
public class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
  /**
   * Optional callback run by onDismiss after the framework dismiss handling; null means nothing
   * runs.
   */
  private Runnable onDismissRunnable;
  protected VB binding;
  /**
   * View that both enter and exit animations scale; set by setScaleView or lazily filled from
   * getDefaultScaleView by findScaleView.
   */
  private View scaleView;

  /**
   * Animated dismiss: with runAnimator true the private doExitAnimator shrinks the scale view and
   * dismisses at the end, or dismisses at once if no view is found.
   */
  public void dialogDismiss() {
    if (runAnimator()) {
      doExitAnimator(findScaleView());
    } else {
      dismiss();
    }
  }

  public void dialogDismissWithoutAnimation() {
    dismiss();
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  /**
   * Grows the view from scale 0 to 1 while fading alpha from 0 to 1 over getPopupDuration
   * milliseconds, using a hardware layer during the run when ViewUtils allows it; any exception is
   * logged rather than thrown.
   */
  public void doEnterAnimator(final View view, final Animator.AnimatorListener animatorListener) {
    try {

      PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
      PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
      PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhAlpha);
      animator.addListener(
          new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
              if (ViewUtils.INSTANCE.shouldRunOnHWLayer(view)) {
                try {
                  view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } catch (Exception e) {
                  // do nothing
                }
              }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              if (ViewUtils.INSTANCE.shouldRunOnHWLayer(view)) {
                try {
                  view.setLayerType(View.LAYER_TYPE_NONE, null);
                } catch (Exception e) {
                  // do nothing
                }
              }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
          });
      animator.setDuration(getPopupDuration());
      animator.start();
    } catch (Exception e) {
      AppLogger.logException(e);
    }
  }

  /**
   * Reverse of the enter animation (scale and alpha 1 to 0) over getPopDownDuration milliseconds;
   * the caller's listener is what dismisses the dialog afterwards.
   */
  public void doExitAnimator(final View view, Animator.AnimatorListener animatorListener) {
    try {
      PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
      PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1, 0);
      PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1, 0);
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhAlpha);
      animator.setDuration(getPopDownDuration());
      animator.addListener(animatorListener);
      animator.start();
    } catch (Exception e) {
      AppLogger.logException(e);
    }
  }

  /**
   * Returns the view to animate, falling back to the dialog's decor view when no scale view is
   * set.
   */
  public View findScaleView() {
    // Without a dialog the cached scaleView is returned as is, which may be null.
    Dialog dialog = getDialog();
    if (dialog != null) {
      if (scaleView == null) {
        scaleView = getDefaultScaleView();
      }
      if (scaleView == null) {
        // The decor view fallback is returned but not cached, so a later getDefaultScaleView
        // result can still take effect.
        return dialog.getWindow().getDecorView();
      }
    }
    return scaleView;
  }

  protected VB generateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    try {
      // Requires the direct subclass to declare its type arguments; otherwise the cast or lookup
      // throws and null is returned.
      ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
      Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

      // 從泛型參數取得 binding 類別

      Class<VB> aClass =
              (Class<VB>)
                      actualTypeArguments[Math.min(1, actualTypeArguments.length - 1)];

      // The binding class is the second type argument when there are two or more, else the only
      // one: one argument gives index min(1, 0) = 0, two give index 1. Its static
      // inflate(LayoutInflater, ViewGroup, boolean) is called with attachToParent false so the
      // fragment attaches the root itself.
      Method declaredMethod =
              aClass
                      .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);

      VB ViewMyBinding =
              (VB) declaredMethod.invoke(null, inflater, container, false);

      // 自己手動 inflate

      return ViewMyBinding;
    } catch (Exception e) {
      e.printStackTrace();
      // A null binding makes onCreateView's getRoot call throw, which that method catches and
      // turns into a null view.
      return null;
    }
  }

  public VB getBinding() {
    return binding;
  }

  /**
   * Subclasses override to pick which child view animates; null falls back to the window's decor
   * view.
   */
  public View getDefaultScaleView() {
    return null;
  }

  public int getDialogHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  public int getDialogWidth() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  public Runnable getOnDismissRunnable() {
    return onDismissRunnable;
  }

  /**
   * Exit and enter durations are in milliseconds.
   */
  public long getPopDownDuration() {
    return 300;
  }

  public long getPopupDuration() {
    return 300;
  }

  public void initViews() {}

  /**
   * Default true, which makes onStart ignore getDialogHeight; the same holds for width via
   * isWidthMatchParent.
   */
  public boolean isHeightMatchParent() {
    return true;
  }

  public boolean isShowWindowMask() {
    return true;
  }

  public boolean isWidthMatchParent() {
    return true;
  }

  public void networkNotFound() {
    AlarmUtils.alert(getActivity(), getString(R.string.msg_network_not_found), R.string.btn_ok);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Watches a Settings.Global key so that navigation bar changes refresh the top padding;
    // failures are ignored and then no refresh happens.
    try {
      getContext()
          .getContentResolver()
          .registerContentObserver(
              Settings.Global.getUriFor("navigationbar_hide_bar_enabled"),
              true,
              this.mBarHideEnableObserver);
    } catch (Exception e) {
      // do nothing
    }
  }

  @Override
  public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);

      // Must run before any content is set on the window, which is why it sits in onCreateDialog.
      window.requestFeature(Window.FEATURE_NO_TITLE);
      if (isShowWindowMask()) {
        window
            .getDecorView()
            .setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.dialog_window_background));
      } else {
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
      }
      // isInit true means only the padding-add branch can act here; restoring an earlier padding
      // is left to later observer callbacks.
      refreshWindowHeight(window, true);
    }
    return dialog;
  }

  @Override
  public View onCreateView(
      @NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    try {
      binding = generateViewBinding(inflater, container, savedInstanceState);
      return binding.getRoot();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public void onDestroy() {
    try {
      getContext().getContentResolver().unregisterContentObserver(mBarHideEnableObserver);
    } catch (Exception e) {
      // do nothing
    }
    super.onDestroy();
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    // Runs after super.onDismiss so the fragment's own dismissal handling is complete first.
    if (this.onDismissRunnable != null) {
      this.onDismissRunnable.run();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Back presses and outside touches cannot close the dialog; only explicit dismiss calls do.
    setCancelable(false);
    // safety check
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      int width = getDialogWidth();
      // height calculation
      int height = getDialogHeight();
      // Only a concrete pixel height is grown by the decor's top padding, so the status bar
      // padding added by refreshWindowHeight does not eat content; for example 400 with a 72 top
      // padding becomes 472. The WRAP_CONTENT and MATCH_PARENT sentinels are passed through
      // unchanged.
      if (height != ViewGroup.LayoutParams.WRAP_CONTENT
          && height != ViewGroup.LayoutParams.MATCH_PARENT) {
        height += getDialog().getWindow().getDecorView().getPaddingTop();
      }
      // match parent setting
      if (isHeightMatchParent()) {
        height = ViewGroup.LayoutParams.MATCH_PARENT;
      }
      if (isWidthMatchParent()) {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
      }
      // apply to current window
      dialog.getWindow().setLayout(width, height);
    }

    // Enter animation plays on every onStart, including returns from the background, while
    // runAnimator is true.
    if (runAnimator()) {
      doEnterAnimator(
          findScaleView(),
          new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
              if (dialogFragmentWeakReference != null) {
                final BaseDialogFragment baseDialogFragment = dialogFragmentWeakReference.get();
                if (baseDialogFragment != null && !requireActivity().isFinishing()) {
                  try {
                    baseDialogFragment.dismiss();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
          });
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Adds the status bar height to the top padding of the window's decor view when the navigation
   * bar is not enabled, otherwise restores the previous top padding (not on first creation).
   *
   * @param window
   */
  protected void refreshWindowHeight(Window window, boolean isInit) {
    // With the navigation bar setting off, the current top padding is remembered and the status
    // bar height added to it: padding 0 and status bar 72 give 72.
    if (!ViewUtils.INSTANCE.isEnableNavigationBar(getContext())) {
      lastPaddingTop = window.getDecorView().getPaddingTop();
      int statusBarHeightOnCreate =
          ViewUtils.INSTANCE.getStatusBarHeightOnCreate(FantasySpinApplication.getInstance());

      window
          .getDecorView()
          .setPadding(
              window.getDecorView().getPaddingLeft(),
              statusBarHeightOnCreate + lastPaddingTop,
              window.getDecorView().getPaddingRight(),
              window.getDecorView().getPaddingBottom());
    } else {
      // Restores the remembered padding only on observer refreshes and only if one was ever
      // recorded as non-zero.
      if (!isInit && lastPaddingTop != 0) {
        window
            .getDecorView()
            .setPadding(
                window.getDecorView().getPaddingLeft(),
                lastPaddingTop,
                window.getDecorView().getPaddingRight(),
                window.getDecorView().getPaddingBottom());
      }
    }
  }

  /**
   * Returns if should run animator. Default is true
   */
  public boolean runAnimator() {
    return true;
  }

  public void setOnDismissRunnable(Runnable onDismissRunnable) {
    this.onDismissRunnable = onDismissRunnable;
  }

  public void setScaleView(View scaleView) {
    this.scaleView = scaleView;
  }

  /**
   * Shows the message as toast
   *
   * @param message the toast message
   */
  protected void toast(final String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Top padding seen before the status bar height was last added; 0 until refreshWindowHeight
   * takes its first branch.
   */
  private int lastPaddingTop = 0;

  private @NonNull void doExitAnimator(final View view) {
    // No view to animate, so the dialog is dismissed directly, with any exception logged.
    if (view == null) {
      try {
        dismiss();
      } catch (Exception e) {
        AppLogger.logException(e);
      }
    } else {
      doExitAnimator(
          view,
          new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
              if (ViewUtils.INSTANCE.shouldRunOnHWLayer(view)) {
                try {
                  view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } catch (Exception e) {
                  // do nothing
                }
              }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              if (dialogFragmentWeakReference != null) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(view)) {
                  try {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                  } catch (Exception e) {
                    // do nothing
                  }
                }
                final BaseDialogFragment baseDialogFragment = dialogFragmentWeakReference.get();
                // Dismisses only while the activity is alive and the fragment is still visible, so
                // a dismiss that already happened during the animation is not repeated.
                if (baseDialogFragment != null
                    && getActivity() != null
                    && !getActivity().isFinishing()) {
                  if (baseDialogFragment.isVisible()) {
                    try {
                      baseDialogFragment.dismiss();
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                }
              }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
          });
    }
  }

  /**
   * Handler is built on the constructing thread's looper, so the fragment must be created on a
   * looper thread such as the main thread; the observer's callbacks are posted there.
   */
  private BarHideEnableObserver mBarHideEnableObserver =
      new BarHideEnableObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
          super.onChange(selfChange);
          // Goes through the weak reference, which is assigned below during construction, before
          // any callback can arrive.
          if (dialogFragmentWeakReference.get() != null) {
            refreshWindowHeight(dialogFragmentWeakReference.get().getDialog().getWindow(), false);
          }
        }
      };

  /**
   * Weak self-reference used by the animation and observer callbacks to reach this fragment.
   */
  private WeakReference<BaseDialogFragment> dialogFragmentWeakReference =
      new WeakReference<BaseDialogFragment>(this);
}
