// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/**
 * The component that binding adapters would be looked up in. The app uses none.
 */
public interface DataBindingComponent {
}
