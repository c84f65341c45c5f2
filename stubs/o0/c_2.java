// Stand-in for Google's mobile ads SDK (not served): OnInitializationCompleteListener.
package o0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
