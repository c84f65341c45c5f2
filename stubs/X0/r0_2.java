// Stand-in for Google's user messaging (consent) SDK (not served): its debug check, which this
// stand-in always answers with false.
package X0;

public class r0_2 {
    public static boolean a(boolean defaultValue) {
        return false;
    }
}
