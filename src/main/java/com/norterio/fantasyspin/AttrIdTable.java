package com.norterio.fantasyspin;

/**
 * Attribute sets the custom views read with obtainStyledAttributes. Each array is in the index
 * order the views read, which is also ascending id order (res/values/attrs.xml declares the
 * attributes in that order), as obtainStyledAttributes requires.
 */
public final class AttrIdTable {
    /** FSTextView, FSATextView: 0 normal font, 1 hint font. */
    public static final int[] attrSet72 = {R.attr.fsFont, R.attr.fsHintFont};
    /** FSEditTextView: 0 normal font, 1 hint font. */
    public static final int[] attrSet70 = {R.attr.fsFont, R.attr.fsHintFont};
    /** FSCompactCheckBox: 0 font. */
    public static final int[] attrSet68 = {R.attr.fsFont};
    /** FSCompactTextView: 0 font. */
    public static final int[] attrSet69 = {R.attr.fsFont};
    /** AutoFitTextView: 0 font asset. */
    public static final int[] autoFitTextViewAttrs = {R.attr.fsFont};
    /** ProfileTextView, ProfileEditTextLayout: 0 all caps, 1 text. */
    public static final int[] attrSet136 = {R.attr.ptTextAllCaps, R.attr.ptText};
    /** RankScore: 0 layout choice. */
    public static final int[] attrSet140 = {R.attr.rankLayout};
    /** TypeFaceTabLayout: 0 bold, 1 font name. */
    public static final int[] attrSet173 = {R.attr.tabBold, R.attr.tabFont};
    /** SpinButton: 0 button drawable, 1 text colour, 2 text size, 3 swish-loop drawable. */
    public static final int[] SpinButton = {R.attr.spinButtonDrawable, R.attr.spinTextColor,
            R.attr.spinTextSize, R.attr.spinLoopDrawable};
    /** AchievementIndicator: 0 count, 1 default colour, 2 fill colour, 3 max count, 4 spacing, 5 type. */
    public static final int[] achievementIndicatorAttrs = {R.attr.aiCount, R.attr.aiColorDefault,
            R.attr.aiColorFill, R.attr.aiMaxCount, R.attr.aiSpacing, R.attr.aiType};
    /** LevelColorProgressBar: 0 base colour, 1 int-array of colours, 2 current, 3 max. */
    public static final int[] levelColorProgressBar = {R.attr.lcpBaseColor, R.attr.lcpColors,
            R.attr.lcpCurrent, R.attr.lcpMax};

    private AttrIdTable() {
    }
}
