/*
 * Finds the views of the appointment item and passes them to AppointmentItemBinding, without
 * binding any data. mapBindings fills seven slots: slot 0 is the CardView root and slots 1 to 6
 * hold the views listed in sViewsWithIds. Because nothing is ever bound, the dirty flags only
 * record that a pass is due until executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources.IdRes;

public class AppointmentItemBindingImpl extends AppointmentItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to a slot of the array that the private constructor reads. Changing a number
    // here means changing the matching index there; for example, slot 4 becomes llTeleApp.
    sViewsWithIds.put(IdRes.tvDoctor, 1);
    sViewsWithIds.put(IdRes.tvPatient, 2);
    sViewsWithIds.put(IdRes.tvReason, 3);
    sViewsWithIds.put(IdRes.llTeleApp, 4);
    sViewsWithIds.put(IdRes.tvTeleApp, 5);
    sViewsWithIds.put(IdRes.tvDateTime, 6);
  }

  // views
  @NonNull
  private final CardView mboundView0;

  // dirty bits of the bindings still to be executed
  private long mDirtyFlags = -1L;

  public AppointmentItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // 7 slots in all: the root at 0 plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AppointmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the -1 start value, so hasPendingBindings stays true until the next
        // executeBindings.
        mDirtyFlags = 0x1L;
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
    // No variable is declared, so every id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is nothing to observe, so no field change ever asks for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, which makes hasPendingBindings return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
