/*
 * Builds the table header for one product id. The title and icon come from that id's Source.
 * forSource chooses the second row key and its heading per product. Every product shares beitrag
 * as its first key.
 */
package model;

import com.lanrevo.android.versicherung.R;

import data.Source;

/**
 * The header of a source's product table: its title and icon, and the two row keys shown in the
 * last two columns with their headings.
 */
public class ProductInfo {
    public final int title;
    public final int iconResId;
    public final int subtitle;
    public final int note;
    public final String firstKey;
    public final String secondKey;

    private ProductInfo(String source, String firstKey, int subtitle, String secondKey, int note) {
        // source must be a key of Source.sources. Otherwise Source.get returns null and reading
        // its title throws a NullPointerException.
        Source spec = Source.get(source);
        this.title = spec.title;
        this.iconResId = spec.icon;
        this.firstKey = firstKey;
        this.subtitle = subtitle;
        this.secondKey = secondKey;
        this.note = note;
    }

    public static ProductInfo forSource(String source) {
        switch (source) {
            case "hundehaftpflicht":
                return new ProductInfo(source, "beitrag", R.string.coverage_item_beitrag, "versicherungssumme", R.string.coverage_item_versicherungssumme);
            case "privathaftpflicht":
                return new ProductInfo(source, "beitrag", R.string.coverage_item_beitrag, "selbstbeteiligung", R.string.coverage_item_selbstbeteiligung);
            case "zahnzusatz":
                return new ProductInfo(source, "beitrag", R.string.coverage_item_beitrag, "leistungen", R.string.coverage_item_leistungen);
            // The default covers risikolebens and any other id not named above.
            default:
                return new ProductInfo(source, "beitrag", R.string.coverage_item_beitrag, "todesfallleistung", R.string.coverage_item_todesfallleistung);
        }
    }
}
