// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding.library.baseAdapters;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Stand-in for databinding-adapters' mapper: it has no layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) { return null; }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }

  @Override
  public int getLayoutId(String tag) { return 0; }

  @Override
  public String convertBrIdToString(int localId) { return localId == 0 ? "_all" : null; }
}
