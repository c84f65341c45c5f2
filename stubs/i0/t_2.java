// Stand-in for Google's mobile ads SDK (not served): RequestConfiguration and its Builder.
package i0;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    private final List<String> testDeviceIds;

    t_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_2 {
        private List<String> testDeviceIds = new ArrayList<>();

        /** setTestDeviceIds */
        public a_2 b(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        /** build */
        public t_2 a() {
            return new t_2(new ArrayList<>(testDeviceIds));
        }
    }
}
