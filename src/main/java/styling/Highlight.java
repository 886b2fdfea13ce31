package styling;

/**
 * An entry of OverlayItem's highlight list.
 */
public class Highlight {
}
