package android.databinding;

/**
 * The component that the bindings hand on to their adapters. No binding adapter here is an
 * instance method, so it has no members.
 */
public interface DataBindingComponent {
}
