package items;

/**
 * A line of text in the licence and change-log lists.
 */
public class InfoTextItem {
    public final String text;

    public InfoTextItem(String text) {
        this.text = text;
    }
}
