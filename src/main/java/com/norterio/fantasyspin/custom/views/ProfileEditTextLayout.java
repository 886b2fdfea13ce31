/*
 * Wraps an EditText and an edit icon inflated from view_profile_edit, and tracks whether the user
 * has changed the value. init reads the starting text and all-caps flag from styled attributes,
 * binds the child views, then attaches the shared TextWatcher that sets isDirty. setText, redo and
 * setDefaultText each detach that watcher before writing and reattach it afterwards, so their
 * writes never mark the field dirty. setText keeps the replaced value in textRedo so that redo can
 * restore it and clear the flag.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AttrIdTable;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;

public class ProfileEditTextLayout extends LinearLayout {
    /**
     * Used when no text attribute is given, so the field starts with a single space rather than
     * empty.
     */
    String text = " ";
    /**
     * Text replaced by the last setText that changed it, or null. Only one level of undo is kept.
     */
    String textRedo = null;
    @BindView(R.id.et_value) EditText etValue;
    @BindView(R.id.iv_edit_icon) ImageView ivEditIcon;
    boolean textAllCaps;
    boolean isDirty = false;

    public ProfileEditTextLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ProfileEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ProfileEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ProfileEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray arr = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet136, defStyleAttr, defStyleRes);
        if(arr!=null) {
            int N = arr.getIndexCount();
            for (int i = 0; i < N; ++i) {
                int attr = arr.getIndex(i);
                // Index 1 of attrSet136 supplies the initial text and index 0 the all-caps flag.
                // Indices that are not set are never visited, so the field defaults stay.
                if(attr==1){
                    this.text = arr.getString(attr);
                }
                else if(attr==0){
                    this.textAllCaps = arr.getBoolean(attr,false);
                }
            }

            arr.recycle();  //this is important!!
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_edit,this,true);
        ButterKnife.bind(this,view);
        etValue.setText(text);
        // Added after the initial setText, so the starting value does not mark the view dirty.
        etValue.addTextChangedListener(watcher);
        etValue.setAllCaps(textAllCaps);
    }

    public void setInputType(int inputType){
        etValue.setInputType(inputType);
    }

    public void setMaxLine(int maxLine){
        etValue.setMaxLines(maxLine);
    }

    public void showEditIcon(){
        this.showEditIcon(true);
    }
    public void showEditIcon(Boolean enableEdit){
        ivEditIcon.setVisibility(VISIBLE);
        etValue.setEnabled(enableEdit);
    }

    public void hideEditIcon(){
        ivEditIcon.setVisibility(INVISIBLE);
        etValue.setEnabled(false);
        Utility.hideKeyboard(etValue);
    }

    public void editValue(){
        ivEditIcon.getVisibility();
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    public String getEditText(){
        return  etValue.getText().toString();
    }

    public void setText(String text){
        etValue.removeTextChangedListener(watcher);
        // The old text is saved only when it differs. "Ann" to "Bob" saves "Ann", while "Ann" to
        // "Ann" keeps any earlier redo value. isDirty is not changed here.
        if(!etValue.getText().toString().equals(text)) {
            textRedo = etValue.getText().toString();
        }
        etValue.setText(text);
        etValue.addTextChangedListener(watcher);
    }

    /**
     * Restores the saved value once, then forgets it and clears dirty. With nothing saved it does
     * nothing.
     */
    public void redo(){
        if(textRedo != null){
            etValue.removeTextChangedListener(watcher);
            etValue.setText(textRedo);
            etValue.addTextChangedListener(watcher);
            textRedo = null;
            isDirty = false;
        }
    }

    /**
     * Sets a new clean baseline without going through the watcher. textRedo is left as it was.
     */
    public void setDefaultText(String text){
        isDirty = false;
        etValue.removeTextChangedListener(watcher);
        etValue.setText(text);
        etValue.addTextChangedListener(watcher);
    }

    /**
     * Marks dirty on every change except one that starts from empty text: "" to "a" leaves isDirty
     * alone, while "a" to "ab" sets it. skipDirty carries that check from beforeTextChanged to
     * onTextChanged and is reset in afterTextChanged.
     */
    TextWatcher watcher = new TextWatcher() {
        boolean skipDirty = false;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            skipDirty = TextUtils.isEmpty(s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!skipDirty)
                isDirty = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
            skipDirty = false;
        }

    };

    public void setDirty(boolean nextDirty) {
        isDirty = nextDirty;
    }
}
