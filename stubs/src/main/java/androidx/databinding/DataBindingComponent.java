// Small replacement of the data binding runtime's DataBindingComponent.
package androidx.databinding;

public interface DataBindingComponent {
}
