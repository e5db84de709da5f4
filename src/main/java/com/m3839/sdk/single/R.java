package com.m3839.sdk.single;

public final class R {
    private R() {}

    public static final class attr {
        public static final int hykb_max_height = 2130968972;

        private attr() {}
    }

    public static final class color {
        public static final int hykb_black = 2131099759;
        public static final int hykb_gray = 2131099760;
        public static final int hykb_green = 2131099761;
        public static final int hykb_thin_gray = 2131099762;
        public static final int hykb_thin_green = 2131099763;
        public static final int hykb_white = 2131099764;

        private color() {}
    }

    public static final class drawable {
        public static final int hkyb_keyboard_delete = 2131230978;
        public static final int hykb_bg_anti_float_pop = 2131230979;
        public static final int hykb_bg_close_button = 2131230980;
        public static final int hykb_bg_corner_edit_normal = 2131230981;
        public static final int hykb_bg_default_dialog = 2131230982;
        public static final int hykb_bg_default_dialog_left_btn = 2131230983;
        public static final int hykb_bg_default_dialog_right_btn = 2131230984;
        public static final int hykb_bg_default_dialog_single_btn = 2131230985;
        public static final int hykb_bg_disable_button = 2131230986;
        public static final int hykb_bg_edit = 2131230987;
        public static final int hykb_bg_enable_button = 2131230988;
        public static final int hykb_bg_fcm_dialog = 2131230989;
        public static final int hykb_bg_float_pop = 2131230990;
        public static final int hykb_bg_keyboard_confirm_button_normal = 2131230991;
        public static final int hykb_bg_keyboard_confirm_button_press = 2131230992;
        public static final int hykb_bg_know_button = 2131230993;
        public static final int hykb_bg_network_bad = 2131230994;
        public static final int hykb_bg_open_button = 2131230995;
        public static final int hykb_bg_teen_dialog = 2131230996;
        public static final int hykb_ic_back_default = 2131230997;
        public static final int hykb_icon_anti_close_grey = 2131230998;
        public static final int hykb_icon_anti_switch_account = 2131230999;
        public static final int hykb_icon_shutoff = 2131231000;
        public static final int hykb_icon_teen_hint = 2131231001;
        public static final int hykb_img_teen_head = 2131231002;
        public static final int hykb_keyboard_delete = 2131231003;
        public static final int hykb_keyboard_delete_normal = 2131231004;
        public static final int hykb_keyboard_delete_pressed = 2131231005;

        private drawable() {}
    }

    public static final class id {
        public static final int bettermovementmethod_highlight_background_span = 2131296355;
        public static final int bottom_layout = 2131296359;
        public static final int btn_close = 2131296362;
        public static final int btn_paste = 2131296367;
        public static final int btn_send = 2131296368;
        public static final int btn_sure = 2131296369;
        public static final int cancel_txt = 2131296376;
        public static final int common_dialog_web_webView = 2131296525;
        public static final int confirm_txt = 2131296529;
        public static final int content_txt = 2131296533;
        public static final int custom_key_board = 2131296539;
        public static final int dialog_all_layout = 2131296555;
        public static final int dialog_bottom_layout = 2131296556;
        public static final int dialog_content = 2131296559;
        public static final int dialog_content_layout = 2131296560;
        public static final int divider_view = 2131296568;
        public static final int dlg_btn_negative = 2131296569;
        public static final int edit_input = 2131296585;
        public static final int et_dialog_password = 2131296593;
        public static final int et_password = 2131296594;
        public static final int iv_close = 2131296642;
        public static final int iv_tip = 2131296654;
        public static final int ll_bottom = 2131297252;
        public static final int ll_fcm = 2131297255;
        public static final int ll_input = 2131297256;
        public static final int ll_keyboard = 2131297257;
        public static final int tip_txt = 2131297460;
        public static final int title_txt = 2131297466;
        public static final int tv_close_fcm = 2131297503;
        public static final int tv_confirm = 2131297504;
        public static final int tv_content = 2131297505;
        public static final int tv_detail = 2131297506;
        public static final int tv_exit_game = 2131297508;
        public static final int tv_fcm = 2131297509;
        public static final int tv_get_password = 2131297510;
        public static final int tv_know = 2131297512;
        public static final int tv_open_fcm = 2131297516;
        public static final int tv_public_policy = 2131297519;
        public static final int tv_public_policy_tip = 2131297520;
        public static final int tv_switch_account = 2131297522;
        public static final int tv_tip = 2131297523;
        public static final int tv_tip_content = 2131297524;
        public static final int tv_tip_title = 2131297525;
        public static final int tv_title = 2131297526;
        public static final int tv_warm_tip = 2131297527;
        public static final int webView = 2131297558;

