// Stands in for the data-binding runtime's android.databinding.DynamicUtil (not served).
package android.databinding;

public class DynamicUtil {

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
