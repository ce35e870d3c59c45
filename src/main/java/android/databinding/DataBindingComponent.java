package android.databinding;

/**
 * The component that data binding hands to each binding. The app binds through no instance
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
