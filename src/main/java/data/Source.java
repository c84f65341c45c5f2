/*
 * Registers the compared products once, in a fixed order, when the class loads. Each product has
 * its form layout and the fields whose keys become request parameters. Callers look a product up
 * by id and build its query with appendParam. They then prefix the query with getUrl, which joins
 * the shared base address, the id and ".xml?". The base address is static state shared by every
 * Source, so setBaseUrl must run before any URL is built.
 */
package data;

import com.lanrevo.android.versicherung.FormField;
import com.lanrevo.android.versicherung.FormField.FieldType;
import com.lanrevo.android.versicherung.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One product the app compares: its title, icon, form layout and form fields. The product list of a
 * source is fetched from the product service's base address + id + ".xml", followed by the form's
 * parameters.
 */
public class Source {
    /**
     * The sources by id, in the order Main lists them.
     */
    public static final Map sources = new LinkedHashMap();
    /**
     * Stays null until setBaseUrl runs. Before that, getUrl would concatenate it as the text
     * "null".
     */
    private static String baseUrl;

    static {
        // The add order here becomes the iteration order of sources, which lists and tests rely
        // on. An id added twice would replace the earlier Source but keep its first position.
        add(new Source("hundehaftpflicht", R.string.title_hundehaftpflicht, R.drawable.ic_hundehaftpflicht, R.layout.form_hundehaftpflicht,
                spinner(R.id.sp_hund, "option", R.string.label_hund, R.array.hunderassen),
                text(R.id.et_plz, "plz", R.string.coverage_item_plz, "10115"),
                new FormField(FieldType.TYPE_CHECKBOX, R.id.cb_selbstbeteiligung, "selbstbeteiligung", R.string.coverage_item_selbstbeteiligung, 0)));
        // FormTest expects this box checked on first opening and sent as schluesselverlust=1,
        // unlike the boxes registered with 0.
        add(new Source("privathaftpflicht", R.string.title_privathaftpflicht, R.drawable.ic_privathaftpflicht, R.layout.form_privathaftpflicht,
                spinner(R.id.sp_haushalt, "person", R.string.label_haushalt, R.array.haushalte),
                spinner(R.id.sp_versicherungssumme, "versicherungssumme", R.string.coverage_item_versicherungssumme, R.array.deckungssummen),
                new FormField(FieldType.TYPE_CHECKBOX, R.id.cb_schluesselverlust, "schluesselverlust", R.string.coverage_item_schluesselverlust, 1)));
        add(new Source("zahnzusatz", R.string.title_zahnzusatz, R.drawable.ic_zahnzusatz, R.layout.form_zahnzusatz,
                spinner(R.id.sp_alter, "max_alter", R.string.label_alter, R.array.altersgruppen),
                spinner(R.id.sp_leistung, "option", R.string.label_leistung, R.array.leistungen)));
        add(new Source("risikolebens", R.string.title_risikolebens, R.drawable.ic_risikolebens, R.layout.form_risikolebens,
                spinner(R.id.sp_alter, "max_alter", R.string.label_alter, R.array.altersgruppen),
                text(R.id.et_versicherungssumme, "versicherungssumme", R.string.coverage_item_versicherungssumme, "100000"),
                new FormField(FieldType.TYPE_CHECKBOX, R.id.cb_paarvertrag, "paarvertrag", R.string.coverage_item_paarvertrag, 0),
                new FormField(FieldType.TYPE_CHECKBOX, R.id.cb_nachversicherungsgarantie, "nachversicherungsgarantie", R.string.coverage_item_nachversicherungsgarantie, 0)));
    }

    public final String id;
    public final int title;
    public final int icon;
    public final int layout;
    public final List fields;

    private Source(String id, int title, int icon, int layout, FormField... fields) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.layout = layout;
        // Arrays.asList wraps the varargs array in a fixed-size list, so fields can never grow or
        // shrink.
        this.fields = Arrays.asList(fields);
    }

    private static void add(Source source) {
        sources.put(source.id, source);
    }

    private static FormField spinner(int viewId, String key, int labelResId, int arrayResId) {
        return new FormField(FieldType.TYPE_SPINNER, viewId, arrayResId, key, labelResId, 0);
    }

    private static FormField text(int viewId, String key, int labelResId, String defaultValue) {
        FormField field = new FormField(FieldType.TYPE_EDITTEXT, viewId, key, labelResId, 0);
        // The default is set after construction because the constructor form used here has no
        // parameter for it. For example, risikolebens opens with versicherungssumme=100000.
        field.defaultValue = defaultValue;
        return field;
    }

    public static Source get(String id) {
        return (Source) sources.get(id);
    }

    /**
     * The app hands in the product service's base address (a string resource) when it starts.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public String getUrl() {
        return baseUrl + id + ".xml?";
    }

    /**
     * Appends key=value, URL-encoded, joined to earlier parameters by "&".
     */
    public void appendParam(StringBuffer params, String key, String value) {
        // The separator goes only between parameters, so an empty buffer starts without one: plz,
        // then selbstbeteiligung, gives plz=10115&selbstbeteiligung=0.
        if (params.length() > 0) {
            params.append('&');
        }
        try {
            // Only the value is encoded and the key is appended as given, so keys must already be
            // URL-safe. URLEncoder turns a space into +.
            params.append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this branch is not expected to run.
            // Rethrowing unchecked keeps the checked exception out of the signature.
            throw new IllegalStateException(e);
        }
    }
}
