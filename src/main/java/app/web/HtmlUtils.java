package app.web;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.lanrevo.android.versicherung.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers for turning fetched XML and HTML snippets into plain text, plus banner ad setup.
 */
public abstract class HtmlUtils {
    /**
     * Removes all hyphens if the letter after the first hyphen is lower case.
     */
    static public String removeHyphens(String str) {
        int indexHyphen = str.indexOf("-");
        // A letter must follow the hyphen, and a hyphen at index 0 is left alone. Example:
        // "Haft-pflicht" becomes "Haftpflicht", while "Zahn-Zusatz" stays unchanged. A digit or
        // space after the hyphen also passes, since it has no lower-case form.
        if (indexHyphen > 0 && indexHyphen + 2 <= str.length()) {
            String nextLetter = str.substring(indexHyphen + 1, indexHyphen + 2);
            if (nextLetter.equals(nextLetter.toLowerCase(Locale.GERMAN))) {
                str = str.replace("-", "");
            }
        }
        return str;
    }
    static public Spanned fromHtml(String str) {
        if (str==null) {
            return null;
        }
        // Older releases only have the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(str, 0); //  FROM_HTML_MODE_LEGACY
        }
        @SuppressWarnings("deprecation")
        Spanned spanned = Html.fromHtml(str);
        return spanned;
    }
    /**
     * Parses products from an XML document
     * @param str URL of the XML document
     * @return A list of key-value items for each product
     */
    static public ArrayList parseProducts(String str) {
        Document document = parseDocument(str);
        // Null when fetching or parsing failed. A document without products gives an empty list
        // instead.
        if (document == null) {
            return null;
        }
        Element documentElement = document.getDocumentElement();
        ArrayList<Map> products = new ArrayList<Map>();
        // Finds product elements at any depth, not just direct children of the root.
        NodeList productList = documentElement.getElementsByTagName("product");
        for (int n = 0; n < productList.getLength(); n++) {
            Node nodeProduct = productList.item(n);
            Map<String,String> product = new HashMap<String,String>();
            if (nodeProduct.getNodeType() == Node.ELEMENT_NODE) {
                Element productElement = (Element) nodeProduct;
                NodeList childElementList = productElement.getChildNodes();
                for (int i = 0; i < childElementList.getLength(); i++) {
                    Node childElement = childElementList.item(i);
                    if (childElement.getNodeType() == Node.ELEMENT_NODE) {
                        // Empty elements such as "<price/>" are skipped, so their key is absent
                        // from the map rather than mapped to an empty string.
                        if (childElement.getFirstChild() == null) {
                            continue;
                        }
                        Node childNode = childElementList.item(i);
                        String name = childNode.getNodeName();
                        StringBuilder sb = new StringBuilder();
                        NodeList childNodeList = childNode.getChildNodes();
                        // Joins the values of all child nodes, so text split across several text
                        // or CDATA nodes comes out as one string.
                        for (int x=0; x<childNodeList.getLength(); x++) {
                            String textContent = childNodeList.item(x).getNodeValue();
                            sb.append(textContent);
                        }
                        String value = sb.toString();
                        // A repeated tag within one product overwrites the earlier value.
                        product.put(name, value);
                    }
                }
            }
            products.add(product);
        }
        return products;
    }
    /**
     * Shows the ad banner for the given activity.
     * @param activity The activity to display the banner
     * @return The used ads container
     */
    static public FrameLayout showAdBanner(Activity activity) {
        final FrameLayout adsContainer = activity.findViewById(R.id.adsContainer);
        if (adsContainer != null) {
            // load the banner once the container has been laid out
            adsContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd(activity, adsContainer);
                }
            });
        }
        // Returned before the ad loads, and null when the layout has no such container.
        return adsContainer;
    }
    /**
     * Creates a banner ad view and loads a Ad for the view.
     * Also adds the view into the given Layout container.
     * @param activity    - Activity with the Layout container
     * @param adsContainer   - Layout container
     */
    static private void loadBannerAd(Activity activity, FrameLayout adsContainer) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Clears any earlier banner so repeated calls leave exactly one ad view.
        adsContainer.removeAllViews();
        adsContainer.addView(adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        float adWidthPixels = adsContainer.getWidth();
        // A width of 0 means the container is not measured yet, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converted to density-independent pixels: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Speichert die Entities in einer LinkedHashMap. "&amp;" is put last, so decodeEntities turns
     * "&amp;ouml;" into "&ouml;" and not on into the letter.
     */
    private static final Map entities = new LinkedHashMap();
    static {
        entities.put("&Agrave;", "\u00C0");
        entities.put("&Aacute;", "\u00C1");
        entities.put("&Acirc;", "\u00C2");
        entities.put("&Atilde;", "\u00C3");
        entities.put("&Auml;", "\u00C4");
        entities.put("&Aring;", "\u00C5");
        entities.put("&AElig;", "\u00C6");
        entities.put("&Ccedil;", "\u00C7");
        entities.put("&Egrave;", "\u00C8");
        entities.put("&Eacute;", "\u00C9");
        entities.put("&Ecirc;", "\u00CA");
        entities.put("&Euml;", "\u00CB");
        entities.put("&Igrave;", "\u00CC");
        entities.put("&Iacute;", "\u00CD");
        entities.put("&Icirc;", "\u00CE");
        entities.put("&Iuml;", "\u00CF");
        entities.put("&ETH;", "\u00D0");
        entities.put("&Ntilde;", "\u00D1");
        entities.put("&Ograve;", "\u00D2");
        entities.put("&Oacute;", "\u00D3");
        entities.put("&Ocirc;", "\u00D4");
        entities.put("&Otilde;", "\u00D5");
        entities.put("&Ouml;", "\u00D6");
        entities.put("&Oslash;", "\u00D8");
        entities.put("&Ugrave;", "\u00D9");
        entities.put("&Uacute;", "\u00DA");
        entities.put("&Ucirc;", "\u00DB");
        entities.put("&Uuml;", "\u00DC");
        entities.put("&Yacute;", "\u00DD");
        entities.put("&THORN;", "\u00DE");
        entities.put("&szlig;", "\u00DF");
        entities.put("&agrave;", "\u00E0");
        entities.put("&aacute;", "\u00E1");
        entities.put("&acirc;", "\u00E2");
        entities.put("&atilde;", "\u00E3");
        entities.put("&auml;", "\u00E4");
        entities.put("&aring;", "\u00E5");
        entities.put("&aelig;", "\u00E6");
        entities.put("&ccedil;", "\u00E7");
        entities.put("&egrave;", "\u00E8");
        entities.put("&eacute;", "\u00E9");
        entities.put("&ecirc;", "\u00EA");
        entities.put("&euml;", "\u00EB");
        entities.put("&igrave;", "\u00EC");
        entities.put("&iacute;", "\u00ED");
        entities.put("&icirc;", "\u00EE");
        entities.put("&iuml;", "\u00EF");
        entities.put("&eth;", "\u00F0");
        entities.put("&ntilde;", "\u00F1");
        entities.put("&ograve;", "\u00F2");
        entities.put("&oacute;", "\u00F3");
        entities.put("&ocirc;", "\u00F4");
        entities.put("&otilde;", "\u00F5");
        entities.put("&ouml;", "\u00F6");
        entities.put("&oslash;", "\u00F8");
        entities.put("&ugrave;", "\u00F9");
        entities.put("&uacute;", "\u00FA");
        entities.put("&ucirc;", "\u00FB");
        entities.put("&uuml;", "\u00FC");
        entities.put("&yacute;", "\u00FD");
        entities.put("&thorn;", "\u00FE");
        entities.put("&yuml;", "\u00FF");
        // Both numeric forms of the apostrophe are listed, because matching is literal.
        entities.put("&#039;", "'");
        entities.put("&#39;", "'");
        // Some misc.
        entities.put("&euro;", "\u20AC");
        entities.put("&quot;", "\"");
        // Maps to an ordinary space, not a no-break space.
        entities.put("&nbsp;", " ");
        entities.put("&bdquo;", "\u201E");
        entities.put("&ldquo;", "\u201C");
        entities.put("&lsquo;", "\u2018");
        entities.put("&rsquo;", "\u2019");
        entities.put("&sbquo;", "\u201A");
        entities.put("&rdquo;", "\u201D");
        entities.put("&raquo;", "\u00BB");
        entities.put("&laquo;", "\u00AB");
        entities.put("&rsaquo;", "\u203A");
        entities.put("&lsaquo;", "\u2039");
        // Both dashes become a plain hyphen and the ellipsis becomes three dots.
        entities.put("&ndash;", "-");
        entities.put("&mdash;", "-");
        entities.put("&hellip;", "...");
        entities.put("&pound;", "\u00A3");
        // Some hearts:
        entities.put("&hearts;", "\u2665");
        entities.put("&curren;", "\u00A4");
        // Polish letter:
        entities.put("&#261;", "\u0105");
        entities.put("&#263;", "\u0107");
        entities.put("&#281;", "\u0119");
        entities.put("&#322;", "\u0142");
        entities.put("&#324;", "\u0144");
        entities.put("&#346;", "\u015A");
        entities.put("&#347;", "\u015B");
        entities.put("&#380;", "\u017C");
        entities.put("&#8217;", "\u2019");
        entities.put("&amp;", "&");
    }
    /**
     * Extracts the plain text from the given HTML content,
     * by removing html tags, etc
     * @param str The HTML content (potentially with <html>, <span> and other tags)
     * @return The pure text, hopefully without formatting
     */
    static public String toPlainText(String str) {
        if (str == null) {
            return str;
        }
        // For content ending with "</span>", just get the string behind the last ">".
        if (str.endsWith("</span>")) {
            // All closing spans are removed first, so the text after the last ">" is the final
            // span's content. Example: "<span a>x</span>" gives "x". A ">" at index 0 cuts
            // nothing.
            str = str.replace("</span>", "");
            int posFakeStart = str.lastIndexOf(">");
            if (posFakeStart > 0) {
                str = str.substring(posFakeStart + 1);
            }
        }
        // drop the rest of a leading tag
        str = extractContent(str, null);
        str = htmlToText(str);
        // Entities are decoded after tag removal, so decoded text is not stripped again.
        str = decodeEntities(str);
        return str;
    }
    /**
     * Gets the xml content between the given tags
     * @param str The full xml content
     * @param _tag The tag of which the content is searched for
     * @return The enclosed xml content
     */
    static public String extractContent(String str, String _tag) {
        if (str == null) {
            return str;
        }
        int posStart = str.indexOf("<");
        int posEnd = str.indexOf(">");
        // Example: "b>text<i>" becomes "text<i>", while "<b>text" is left unchanged because "<"
        // comes first.
        if ((posEnd >= 0) && ((posStart < 0) || (posStart > posEnd))) {
            // skip everything up to a ">" that has no "<" before it
            str = str.substring(posEnd + 1);
        }
        if (_tag != null) {
            posStart = str.indexOf("</" + _tag + ">");
            if (posStart < 0) {
                // For tag "td", "</td>" is tried and then "</TD>". Mixed case such as "</Td>" is
                // not matched.
                posStart = str.indexOf("</" + _tag.toUpperCase(java.util.Locale.ENGLISH) + ">");
            }
            // Only the first closing tag counts, and everything from it on is dropped.
            if (posStart >= 0) {
                // cut off last tag
                str = str.substring(0, posStart);
            }
        }
        return str;
    }
    /**
     * Decodes the XML entities in the provided String.
     *
     * @param str (html) string to parse (e.g. "&amp;#1234;&amp;#12345;")
     * @return The (html) string with the parsed entities (e.g. "&#1234;&#12345;")
     */
    private static String decodeEntities(String str) {
        if (str == null) {
            return null;
        }
        // Cheap check before running every pattern: both characters must be present.
        if (str.contains("&") && str.contains(";")) {
            Iterator<String> iterator = entities.keySet().iterator();
            String key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                str = str.replaceAll(key, (String) entities.get(key));
            }
        }
        return str;
    }
    /**
     * Decodes a HTML string by replacing &lt;br> with new-line "\n",
     * replacing other tags with spaces and trimming the whitespaces.
     *
     * @param str The (pure) plain text in HTML format, which however may contain "<br>"
     * @return The string with the <br> replaced by "\n"
     */
    static public String htmlToText(String str) {
        if (str == null) {
            return null;
        }
        String plainText = str;
        // collapse "<br><br>" into a single "<br>"
        plainText = plainText.replace("<br><br>", "<br>");
        // Other spellings such as "<br/>" do not become newlines. The next step turns them into
        // spaces.
        plainText = plainText.replace("<br>", "\n");
        // give every tag a plain white space
        plainText = plainText.replaceAll("\\<.*?\\>", " ");
        // remove double white spaces
        plainText = plainText.replace("  ", " ");
        // The replace runs once, so three or four spaces still leave two.
        plainText = plainText.trim();
        return plainText;
    }
    protected static Document parseDocument(String str) {
        // The argument is a URL, and the document is fetched over the network. Call this off
        // Android's main thread, where network access is refused.
        Document document = fetchDocument(str);
        return document;
    }
    protected static Document fetchDocument(String uri) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // do not resolve external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // the parser does not support these features
            }
            try (InputStream in = new URL(uri).openConnection().getInputStream()) {
                Document document = factory
                        .newDocumentBuilder()
                        .parse(in);
                return document;
            }
        }
        catch (Exception e) {
            // Any failure, from a malformed URL to invalid XML, is printed and turned into null.
            System.out.println("e=" + e.getMessage());
            return null;
        }
    }
}
