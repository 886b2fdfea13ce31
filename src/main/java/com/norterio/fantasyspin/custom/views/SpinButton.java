/*
 * Builds a spin control by reading up to four styled attributes into fields, inflating a layout
 * into this FrameLayout and pushing those fields onto the bound child views through
 * onParamsChanged. Callers switch between a currency layout and a plain spin label with
 * disableCurrency and enableCurrency, set the count text with setRemain, and drive a spinning ring
 * with startSpinButtonLoop and stopSpinButtonLoop. The four fields and the children's view state
 * are carried through SavedState. The saved layout params and rotateLoopAnimation are shared
 * between paired methods, so each restore or stop call relies on its partner having run first.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.ViewUtils;
import com.norterio.fantasyspin.AttrIdTable;

public class SpinButton extends FrameLayout {
    @BindView(R.id.iv_spin)
    ImageView ivSpin;

    @BindView(R.id.iv_loop)
    ImageView ivLoop;

    /**
     * Kept so stopSpinButtonLoop can change the repeat count of the running rotation; it is null
     * until startSpinButtonLoop runs, and each start call replaces it.
     */
    RotateAnimation rotateLoopAnimation;

    @BindView(R.id.tv_spin_count)
    FSTextView tvSpinCount;

    @BindView(R.id.tv_spin_count_shadow)
    FSTextView tvSpinCountShadow;

    @BindView(R.id.tv_spins_left)
    FSTextView tvSpinsLeft;

    /**
     * Copies of the count and shadow label params, taken by disableCurrency before it edits the
     * live params in place; enableCurrency puts them back. Both stay null until disableCurrency
     * runs.
     */
    ConstraintLayout.LayoutParams shadowLayoutParams;
    ConstraintLayout.LayoutParams defualtLayoutParams;


    private int buttonDrawableResId = R.drawable.btn_spin;
    private int swishLoopDrawableResId = R.drawable.btn_swish_loop;
    /**
     * -1 marks the text color and size as unset, so onParamsChanged leaves tvSpinsLeft with the
     * values from its layout.
     */
    private int buttonTextColor = -1;
    private int buttonTextSize = -1;

    public SpinButton(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    private void init(@NonNull Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        applyStyle(context, attrs, defStyleAttr, defStyleRes);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_spin_button,
                this, true);
        ButterKnife.bind(this, view);
        onParamsChanged();
    }

    /**
     * Reapplies all four fields on each call, so changing one of them, as setSpinDrawable does,
     * also re-sets the others. Only tvSpinsLeft gets the text size and color; the count labels
     * keep their own.
     */
    private void onParamsChanged() {
        ivLoop.setImageResource(swishLoopDrawableResId);
        ivSpin.setImageResource(buttonDrawableResId);
        // The size is in raw pixels because applyStyle reads it with getDimensionPixelOffset; for
        // example, 18dp at density 2 arrives here as 36.
        if (buttonTextSize != -1) {
            tvSpinsLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }

        if (buttonTextColor != -1) {
            tvSpinsLeft.setTextColor(buttonTextColor);
        }
    }


    private void restoreAllView() {
        //no op
    }

    protected void applyStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIdTable.SpinButton,
                defStyleAttr, defStyleRes);
        // The case numbers are indices into AttrIdTable.SpinButton in that array's order, so
        // reordering it breaks this mapping. getIndex only yields attributes that are present. An
        // absent one leaves its field at its initial value rather than taking the fallback passed to the
        // getter.
        if (ta != null) {
            int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = ta.getIndex(i);
                switch (attr) {
                    // button drawable
                    case 0:
                        buttonDrawableResId = ta.getResourceId(attr,
                                R.drawable.btn_spin);
                        break;

                    // text color
                    case 1:
                        buttonTextColor = ta.getColor(attr, ContextCompat.getColor(context, R.color.spin_grey));
                        break;

                    // text size
                    case 2:
                        buttonTextSize = ta.getDimensionPixelOffset(attr, -1);
                        break;

                    // swish loop drawable
                    case 3:
                        swishLoopDrawableResId = ta.getResourceId(attr,
                                R.drawable.btn_swish_loop);
                        break;
                }
            }
            // Recycled once after the loop, because every getter above reads from this array.
            ta.recycle();
        }
    }

    public SpinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SpinButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }


    public SpinButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Switches the count labels to the plain spin text: hides tvSpinsLeft, centers both labels
     * vertically with zero bias offset and shrinks them to dp_20.
     */
    public void disableCurrency() {



        // The copies are needed because getLayoutParams returns the live objects, which the lines
        // below change in place. A second call without enableCurrency in between would copy the
        // already changed params, and enableCurrency would then restore the changed layout.
        defualtLayoutParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) tvSpinCount.getLayoutParams());
        shadowLayoutParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) tvSpinCountShadow.getLayoutParams());

        // INVISIBLE keeps the label's space in the layout, where GONE would free it.
        tvSpinsLeft.setVisibility(INVISIBLE);
        tvSpinCount.setText(getContext().getString(R.string.text_spin));
        tvSpinCountShadow.setText(getContext().getString(R.string.text_spin));

        // These are the same objects the views hold, not the copies made above.
        ConstraintLayout.LayoutParams layoutParams =  (ConstraintLayout.LayoutParams) tvSpinCount.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) tvSpinCountShadow.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        // The shadow keeps a dp_1 top margin so it sits just below the main label, whose margins
        // all go to zero.
        layoutParams2.setMargins(0,getResources().getDimensionPixelSize(R.dimen.dp_1), 0, 0);
        layoutParams.verticalBias = 0.5f;
        layoutParams2.verticalBias = 0.5f;


        tvSpinCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_20));
        tvSpinCountShadow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_20));

        tvSpinCount.setLayoutParams(layoutParams);
        tvSpinCount.requestLayout();
        tvSpinCountShadow.setLayoutParams(layoutParams2);
        tvSpinCountShadow.requestLayout();

    }


    /**
     * Reverses disableCurrency by restoring the dp_28 text size, the saved params and tvSpinsLeft.
     * It needs disableCurrency to have run, since the saved params are null before that. The spin
     * text set by disableCurrency stays until setRemain replaces it.
     */
    public void enableCurrency() {
        tvSpinCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_28));
        tvSpinCountShadow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_28));

        tvSpinCount.setLayoutParams(defualtLayoutParams);
        tvSpinCountShadow.setLayoutParams(shadowLayoutParams);

        tvSpinsLeft.setVisibility(VISIBLE);
    }




    /**
     * Expects the state built by onSaveInstanceState below, since any other Parcelable fails the
     * cast. It restores the four fields and gives each child the shared SparseArray, where the
     * child finds its own state by view id.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.buttonDrawableResId = savedState.buttonDrawableResId;
        this.swishLoopDrawableResId = savedState.swishLoopDrawableResId;
        this.buttonTextColor = savedState.buttonTextColor;
        this.buttonTextSize = savedState.buttonTextSize;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(savedState.childrenStates);
        }

        restoreAllView();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.buttonDrawableResId = this.buttonDrawableResId;
        ss.swishLoopDrawableResId = this.swishLoopDrawableResId;
        ss.buttonTextColor = this.buttonTextColor;
        ss.buttonTextSize = this.buttonTextSize;
        // Every child writes into this one SparseArray keyed by view id, so two children with the
        // same id would overwrite each other's state.
        ss.childrenStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(ss.childrenStates);
        }
        return ss;
    }

    static class SavedState extends BaseSavedState {

        /**
         * ClassLoaderCreator lets the system pass a class loader through to readSparseArray; the
         * one-argument form passes null instead.
         */
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in,
                                               ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return createFromParcel(source, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        int buttonDrawableResId;
        int swishLoopDrawableResId;
        int buttonTextColor = -1;
        int buttonTextSize = -1;
        SparseArray childrenStates;


        SavedState(Parcelable superState) {
            super(superState);
        }


        /**
         * The write order must match the read order in the Parcel constructor below, because the
         * ints are positional and carry no tags.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.buttonDrawableResId);
            out.writeInt(this.swishLoopDrawableResId);
            out.writeInt(this.buttonTextColor);
            out.writeInt(this.buttonTextSize);
            out.writeSparseArray(this.childrenStates);
        }


        private SavedState(Parcel in,
                           ClassLoader loader) {
            // super(in) reads the superclass state first, which leaves the parcel at the first int
            // that writeToParcel wrote.
            super(in);
            this.buttonDrawableResId = in.readInt();
            this.swishLoopDrawableResId = in.readInt();
            this.buttonTextColor = in.readInt();
            this.buttonTextSize = in.readInt();
            this.childrenStates = in.readSparseArray(loader);
        }
    }

    /**
     * Writes the same text to both labels so the shadow always matches the main text.
     */
    public void setRemain(String spinRemain) {
        tvSpinCount.setText(spinRemain);
        tvSpinCountShadow.setText(spinRemain);
    }

    /**
     * Goes through onParamsChanged, which also re-sets the loop drawable and the text settings.
     */
    public void setSpinDrawable(int buttonDrawableResId){
        this.buttonDrawableResId = buttonDrawableResId;
        onParamsChanged();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Shows ivLoop and turns it from 0 to 359 degrees around its center, one turn per 1500 ms at
     * constant speed. The turn repeats without limit until stopSpinButtonLoop is called.
     */
    public void startSpinButtonLoop() {
        ivLoop.setVisibility(VISIBLE);
        rotateLoopAnimation = new RotateAnimation(
                0,
                359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        rotateLoopAnimation.setDuration(1500);
        rotateLoopAnimation.setInterpolator(new LinearInterpolator());
        rotateLoopAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateLoopAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Puts ivLoop on a hardware layer only when ViewUtils.INSTANCE.shouldRunOnHWLayer
                // returns true for it.
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(ivLoop)) {
                    ivLoop.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }

            // Runs once the looping rotation ends after stopSpinButtonLoop. It plays one more 1500
            // ms turn while fading out over the first 360 ms of that turn, so the ring fades out
            // as it keeps turning.
            @Override
            public void onAnimationEnd(Animation animation) {
                // false lets each child keep its own interpolator.
                AnimationSet animationSet = new AnimationSet(false);
                RotateAnimation rotateAnimation = new RotateAnimation(
                        0,
                        359,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                rotateAnimation.setDuration(1500);
                rotateAnimation.setInterpolator(new LinearInterpolator());


                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(360);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides ivLoop when the fade ends, which happens well before the 1500 ms
                        // trailing turn finishes.
                        ivLoop.setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animationSet.addAnimation(rotateAnimation);
                animationSet.addAnimation(alphaAnimation);
                ivLoop.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ivLoop.startAnimation(rotateLoopAnimation);
    }

    /**
     * With the repeat count set to 0, the current turn completes and the animation then ends,
     * which fires onAnimationEnd above and its fading turn. This needs startSpinButtonLoop to have
     * run first, because rotateLoopAnimation is null before that.
     */
    public void stopSpinButtonLoop() {
        rotateLoopAnimation.setRepeatCount(0);
    }
}
