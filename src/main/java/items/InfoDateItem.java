package items;

/**
 * The date heading of a change-log entry.
 */
public class InfoDateItem extends InfoTextItem {
    public InfoDateItem(String date) {
        super(date);
    }
}
