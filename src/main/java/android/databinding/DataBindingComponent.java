package android.databinding;

/**
 * The component the generated bindings pass around. The app declares no binding adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
