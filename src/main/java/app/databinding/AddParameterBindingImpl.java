/*
 * Connects an inflated add-parameter layout to an AddParameterViewModel. mapBindings fills a
 * seven-slot view array, the constructor hands the views to the base class, and executeBindings
 * attaches one click listener to btnSave. Two dirty bits are kept in mDirtyFlags under this
 * object's lock: 0x2 asks for a full rebind and 0x1 marks a new view model. A save click reaches
 * _internalCallbackOnClick, which reads the current view model and calls submit on it, so the
 * model can be set before or after the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ClickCallbacks;
import app.resources.IdRes;

public class AddParameterBindingImpl extends AddParameterBinding implements ClickCallbacks.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 6 are found by id. Slot 0 is the root, and slot 1 (btnSave) is not listed here,
    // so mapBindings has to find it by its tag.
    sViewsWithIds.put(IdRes.rlHeader, 2);
    sViewsWithIds.put(IdRes.toolbar, 3);
    sViewsWithIds.put(IdRes.tvTitle, 4);
    sViewsWithIds.put(IdRes.etName, 5);
    sViewsWithIds.put(IdRes.etUnit, 6);
  }

  // views
  @NonNull
  private final RelativeLayout rlRoot;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener callbackSubmit;

  // dirty bits of the bindings still to be executed
  private long mDirtyFlags = -1L;

  public AddParameterBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // The array has 7 entries, one for each slot from 0 to 6, and the private constructor casts
    // each entry by its index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AddParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags that were used to find btnSave and the root, before setRootTag stores this
    // binding on the root.
    this.btnSave.setTag(null);
    this.rlRoot = (android.widget.RelativeLayout) bindings[0];
    this.rlRoot.setTag(null);
    setRootTag(root);
    // listeners
    callbackSubmit = new ClickCallbacks(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the -1 start value, so after construction only the full-rebind bit is pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2, the view model, is accepted and any other id returns false. A value of
    // another type throws ClassCastException at the cast.
    if (2 == variableId) {
      setViewModel((com.talrilor.kivihealth.ui.healthtimeline.parameters.AddParameterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.talrilor.kivihealth.ui.healthtimeline.parameters.AddParameterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only bit 0x1, which executeBindings does not act on, because the listener reads the
      // view model at click time. Example: with flags 0x1, the test 0x1 & 0x2 gives 0, so the
      // listener is not set again.
      mDirtyFlags |= 0x1L;
    }
    // Reports the same id 2 that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags in one locked step means a bit that another thread sets
      // after this point waits for the next pass.
      mDirtyFlags = 0;
    }
    // The listener is attached only on a full rebind; the view-model bit alone skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
        this.btnSave.setOnClickListener(callbackSubmit);
    }
  }
  // callback impls
  @Override
  @SuppressWarnings("unused")
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.talrilor.kivihealth.ui.healthtimeline.parameters.AddParameterViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The field was copied once into a local, so the null check and the call use the same object.
    // With no view model the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.submit();
    }
  }

}
