/*
 * Connects Android data binding to this app's generated binding classes by turning layout resource
 * ids and root-view tags into binding objects. Two static tables are built once in static
 * initializers. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local index from 1 to
 * 36, and LayoutTagLookup turns a tag string such as "layout/activity_login_0" back into its
 * resource id. getLayoutId resolves a tag to an id, and getDataBinder then uses that id to pick a
 * case, checks the view's tag against the expected string and constructs the binding.
 * collectDependencies and convertBrIdToString expose the library mapper and the names of binding
 * variable ids.
 */
package com.talrilor.kivihealth;

import app.resources.LayoutRes;

import app.databinding.ActivityAddFilesBindingImpl;
import app.databinding.AddParameterBindingImpl;
import app.databinding.BookAppointmentBindingImpl;
import app.databinding.ActivityChangePasswordBinding;
import app.databinding.ActivityContactUsBinding;
import app.databinding.ActivityDoctorAuthenticateBinding;
import app.databinding.ActivityEditProfileBinding;
import app.databinding.ActivityForceUpdateBinding;
import app.databinding.ActivityForgotPasswordBinding;
import app.databinding.ActivityFullImageBinding;
import app.databinding.ActivityHealthParametersBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityOtpBinding;
import app.databinding.ActivityPaymentBinding;
import app.databinding.ActivityPaymentLogBinding;
import app.databinding.ActivityPdfwebviewBinding;
import app.databinding.ActivityQrScannerBinding;
import app.databinding.ActivityRegisterationBinding;
import app.databinding.ActivitySocketChatDetailBinding;
import app.databinding.ActivitySocketChatListBinding;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.ActivityUserPasswordBinding;
import app.databinding.ActivityVideoTokBoxBinding;
import app.databinding.AdapterAllDoctorBindingImpl;
import app.databinding.AdapterChatsBinding;
import app.databinding.AdapterDoctorListBindingImpl;
import app.databinding.PaymentLogItemBindingImpl;
import app.databinding.AppointmentItemBindingImpl;
import app.databinding.DialogFileSelectionBindingImpl;
import app.databinding.DialogTermsConditionsBinding;
import app.databinding.FragmentAccountBinding;
import app.databinding.FragmentAllDoctorBinding;
import app.databinding.FragmentAppointmentsBinding;
import app.databinding.FragmentConversationChatBinding;
import app.databinding.FragmentTimelineBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper base so the data-binding runtime can call it. All lookup
 * state is static, and this class never writes to it after class initialization, so one set of
 * tables serves every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "layout not handled here". Each index names one case of
   * the switch in getDataBinder, so adding a layout means a new constant, a put in the static
   * block, a case, and a tag entry in LayoutTagLookup.
   */
  private static final int LAYOUT_ACTIVITYADDFILES = 1;

  private static final int LAYOUT_ACTIVITYADDPARAMETER = 2;

  private static final int LAYOUT_ACTIVITYBOOKAPPOINTMENT = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYDOCTORAUTHENTICATE = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYFULLIMAGE = 10;

  private static final int LAYOUT_ACTIVITYHEALTHPARAMETERS = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYOTP = 14;

  private static final int LAYOUT_ACTIVITYPAYMENT = 15;

  private static final int LAYOUT_ACTIVITYPAYMENTLOG = 16;

  private static final int LAYOUT_ACTIVITYPDFWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYQRSCANNER = 18;

  private static final int LAYOUT_ACTIVITYREGISTERATION = 19;

  private static final int LAYOUT_ACTIVITYSOCKETCHATDETAIL = 20;

  private static final int LAYOUT_ACTIVITYSOCKETCHATLIST = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYUSERPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYVIDEOTOKBOX = 24;

  /**
   * Not every layout from index 25 to 29 builds a binding class named after it: adapter_paymentlog
   * builds PaymentLogItemBindingImpl and apdater_appointments builds AppointmentItemBindingImpl,
   * so the case body, not the constant name, decides which class is built.
   */
  private static final int LAYOUT_ADAPTERALLDOCTOR = 25;

  private static final int LAYOUT_ADAPTERCHATS = 26;

  private static final int LAYOUT_ADAPTERDOCTORLIST = 27;

  private static final int LAYOUT_ADAPTERPAYMENTLOG = 28;

  private static final int LAYOUT_APDATERAPPOINTMENTS = 29;

  private static final int LAYOUT_DIALOGFILESELECTION = 30;

  private static final int LAYOUT_DIALOGTERMSCONDITIONS = 31;

  private static final int LAYOUT_FRAGMENTACCOUNT = 32;

  private static final int LAYOUT_FRAGMENTALLDOCTOR = 33;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTS = 34;

  private static final int LAYOUT_FRAGMENTCONVERSATIONCHAT = 35;

  private static final int LAYOUT_FRAGMENTTIMELINE = 36;

  /**
   * Keys are LayoutRes resource ids and values are the local indices above. 36 is only the initial
   * capacity and equals the number of entries put below. The array keeps its keys sorted, so each
   * get is a binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Every put pairs a resource id with the constant of the same layout. If a pair were crossed,
    // getDataBinder would expect the other layout's tag and throw IllegalArgumentException for
    // correctly tagged views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_add_files, LAYOUT_ACTIVITYADDFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_add_parameter, LAYOUT_ACTIVITYADDPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_book_appointment, LAYOUT_ACTIVITYBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_doctor_authenticate, LAYOUT_ACTIVITYDOCTORAUTHENTICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_full_image, LAYOUT_ACTIVITYFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_health_parameters, LAYOUT_ACTIVITYHEALTHPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_payment_log, LAYOUT_ACTIVITYPAYMENTLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_pdfwebview, LAYOUT_ACTIVITYPDFWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_qr_scanner, LAYOUT_ACTIVITYQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_registeration, LAYOUT_ACTIVITYREGISTERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_socket_chat_detail, LAYOUT_ACTIVITYSOCKETCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_socket_chat_list, LAYOUT_ACTIVITYSOCKETCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_user_password, LAYOUT_ACTIVITYUSERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_video_tok_box, LAYOUT_ACTIVITYVIDEOTOKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.adapter_alldoctor, LAYOUT_ADAPTERALLDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.adapter_chats, LAYOUT_ADAPTERCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.adapter_doctor_list, LAYOUT_ADAPTERDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.adapter_paymentlog, LAYOUT_ADAPTERPAYMENTLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.apdater_appointments, LAYOUT_APDATERAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_file_selection, LAYOUT_DIALOGFILESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_terms_conditions, LAYOUT_DIALOGTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_all_doctor, LAYOUT_FRAGMENTALLDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_appointments, LAYOUT_FRAGMENTAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_conversation_chat, LAYOUT_FRAGMENTCONVERSATIONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
  }

  /**
   * Returns a new one-element list on every call, holding the base-adapters mapper from the
   * androidx data binding library, so that mapper is handed to the runtime together with this one.
   * The capacity of 1 matches the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding variable id through BrIdNames: 0 gives "_all", 1 gives "fragment" and 2
   * gives "viewModel". Any other id gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIdNames.namesById.get(localId);
    return localizedName;
  }

  /**
   * Worked case: layoutId LayoutRes.activity_login maps to index 12, the view's tag must be
   * "layout/activity_login_0", and an ActivityLoginBinding is returned. An id absent from
   * INTERNAL_LAYOUT_ID_LOOKUP maps to 0, so the method returns null without reading the tag at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in the static block pass this check. Every such index has a case below,
    // so past this point the method either returns a binding or throws.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch for every handled layout, with a RuntimeException
      // rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDFILES: {
          // The literal is the receiver of equals, so a tag that is not a String, or is a
          // different string, simply fails the match and falls to the throw instead of raising
          // ClassCastException.
          if("layout/activity_add_files_0".equals(tag)) {
            return new ActivityAddFilesBindingImpl(component, view);
          }
          // The message carries the layout name and the tag actually found, so a view passed with
          // the wrong layoutId can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_add_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPARAMETER: {
          if("layout/activity_add_parameter_0".equals(tag)) {
            // The class built for activity_add_parameter is AddParameterBindingImpl, whose name is
            // not derived from the layout name, so renaming either side must be matched here.
            return new AddParameterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKAPPOINTMENT: {
          if("layout/activity_book_appointment_0".equals(tag)) {
            return new BookAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            // From here several layouts build a class without the Impl suffix, constructed with
            // the same component and view arguments as the Impl classes.
            return new ActivityChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORAUTHENTICATE: {
          if("layout/activity_doctor_authenticate_0".equals(tag)) {
            return new ActivityDoctorAuthenticateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_authenticate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEUPDATE: {
          if("layout/activity_force_update_0".equals(tag)) {
            return new ActivityForceUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLIMAGE: {
          if("layout/activity_full_image_0".equals(tag)) {
            return new ActivityFullImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHPARAMETERS: {
          if("layout/activity_health_parameters_0".equals(tag)) {
            return new ActivityHealthParametersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_parameters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTLOG: {
          if("layout/activity_payment_log_0".equals(tag)) {
            return new ActivityPaymentLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFWEBVIEW: {
          if("layout/activity_pdfwebview_0".equals(tag)) {
            return new ActivityPdfwebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfwebview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCANNER: {
          if("layout/activity_qr_scanner_0".equals(tag)) {
            return new ActivityQrScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERATION: {
          if("layout/activity_registeration_0".equals(tag)) {
            return new ActivityRegisterationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registeration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCKETCHATDETAIL: {
          if("layout/activity_socket_chat_detail_0".equals(tag)) {
            return new ActivitySocketChatDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_socket_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCKETCHATLIST: {
          if("layout/activity_socket_chat_list_0".equals(tag)) {
            return new ActivitySocketChatListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_socket_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPASSWORD: {
          if("layout/activity_user_password_0".equals(tag)) {
            return new ActivityUserPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOKBOX: {
          if("layout/activity_video_tok_box_0".equals(tag)) {
            return new ActivityVideoTokBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_tok_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERALLDOCTOR: {
          if("layout/adapter_alldoctor_0".equals(tag)) {
            return new AdapterAllDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_alldoctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATS: {
          if("layout/adapter_chats_0".equals(tag)) {
            return new AdapterChatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOCTORLIST: {
          if("layout/adapter_doctor_list_0".equals(tag)) {
            return new AdapterDoctorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_doctor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAYMENTLOG: {
          if("layout/adapter_paymentlog_0".equals(tag)) {
            return new PaymentLogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_paymentlog is invalid. Received: " + tag);
        }
        case  LAYOUT_APDATERAPPOINTMENTS: {
          if("layout/apdater_appointments_0".equals(tag)) {
            return new AppointmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apdater_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILESELECTION: {
          if("layout/dialog_file_selection_0".equals(tag)) {
            return new DialogFileSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTERMSCONDITIONS: {
          if("layout/dialog_terms_conditions_0".equals(tag)) {
            return new DialogTermsConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLDOCTOR: {
          if("layout/fragment_all_doctor_0".equals(tag)) {
            return new FragmentAllDoctorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTS: {
          if("layout/fragment_appointments_0".equals(tag)) {
            return new FragmentAppointmentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONCHAT: {
          if("layout/fragment_conversation_chat_0".equals(tag)) {
            return new FragmentConversationChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_chat is invalid. Received: " + tag);
        }
        // Index 36 is the last case. Each index from 1 to 36 has exactly one case, which
        // guarantees that the return null below is reached only for unregistered ids.
        case  LAYOUT_FRAGMENTTIMELINE: {
          if("layout/fragment_timeline_0".equals(tag)) {
            return new FragmentTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so null here means this
    // mapper does not own the layout, not that the tag was wrong.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a tag such as "layout/fragment_timeline_0" yields
   * LayoutRes.fragment_timeline. It returns 0 both for null and for an unknown tag, matching the 0
   * that INTERNAL_LAYOUT_ID_LOOKUP yields for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null never touches LayoutTagLookup, so that holder class is not
    // initialized just to reject a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.idsByTag.get(tag);
    // The conditional tests for null before unboxing; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array gives null, and
   * only the tag of views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: unregistered ids give 0 and return null
    // without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; for a registered id, a null tag there throws
      // whatever the other views carry.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a registered id with a non-null tag, control passes
      // straight to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder class whose static block runs on the first access to namesById, which in this class
   * happens only in convertBrIdToString.
   */
  private static class BrIdNames {
    /**
     * Capacity 3 matches the ids 0 to 2. Keys are binding variable ids and values are their names.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(3);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "fragment");
      namesById.put(2, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-id table. It is first loaded by getLayoutId with a non-null tag,
   * so its 36 string entries are built only when a tag is resolved.
   */
  private static class LayoutTagLookup {
    /**
     * Holds the same 36 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of id. A layout
     * in this table but not that one would resolve in getLayoutId yet make getDataBinder return
     * null. A layout only in that table would give 0 from getLayoutId while still binding when its
     * id is passed directly.
     */
    static final HashMap<String, Integer> idsByTag  = new HashMap<String, Integer>(36);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and must equal, character for
      // character, the string the matching case in getDataBinder compares against.
      idsByTag.put("layout/activity_add_files_0", LayoutRes.activity_add_files);
      idsByTag.put("layout/activity_add_parameter_0", LayoutRes.activity_add_parameter);
      idsByTag.put("layout/activity_book_appointment_0", LayoutRes.activity_book_appointment);
      idsByTag.put("layout/activity_change_password_0", LayoutRes.activity_change_password);
      idsByTag.put("layout/activity_contact_us_0", LayoutRes.activity_contact_us);
      idsByTag.put("layout/activity_doctor_authenticate_0", LayoutRes.activity_doctor_authenticate);
      idsByTag.put("layout/activity_edit_profile_0", LayoutRes.activity_edit_profile);
      idsByTag.put("layout/activity_force_update_0", LayoutRes.activity_force_update);
      idsByTag.put("layout/activity_forgot_password_0", LayoutRes.activity_forgot_password);
      idsByTag.put("layout/activity_full_image_0", LayoutRes.activity_full_image);
      idsByTag.put("layout/activity_health_parameters_0", LayoutRes.activity_health_parameters);
      idsByTag.put("layout/activity_login_0", LayoutRes.activity_login);
      idsByTag.put("layout/activity_main_0", LayoutRes.activity_main);
      idsByTag.put("layout/activity_otp_0", LayoutRes.activity_otp);
      idsByTag.put("layout/activity_payment_0", LayoutRes.activity_payment);
      idsByTag.put("layout/activity_payment_log_0", LayoutRes.activity_payment_log);
      idsByTag.put("layout/activity_pdfwebview_0", LayoutRes.activity_pdfwebview);
      idsByTag.put("layout/activity_qr_scanner_0", LayoutRes.activity_qr_scanner);
      idsByTag.put("layout/activity_registeration_0", LayoutRes.activity_registeration);
      idsByTag.put("layout/activity_socket_chat_detail_0", LayoutRes.activity_socket_chat_detail);
      idsByTag.put("layout/activity_socket_chat_list_0", LayoutRes.activity_socket_chat_list);
      idsByTag.put("layout/activity_splash_0", LayoutRes.activity_splash);
      idsByTag.put("layout/activity_user_password_0", LayoutRes.activity_user_password);
      idsByTag.put("layout/activity_video_tok_box_0", LayoutRes.activity_video_tok_box);
      idsByTag.put("layout/adapter_alldoctor_0", LayoutRes.adapter_alldoctor);
      idsByTag.put("layout/adapter_chats_0", LayoutRes.adapter_chats);
      idsByTag.put("layout/adapter_doctor_list_0", LayoutRes.adapter_doctor_list);
      idsByTag.put("layout/adapter_paymentlog_0", LayoutRes.adapter_paymentlog);
      idsByTag.put("layout/apdater_appointments_0", LayoutRes.apdater_appointments);
      idsByTag.put("layout/dialog_file_selection_0", LayoutRes.dialog_file_selection);
      idsByTag.put("layout/dialog_terms_conditions_0", LayoutRes.dialog_terms_conditions);
      idsByTag.put("layout/fragment_account_0", LayoutRes.fragment_account);
      idsByTag.put("layout/fragment_all_doctor_0", LayoutRes.fragment_all_doctor);
      idsByTag.put("layout/fragment_appointments_0", LayoutRes.fragment_appointments);
      idsByTag.put("layout/fragment_conversation_chat_0", LayoutRes.fragment_conversation_chat);
      idsByTag.put("layout/fragment_timeline_0", LayoutRes.fragment_timeline);
    }
  }
}
