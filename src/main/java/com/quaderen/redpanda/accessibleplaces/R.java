package com.quaderen.redpanda.accessibleplaces;

public final class R {
    public static final class anim {
        public static final int push_left_out = 0x7f040000;
        public static final int scale = 0x7f040001;
        public static final int slide_in_bottom = 0x7f040002;
        public static final int slide_in_left = 0x7f040003;
        public static final int slide_in_left_layout = 0x7f040004;
        public static final int slide_in_right = 0x7f040005;
        public static final int slide_in_top = 0x7f040006;
        public static final int slide_left_to_right = 0x7f040007;
        public static final int slide_out_bottom = 0x7f040008;
        public static final int slide_out_left = 0x7f040009;
        public static final int slide_out_right = 0x7f04000a;
        public static final int slide_out_top = 0x7f04000b;
        public static final int slide_right_to_left_layout = 0x7f04000c;
        public static final int spinner = 0x7f04000d;
        public static final int splash_fade_out = 0x7f04000e;
    }

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int mapType = 0x7f010003;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
    }

    public static final class color {
        public static final int app_background_color = 0x7f05000b;
        public static final int app_background_dim_color = 0x7f05000a;
        public static final int button_text_color_white = 0x7f050012;
        public static final int common_action_bar_splitter = 0x7f050009;
        public static final int common_signin_btn_dark_text_default = 0x7f050000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f050002;
        public static final int common_signin_btn_dark_text_focused = 0x7f050003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f050001;
        public static final int common_signin_btn_default_background = 0x7f050008;
        public static final int common_signin_btn_light_text_default = 0x7f050004;
        public static final int common_signin_btn_light_text_disabled = 0x7f050006;
        public static final int common_signin_btn_light_text_focused = 0x7f050007;
        public static final int common_signin_btn_light_text_pressed = 0x7f050005;
        public static final int common_signin_btn_text_dark = 0x7f050013;
        public static final int common_signin_btn_text_light = 0x7f050014;
        public static final int keypad_normal = 0x7f050010;
        public static final int keypad_pressed = 0x7f050011;
        public static final int monthly_cell_color1 = 0x7f05000e;
        public static final int monthly_cell_color2 = 0x7f05000f;
        public static final int transaction_color1 = 0x7f05000c;
        public static final int transaction_color2 = 0x7f05000d;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090001;
        public static final int popup_image_width = 0x7f090002;
    }

    public static final class drawable {
        public static final int add_img_icon = 0x7f020000;
        public static final int aids = 0x7f020001;
        public static final int ashoka_emblem = 0x7f020002;
        public static final int bg_progress_hud = 0x7f020003;
        public static final int black_rounded_outline = 0x7f020004;
        public static final int black_rounded_solid = 0x7f020005;
        public static final int blairs = 0x7f020006;
        public static final int blind = 0x7f020007;
        public static final int blue_rounded_solid = 0x7f020008;
        public static final int blue_rounded_solid_pressed = 0x7f020009;
        public static final int button_aids = 0x7f02000a;
        public static final int button_aids_normal = 0x7f02000b;
        public static final int button_aids_pressed = 0x7f02000c;
        public static final int button_black_outline = 0x7f02000d;
        public static final int button_blind = 0x7f02000e;
        public static final int button_blind_normal = 0x7f02000f;
        public static final int button_blind_pressed = 0x7f020010;
        public static final int button_blue = 0x7f020011;
        public static final int button_braiile = 0x7f020012;
        public static final int button_braille_normal = 0x7f020013;
        public static final int button_braille_pressed = 0x7f020014;
        public static final int button_common1 = 0x7f020015;
        public static final int button_disables = 0x7f020016;
        public static final int button_ear = 0x7f020017;
        public static final int button_ear_normal = 0x7f020018;
        public static final int button_ear_pressed = 0x7f020019;
        public static final int button_tel = 0x7f02001a;
        public static final int button_tel_normal = 0x7f02001b;
        public static final int button_tel_pressed = 0x7f02001c;
        public static final int button_wheel = 0x7f02001d;
        public static final int button_wheel_normal = 0x7f02001e;
        public static final int button_wheel_pressed = 0x7f02001f;
        public static final int button_white_outline = 0x7f020020;
        public static final int common_signin_btn_icon_dark = 0x7f020021;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020022;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020023;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020024;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020025;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020026;
        public static final int common_signin_btn_icon_focus_light = 0x7f020027;
        public static final int common_signin_btn_icon_light = 0x7f020028;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020029;
        public static final int common_signin_btn_icon_normal_light = 0x7f02002a;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02002b;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02002c;
        public static final int common_signin_btn_text_dark = 0x7f02002d;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02002e;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02002f;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020030;
        public static final int common_signin_btn_text_disabled_light = 0x7f020031;
        public static final int common_signin_btn_text_focus_dark = 0x7f020032;
        public static final int common_signin_btn_text_focus_light = 0x7f020033;
        public static final int common_signin_btn_text_light = 0x7f020034;
        public static final int common_signin_btn_text_normal_dark = 0x7f020035;
        public static final int common_signin_btn_text_normal_light = 0x7f020036;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020037;
        public static final int common_signin_btn_text_pressed_light = 0x7f020038;
        public static final int custom_info_bubble = 0x7f020039;
        public static final int edit_white_nostroke_bg = 0x7f02003a;
        public static final int feedback_button = 0x7f02003b;
        public static final int grey_rounded_solid = 0x7f02003c;
        public static final int help = 0x7f02003d;
        public static final int ic_about = 0x7f02003e;
        public static final int ic_add = 0x7f02003f;
        public static final int ic_airport = 0x7f020040;
        public static final int ic_atm = 0x7f020041;
        public static final int ic_bank = 0x7f020042;
        public static final int ic_bus = 0x7f020043;
        public static final int ic_camera = 0x7f020044;
        public static final int ic_close = 0x7f020045;
        public static final int ic_dropdowm = 0x7f020046;
        public static final int ic_government = 0x7f020047;
        public static final int ic_heritage = 0x7f020048;
        public static final int ic_hospital = 0x7f020049;
        public static final int ic_launcher = 0x7f02004a;
        public static final int ic_library = 0x7f02004b;
        public static final int ic_metro = 0x7f02004c;
        public static final int ic_other = 0x7f02004d;
        public static final int ic_park = 0x7f02004e;
        public static final int ic_parking = 0x7f02004f;
        public static final int ic_plusone_medium_off_client = 0x7f020050;
        public static final int ic_plusone_small_off_client = 0x7f020051;
        public static final int ic_plusone_standard_off_client = 0x7f020052;
        public static final int ic_plusone_tall_off_client = 0x7f020053;
        public static final int ic_railway = 0x7f020054;
        public static final int ic_restaurant = 0x7f020055;
        public static final int ic_school = 0x7f020056;
        public static final int ic_shopping = 0x7f020057;
        public static final int ic_theaters = 0x7f020058;
        public static final int ic_zoos = 0x7f020059;
        public static final int icons = 0x7f02005a;
        public static final int image_icon = 0x7f02005b;
        public static final int image_icon2 = 0x7f02005c;
        public static final int logo = 0x7f02005d;
        public static final int logo1 = 0x7f02005e;
        public static final int logo_white = 0x7f02005f;
        public static final int orange_button = 0x7f020060;
        public static final int question = 0x7f020061;
        public static final int rouded_rectangle_bg = 0x7f020062;
        public static final int rounded_corners_dark_green = 0x7f020063;
        public static final int rounded_corners_dark_grey = 0x7f020064;
        public static final int spinner_0 = 0x7f020065;
        public static final int spinner_1 = 0x7f020066;
        public static final int spinner_10 = 0x7f020067;
        public static final int spinner_11 = 0x7f020068;
        public static final int spinner_2 = 0x7f020069;
        public static final int spinner_3 = 0x7f02006a;
        public static final int spinner_4 = 0x7f02006b;
        public static final int spinner_5 = 0x7f02006c;
        public static final int spinner_6 = 0x7f02006d;
        public static final int spinner_7 = 0x7f02006e;
        public static final int spinner_8 = 0x7f02006f;
        public static final int spinner_9 = 0x7f020070;
        public static final int splash_logo = 0x7f020071;
        public static final int splash_logo1 = 0x7f020072;
        public static final int wheel = 0x7f020073;
        public static final int white_rounded_outline = 0x7f020074;
        public static final int white_rounded_solid = 0x7f020075;
        public static final int white_rounded_solid_balloon = 0x7f020076;
        public static final int white_rounded_transparent = 0x7f020077;
    }

    public static final class id {
        public static final int action_settings = 0x7f06007d;
        public static final int balloon_inner_layout = 0x7f060063;
        public static final int balloon_main_layout = 0x7f060062;
        public static final int button_add_location = 0x7f060046;
        public static final int button_addphoto = 0x7f06001b;
        public static final int button_aids = 0x7f06003b;
        public static final int button_blind = 0x7f06003a;
        public static final int button_braile = 0x7f06003c;
        public static final int button_cancel = 0x7f060045;
        public static final int button_close = 0x7f060059;
        public static final int button_feedback = 0x7f060060;
        public static final int button_no = 0x7f060076;
        public static final int button_ok = 0x7f060077;
        public static final int button_save = 0x7f060044;
        public static final int button_search = 0x7f06004e;
        public static final int button_search_places = 0x7f060047;
        public static final int button_start = 0x7f06005f;
        public static final int button_wheel = 0x7f060039;
        public static final int button_yes = 0x7f060075;
        public static final int edit_address = 0x7f060018;
        public static final int edit_description = 0x7f060036;
        public static final int edit_email = 0x7f06003f;
        public static final int edit_mobile = 0x7f060042;
        public static final int edit_place = 0x7f06004a;
        public static final int edit_placename = 0x7f060015;
        public static final int frg_map = 0x7f06004b;
        public static final int g_address1 = 0x7f06006c;
        public static final int g_address2 = 0x7f06006d;
        public static final int hybrid = 0x7f060004;
        public static final int image_about = 0x7f060055;
        public static final int image_add = 0x7f060051;
        public static final int image_aids = 0x7f060069;
        public static final int image_airport = 0x7f06002f;
        public static final int image_atm = 0x7f060020;
        public static final int image_bank = 0x7f060021;
        public static final int image_blairs = 0x7f06006a;
        public static final int image_blind = 0x7f060068;
        public static final int image_bus = 0x7f06002a;
        public static final int image_captured = 0x7f06001c;
        public static final int image_dropdown = 0x7f060033;
        public static final int image_gov_logo = 0x7f06005e;
        public static final int image_government = 0x7f06002c;
        public static final int image_help = 0x7f060057;
        public static final int image_heritage = 0x7f060028;
        public static final int image_hospital = 0x7f060022;
        public static final int image_library = 0x7f060023;
        public static final int image_logo = 0x7f060006;
        public static final int image_marker_photo = 0x7f06005b;
        public static final int image_metro = 0x7f060030;
        public static final int image_other = 0x7f060031;
        public static final int image_park = 0x7f060024;
        public static final int image_parking = 0x7f060025;
        public static final int image_pic = 0x7f060079;
        public static final int image_question = 0x7f060056;
        public static final int image_railway = 0x7f060029;
        public static final int image_restaurant = 0x7f060026;
        public static final int image_school = 0x7f060027;
        public static final int image_shopping = 0x7f06002b;
        public static final int image_theaters = 0x7f06002d;
        public static final int image_wheel = 0x7f060067;
        public static final int image_zoos = 0x7f06002e;
        public static final int linear_about = 0x7f060009;
        public static final int linear_addphoto = 0x7f060019;
        public static final int linear_address = 0x7f060016;
        public static final int linear_description = 0x7f060034;
        public static final int linear_email = 0x7f06003d;
        public static final int linear_logos = 0x7f06005d;
        public static final int linear_mobile = 0x7f060040;
        public static final int linear_placename = 0x7f060013;
        public static final int loading_spinner = 0x7f06005a;
        public static final int map = 0x7f06004c;
        public static final int menu_settings = 0x7f06007c;
        public static final int message = 0x7f06007b;
        public static final int none = 0x7f060000;
        public static final int normal = 0x7f060001;
        public static final int our_address1 = 0x7f06006f;
        public static final int progressBar1 = 0x7f060048;
        public static final int relative_about = 0x7f060054;
        public static final int relative_addplaces = 0x7f060050;
        public static final int relative_area = 0x7f06001e;
        public static final int relative_buttons = 0x7f060043;
        public static final int relative_dis = 0x7f060070;
        public static final int relative_for = 0x7f060038;
        public static final int relative_header = 0x7f060005;
        public static final int relative_icons = 0x7f06001f;
        public static final int relative_image_popup = 0x7f060058;
        public static final int relative_menu = 0x7f06004f;
        public static final int relative_tips = 0x7f060012;
        public static final int relative_title = 0x7f060010;
        public static final int satellite = 0x7f060002;
        public static final int scrollview_about = 0x7f060008;
        public static final int scrollview_container = 0x7f060011;
        public static final int seperator1 = 0x7f06006e;
        public static final int seperator2 = 0x7f060071;
        public static final int seperator3 = 0x7f06004d;
        public static final int spinnerImageView = 0x7f06007a;
        public static final int terrain = 0x7f060003;
        public static final int text = 0x7f060049;
        public static final int text1 = 0x7f06000a;
        public static final int text2 = 0x7f06000b;
        public static final int text3 = 0x7f06000c;
        public static final int text4 = 0x7f06000d;
        public static final int text5 = 0x7f06000e;
        public static final int text6 = 0x7f06000f;
        public static final int text_add = 0x7f060072;
        public static final int text_addphoto = 0x7f06001a;
        public static final int text_addplaces = 0x7f060052;
        public static final int text_address = 0x7f060017;
        public static final int text_description = 0x7f060035;
        public static final int text_disclaimer = 0x7f060061;
        public static final int text_email = 0x7f06003e;
        public static final int text_google_data = 0x7f060064;
        public static final int text_image_empty = 0x7f06005c;
        public static final int text_message = 0x7f060073;
        public static final int text_mobile = 0x7f060041;
        public static final int text_our_data = 0x7f060066;
        public static final int text_photopath = 0x7f06001d;
        public static final int text_placename = 0x7f060014;
        public static final int text_static_area = 0x7f060032;
        public static final int text_static_for = 0x7f060037;
        public static final int text_title = 0x7f060007;
        public static final int text_type = 0x7f060078;
        public static final int view_sep1 = 0x7f060074;
        public static final int view_seperator = 0x7f060053;
        public static final int view_seperator1 = 0x7f060065;
        public static final int view_seperator2 = 0x7f06006b;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }

    public static final class layout {
        public static final int activity_about = 0x7f030000;
        public static final int activity_add_place = 0x7f030001;
        public static final int activity_main = 0x7f030002;
        public static final int activity_progress_dialog = 0x7f030003;
        public static final int activity_search_location = 0x7f030004;
        public static final int activity_search_places_of_type = 0x7f030005;
        public static final int activity_splash = 0x7f030006;
        public static final int balloon_overlay_activity = 0x7f030007;
        public static final int custom_info_window = 0x7f030008;
        public static final int disclaimer = 0x7f030009;
        public static final int list_item = 0x7f03000a;
        public static final int picker_item = 0x7f03000b;
        public static final int place_info = 0x7f03000c;
        public static final int progress_hud = 0x7f03000d;
        public static final int view_custom_alert_dialog = 0x7f03000e;
    }

    public static final class menu {
        public static final int activity_about = 0x7f0b0000;
        public static final int activity_main = 0x7f0b0001;
        public static final int activity_search_place = 0x7f0b0002;
        public static final int activity_splash = 0x7f0b0003;
        public static final int add_place = 0x7f0b0004;
        public static final int balloon_overlay = 0x7f0b0005;
        public static final int main = 0x7f0b0006;
    }

    public static final class string {
        public static final int GOOGLE_PLACES_API_KEY = 0x7f07001b;
        public static final int action_settings = 0x7f070021;
        public static final int app_name = 0x7f07001c;
        public static final int auth_client_needs_enabling_title = 0x7f070015;
        public static final int auth_client_needs_installation_title = 0x7f070016;
        public static final int auth_client_needs_update_title = 0x7f070017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f070018;
        public static final int auth_client_requested_by_msg = 0x7f070019;
        public static final int auth_client_using_bad_version_title = 0x7f070014;
        public static final int common_google_play_services_enable_button = 0x7f070006;
        public static final int common_google_play_services_enable_text = 0x7f070005;
        public static final int common_google_play_services_enable_title = 0x7f070004;
        public static final int common_google_play_services_install_button = 0x7f070003;
        public static final int common_google_play_services_install_text_phone = 0x7f070001;
        public static final int common_google_play_services_install_text_tablet = 0x7f070002;
        public static final int common_google_play_services_install_title = 0x7f070000;
        public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f07000b;
        public static final int common_google_play_services_network_error_text = 0x7f07000a;
        public static final int common_google_play_services_network_error_title = 0x7f070009;
        public static final int common_google_play_services_unknown_issue = 0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f070010;
        public static final int common_google_play_services_unsupported_text = 0x7f07000f;
        public static final int common_google_play_services_unsupported_title = 0x7f07000e;
        public static final int common_google_play_services_update_button = 0x7f070011;
        public static final int common_google_play_services_update_text = 0x7f070008;
        public static final int common_google_play_services_update_title = 0x7f070007;
        public static final int common_signin_button_text = 0x7f070012;
        public static final int common_signin_button_text_long = 0x7f070013;
        public static final int disclaimer_text_login = 0x7f070025;
        public static final int hello_world = 0x7f07001d;
        public static final int location_client_powered_by_google = 0x7f07001a;
        public static final int menu_settings = 0x7f07001e;
        public static final int title_activity_about = 0x7f070024;
        public static final int title_activity_add_place = 0x7f070020;
        public static final int title_activity_balloon_overlay = 0x7f070023;
        public static final int title_activity_main = 0x7f07001f;
        public static final int title_activity_search_place = 0x7f070022;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
        public static final int CustomAlertDialog = 0x7f0a0006;
        public static final int CustomDialogTheme = 0x7f0a0002;
        public static final int ListItemProgressBar = 0x7f0a0004;
        public static final int ProgressHUD = 0x7f0a0003;
        public static final int activity_progress_dialog_style = 0x7f0a0005;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int[] MapAttrs = { 
        	0x7f010003, 
        	0x7f010004, 
        	0x7f010005, 
        	0x7f010006, 
        	0x7f010007, 
        	0x7f010008, 
        	0x7f010009, 
        	0x7f01000a, 
        	0x7f01000b, 
        	0x7f01000c, 
        	0x7f01000d, 
        	0x7f01000e, 
        	0x7f01000f, 
        	0x7f010010
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
