// Stand-in for Google's mobile ads SDK (not served): AdError.
package i0;

public class b_2 {
}
