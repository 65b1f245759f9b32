// Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime (not served).
// The app declares no binding adapters, so the component has no getters; it is the type that
// the generated bindings pass around.
package androidx.databinding;

public interface DataBindingComponent {
}
