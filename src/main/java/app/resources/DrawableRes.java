/*
 * Holds drawable ids as public static int fields in an abstract namespace class, to be read by
 * name. Every field is a plain literal and no two fields share a value, so each name maps to
 * exactly one id. Because the type is bare int, nothing stops a ColorRes id from being passed
 * where a drawable id is expected, since the compiler sees both as int.
 */
package app.resources;

/** Drawable resource ids. */
@SuppressWarnings({"WeakerAccess", "OctalInteger"})
public abstract class DrawableRes {

    // As in ColorRes, these fields are mutable statics rather than constants. A reassignment
    // anywhere changes what every later reader gets, and the values cannot be used as switch case
    // labels.
    public static int shape_btn_20 = 2131231074;
    public static int vd_ic_user_carrot = 2131231087;
    public static int vd_ic_scout_carrot = 2131231086;
    // phone_call and ic_call below hold different ids, so swapping one name for the other changes
    // the image used.
    public static int phone_call = 2131231059;
    public static int ic_call = 2131230926;
    public static int ic_video = 2131230972;
    public static int ic_chat = 2131230929;
    public static int ic_phone_hangup = 2131230965;

    public static int drawable_front_cover = 2131230906;
    public static int circle_white = 2131230864;

    public static int shape_rounded_rectangle_user = 2131231080;
    public static int shape_rounded_rectangle_external = 2131231079;
    // The four shape_oval fields are independent ids; a pair such as shape_oval_green and
    // shape_oval_white_green is not derived one from the other.
    public static int shape_oval_white_green = 2131231077;
    public static int shape_oval_green = 2131231075;
    public static int shape_oval_red = 2131231076;
    public static int shape_oval_white_red = 2131231078;
    public static int ic_logout = 2131230949;
    public static int ic_bookmark = 2131230925;
    public static int loader = 2131230978;

    public static int txt_primary_color_selector = 2131231085;

    public static int ic_person = 2131230964;
    public static int man = 2131230990;


    public static int ic_qr = 2131230966;
    public static int ic_notification = 2131230960;
    public static int ic_id = 2131230946;
    public static int ic_help = 2131230944;
    public static int ic_back = 2131230923;

    public static int ic_book_appointment = 2131230924;
    public static int ic_notes_timeline = 2131230959;
    public static int ic_medicine_timeline = 2131230954;
    public static int ic_test_timeline = 2131230970;
    public static int ic_timeline = 2131230971;
    public static int ic_arrow_big_right = 2131230920;
    public static int ic_doctor_avatar = 2131230937;
    public static int ic_clinic_icon = 2131230931;

    public static int labreport = 2131230976;
    public static int ic_file = 2131230941;

    public static int grey_otp_back = 2131230916;
    public static int edittextback = 2131230908;


    public static int ic_filter_vintage = 2131230942;
    public static int ic_edit = 2131230938;
    public static int ic_delete_white_24dp = 2131230936;
    public static int ic_share = 2131230969;
    public static int ic_remove = 2131230967;
    public static int ic_attach_file = 2131230921;
    public static int ic_camera_front = 2131230927;
    public static int ic_pdf = 2131230962;
    public static int ic_languages = 2131230948;
    public static int ic_history_timeline = 2131230945;
    public static int ic_date_range = 2131230934;
    public static int ic_alarm = 2131230918;
    public static int ic_patient_loader = 2131230961;
    public static int ic_mail_outline = 2131230953;
    public static int pale_blue_button_round_background = 2131231055;
    public static int ic_health_parameters = 2131230943;
    public static int ic_pencil = 2131230963;
    public static int ic_close = 2131230933;
    public static int ic_auth = 2131230922;
    public static int ic_change_pass = 2131230928;

    // ic_expand_less and ic_expand_more are separate ids with nothing linking them, so code that
    // switches between the two must pick the field itself.
    public static int ic_expand_less = 2131230939;
    public static int ic_expand_more = 2131230940;
    public static int ic_date_time = 2131230935;

    public static int bg_dialog = 2131230850;

    public static int kivilogi1 = 2131230974;
    public static int kividoc = 2131230973;
    public static int kivilogo = 2131230975;
    public static int dropdown1112 = 2131230907;

    public static int gallery_icon = 2131230911;
    public static int camera_icon = 2131230862;
    public static int pulse = 2131231060;
    public static int weightscale = 2131231089;

    public static int chat_bg = 2131230863;

    public static int b_date = 2131230842;
    public static int b_slots = 2131230848;
    public static int b_phone = 2131230847;
    public static int b_call = 2131230841;
    public static int b_doctor = 2131230843;
    public static int b_person = 2131230846;
    public static int b_notepad = 2131230845;
    public static int b_mail = 2131230844;
    public static int fitness = 2131230910;
    // passcheck, passuncheck and passcheckdw are three distinct ids whose declaration order
    // differs from their numeric order: passuncheck's literal is larger than passcheckdw's, though
    // it is declared first, so no value can be inferred by counting from a neighbour.
    public static int passcheck = 2131231056;
    public static int passuncheck = 2131231058;
    public static int passcheckdw = 2131231057;

    public static int lightgreycurve = 2131230977;
    public static int blueborder = 2131230853;
    public static int greyborder = 2131230917;
    public static int topwhitecurve = 2131231084;
    public static int blue_curve = 2131230851;

    public static int delete = 2131230900;
    public static int graph_icon = 2131230915;
    public static int more_info = 2131231002;
    public static int round_shape_red = 2131231062;

    public static int gradient_spinner_new = 2131230914;
    public static int blue_gradient = 2131230852;
    public static int bckg_icon = 2131230849;
    // white_curve and white_curve_20 hold unrelated ids; the suffix does not modify the first
    // value in any way.
    public static int white_curve = 2131231090;
    public static int white_curve_20 = 2131231091;
    public static int redgradient = 2131231061;

    // The icons below are plain ids like the rest, and nothing in this class ties them to the
    // CallActions callbacks.
    public static int video_icon = 2131231088;
    public static int mic_icon = 2131231001;
    // mic_icon and muted_mic_icon, like video_icon and no_video_icon, are unrelated literals, so
    // each state needs its own field read.
    public static int muted_mic_icon = 2131231040;
    public static int no_video_icon = 2131231042;
    public static int selector_call_take = 2131231073;
    public static int selector_call_end = 2131231072;

}
