// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

/** Stand-in for the interface the data-binding compiler generates per app: this app binds only static adapters. */
public interface DataBindingComponent {
}
