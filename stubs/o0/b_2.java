// Stand-in for Google's mobile ads SDK (not served): InitializationStatus.
package o0;

public class b_2 {
}
