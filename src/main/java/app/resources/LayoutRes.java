/*
 * Holds one public static int per layout name, pairing each name with a fixed integer identifier
 * so other code can refer to a layout by field rather than by raw number. Values ascend in the
 * same order as the names sort alphabetically, and no two fields share a value.
 */
package app.resources;

/**
 * Abstract with only static members, so it is not instantiated; fields are read as
 * LayoutRes.activity_main. They are not final, so they are not compile-time constants, cannot
 * serve as switch case labels, and an assignment anywhere would change what every later reader
 * sees.
 */
public abstract class LayoutRes {

    /**
     * Consecutive entries usually differ by one, as here: activity_add_files is 2131558428 and
     * activity_add_parameter is 2131558429.
     */
    public static int activity_add_files = 2131558428;
    public static int activity_add_parameter = 2131558429;
    public static int activity_book_appointment = 2131558430;
    public static int activity_change_password = 2131558431;
    public static int activity_contact_us = 2131558432;
    public static int activity_doctor_authenticate = 2131558433;
    public static int activity_edit_profile = 2131558434;
    public static int activity_force_update = 2131558435;
    public static int activity_forgot_password = 2131558436;
    public static int activity_full_image = 2131558437;
    public static int activity_health_chart_display = 2131558438;
    public static int activity_health_parameter_edit_value = 2131558439;
    public static int activity_health_parameters = 2131558440;
    public static int activity_login = 2131558441;
    public static int activity_main = 2131558442;
    public static int activity_otp = 2131558443;
    public static int activity_payment = 2131558444;
    public static int activity_payment_log = 2131558445;
    public static int activity_pdfwebview = 2131558446;
    public static int activity_qr_scanner = 2131558447;
    public static int activity_registeration = 2131558448;
    public static int activity_socket_chat_detail = 2131558449;
    public static int activity_socket_chat_list = 2131558450;
    public static int activity_splash = 2131558451;
    public static int activity_user_password = 2131558452;
    public static int activity_video_tok_box = 2131558453;
    public static int activity_view_image = 2131558454;
    public static int adapter_alldoctor = 2131558455;
    public static int adapter_chats = 2131558456;
    public static int adapter_doctor_list = 2131558457;
    public static int adapter_paymentlog = 2131558458;
    public static int add_chart_value_bottom_dialog = 2131558459;
    public static int apdater_appointments = 2131558460;
    /**
     * The run skips 2131558461 here, so values are not strictly contiguous from one field to the
     * next.
     */
    public static int custom_spinner = 2131558462;
    /**
     * Jumps from 2131558462 to 2131558479, a gap of seventeen.
     */
    public static int dialog_file_selection = 2131558479;
    public static int dialog_share_doctor = 2131558480;
    public static int dialog_terms_conditions = 2131558481;
    public static int dialog_wait = 2131558482;
    /**
     * The fragment_ entries run unbroken from 2131558483 to 2131558488.
     */
    public static int fragment_account = 2131558483;
    public static int fragment_all_doctor = 2131558484;
    public static int fragment_appointments = 2131558485;
    public static int fragment_conversation_chat = 2131558486;
    public static int fragment_messaging = 2131558487;
    public static int fragment_timeline = 2131558488;
    public static int health_parameters_list = 2131558489;
    /**
     * The six item_message_ entries are consecutive, 2131558490 through 2131558495.
     */
    public static int item_message_external_media = 2131558490;
    public static int item_message_external_text = 2131558491;
    public static int item_message_general_options = 2131558492;
    public static int item_message_general_text = 2131558493;
    public static int item_message_user_media = 2131558494;
    public static int item_message_user_text = 2131558495;
    public static int item_spinner_chat = 2131558496;
    public static int layout_custom_dialog = 2131558497;
    public static int layout_textview_expand_animation = 2131558498;
    public static int layout_timeline_file = 2131558499;
    public static int layout_timeline_file_pdf = 2131558500;
    public static int layout_timeline_prescription = 2131558501;
    public static int layout_timeline_teleappointments = 2131558502;
    public static int list_health_chart_edit_parameter_value = 2131558503;
    /**
     * Jumps from 2131558503 to 2131558575, and timeline_list then skips 2131558576.
     */
    public static int spinnerlist_item = 2131558575;
    public static int timeline_list = 2131558577;
}
