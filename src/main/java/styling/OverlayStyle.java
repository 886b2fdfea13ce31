package styling;

import android.widget.TextView;

import spanevents.ClickEventInfo;

/**
 * Called when the clickable text of an OverlayItem is tapped.
 */
public interface OverlayStyle {
    void onClick(TextView textView, ClickEventInfo info);
}
