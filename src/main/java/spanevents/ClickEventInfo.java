package spanevents;

/**
 * What was tapped: the text of the clickable part.
 */
public class ClickEventInfo {

    private final String text;

    public ClickEventInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
