/*
 * LinearLayout that inflates view_tab into itself and binds the title and background views with
 * ButterKnife during construction, so newInstance can set the title right away. newInstance also
 * records whether the tab sits at the left or right edge. onSelect combines those flags with the
 * selected state to pick the text colour and background drawable. A Tab built by a constructor
 * alone has both flags false and is treated as a middle tab.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;

public class Tab extends LinearLayout {

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.ll_tab)
    LinearLayout layout;
    boolean isLeft;
    boolean isRight;
    public Tab(Context context) {
        super(context);
        init();
    }

    public Tab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Tab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Tab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        // attachToRoot is true, so view_tab's views become children of this Tab, and the returned
        // view is this Tab.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab,this,true);
        ButterKnife.bind(this,view);

    }
    public static Tab newInstance(Context ctx, String title, boolean isLeft, boolean isRight){
        Tab tab = new Tab(ctx);
        tab.tvTabTitle.setText(title);
        tab.isLeft = isLeft;
        tab.isRight = isRight;
        return tab;
    }
    public void onSelect(boolean isSelected){
        // Left wins if both flags are set. Example: a selected right-edge tab gets order 3 and
        // drawable name tab3_2, and unselected it gets tab3_1.
        int order = isLeft?1:isRight?3:2;
        final int selectedId = getContext().getResources().
                getIdentifier("tab" + Integer.toString(order) + "_2", "drawable", getContext().getPackageName());
        final int unselectedId = getContext().getResources().
                getIdentifier("tab" + Integer.toString(order) + "_1", "drawable", getContext().getPackageName());
        final int whiteColor = ContextCompat.getColor(getContext(), R.color.sys_white);
        final int blackColor = ContextCompat.getColor(getContext(), R.color.sys_black);
        // Selected tabs get black text on the _2 drawable, and unselected tabs get white text on
        // the _1 drawable.
        tvTabTitle.setTextColor(isSelected?blackColor:whiteColor);
        layout.setBackground(isSelected?ContextCompat.getDrawable(getContext(),selectedId): ContextCompat.getDrawable(getContext(),unselectedId));

    }

}
