/*
 * TabLayout that reads a font name and a bold flag from XML attributes at construction. It applies
 * that typeface and style to each tab's TextViews as the tab is added. The font name is resolved
 * through FantasySpinApplication.getTypeface. Without attributes, mTypeface stays null and bold
 * stays false, so tabs get the default typeface in normal style.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norterio.fantasyspin.AttrIdTable;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.google.android.material.tabs.TabLayout;

public class TypeFaceTabLayout extends TabLayout {
    Typeface mTypeface;
    boolean bold;
    public TypeFaceTabLayout(Context context) {
        super(context);
        init(context,null);
    }

    public TypeFaceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public TypeFaceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
    private void init(Context context, AttributeSet attrs){
        if(attrs!=null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet173);
            int count = a.getIndexCount();
            // Only the attributes actually present are visited; index 1 holds the font name and
            // index 0 the bold flag.
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if(attr==1){
                    String fontName = a.getString(1);
                    mTypeface = FantasySpinApplication.getTypeface(getContext(), fontName);
                }else if(attr==0){
                    bold = a.getBoolean(0,false);
                }
            }
            a.recycle();
        }
    }

    @Override
    public void addTab(@NonNull TabLayout.Tab tab, int position, boolean setSelected) {
        // super.addTab runs first so the tab's view exists before it is looked up by position
        // under the first child.
        super.addTab(tab, position, setSelected);
        ViewGroup mainView = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());

        // Only direct children of the tab view are checked, so a TextView nested deeper keeps its
        // own typeface.
        int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            View tabChildAt = tabView.getChildAt(i);
            if (tabChildAt instanceof TextView) {
                ((TextView) tabChildAt).setTypeface(mTypeface,bold?Typeface.BOLD:Typeface.NORMAL);
            }
        }
    }

}
