package items;

/**
 * The full text of one licence.
 */
public class LicenseItem extends InfoTextItem {
    public LicenseItem(String license) {
        super(license);
    }
}
