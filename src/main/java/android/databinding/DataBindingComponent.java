// What a data-binding build generates for the app: android.databinding.DataBindingComponent (no binding adapter needs an instance).
package android.databinding;

public interface DataBindingComponent {
}