        private id() {}
    }

    public static final class layout {
        public static final int fcm_config_error_dialog = 2131492958;
        public static final int fcm_login_policy = 2131492959;
        public static final int hykb_activity_contact = 2131492961;
        public static final int hykb_activity_contact_land = 2131492962;
        public static final int hykb_activity_fcm_dialog = 2131492963;
        public static final int hykb_activity_fcm_dialog_land = 2131492964;
        public static final int hykb_activity_fcm_mode = 2131492965;
        public static final int hykb_activity_fcm_mode_land = 2131492966;
        public static final int hykb_activity_password = 2131492967;
        public static final int hykb_activity_password_land = 2131492968;
        public static final int hykb_anti_dialog_anti = 2131492969;
        public static final int hykb_anti_dialog_real_name = 2131492970;
        public static final int hykb_anti_float_pop = 2131492971;
        public static final int hykb_common_dialog_abstract_body = 2131492972;
        public static final int hykb_common_dialog_abstract_bottom = 2131492973;
        public static final int hykb_common_dialog_abstract_web = 2131492974;
        public static final int hykb_common_dialog_network_bad = 2131492975;
        public static final int hykb_common_dialog_tip = 2131492976;
        public static final int hykb_digit_keyboard = 2131492977;
        public static final int hykb_float_count_down = 2131492978;
        public static final int hykb_float_fcm = 2131492979;
        public static final int hykb_login_web_fragment = 2131492980;
        public static final int hykb_widget_float_pop = 2131492981;

        private layout() {}
    }

    public static final class string {
        public static final int hykb_common_anti_major = 2131755101;
        public static final int hykb_common_exit = 2131755102;
        public static final int hykb_common_login_exit_game = 2131755103;
        public static final int hykb_common_login_reset = 2131755104;
        public static final int hykb_common_login_switch = 2131755105;
        public static final int hykb_common_network_bad = 2131755106;
        public static final int hykb_common_network_bad_content = 2131755107;
        public static final int hykb_common_network_bad_tips = 2131755108;
        public static final int hykb_common_not_init = 2131755109;
        public static final int hykb_common_not_login = 2131755110;
        public static final int hykb_common_param_error = 2131755111;
        public static final int hykb_common_pay_dialog_close = 2131755112;
        public static final int hykb_common_pay_good = 2131755113;
        public static final int hykb_common_pay_good_long = 2131755114;
        public static final int hykb_common_pay_limit_dialog_close = 2131755115;
        public static final int hykb_common_pay_money = 2131755116;
        public static final int hykb_common_pay_money_long = 2131755117;
        public static final int hykb_common_pay_order_id = 2131755118;
        public static final int hykb_common_pay_order_id_long = 2131755119;
        public static final int hykb_common_pay_retry_dialog_close = 2131755120;
        public static final int hykb_common_server_exception = 2131755121;

        private string() {}
    }

    public static final class style {
        public static final int CommonDlgBottomTheme = 2131820773;
        public static final int CommonDlgTheme = 2131820774;
        public static final int TransparentTheme = 2131821070;

        private style() {}
    }

    public static final class styleable {
        public static final int HykbMaxHeightView_hykb_max_height = 0;
        public static final int[] HykbMaxHeightView = { 2130968972 };

        private styleable() {}
    }

    public static final class xml {
        public static final int network_security_config = 2131951620;

        private xml() {}
    }
}
