// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding.adapters;

import android.widget.CompoundButton;
import androidx.databinding.InverseBindingListener;

/** Stand-in for the parts of databinding-adapters' CompoundButtonBindingAdapter that generated code calls. */
public class CompoundButtonBindingAdapter {
  private CompoundButtonBindingAdapter() {}

  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) view.setChecked(checked);
  }

  /** Two-way binding of android:checked: the listener runs, then the binding reads the new state back. */
  public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
      final InverseBindingListener attrChange) {
    if (attrChange == null) {
      view.setOnCheckedChangeListener(listener);
    } else {
      view.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (listener != null) listener.onCheckedChanged(buttonView, isChecked);
        attrChange.onChange();
      });
    }
  }
}
