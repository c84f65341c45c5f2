// Stand-in for Google's mobile ads SDK (not served): LoadAdError.
package i0;

public class m_2 extends b_2 {
}
