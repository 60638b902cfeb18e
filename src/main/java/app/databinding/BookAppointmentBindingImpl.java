/*
 * Binds the book-appointment layout to a BookAppointmentActivityViewModel through two click
 * callbacks. mapBindings fills 38 slots; the private constructor passes slots 1 to 37 to
 * BookAppointmentBinding and keeps slot 0 as the root. executeBindings attaches the callbacks to
 * btnBook and etDate when the full-rebind bit 0x2 is set. Clicks arrive in
 * _internalCallbackOnClick with the callback's id and are sent to proceedToBook or openDatePicker
 * on whichever view model is current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ClickCallbacks;
import app.resources.IdRes;

public class BookAppointmentBindingImpl extends BookAppointmentBinding implements ClickCallbacks.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0, 1 and 2 are left out: the root, etDate and btnBook are found by tag, and ids start at
   * slot 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here must match the indexes that the private constructor casts. For example,
    // IdRes.rlHeader lands in slot 3, which is passed on as rlHeader.
    sViewsWithIds.put(IdRes.rlHeader, 3);
    sViewsWithIds.put(IdRes.toolbar, 4);
    sViewsWithIds.put(IdRes.scroll, 5);
    sViewsWithIds.put(IdRes.ivDoctor, 6);
    sViewsWithIds.put(IdRes.spnDoctors, 7);
    sViewsWithIds.put(IdRes.pbDoctors, 8);
    sViewsWithIds.put(IdRes.ivDate, 9);
    sViewsWithIds.put(IdRes.ivSlot, 10);
    sViewsWithIds.put(IdRes.spnSlots, 11);
    sViewsWithIds.put(IdRes.pbSlots, 12);
    sViewsWithIds.put(IdRes.ivPatientName, 13);
    sViewsWithIds.put(IdRes.etPatientName, 14);
    sViewsWithIds.put(IdRes.ivPatientEmail, 15);
    sViewsWithIds.put(IdRes.etPatientEmail, 16);
    sViewsWithIds.put(IdRes.ivPatientMobile, 17);
    sViewsWithIds.put(IdRes.etPatientMobile, 18);
    sViewsWithIds.put(IdRes.ivReason, 19);
    sViewsWithIds.put(IdRes.etReason, 20);
    sViewsWithIds.put(IdRes.tvTelAppointment, 21);
    sViewsWithIds.put(IdRes.cbTelAppointment, 22);
    sViewsWithIds.put(IdRes.llTelLayout, 23);
    sViewsWithIds.put(IdRes.ivTelType, 24);
    sViewsWithIds.put(IdRes.spnTelType, 25);
    sViewsWithIds.put(IdRes.rlskypeid, 26);
    sViewsWithIds.put(IdRes.ivTelId, 27);
    // Slot 28 is passed on as the hintTelId parameter.
    sViewsWithIds.put(IdRes.hintteleid, 28);
    sViewsWithIds.put(IdRes.etTelId, 29);
    sViewsWithIds.put(IdRes.rlallamount, 30);
    sViewsWithIds.put(IdRes.chargesText, 31);
    sViewsWithIds.put(IdRes.chargesAmount, 32);
    sViewsWithIds.put(IdRes.rlconvenice, 33);
    sViewsWithIds.put(IdRes.convinceText, 34);
    sViewsWithIds.put(IdRes.convinceAmount, 35);
    sViewsWithIds.put(IdRes.llbtPayment, 36);
    sViewsWithIds.put(IdRes.btnPayBookAppointment, 37);
  }

  // views
  @NonNull
  private final RelativeLayout rlRoot;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener callbackProceed;

  /**
   * Carries id 1 and serves etDate, while callbackProceed carries id 2 and serves btnBook.
   */
  @Nullable
  private final android.view.View.OnClickListener callbackDate;

  // dirty bits of the bindings still to be executed
  private long mDirtyFlags = -1L;

  public BookAppointmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // 38 is the slot count: slot 0 for the root plus 37 views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private BookAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[37]
        , (android.widget.CheckBox) bindings[22]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[34]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[14]
        , (android.widget.EditText) bindings[20]
        , (android.widget.EditText) bindings[29]
        , (com.google.android.material.textfield.TextInputLayout) bindings[28]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.ProgressBar) bindings[12]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.Spinner) bindings[7]
        , (android.widget.Spinner) bindings[11]
        , (android.widget.Spinner) bindings[25]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[21]
        );
    // btnBook and etDate are the slots found by tag, so their tags are cleared here along with the
    // root's, before setRootTag stores this binding on the root.
    this.btnBook.setTag(null);
    this.etDate.setTag(null);
    this.rlRoot = (android.widget.RelativeLayout) bindings[0];
    this.rlRoot.setTag(null);
    setRootTag(root);
    // listeners
    callbackProceed = new ClickCallbacks(this, 2);
    callbackDate = new ClickCallbacks(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the -1 start value with only the full-rebind bit, which is the bit
        // executeBindings tests.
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
    // Only variable id 2, the view model, is accepted and any other id returns false. A value that
    // is not a BookAppointmentActivityViewModel throws ClassCastException.
    if (2 == variableId) {
      setViewModel((com.talrilor.kivihealth.ui.appointment.book.BookAppointmentActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.talrilor.kivihealth.ui.appointment.book.BookAppointmentActivityViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // The 0x1 bit starts no listener work in executeBindings, because the callbacks read the
      // field at click time. Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 is
      // 0.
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
      // Reading and clearing the flags under the lock means a bit that another thread sets later
      // stays pending for the next pass.
      mDirtyFlags = 0;
    }
    // Both listeners are attached together under the one bit, and the view-model bit alone skips
    // this block.
    if ((dirtyFlags & 0x2L) != 0) {
        this.btnBook.setOnClickListener(callbackProceed);
        this.etDate.setOnClickListener(callbackDate);
    }
  }
  // callback impls
  @Override
  @SuppressWarnings("unused")
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.talrilor.kivihealth.ui.appointment.book.BookAppointmentActivityViewModel viewModel = this.viewModel;



    // Source ids come from the constructor: 2 for btnBook and 1 for etDate. Any other id does
    // nothing.
    switch(sourceId) {
      case 2: {

        // With a null view model the book click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.proceedToBook();
        }
        break;
      }
      case 1: {

        // Uses the same local copy as the other case, so each click sees exactly one view model; a
        // null one drops the click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.openDatePicker();
        }
        break;
      }
    }
  }

}
