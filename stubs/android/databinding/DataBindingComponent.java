/*
 * Stand-in for the data-binding runtime (android.databinding), written for this app's generated
 * binding classes: the component that DataBindingUtil hands to each binding. The app's binding
 * adapters are static, so it carries nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}
