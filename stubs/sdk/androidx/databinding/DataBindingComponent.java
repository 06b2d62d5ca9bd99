// Stands in for the interface the data-binding compiler generates into the app (empty: the app declares no instance
// binding adapters). databinding-runtime refers to it (ViewDataBinding's constructors, DataBindingUtil) but does not ship it.
package androidx.databinding;

public interface DataBindingComponent {
}
