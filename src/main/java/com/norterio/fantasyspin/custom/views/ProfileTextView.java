/*
 * Shows a value in an FSTextView from view_profile_text beside an edit icon, with the same text,
 * redo and dirty methods as the edit-text layout. Unlike that layout it has no TextWatcher:
 * setText itself decides dirtiness, and setDefaultText only writes the text.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AttrIdTable;
import com.norterio.fantasyspin.R;

public class ProfileTextView extends LinearLayout {
    /**
     * Default shown when no text attribute is set: a single space.
     */
    String text = " ";
    String textRedo = null;
    @BindView(R.id.tv_value) FSTextView tvValue;
    @BindView(R.id.iv_edit_icon) ImageView ivEditIcon;
    private boolean isDirty = false;

    public ProfileTextView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ProfileTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ProfileTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ProfileTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray arr = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet136, defStyleAttr, defStyleRes);
        if(arr!=null) {
            int N = arr.getIndexCount();
            for (int i = 0; i < N; ++i) {
                int attr = arr.getIndex(i);
                // Only index 1 of attrSet136, the initial text, is read here. Every other index is
                // ignored.
                if(attr==1){
                    this.text = arr.getString(attr);
                }
            }

            arr.recycle();  //this is important!!
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_text,this,true);
        ButterKnife.bind(this,view);
        tvValue.setText(text);
    }

    public void showEditIcon(){
        this.showEditIcon(true);
    }
    public void showEditIcon(Boolean enableEdit){
        ivEditIcon.setVisibility(VISIBLE);
        tvValue.setEnabled(enableEdit);
    }

    public void hideEditIcon(){
        ivEditIcon.setVisibility(INVISIBLE);
        tvValue.setEnabled(false);
    }

    public void editValue(){
        ivEditIcon.getVisibility();
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    public String getEditText(){
        return  tvValue.getText().toString();
    }

    public void setText(String text){
        // Dirty is set only when the old text is non-empty and differs, so the first fill does not
        // count. "" to "Bob" saves "" as the redo value and stays clean, while "Bob" to "Ann"
        // saves "Bob" and sets dirty. Equal text changes nothing.
        if(!tvValue.getText().toString().equals(text)) {
            if(!tvValue.getText().toString().isEmpty())
                isDirty = true;
            textRedo = tvValue.getText().toString();
        }
        tvValue.setText(text);
    }

    /**
     * One-step undo of the last setText that changed the text. It clears dirty and the saved
     * value, and does nothing if no value is saved.
     */
    public void redo(){
        if(textRedo != null){
            tvValue.setText(textRedo);
            textRedo = null;
            isDirty = false;
        }
    }

    /**
     * Writes the text without touching isDirty or textRedo.
     */
    public void setDefaultText(String text){
        tvValue.setText(text);
    }

    public void setDirty(boolean nextDirty) {
        isDirty = nextDirty;
    }
}
