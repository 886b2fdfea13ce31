/*
 * Shows the rules and payout details of one game type, or a single titled text, in a dialog whose
 * layout is chosen from the arguments. newInstance stores the league, the layout choice and the
 * type. getContentView inflates the old or current layout, binds it, and hands the arguments to
 * GameTypeInfoPresenter. showSections fills the named section views from a TypeInfo, while
 * showContent writes a title and text only when the inflated layout has a content view.
 */
package com.norterio.fantasyspin.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.api.GetGameTypeInfoResponse;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.mvp.UsingPresenter;

import presenter.GameTypeInfoPresenter;

/**
 * Dialog to show detail information for game types.
 */
@UsingPresenter(value = GameTypeInfoPresenter.class, singleton = false)
public class GameTypeInfoDialog extends BaseWithPresenterDialogFragment<GameTypeInfoPresenter, androidx.viewbinding.ViewBinding> {

  @BindView(R.id.tv_title)
  FSATextView tvTitle;
  @BindView(R.id.tvName)
  FSTextView tvName;
  @BindView(R.id.layoutHeader2)
  RelativeLayout layoutHeader2;
  @BindView(R.id.tvPayoutDetail)
  FSTextView tvPayoutDetail;
  @BindView(R.id.tvDefinition)
  FSTextView tvDefinition;
  @BindView(R.id.tvAddition)
  FSTextView tvAddition;
  @BindView(R.id.tv_content)
  FSTextView tvContent;

  /**
   * useOldLayout true selects the old layout, false the current one; type is passed on under DATA.
   */
  public static GameTypeInfoDialog newInstance(String league, boolean useOldLayout, String type) {
    Bundle data = new Bundle();
    data.putString("KEY", league);
    data.putBoolean("BOOLEAN", useOldLayout);
    data.putString("DATA", type);
    GameTypeInfoDialog dialog = new GameTypeInfoDialog();
    dialog.setArguments(data);
    return dialog;
  }

  public void showSections(GetGameTypeInfoResponse.TypeInfo info) {
    try {
      // Any exception in this block is logged and stops the remaining sections. Examples are a
      // section whose null header reaches the switch, or an optional view that the inflated layout
      // lacks.
      tvName.setText(info.getTitle());
      String text;
      if (info.getSections() != null) {
        for (GetGameTypeInfoResponse.Section section : info.getSections()) {
          // Headers are matched exactly and case-sensitively; any other header is skipped.
          switch (section.getHeader()) {
            case "DEFINITION":
              text = section.getText();
              // A null or empty text leaves the view's existing text in place.
              if (Utility.isNotEmptyOrNull(text)) {
                tvDefinition.setText(text);
              }
              break;
            case "ADDITIONAL RULES":
              text = section.getText();
              if (Utility.isNotEmptyOrNull(text)) {
                tvAddition.setText(text);
              }
              break;
            // Payout detail is the only section that reveals hidden views, its parent container
            // and the second header, and its text is rendered as HTML without an emptiness check.
            case "PAYOUT DETAIL":
              ((ViewGroup)tvPayoutDetail.getParent()).setVisibility(View.VISIBLE);

              layoutHeader2.setVisibility(View.VISIBLE);
              text = section.getText();
              tvPayoutDetail.setText(Html.fromHtml(text));
              break;
          }

        }
      }
    } catch (Exception e) {
      AppLogger.logException(e);
    }
  }

  public void showContent(String type, String value, String title) {
    // tvContent is bound optionally, so this does nothing on a layout without it.
    if (tvContent != null) {
      tvTitle.setText(title);
      tvContent.setText(value);
    }
  }

  @Override
  public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Missing arguments count as false and select the current layout.
    boolean useOldLayout = getArguments() != null && getArguments().getBoolean("BOOLEAN");
    View v = inflater.inflate(useOldLayout ? R.layout.dlg_gametype_info_old : R.layout.dlg_gametype_info, container);
    ButterKnife.bind(this, v);
    getPresenter().onDialogCreateView(getArguments());

    return v;
  }

  @OnClick(R.id.iv_dlg_close)
  public void onClick() {
    MediaHandler.getInstance().play(MediaHandler.Sound.Click);
    dialogDismiss();

  }
}
