/*
 * Holds the 37 views of the book-appointment screen and its BookAppointmentActivityViewModel for
 * the concrete binding to fill. BookAppointmentBindingImpl finds the views with mapBindings, casts
 * each slot of a 38-entry array and passes the views to the constructor in the order declared
 * here, so any change to this parameter list needs the matching change there. The viewModel field
 * is written by setViewModel in that class and read each time a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrilor.kivihealth.ui.appointment.book.BookAppointmentActivityViewModel;

public abstract class BookAppointmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, which is found by tag. The subclass gives it the click callback that calls
   * proceedToBook.
   */
  @NonNull
  public final Button btnBook;

  /**
   * Filled from slot 37, the last slot mapped by id.
   */
  @NonNull
  public final Button btnPayBookAppointment;

  @NonNull
  public final CheckBox cbTelAppointment;

  @NonNull
  public final TextView chargesAmount;

  @NonNull
  public final TextView chargesText;

  @NonNull
  public final TextView convinceAmount;

  @NonNull
  public final TextView convinceText;

  /**
   * Filled from slot 1, which is found by tag. Clicks on it call openDatePicker on the view model.
   */
  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final EditText etPatientEmail;

  @NonNull
  public final EditText etPatientMobile;

  @NonNull
  public final EditText etPatientName;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etTelId;

  /**
   * Filled from slot 28, which the subclass maps from IdRes.hintteleid and casts to
   * TextInputLayout.
   */
  @NonNull
  public final TextInputLayout hintTelId;

  /**
   * Filled from slot 9; ivDoctor comes from slot 6 and ivSlot from slot 10.
   */
  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivPatientEmail;

  @NonNull
  public final ImageView ivPatientMobile;

  @NonNull
  public final ImageView ivPatientName;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final ImageView ivSlot;

  @NonNull
  public final ImageView ivTelId;

  @NonNull
  public final ImageView ivTelType;

  @NonNull
  public final LinearLayout llTelLayout;

  @NonNull
  public final LinearLayout llbtPayment;

  /**
   * Filled from slot 8, next to spnDoctors in slot 7; pbSlots uses slot 12, next to spnSlots in
   * slot 11.
   */
  @NonNull
  public final ProgressBar pbDoctors;

  @NonNull
  public final ProgressBar pbSlots;

  /**
   * Filled from slot 3, the first slot mapped by id.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlallamount;

  @NonNull
  public final RelativeLayout rlconvenice;

  @NonNull
  public final RelativeLayout rlskypeid;

  /**
   * Filled from slot 5; toolbar comes from slot 4.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spnDoctors;

  @NonNull
  public final Spinner spnSlots;

  /**
   * Filled from slot 25, between ivTelType in slot 24 and rlskypeid in slot 26.
   */
  @NonNull
  public final Spinner spnTelType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTelAppointment;

  /**
   * Written by setViewModel in the subclass and read again on each click. While it is null, clicks
   * do nothing.
   */
  protected BookAppointmentActivityViewModel viewModel;

  /**
   * The subclass passes 0 for _localFieldCount, and its onFieldChange always returns false.
   */
  protected BookAppointmentBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final Button btnBook,
      @NonNull final Button btnPayBookAppointment, @NonNull final CheckBox cbTelAppointment,
      @NonNull final TextView chargesAmount, @NonNull final TextView chargesText,
      @NonNull final TextView convinceAmount, @NonNull final TextView convinceText,
      @NonNull final TextInputEditText etDate, @NonNull final EditText etPatientEmail,
      @NonNull final EditText etPatientMobile, @NonNull final EditText etPatientName,
      @NonNull final EditText etReason, @NonNull final EditText etTelId,
      @NonNull final TextInputLayout hintTelId, @NonNull final ImageView ivDate,
      @NonNull final ImageView ivDoctor, @NonNull final ImageView ivPatientEmail,
      @NonNull final ImageView ivPatientMobile, @NonNull final ImageView ivPatientName,
      @NonNull final ImageView ivReason, @NonNull final ImageView ivSlot,
      @NonNull final ImageView ivTelId, @NonNull final ImageView ivTelType,
      @NonNull final LinearLayout llTelLayout, @NonNull final LinearLayout llbtPayment,
      @NonNull final ProgressBar pbDoctors, @NonNull final ProgressBar pbSlots,
      @NonNull final RelativeLayout rlHeader, @NonNull final RelativeLayout rlallamount,
      @NonNull final RelativeLayout rlconvenice, @NonNull final RelativeLayout rlskypeid,
      @NonNull final ScrollView scroll, @NonNull final Spinner spnDoctors,
      @NonNull final Spinner spnSlots, @NonNull final Spinner spnTelType,
      @NonNull final Toolbar toolbar, @NonNull final TextView tvTelAppointment) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is set once from the argument of the same name, so all of them are in place
    // before the subclass clears tags and attaches listeners.
    this.btnBook = btnBook;
    this.btnPayBookAppointment = btnPayBookAppointment;
    this.cbTelAppointment = cbTelAppointment;
    this.chargesAmount = chargesAmount;
    this.chargesText = chargesText;
    this.convinceAmount = convinceAmount;
    this.convinceText = convinceText;
    this.etDate = etDate;
    this.etPatientEmail = etPatientEmail;
    this.etPatientMobile = etPatientMobile;
    this.etPatientName = etPatientName;
    this.etReason = etReason;
    this.etTelId = etTelId;
    this.hintTelId = hintTelId;
    this.ivDate = ivDate;
    this.ivDoctor = ivDoctor;
    this.ivPatientEmail = ivPatientEmail;
    this.ivPatientMobile = ivPatientMobile;
    this.ivPatientName = ivPatientName;
    this.ivReason = ivReason;
    this.ivSlot = ivSlot;
    this.ivTelId = ivTelId;
    this.ivTelType = ivTelType;
    this.llTelLayout = llTelLayout;
    this.llbtPayment = llbtPayment;
    this.pbDoctors = pbDoctors;
    this.pbSlots = pbSlots;
    this.rlHeader = rlHeader;
    this.rlallamount = rlallamount;
    this.rlconvenice = rlconvenice;
    this.rlskypeid = rlskypeid;
    this.scroll = scroll;
    this.spnDoctors = spnDoctors;
    this.spnSlots = spnSlots;
    this.spnTelType = spnTelType;
    this.toolbar = toolbar;
    this.tvTelAppointment = tvTelAppointment;
  }
}
