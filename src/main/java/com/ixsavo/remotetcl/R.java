package com.ixsavo.remotetcl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int app_icon = 2131165271;
        public static final int bg_device = 2131165279;
        public static final int bg_track_pad = 2131165283;
        public static final int ic_app = 2131165324;
        public static final int ic_arrow_back = 2131165325;
        public static final int ic_back = 2131165329;
        public static final int ic_baseline_fiber_manual_record = 2131165330;
        public static final int ic_baseline_touch_app_24 = 2131165331;
        public static final int ic_bottom_navigation_tab_control = 2131165332;
        public static final int ic_channel = 2131165333;
        public static final int ic_check_circle = 2131165334;
        public static final int ic_connected = 2131165337;
        public static final int ic_home = 2131165372;
        public static final int ic_input = 2131165373;
        public static final int ic_keyboard = 2131165374;
        public static final int ic_menu = 2131165386;
        public static final int ic_mute = 2131165520;
        public static final int ic_ok_up_down_left_right = 2131165521;
        public static final int ic_power = 2131165522;
        public static final int ic_premium = 2131165523;
        public static final int ic_settings = 2131165525;
        public static final int ic_t = 2131165526;
        public static final int ic_x_close = 2131165533;
        public static final int netflix = 2131165585;
        public static final int privacy_icon = 2131165599;
        public static final int shape_round_15_white_20_shadow = 2131165600;
        public static final int shape_round_8_black_50 = 2131165601;

        private drawable() {
        }
    }

    public static final class color {
        public static final int bgColor = 2131034149;
        public static final int bg_primary = 2131034150;
        public static final int black = 2131034151;
        public static final int black_50 = 2131034152;
        public static final int bottom_navigation_icon = 2131034153;
        public static final int bottom_navigation_text = 2131034154;
        public static final int colorAccent = 2131034172;
        public static final int colorIP = 2131034175;
        public static final int colorName = 2131034176;
        public static final int colorPrimary = 2131034177;
        public static final int colorPrimaryDark = 2131034178;
        public static final int gesture_pad_color = 2131034236;
        public static final int highlight_color = 2131034238;
        public static final int highlight_unselected_color = 2131034239;
        public static final int purple_200 = 2131034727;
        public static final int purple_500 = 2131034728;
        public static final int purple_700 = 2131034729;
        public static final int tab_background = 2131034743;
        public static final int teal_200 = 2131034744;
        public static final int teal_700 = 2131034745;
        public static final int text_purple = 2131034751;
        public static final int white = 2131034754;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _12sdp = 2131099648;
        public static final int _4sdp = 2131099649;
        public static final int action_height = 2131099732;
        public static final int action_width = 2131099733;
        public static final int applovin_sdk_mediationDebuggerDetailListItemTextSize = 2131099735;
        public static final int mar_10 = 2131099973;
        public static final int mar_3 = 2131099974;
        public static final int mar_5 = 2131099975;
        public static final int mar_8 = 2131099976;
        public static final int pad_10 = 2131100232;
        public static final int pad_12 = 2131100233;
        public static final int pad_14 = 2131100234;
        public static final int pad_16 = 2131100235;
        public static final int pad_18 = 2131100236;
        public static final int pad_184 = 2131100237;
        public static final int pad_2 = 2131100238;
        public static final int pad_20 = 2131100239;
        public static final int pad_22 = 2131100240;
        public static final int pad_230 = 2131100241;
        public static final int pad_24 = 2131100242;
        public static final int pad_30 = 2131100243;
        public static final int pad_4 = 2131100244;
        public static final int pad_40 = 2131100245;
        public static final int pad_50 = 2131100246;
        public static final int pad_6 = 2131100247;
        public static final int pad_60 = 2131100248;
        public static final int pad_70 = 2131100249;
        public static final int pad_8 = 2131100250;
        public static final int pad_80 = 2131100251;
        public static final int pad_88 = 2131100252;
        public static final int pad_90 = 2131100253;
        public static final int size_10 = 2131100259;
        public static final int size_11 = 2131100260;
        public static final int size_12 = 2131100261;
        public static final int size_13 = 2131100262;
        public static final int size_14 = 2131100263;
        public static final int size_16 = 2131100264;
        public static final int size_18 = 2131100265;
        public static final int size_20 = 2131100266;
        public static final int size_22 = 2131100267;
        public static final int size_24 = 2131100268;

        private dimen() {
        }
    }

    public static final class string {
        public static final int admob_app_id = 2131886109;
        public static final int admob_app_open_id = 2131886110;
        public static final int admob_banner_id = 2131886111;
        public static final int admob_interstitial_id = 2131886112;
        public static final int app_name = 2131886115;
        public static final int applovin_list_item_image_description = 2131886117;
        public static final int back = 2131886118;
        public static final int bottom_navigation_tab_remote = 2131886120;
        public static final int bottom_navigation_tab_track_pad = 2131886121;
        public static final int cancel = 2131886124;
        public static final int com_crashlytics_android_build_id = 2131886136;
        public static final int connecting = 2131886160;
        public static final int default_web_client_id = 2131886165;
        public static final int description_connect_tv = 2131886166;
        public static final int disconnected = 2131886167;
        public static final int enter_pin_code = 2131886168;
        public static final int first_fragment_label = 2131886177;
        public static final int gcm_defaultSenderId = 2131886180;
        public static final int google_api_key = 2131886181;
        public static final int google_app_id = 2131886182;
        public static final int google_crash_reporting_api_key = 2131886183;
        public static final int google_storage_bucket = 2131886184;
        public static final int ir_connected = 2131886189;
        public static final int ir_wifi_connected = 2131886190;
        public static final int limited_time_offer = 2131886195;
        public static final int menu = 2131886231;
        public static final int pair = 2131886311;
        public static final int pin_is_incorrect_please_try_again = 2131886317;
        public static final int please_purchase_to_enable_this_features = 2131886319;
        public static final int project_id = 2131886325;
        public static final int remove_all_ads = 2131886326;
        public static final int second_fragment_label = 2131886337;
        public static final int select_a_device = 2131886338;
        public static final int select_device = 2131886339;
        public static final int start_free_trial_and_plan = 2131886340;
        public static final int tv_connected = 2131886344;
        public static final int wifi_connected = 2131886349;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951625;
        public static final int AppTheme_AppBarOverlay = 2131951626;
        public static final int AppTheme_NoActionBar = 2131951627;
        public static final int AppTheme_PopupOverlay = 2131951628;
        public static final int Black_Text = 2131951890;
        public static final int BottomNavigationTextStyle = 2131951891;
        public static final int Theme_TCLSmartTVRemote = 2131952274;
        public static final int White_Text = 2131952377;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082691;

        private xml() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 2131296261;
        public static final int SecondFragment = 2131296269;
        public static final int action_FirstFragment_to_SecondFragment = 2131296310;
        public static final int adsBannerView = 2131296342;
        public static final int bottomNavigationView = 2131296370;
        public static final int btnApp = 2131296380;
        public static final int btnBack = 2131296381;
        public static final int btnDown = 2131296382;
        public static final int btnHome = 2131296383;
        public static final int btnInput = 2131296384;
        public static final int btnKeyboard = 2131296385;
        public static final int btnLeft = 2131296386;
        public static final int btnMenu = 2131296387;
        public static final int btnMute = 2131296388;
        public static final int btnNetflix = 2131296389;
        public static final int btnOk = 2131296390;
        public static final int btnPower = 2131296391;
        public static final int btnRight = 2131296392;
        public static final int btnSetting = 2131296393;
        public static final int btnT = 2131296394;
        public static final int btnUp = 2131296395;
        public static final int btnVolumeDown = 2131296396;
        public static final int btnVolumeUp = 2131296397;
        public static final int btn_rate_app = 2131296399;
        public static final int buyAmazon = 2131296401;
        public static final int buyFlipkart = 2131296402;
        public static final int cardViewSwipe = 2131296408;
        public static final int clsTitle = 2131296434;
        public static final int connectButton = 2131296438;
        public static final int content_parent = 2131296443;
        public static final int cslBranchContainer = 2131296449;
        public static final int detailImageView = 2131296469;
        public static final int dialog_button = 2131296470;
        public static final int editText = 2131296493;
        public static final int edt_input_text = 2131296497;
        public static final int imageView = 2131296549;
        public static final int imgBack = 2131296550;
        public static final int imgChannel = 2131296551;
        public static final int imgIcon = 2131296552;
        public static final int imgLeftRightUpDown = 2131296553;
        public static final int imgPremium = 2131296555;
        public static final int img_view = 2131296556;
        public static final int itemRemote = 2131296563;
        public static final int itemTrackPad = 2131296564;
        public static final int llDeviceName = 2131296584;
        public static final int llSelectDevice = 2131296589;
        public static final int menu_contactUs = 2131296617;
        public static final int menu_rateUs = 2131296618;
        public static final int menu_share = 2131296619;
        public static final int name_device = 2131296700;
        public static final int nav_graph = 2131296703;
        public static final int nav_host_fragment = 2131296704;
        public static final int progressBar = 2131296744;
        public static final int rlHome = 2131296758;
        public static final int rvBranchTvs = 2131296762;
        public static final int textView3 = 2131296857;
        public static final int toolbar = 2131296872;
        public static final int try_more = 2131296884;
        public static final int tvDescriptionConnect = 2131296888;
        public static final int tvIp = 2131296891;
        public static final int tvName = 2131296892;
        public static final int tvSelectDevice = 2131296898;
        public static final int tvTitle = 2131296900;
        public static final int tv_btn_cancel = 2131296903;
        public static final int tv_btn_send = 2131296904;
        public static final int viewPager = 2131296915;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int content_main = 2131492896;
        public static final int custom_dialog = 2131492897;
        public static final int device_frag = 2131492913;
        public static final int device_item = 2131492914;
        public static final int dialog_enter_pin = 2131492915;
        public static final int empty_layout = 2131492917;
        public static final int list_item_detail = 2131492924;
        public static final int list_item_right_detail = 2131492925;
        public static final int popup_input_pin_layout = 2131493003;
        public static final int remote_frag = 2131493020;
        public static final int splash_act = 2131493024;
        public static final int track_pad_frag = 2131493042;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_items = 2131558400;
        public static final int menu_main = 2131558401;

        private menu() {
        }
    }
}
