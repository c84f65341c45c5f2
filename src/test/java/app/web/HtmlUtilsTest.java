/*
 * Pins down the behaviour of HtmlUtils' text helpers on small fixed inputs. Hyphen removal, span
 * and entity handling, content extraction and HTML-to-text conversion are each tested on their
 * own. parseProducts reads a product XML file written to a temporary folder. The last test covers
 * CoverageItem.toKey's mapping of display labels to request codes.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanrevo.android.versicherung.CoverageItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void removeHyphensOnlyBeforeALowerCaseLetter() {
        assertEquals("Haftpflicht", HtmlUtils.removeHyphens("Haft-pflicht"));
        assertEquals("Zahn-Zusatz", HtmlUtils.removeHyphens("Zahn-Zusatz"));
        // A hyphen with nothing before it, or nothing after it as in the next case, is left in
        // place.
        assertEquals("-pflicht", HtmlUtils.removeHyphens("-pflicht"));
        assertEquals("Haft-", HtmlUtils.removeHyphens("Haft-"));
    }

    @Test
    public void toPlainTextKeepsTheLastSpanAndDecodesEntities() {
        // Only the text of the last span survives, with named entities decoded.
        assertEquals("Gr\u00f6\u00dfe & Preis \u20ac", HtmlUtils.toPlainText("<span class=\"a\">x</span><span b>Gr&ouml;&szlig;e &amp; Preis &euro;</span>"));
        // The leading "td>" fragment is dropped, two line breaks collapse into one newline, and
        // the italic tags leave a single space.
        assertEquals("a\nb c", HtmlUtils.toPlainText("td>a<br><br>b<i>c</i>"));
        assertNull(HtmlUtils.toPlainText(null));
    }

    @Test
    public void extractContentCutsAtTheClosingTag() {
        assertEquals("text<i>", HtmlUtils.extractContent("b>text<i>", null));
        // Input that opens with a full tag is returned unchanged, while a leading fragment ending
        // in ">" is cut off.
        assertEquals("<b>text", HtmlUtils.extractContent("<b>text", null));
        assertEquals("x", HtmlUtils.extractContent("td>x</TD>y", "td"));
        // Both closing-tag spellings appear here, and the cut falls at the lower-case one.
        assertEquals("x</TD>y", HtmlUtils.extractContent("x</TD>y</td>", "td"));
        // A mixed-case closing tag does not match, so nothing is cut.
        assertEquals("x</Td>", HtmlUtils.extractContent("x</Td>", "td"));
    }

    @Test
    public void htmlToTextAndFromHtml() {
        // Two <br> collapse to one newline, while the self-closed <br/> after a space yields a
        // single space.
        assertEquals("a\nb c", HtmlUtils.htmlToText("a<br><br>b <br/>c"));
        assertEquals("a b", HtmlUtils.htmlToText("  <p>a</p><p>b</p> "));
        assertEquals("fett", HtmlUtils.fromHtml("<b>fett</b>").toString());
        assertNull(HtmlUtils.fromHtml(null));
    }

    @Test
    public void parseProductsReadsEveryProductAndSkipsEmptyElements() throws Exception {
        File file = folder.newFile("products.xml");
        // The second product sits outside any group, the empty beitrag element must be left out,
        // and the CDATA text is joined to the text before it.
        Files.writeString(file.toPath(), "<root><group><product><bank>Alpha</bank><beitrag/>"
                + "<leistungen>A<![CDATA[ & B]]></leistungen></product></group><product><bank>Beta</bank></product></root>");
        ArrayList products = HtmlUtils.parseProducts(file.toURI().toString());
        assertEquals(2, products.size());
        Map first = (Map) products.get(0);
        assertEquals(Map.of("bank", "Alpha", "leistungen", "A & B"), first);
        assertEquals("Beta", ((Map) products.get(1)).get("bank"));
        // Input that cannot be opened as a URL gives null instead of an exception.
        assertNull(HtmlUtils.parseProducts("no url"));
    }

    @Test
    public void toKeyMapsKnownLabelsAndNormalisesOthers() {
        assertEquals("51-60", CoverageItem.toKey("50 \u2013 59 Jahre"));
        assertEquals("4", CoverageItem.toKey("Couple with child"));
        // Labels that are not known codes are reduced as these cases show: digits kept,
        // punctuation dropped, and lower case.
        assertEquals("150000", CoverageItem.toKey("bis 1.500,00 \u20ac"));
        assertEquals("3", CoverageItem.toKey("mind. 3 Monate"));
        assertEquals("ja", CoverageItem.toKey("Ja"));
    }
}
