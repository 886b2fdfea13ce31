/*
 * Gives one static setter for each of ten View transform properties: alpha, pivot X and Y,
 * rotation about three axes, scale X and Y, and translation X and Y. Every public method has the
 * same two-way branch, and the nested DirectViewSetter holds the plain View calls for the side
 * that does not use the proxy. The class keeps no state of its own, so its methods may be called
 * in any order.
 */
package ui.animation;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

/**
 * Static setters for View transform properties. Each call reads NEEDS_PROXY again, then writes
 * through AnimatorProxy.wrap or directly to the View.
 */
public final class ViewAnimatorCompat {
   public static void setAlpha(View view, float value) {
      // When the flag is set, the value goes to the proxy wrapper for this view rather than to the
      // View; NineOldAndroids sets this flag on platforms whose View lacks these setters.
      if (AnimatorProxy.NEEDS_PROXY) {
         // The wrapper is fetched again on every call, so no reference to it is kept here between
         // calls.
         AnimatorProxy.wrap(view).setAlpha(value);
      } else {
         DirectViewSetter.setAlpha(view, value);
      }
   }

   public static void setPivotX(View view, float value) {
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setPivotX(value);
      } else {
         DirectViewSetter.setPivotX(view, value);
      }
   }

   public static void setPivotY(View view, float value) {
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setPivotY(value);
      } else {
         DirectViewSetter.setPivotY(view, value);
      }
   }

   public static void setRotation(View view, float value) {
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setRotation(value);
      } else {
         DirectViewSetter.setRotation(view, value);
      }
   }

   public static void setRotationX(View view, float value) {
      // Rotation about X and Y follows the same branch as plain rotation; on the proxy path the
      // wrapper applies it, not the View.
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setRotationX(value);
      } else {
         DirectViewSetter.setRotationX(view, value);
      }
   }

   public static void setRotationY(View view, float value) {
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setRotationY(value);
      } else {
         DirectViewSetter.setRotationY(view, value);
      }
   }

   public static void setScaleX(View view, float value) {
      // Scale is handled like the other properties: the value passes through unchanged, and 1
      // leaves the size as it is.
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setScaleX(value);
      } else {
         DirectViewSetter.setScaleX(view, value);
      }
   }

   public static void setScaleY(View view, float value) {
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setScaleY(value);
      } else {
         DirectViewSetter.setScaleY(view, value);
      }
   }

   public static void setTranslationX(View view, float value) {
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setTranslationX(value);
      } else {
         DirectViewSetter.setTranslationX(view, value);
      }
   }

   public static void setTranslationY(View view, float value) {
      // Translation likewise passes the raw value to whichever target the flag selects.
      if (AnimatorProxy.NEEDS_PROXY) {
         AnimatorProxy.wrap(view).setTranslationY(value);
      } else {
         DirectViewSetter.setTranslationY(view, value);
      }
   }

   /**
    * Keeps every direct View setter in its own class, reached only on the non-proxy branch, so
    * these View methods are called only when NEEDS_PROXY is false.
    */
   private static final class DirectViewSetter {
      static void setAlpha(View view, float alpha) {
         view.setAlpha(alpha);
      }

      static void setPivotX(View view, float pivotX) {
         view.setPivotX(pivotX);
      }

      static void setPivotY(View view, float pivotY) {
         view.setPivotY(pivotY);
      }

      static void setRotation(View view, float rotation) {
         view.setRotation(rotation);
      }

      static void setRotationX(View view, float rotationX) {
         view.setRotationX(rotationX);
      }

      static void setRotationY(View view, float rotationY) {
         view.setRotationY(rotationY);
      }

      static void setScaleX(View view, float scaleX) {
         view.setScaleX(scaleX);
      }

      static void setScaleY(View view, float scaleY) {
         view.setScaleY(scaleY);
      }

      static void setTranslationX(View view, float translationX) {
         view.setTranslationX(translationX);
      }

      static void setTranslationY(View view, float translationY) {
         // Each method passes the value through unchanged, in the View setter's own units: pixels
         // for translation and degrees for rotation.
         view.setTranslationY(translationY);
      }
   }
}
