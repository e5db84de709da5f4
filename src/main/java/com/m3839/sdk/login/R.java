package com.m3839.sdk.login;

public final class R {


    private R() {
        //Private constructor.
    }

    public static final class attr {
        public static final int hykb_max_height = 0x7f04018c;

        private attr() {
            //Private constructor.
        }
    }

    public static final class drawable {
        public static final int hkyb_keyboard_delete = 0x7f080102;

        public static final int hykb_bg_anti_float_pop = 0x7f080103;

        public static final int hykb_bg_default_dialog = 0x7f080106;
        public static final int hykb_bg_default_dialog_left_btn = 0x7f080107;
        public static final int hykb_bg_default_dialog_right_btn = 0x7f080108;
        public static final int hykb_bg_default_dialog_single_btn = 0x7f080109;
        public static final int hykb_bg_disable_button = 0x7f08010a;
        public static final int hykb_bg_edit = 0x7f08010b;
        public static final int hykb_bg_enable_button = 0x7f08010c;

        public static final int hykb_bg_network_bad = 0x7f080112;
        public static final int hykb_icon_anti_close_grey = 0x7f080116;
        public static final int hykb_icon_anti_switch_account = 0x7f080117;
        public static final int hykb_keyboard_delete = 0x7f08011b;
        public static final int hykb_keyboard_delete_normal = 0x7f08011c;
        public static final int hykb_keyboard_delete_pressed = 0x7f08011d;

        private drawable() {
            //Private constructor.
        }
    }

    public static final class id {
        public static final int bettermovementmethod_highlight_background_span = 0x7f090063;

        public static final int bottom_layout = 0x7f090067;
        public static final int btn_paste = 0x7f09006f;

        public static final int btn_send = 0x7f090070;
        public static final int cancel_txt = 0x7f090078;
        public static final int common_dialog_web_webView = 0x7f09010d;

        public static final int confirm_txt = 0x7f090111;
        public static final int content_txt = 0x7f090115;
        public static final int dialog_all_layout = 0x7f09012b;
        public static final int dialog_bottom_layout = 0x7f09012c;
        public static final int dialog_content_layout = 0x7f090130;

        public static final int divider_view = 0x7f090138;
        public static final int edit_input = 0x7f090149;

        public static final int iv_close = 0x7f090182;
        public static final int ll_input = 0x7f0903e8;

        public static final int tip_txt = 0x7f0904b4;
        public static final int title_txt = 0x7f0904ba;
        public static final int tv_detail = 0x7f0904e2;

        public static final int tv_public_policy = 0x7f0904ef;
        public static final int tv_public_policy_tip = 0x7f0904f0;
        public static final int tv_switch_account = 0x7f0904f2;

        public static final int tv_tip = 0x7f0904f3;
        public static final int tv_warm_tip = 0x7f0904f7;
        public static final int webView = 0x7f090516;


        private id() {
            //Private constructor.
        }
    }

    public static final class layout {
        public static final int hykb_anti_dialog_anti = 0x7f0c0069;
        public static final int hykb_anti_dialog_real_name = 0x7f0c006a;
        public static final int hykb_anti_float_pop = 0x7f0c006b;
        public static final int hykb_common_dialog_abstract_body = 0x7f0c006c;
        public static final int hykb_common_dialog_abstract_bottom = 0x7f0c006d;
        public static final int hykb_common_dialog_abstract_web = 0x7f0c006e;
        public static final int hykb_common_dialog_network_bad = 0x7f0c006f;
        public static final int hykb_common_dialog_tip = 0x7f0c0070;
        public static final int hykb_digit_keyboard = 0x7f0c0071;
        public static final int hykb_login_web_fragment = 0x7f0c0074;
        public static final int hykb_widget_float_pop = 0x7f0c0075;

        private layout() {
            //Private constructor.
        }
    }

    public static final class string {
        public static final int hykb_common_anti_major = 0x7f10005d;
        public static final int hykb_common_exit = 0x7f10005e;
        public static final int hykb_common_login_exit_game = 0x7f10005f;
        public static final int hykb_common_login_reset = 0x7f100060;

        public static final int hykb_common_login_switch = 0x7f100061;
        public static final int hykb_common_network_bad = 0x7f100062;
        public static final int hykb_common_network_bad_content = 0x7f100063;

        public static final int hykb_common_network_bad_tips = 0x7f100064;
        public static final int hykb_common_not_init = 0x7f100065;
        public static final int hykb_common_not_login = 0x7f100066;
        public static final int hykb_common_param_error = 0x7f100067;
        public static final int hykb_common_pay_dialog_close = 0x7f100068;
        public static final int hykb_common_pay_good = 0x7f100069;
        public static final int hykb_common_pay_good_long = 0x7f10006a;
        public static final int hykb_common_pay_limit_dialog_close = 0x7f10006b;
        public static final int hykb_common_pay_money = 0x7f10006c;
        public static final int hykb_common_pay_money_long = 0x7f10006d;
        public static final int hykb_common_pay_order_id = 0x7f10006e;
        public static final int hykb_common_pay_order_id_long = 0x7f10006f;
        public static final int hykb_common_pay_retry_dialog_close = 0x7f100070;
        public static final int hykb_common_server_exception = 0x7f100071;

        private string() {
            //Private constructor.
        }
    }

    public static final class style {
        /**
         * 公共底部弹窗的样式
         */
        public static final int CommonDlgBottomTheme = 0x7f1100e5;

        public static final int CommonDlgTheme = 0x7f1100e6;

        private style() {
            //Private constructor.
        }
    }

    public static final class styleable {
        public static final int HykbMaxHeightView_hykb_max_height = 0x00000000;

        public static final int[] HykbMaxHeightView = {0x7f04018c};

        private styleable() {
            //Private constructor.
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f130004;

        private xml() {
            //Private constructor.
        }
    }
}
