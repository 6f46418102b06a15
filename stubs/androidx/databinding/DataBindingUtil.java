// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

public class DataBindingUtil {

    private static DataBindingComponent sDefaultComponent = null;

    /**
     * No component is ever set, so bindings are inflated without one.
     */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }
}
