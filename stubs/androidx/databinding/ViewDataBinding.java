// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for databinding-runtime's ViewDataBinding (that AAR is not served by the reachable repository).
 * Same protected/public API as the generated *BindingImpl classes use; a simpler implementation:
 * rebinds run on the next Choreographer frame (as the real runtime does), deferred until the root view is
 * attached and the lifecycle owner, if any, is STARTED.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  public static final String BINDING_TAG_PREFIX = "binding_";
  /** View tag key under which the binding is stored on its root view(s); any key with a high byte >= 2 is accepted. */
  private static final int BINDING_TAG_KEY = 0x7e0da7ab;

  private static final int REBIND = 1;
  private static final int HALTED = 2;
  private static final int REBOUND = 3;

  private static final CallbackRegistry.NotifierCallback<OnRebindCallback, ViewDataBinding, Void> REBIND_NOTIFIER =
      new CallbackRegistry.NotifierCallback<OnRebindCallback, ViewDataBinding, Void>() {
        @SuppressWarnings("unchecked")
        @Override
        public void onNotifyCallback(OnRebindCallback callback, ViewDataBinding sender, int mode, Void unused) {
          switch (mode) {
            case REBIND:
              if (!callback.onPreBind(sender)) sender.mRebindHalted = true;
              break;
            case HALTED:
              callback.onCanceled(sender);
              break;
            case REBOUND:
              callback.onBound(sender);
              break;
            default:
              break;
          }
        }
      };

  protected final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private final Listener[] mLocalFieldObservers;
  private boolean mPendingRebind;
  private boolean mRebindHalted;
  private boolean mIsExecutingPendingBindings;
  private CallbackRegistry<OnRebindCallback, ViewDataBinding, Void> mRebindCallbacks;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private OnStartListener mOnStartListener;
  private final Choreographer mChoreographer;
  private final Choreographer.FrameCallback mFrameCallback;
  private View.OnAttachStateChangeListener mReattachListener;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!mRoot.isAttachedToWindow()) {
        if (mReattachListener == null) {
          mReattachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
              v.removeOnAttachStateChangeListener(this);
              mReattachListener = null;
              executePendingBindings();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
          };
          mRoot.addOnAttachStateChangeListener(mReattachListener);
        }
        return;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    mBindingComponent = bindingComponent;
    mLocalFieldObservers = new Listener[localFieldCount];
    mRoot = root;
    if (Looper.myLooper() == null) throw new IllegalStateException("DataBinding must be created in view's UI Thread");
    mChoreographer = Choreographer.getInstance();
    mFrameCallback = frameTimeNanos -> mRebindRunnable.run();
  }

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
    if (bindingComponent == null) return null;
    if (!(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
    }
    return (DataBindingComponent) bindingComponent;
  }

  // ---------------------------------------------------------------------------------------------------------------
  // abstract API implemented by the generated code

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract void executeBindings();

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  // ---------------------------------------------------------------------------------------------------------------

  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) view.setTag(BINDING_TAG_KEY, this);
  }

  static ViewDataBinding getBinding(View v) {
    if (v == null) return null;
    Object b = v.getTag(BINDING_TAG_KEY);
    return b instanceof ViewDataBinding ? (ViewDataBinding) b : null;
  }

  public static int getBuildSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) return;
    if (mLifecycleOwner != null && mOnStartListener != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) mOnStartListener = new OnStartListener(this);
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (Listener l : mLocalFieldObservers) if (l != null) l.setLifecycleOwner(lifecycleOwner);
  }

  public void addOnRebindCallback(OnRebindCallback listener) {
    if (mRebindCallbacks == null) mRebindCallbacks = new CallbackRegistry<>(REBIND_NOTIFIER);
    mRebindCallbacks.add(listener);
  }

  public void removeOnRebindCallback(OnRebindCallback listener) {
    if (mRebindCallbacks != null) mRebindCallbacks.remove(listener);
  }

  public void executePendingBindings() {
    if (mContainingBinding == null) executeBindingsInternal();
    else mContainingBinding.executePendingBindings();
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) return;
    mIsExecutingPendingBindings = true;
    mRebindHalted = false;
    if (mRebindCallbacks != null) {
      mRebindCallbacks.notifyCallbacks(this, REBIND, null);
      if (mRebindHalted) mRebindCallbacks.notifyCallbacks(this, HALTED, null);
    }
    if (!mRebindHalted) {
      executeBindings();
      if (mRebindCallbacks != null) mRebindCallbacks.notifyCallbacks(this, REBOUND, null);
    }
    mIsExecutingPendingBindings = false;
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  void forceExecuteBindings() {
    executeBindings();
  }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) included.mContainingBinding = this;
  }

  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    final LifecycleOwner owner = mLifecycleOwner;
    if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return; // OnStartListener executes the pending bindings on ON_START
    }
    synchronized (this) {
      if (mPendingRebind) return;
      mPendingRebind = true;
    }
    mChoreographer.postFrameCallback(mFrameCallback);
  }

  public void unbind() {
    for (Listener l : mLocalFieldObservers) if (l != null) l.unregister();
  }

  // ---------------------------------------------------------------------------------------------------------------
  // observed fields

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (mInLiveDataRegisterObserver) return; // LiveData delivers its value at registration; the binding reads it anyway
    if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
  }

  private boolean mInLiveDataRegisterObserver;

  protected Object getObservedField(int localFieldId) {
    Listener l = mLocalFieldObservers[localFieldId];
    return l == null ? null : l.target;
  }

  protected boolean unregisterFrom(int localFieldId) {
    Listener l = mLocalFieldObservers[localFieldId];
    return l != null && l.unregister();
  }

  protected boolean updateRegistration(int localFieldId, Observable observable) {
    return updateRegistration(localFieldId, observable, Kind.PROPERTY);
  }

  protected boolean updateRegistration(int localFieldId, ObservableList observable) {
    return updateRegistration(localFieldId, observable, Kind.LIST);
  }

  protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
    return updateRegistration(localFieldId, observable, Kind.MAP);
  }

  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    mInLiveDataRegisterObserver = true;
    try {
      return updateRegistration(localFieldId, observable, Kind.LIVE_DATA);
    } finally {
      mInLiveDataRegisterObserver = false;
    }
  }

  private boolean updateRegistration(int localFieldId, Object observable, Kind kind) {
    if (observable == null) return unregisterFrom(localFieldId);
    Listener l = mLocalFieldObservers[localFieldId];
    if (l == null) {
      registerTo(localFieldId, observable, kind);
      return true;
    }
    if (l.target == observable) return false;
    unregisterFrom(localFieldId);
    registerTo(localFieldId, observable, kind);
    return true;
  }

  private void registerTo(int localFieldId, Object observable, Kind kind) {
    if (observable == null) return;
    Listener l = mLocalFieldObservers[localFieldId];
    if (l == null || l.kind != kind) {
      if (l != null) l.unregister();
      l = new Listener(this, localFieldId, kind);
      mLocalFieldObservers[localFieldId] = l;
      if (mLifecycleOwner != null) l.setLifecycleOwner(mLifecycleOwner);
    }
    l.setTarget(observable);
  }

  protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
    if (mBindingComponent == null) {
      throw new IllegalStateException("Required DataBindingComponent is null in class " + getClass().getSimpleName()
          + ". A BindingAdapter in " + oneExample.getCanonicalName()
          + " is not static and requires an object to use, retrieved from the DataBindingComponent.");
    }
  }

  private enum Kind { PROPERTY, LIST, MAP, LIVE_DATA }

  /** One observed expression; holds the binding weakly, like the real runtime. */
  private static final class Listener {
    final WeakReference<ViewDataBinding> binding;
    final int localFieldId;
    final Kind kind;
    Object target;
    WeakReference<LifecycleOwner> owner;

    final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        ViewDataBinding b = binding();
        if (b != null && target == sender) b.handleFieldChange(localFieldId, sender, propertyId);
      }
    };

    @SuppressWarnings("rawtypes")
    final ObservableList.OnListChangedCallback listCallback = new ObservableList.OnListChangedCallback() {
      @Override public void onChanged(ObservableList sender) { fire(sender); }
      @Override public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) { fire(sender); }
      @Override public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) { fire(sender); }
      @Override public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) { fire(sender); }
      @Override public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) { fire(sender); }
    };

    @SuppressWarnings("rawtypes")
    final ObservableMap.OnMapChangedCallback mapCallback = new ObservableMap.OnMapChangedCallback() {
      @Override
      public void onMapChanged(ObservableMap sender, Object key) { fire(sender); }
    };

    final Observer<Object> liveDataObserver = value -> onLiveDataChanged();

    void onLiveDataChanged() {
      ViewDataBinding b = binding();
      if (b != null) b.handleFieldChange(localFieldId, target, 0);
    }

    Listener(ViewDataBinding b, int localFieldId, Kind kind) {
      this.binding = new WeakReference<>(b);
      this.localFieldId = localFieldId;
      this.kind = kind;
    }

    ViewDataBinding binding() {
      ViewDataBinding b = binding.get();
      if (b == null) unregister();
      return b;
    }

    void fire(Object sender) {
      ViewDataBinding b = binding();
      if (b != null && target == sender) b.handleFieldChange(localFieldId, sender, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void setTarget(Object t) {
      unregister();
      target = t;
      switch (kind) {
        case PROPERTY: ((Observable) t).addOnPropertyChangedCallback(propertyCallback); break;
        case LIST: ((ObservableList) t).addOnListChangedCallback(listCallback); break;
        case MAP: ((ObservableMap) t).addOnMapChangedCallback(mapCallback); break;
        case LIVE_DATA:
          LifecycleOwner o = owner == null ? null : owner.get();
          if (o != null) ((LiveData<Object>) t).observe(o, liveDataObserver);
          break;
      }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    boolean unregister() {
      Object t = target;
      if (t == null) return false;
      switch (kind) {
        case PROPERTY: ((Observable) t).removeOnPropertyChangedCallback(propertyCallback); break;
        case LIST: ((ObservableList) t).removeOnListChangedCallback(listCallback); break;
        case MAP: ((ObservableMap) t).removeOnMapChangedCallback(mapCallback); break;
        case LIVE_DATA: ((LiveData<Object>) t).removeObserver(liveDataObserver); break;
      }
      target = null;
      return true;
    }

    void setLifecycleOwner(LifecycleOwner o) {
      LifecycleOwner old = owner == null ? null : owner.get();
      if (old == o) return;
      owner = o == null ? null : new WeakReference<>(o);
      if (kind == Kind.LIVE_DATA && target != null) {
        Object t = target;
        unregister();
        target = t;
        if (o != null) {
          @SuppressWarnings("unchecked") LiveData<Object> ld = (LiveData<Object>) t;
          ld.observe(o, liveDataObserver);
        }
      }
    }
  }

  /** Runs the bindings that waited for the lifecycle owner to start. LifecycleEventObserver (lifecycle-common 2.1+)
   *  rather than DefaultLifecycleObserver, which lives in lifecycle-common-java8 before lifecycle 2.4. */
  static final class OnStartListener implements LifecycleEventObserver {
    final WeakReference<ViewDataBinding> mBinding;

    OnStartListener(ViewDataBinding binding) { mBinding = new WeakReference<>(binding); }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      if (event != Lifecycle.Event.ON_START) return;
      ViewDataBinding b = mBinding.get();
      if (b != null) b.executePendingBindings();
    }
  }

  // ---------------------------------------------------------------------------------------------------------------
  // inflate / bind helpers used by the generated static methods

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, checkAndCastToBindingComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes,
      SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) return; // bound already (an included layout)
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    boolean isBound = false;
    int indexInIncludes = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int underscore = tag.lastIndexOf('_');
      if (underscore > 0 && isNumeric(tag, underscore + 1)) {
        int index = parseTagInt(tag, underscore + 1);
        if (bindings[index] == null) bindings[index] = view;
        indexInIncludes = includes == null ? -1 : index;
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
      if (bindings[index] == null) bindings[index] = view;
      isBound = true;
      indexInIncludes = includes == null ? -1 : index;
    }
    if (!isBound) {
      int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) view;
      int count = vg.getChildCount();
      int minInclude = 0;
      for (int i = 0; i < count; i++) {
        View child = vg.getChildAt(i);
        boolean isInclude = false;
        if (indexInIncludes >= 0 && child.getTag() instanceof String) {
          String childTag = (String) child.getTag();
          int slash = childTag.indexOf('/');
          if (childTag.endsWith("_0") && childTag.startsWith("layout") && slash > 0) {
            String layoutName = childTag.substring(slash + 1, childTag.length() - 2);
            String[] names = includes.layouts[indexInIncludes];
            for (int k = minInclude; names != null && k < names.length; k++) {
              if (layoutName.equals(names[k])) {
                int index = includes.indexes[indexInIncludes][k];
                int layoutId = includes.layoutIds[indexInIncludes][k];
                bindings[index] = DataBindingUtil.bind(component, child, layoutId);
                minInclude = k + 1;
                isInclude = true;
                break;
              }
            }
          }
        }
        if (!isInclude) mapBindings(component, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  private static boolean isNumeric(String s, int start) {
    if (start >= s.length()) return false;
    for (int i = start; i < s.length(); i++) if (!Character.isDigit(s.charAt(i))) return false;
    return true;
  }

  private static int parseTagInt(String s, int start) {
    int v = 0;
    for (int i = start; i < s.length(); i++) v = v * 10 + (s.charAt(i) - '0');
    return v;
  }

  /** Layouts included (via &lt;include&gt;) by a binding layout, per binding index. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /** Two-way binding helper used by generated code. */
  protected abstract static class PropertyChangedInverseListener extends Observable.OnPropertyChangedCallback
      implements InverseBindingListener {
    final int mPropertyId;

    public PropertyChangedInverseListener(int propertyId) { mPropertyId = propertyId; }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      if (propertyId == mPropertyId || propertyId == 0) onChange();
    }
  }

  protected static void setBindingInverseListener(ViewDataBinding binder, InverseBindingListener oldListener,
      PropertyChangedInverseListener listener) {
    if (oldListener != listener) {
      if (oldListener != null) binder.removeOnPropertyChangedCallback((PropertyChangedInverseListener) oldListener);
      if (listener != null) binder.addOnPropertyChangedCallback(listener);
    }
  }

  // ---------------------------------------------------------------------------------------------------------------
  // small helpers that generated expressions call

  protected static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  protected static ColorStateList getColorStateListFromResource(View view, int resourceId) {
    return view.getContext().getColorStateList(resourceId);
  }

  protected static Drawable getDrawableFromResource(View view, int resourceId) {
    return view.getContext().getDrawable(resourceId);
  }

  protected static <T> T getFromArray(T[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? null : arr[index]; }
  protected static <T> void setTo(T[] arr, int index, T value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static boolean getFromArray(boolean[] arr, int index) { return arr != null && index >= 0 && index < arr.length && arr[index]; }
  protected static void setTo(boolean[] arr, int index, boolean value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static byte getFromArray(byte[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? 0 : arr[index]; }
  protected static void setTo(byte[] arr, int index, byte value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static short getFromArray(short[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? 0 : arr[index]; }
  protected static void setTo(short[] arr, int index, short value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static char getFromArray(char[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? 0 : arr[index]; }
  protected static void setTo(char[] arr, int index, char value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static int getFromArray(int[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? 0 : arr[index]; }
  protected static void setTo(int[] arr, int index, int value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static long getFromArray(long[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? 0 : arr[index]; }
  protected static void setTo(long[] arr, int index, long value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static float getFromArray(float[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? 0 : arr[index]; }
  protected static void setTo(float[] arr, int index, float value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }
  protected static double getFromArray(double[] arr, int index) { return arr == null || index < 0 || index >= arr.length ? 0 : arr[index]; }
  protected static void setTo(double[] arr, int index, double value) { if (arr != null && index >= 0 && index < arr.length) arr[index] = value; }

  protected static <T> T getFromList(List<T> list, int index) { return list == null || index < 0 || index >= list.size() ? null : list.get(index); }
  protected static <T> void setTo(List<T> list, int index, T value) { if (list != null && index >= 0 && index < list.size()) list.set(index, value); }
  protected static <T> T getFromList(SparseArray<T> list, int index) { return list == null || index < 0 ? null : list.get(index); }
  protected static <T> void setTo(SparseArray<T> list, int index, T value) { if (list != null && index >= 0 && index < list.size()) list.put(index, value); }
  protected static <T> T getFromList(LongSparseArray<T> list, int index) { return list == null || index < 0 ? null : list.get(index); }
  protected static <T> void setTo(LongSparseArray<T> list, int index, T value) { if (list != null && index >= 0 && index < list.size()) list.put(index, value); }
  protected static boolean getFromList(SparseBooleanArray list, int index) { return list != null && index >= 0 && list.get(index); }
  protected static void setTo(SparseBooleanArray list, int index, boolean value) { if (list != null && index >= 0 && index < list.size()) list.put(index, value); }
  protected static int getFromList(SparseIntArray list, int index) { return list == null || index < 0 ? 0 : list.get(index); }
  protected static void setTo(SparseIntArray list, int index, int value) { if (list != null && index >= 0 && index < list.size()) list.put(index, value); }
  protected static long getFromList(SparseLongArray list, int index) { return list == null || index < 0 ? 0 : list.get(index); }
  protected static void setTo(SparseLongArray list, int index, long value) { if (list != null && index >= 0 && index < list.size()) list.put(index, value); }
  protected static <K, T> T getFrom(Map<K, T> map, K key) { return map == null ? null : map.get(key); }
  protected static <K, T> void setTo(Map<K, T> map, K key, T value) { if (map != null) map.put(key, value); }

  protected static boolean parse(String str, boolean fallback) { return str == null ? fallback : Boolean.parseBoolean(str); }
  protected static byte parse(String str, byte fallback) { try { return Byte.parseByte(str); } catch (NumberFormatException e) { return fallback; } }
  protected static short parse(String str, short fallback) { try { return Short.parseShort(str); } catch (NumberFormatException e) { return fallback; } }
  protected static int parse(String str, int fallback) { try { return Integer.parseInt(str); } catch (NumberFormatException e) { return fallback; } }
  protected static long parse(String str, long fallback) { try { return Long.parseLong(str); } catch (NumberFormatException e) { return fallback; } }
  protected static float parse(String str, float fallback) { try { return Float.parseFloat(str); } catch (NumberFormatException | NullPointerException e) { return fallback; } }
  protected static double parse(String str, double fallback) { try { return Double.parseDouble(str); } catch (NumberFormatException | NullPointerException e) { return fallback; } }
  protected static char parse(String str, char fallback) { return str == null || str.isEmpty() ? fallback : str.charAt(0); }

  protected static int safeUnbox(Integer boxed) { return boxed == null ? 0 : boxed; }
  protected static long safeUnbox(Long boxed) { return boxed == null ? 0L : boxed; }
  protected static short safeUnbox(Short boxed) { return boxed == null ? 0 : boxed; }
  protected static byte safeUnbox(Byte boxed) { return boxed == null ? 0 : boxed; }
  protected static char safeUnbox(Character boxed) { return boxed == null ? '\u0000' : boxed; }
  protected static double safeUnbox(Double boxed) { return boxed == null ? 0.0 : boxed; }
  protected static float safeUnbox(Float boxed) { return boxed == null ? 0f : boxed; }
  protected static boolean safeUnbox(Boolean boxed) { return boxed != null && boxed; }
}
