/*
 * Shows a RecyclerView inside a PopupWindow that drops down below an anchor view. The Builder
 * collects settings, copies them into a new instance and calls create, which builds the container,
 * the RecyclerView and the PopupWindow once; toggle then shows or dismisses the window. When the
 * adapter is a SimplePickTextAdapter and autoHandleClickEvent was requested, the adapter keeps a
 * reference back to the popup. An item click then notifies the listener, writes the string into
 * the chosen TextView and hides the popup. The Builder needs the adapter before
 * autoHandleClickEvent, because that call checks the adapter's type at the moment it runs.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public class DropDownRecyclerView {
    /**
     * Maps each choice to a style resource, which create passes to PopupWindow.setAnimationStyle.
     */
    public enum AnimStyle {
        LEFT(R.style.DropDownAnimStyle_Left),
        CENTER(R.style.DropDownAnimStyle_Center),
        RIGHT(R.style.DropDownAnimStyle_Right);

        AnimStyle(int animStyle) {
            this.animStyle = animStyle;
        }

        int animStyle;
    }

    public static class Builder {
        private int offsetX;
        private int offsetY;
        /**
         * Both sizes default to WRAP_CONTENT; build copies the width only when matchParentWidth is
         * off, and otherwise toggle takes the width from the anchor.
         */
        private int windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean matchParentWidth = false;
        private boolean autoHandleClickEvent = false;
        private AnimStyle animStyle = AnimStyle.CENTER;
        private View parentView;
        private Context context;

        private TextView afterClickChangeTextView;
        private OnItemSelectedListener onItemSelectedListener;

        @NonNull
        private RecyclerView.Adapter adapter;
        private PopupWindow.OnDismissListener onDismissListener;
        private RecyclerView.LayoutManager layoutManager;

        public Builder(Context context) {
            this.context = context;
            this.layoutManager = new LinearLayoutManager(context);
        }

        /**
         * Call setRecyclerAdapter first. The adapter's type is checked here, so if it is still
         * unset or is another adapter type, the flag becomes false and the text view and listener
         * are dropped.
         */
        public Builder autoHandleClickEvent(TextView afterClickChangeTextView, OnItemSelectedListener onItemSelectedListener) {
            if (adapter instanceof SimplePickTextAdapter) {
                this.autoHandleClickEvent = true;
                this.afterClickChangeTextView = afterClickChangeTextView;
                this.onItemSelectedListener = onItemSelectedListener;
            } else
                this.autoHandleClickEvent = false;
            return this;
        }

        /**
         * Only the adapter is required here; parentView may stay null, but toggle reads it later.
         */
        public DropDownRecyclerView build() {
            if (adapter == null)
                throw new NullPointerException("RecyclerViewAdapter can not be null.");

            DropDownRecyclerView dropDownRecyclerView = new DropDownRecyclerView(context);
            dropDownRecyclerView.setParentView(parentView);
            dropDownRecyclerView.setAdapter(adapter);
            dropDownRecyclerView.setOffsetX(offsetX);
            dropDownRecyclerView.setOffsetY(offsetY);
            // Under matchParentWidth the instance keeps its WRAP_CONTENT width for create, and
            // toggle replaces it with the anchor's width each time the popup is shown.
            if (!matchParentWidth)
                dropDownRecyclerView.setWindowWidth(windowWidth);
            dropDownRecyclerView.setWindowHeight(windowHeight);
            dropDownRecyclerView.setMatchParentWidth(matchParentWidth);
            dropDownRecyclerView.setLayoutManager(layoutManager);
            dropDownRecyclerView.setOnDismissListener(onDismissListener);
            dropDownRecyclerView.setAnimStyle(animStyle);

            // Links the adapter to this popup so that onItemClick can reach the listener, the text
            // view and hide; the cast holds because the flag is only set for a
            // SimplePickTextAdapter.
            if (autoHandleClickEvent) {
                dropDownRecyclerView.autoHandleClickEvent(afterClickChangeTextView, onItemSelectedListener);
                ((SimplePickTextAdapter) adapter).setDropDownRecyclerView(dropDownRecyclerView);
            }
            // create runs last because it reads the adapter, layout manager, size and anim style
            // copied above.
            dropDownRecyclerView.create();
            return dropDownRecyclerView;
        }

        public Builder matchParentWidth() {
            matchParentWidth = true;
            return this;
        }

        public Builder setAnimStyle(AnimStyle animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setParentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        @NonNull
        public Builder setRecyclerAdapter(RecyclerView.Adapter recyclerAdapter) {
            this.adapter = recyclerAdapter;
            return this;
        }

        public Builder setWindowHeight(int windowHeight) {
            this.windowHeight = windowHeight;
            return this;
        }

        public Builder setWindowWidth(int windowWidth) {
            this.windowWidth = windowWidth;
            return this;
        }
    }

    /**
     * Shows each string of the list in one row_drop row; clicks act only after build has linked it
     * to a popup.
     */
    public static class SimplePickTextAdapter extends GrandroidRecyclerAdapter<String, SimplePickTextAdapter.ViewHolder> {
        DropDownRecyclerView dropDownRecyclerView;
        Context context;

        public SimplePickTextAdapter(Context context, ArrayList<String> list, RecyclerItemConfig itemConfig) {
            super(list, itemConfig);
            this.context = context;
        }

        /**
         * SimpleItemConfig supplies the row layout and holder class through its annotation.
         */
        public static SimplePickTextAdapter createInstance(Context context, ArrayList<String> list) {
            return new SimplePickTextAdapter(context, list, new SimpleItemConfig());
        }

        public void setDropDownRecyclerView(DropDownRecyclerView dropDownRecyclerView) {
            this.dropDownRecyclerView = dropDownRecyclerView;
        }

        @Override
        public void fillItem(ViewHolder holder, int i, String s) {
            holder.tvText.setText(s);
        }

        @Override
        public void onItemClick(ViewHolder holder, int position, String data) {
            if (dropDownRecyclerView == null)
                return;
            if (dropDownRecyclerView.getOnItemSelectedListener() != null)
                dropDownRecyclerView.getOnItemSelectedListener().onItemSelected(position, data);
            dropDownRecyclerView.getAfterClickChangeTextView().setText(data);
            dropDownRecyclerView.hide();
        }

        /**
         * The annotation carries the row layout and holder class; the class body adds nothing.
         */
        @ItemConfig(id = R.layout.row_drop, viewHolder = ViewHolder.class)
        public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_text)
            TextView tvText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tvText from the row view through the generated binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String innerText);
    }

    /**
     * Created in create, so it stays null until then.
     */
    private RecyclerView recyclerView;

    private PopupWindow popupWindow;
    private FrameLayout windowContainer;
    private AnimStyle animStyle;

    private int offsetX;
    private int offsetY;
    private int windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View parentView; // Anchor view of the popup window.
    private RecyclerView.LayoutManager layoutManager;
    private PopupWindow.OnDismissListener onDismissListener;
    private boolean matchParentWidth;
    private boolean autoHandleClickEvent;
    private TextView afterClickChangeTextView;
    @NonNull
    private RecyclerView.Adapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private Context context;

    private DropDownRecyclerView() {
    }

    DropDownRecyclerView(Context context) {
        this.context = context;
    }

    /**
     * Stores the text view and listener that SimplePickTextAdapter.onItemClick reads back through
     * the getters.
     */
    public void autoHandleClickEvent(TextView afterClickChangeTextView, OnItemSelectedListener onItemSelectedListener) {
        this.afterClickChangeTextView = afterClickChangeTextView;
        this.onItemSelectedListener = onItemSelectedListener;
        autoHandleClickEvent = true;
    }

    /**
     * Builds the window from the current fields, so later calls to setAdapter, setLayoutManager,
     * setWindowWidth, setWindowHeight or setAnimStyle do not reach the existing window. The
     * offsets, matchParentWidth and parentView are read in toggle, so changing them still takes
     * effect.
     */
    void create() {
        windowContainer = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        windowContainer.addView(recyclerView);

        popupWindow = new PopupWindow(windowContainer, windowWidth, windowHeight);
        // Lets touches outside the window reach it as ACTION_OUTSIDE events, which the interceptor
        // set in toggle handles.
        popupWindow.setOutsideTouchable(true);
        // The listener field is read at dismissal time, so setOnDismissListener after create still
        // applies; a null listener is skipped.
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null)
                onDismissListener.onDismiss();
        });
        if (animStyle != null)
            popupWindow.setAnimationStyle(animStyle.animStyle);
    }

    @NonNull
    public <T extends RecyclerView.Adapter> T getAdapter(Class<T> clazz) {
        return (T) adapter;
    }

    @NonNull
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public TextView getAfterClickChangeTextView() {
        return afterClickChangeTextView;
    }

    public AnimStyle getAnimStyle() {
        return animStyle;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public View getParentView() {
        return parentView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getWindowHeight() {
        return windowHeight;
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    /**
     * Does nothing before create, while there is no window yet.
     */
    public void hide() {
        if(popupWindow != null)
            popupWindow.dismiss();
    }


    /**
     * Needs create to have run, since popupWindow is assigned only there.
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setAdapter(@NonNull RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setAfterClickChangeTextView(TextView afterClickChangeTextView) {
        this.afterClickChangeTextView = afterClickChangeTextView;
    }

    public void setAnimStyle(AnimStyle animStyle) {
        this.animStyle = animStyle;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setMatchParentWidth(boolean matchParentWidth) {
        this.matchParentWidth = matchParentWidth;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
    }

    /**
     * If the popup is showing, this dismisses it. Otherwise it sizes the window to the anchor when
     * requested, installs the touch interceptor and shows the window. parentView must be set.
     */
    public void toggle() {
        if (isShowing())
            popupWindow.dismiss();
        else {
            if (matchParentWidth)
                popupWindow.setWidth(parentView.getWidth());
            // Buffer for the anchor's screen position, refreshed on every intercepted touch.
            final int[] location = new int[2];


            // Touches outside the popup that land on the anchor view are swallowed; other outside touches dismiss it.
            popupWindow.setTouchInterceptor((view, motionEvent) -> {
                parentView.getLocationOnScreen(location);
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // Outside-touch coordinates are relative to the popup, which sits below the
                    // anchor's left edge shifted by the offsets; this turns them back into screen
                    // coordinates. Example: anchor at (100, 400), 300x50, offsets 0, touch at (20,
                    // -30) gives (120, 420), which lies on the anchor.
                    int motionX = location[0] + offsetX + Math.round(motionEvent.getX());
                    int motionY = location[1] + parentView.getHeight() + offsetY + Math.round(motionEvent.getY());

                    // Touches on the anchor are swallowed without dismissing. The bounds are
                    // strict, so a touch exactly on the anchor's edge dismisses the popup.
                    if (motionX > location[0] && motionX < location[0] + parentView.getWidth() && motionY > location[1] && motionY < location[1] + parentView.getHeight())
                        return true;
                    else
                        popupWindow.dismiss();
                    return true;
                }
                // Events other than ACTION_OUTSIDE go on to the popup content as usual.
                return false;
            });
            // Shows below parentView, shifted by offsetX and offsetY.
            PopupWindowCompat.showAsDropDown(popupWindow, parentView, offsetX, offsetY, Gravity.BOTTOM);
        }
    }
}
