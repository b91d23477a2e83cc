package com.base.framework;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int accentColor = 2131034137;
        public static final int adsColorAccent = 2131034140;
        public static final int adsColorPrimary = 2131034141;
        public static final int adsColorPrimaryDark = 2131034142;
        public static final int bgColor = 2131034149;
        public static final int black = 2131034151;
        public static final int colorAccent = 2131034172;
        public static final int colorBorder0 = 2131034173;
        public static final int colorBorder60 = 2131034174;
        public static final int colorPrimary = 2131034177;
        public static final int colorPrimaryDark = 2131034178;
        public static final int gesture_pad_color = 2131034236;
        public static final int green = 2131034237;
        public static final int highlight_color = 2131034238;
        public static final int highlight_unselected_color = 2131034239;
        public static final int tab_background = 2131034743;
        public static final int textPrimary = 2131034749;
        public static final int textSecondary = 2131034750;
        public static final int white = 2131034754;
        public static final int white_30 = 2131034755;
        public static final int yellow = 2131034756;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_border = 2131165274;
        public static final int bg_border_inapp = 2131165275;
        public static final int bg_btn_close = 2131165276;
        public static final int bg_btn_install = 2131165277;
        public static final int bg_continue = 2131165278;
        public static final int bg_inapp = 2131165280;
        public static final int bg_package = 2131165281;
        public static final int bg_popular = 2131165282;
        public static final int bg_year = 2131165284;
        public static final int ic_check_circle = 2131165334;
        public static final int ic_close = 2131165336;
        public static final int ic_save_70 = 2131165524;

        private drawable() {
        }
    }

    public static final class font {
        public static final int now_bold = 2131230720;
        public static final int now_medium = 2131230721;
        public static final int now_regular = 2131230722;
        public static final int open_san_bold = 2131230723;
        public static final int open_san_light = 2131230724;
        public static final int open_san_regular = 2131230725;
        public static final int open_san_semi_bold = 2131230726;

        private font() {
        }
    }

    public static final class id {
        public static final int ad_advertiser = 2131296330;
        public static final int ad_app_icon = 2131296331;
        public static final int ad_body = 2131296332;
        public static final int ad_call_to_action = 2131296333;
        public static final int ad_headline = 2131296334;
        public static final int ad_media = 2131296335;
        public static final int ad_price = 2131296336;
        public static final int ad_stars = 2131296337;
        public static final int ad_store = 2131296338;
        public static final int banner = 2131296360;
        public static final int btn_close = 2131296398;
        public static final int cardViewImage = 2131296407;
        public static final int cl_app = 2131296428;
        public static final int cslPackage = 2131296450;
        public static final int cslProductContent = 2131296451;
        public static final int imgLogoApp = 2131296554;
        public static final int iv_banner = 2131296566;
        public static final int iv_blur = 2131296567;
        public static final int iv_icon = 2131296568;
        public static final int llAccess = 2131296582;
        public static final int llBorder = 2131296583;
        public static final int llFreeTrial = 2131296585;
        public static final int llItemSubs = 2131296586;
        public static final int llPolicy = 2131296587;
        public static final int llProductInfo = 2131296588;
        public static final int llYear = 2131296590;
        public static final int nativeView = 2131296701;
        public static final int ratingBar = 2131296748;
        public static final int rlContainer = 2131296757;
        public static final int rvProductItems = 2131296763;
        public static final int toolbar = 2131296872;
        public static final int tvCancel = 2131296885;
        public static final int tvContinue = 2131296886;
        public static final int tvContinueDes = 2131296887;
        public static final int tvFreeTrial = 2131296889;
        public static final int tvFreeTrialTitle = 2131296890;
        public static final int tvPackage = 2131296893;
        public static final int tvPopular = 2131296894;
        public static final int tvPrivacy = 2131296895;
        public static final int tvProductPrice = 2131296896;
        public static final int tvSave = 2131296897;
        public static final int tvTermOfUse = 2131296899;
        public static final int tvUpgrade = 2131296901;
        public static final int tv_ad = 2131296902;
        public static final int tv_description = 2131296905;
        public static final int tv_install = 2131296906;
        public static final int tv_title = 2131296907;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_subscription = 2131492893;
        public static final int dialog_fox_ads = 2131492916;
        public static final int item_ad_medium = 2131492920;
        public static final int item_banner_ad_fox_app = 2131492921;
        public static final int item_iap_info = 2131492922;
        public static final int item_iap_product = 2131492923;

        private layout() {
        }
    }

    public static final class string {
        public static final int ad = 2131886107;
        public static final int ad_attribution = 2131886108;
        public static final int cancel_anytime = 2131886125;
        public static final int continue_limited_version = 2131886161;
        public static final int continue_str = 2131886162;
        public static final int free_trial = 2131886178;
        public static final int free_trial_description = 2131886179;
        public static final int install = 2131886188;
        public static final int life_time = 2131886193;
        public static final int lifetime = 2131886194;
        public static final int limited_time_offer = 2131886195;
        public static final int monthly = 2131886232;
        public static final int most_popular = 2131886233;
        public static final int no_ads = 2131886296;
        public static final int open = 2131886310;
        public static final int please_login_google_play_to_continue = 2131886318;
        public static final int policy_text = 2131886320;
        public static final int premium_upgrade = 2131886322;
        public static final int price = 2131886323;
        public static final int privacy_policy = 2131886324;
        public static final int remove_all_ads = 2131886326;
        public static final int save_10 = 2131886334;
        public static final int save_20 = 2131886335;
        public static final int start_free_trial_and_plan = 2131886340;
        public static final int term_of_use = 2131886343;
        public static final int unlimited_capture_image = 2131886345;
        public static final int use_full_features_of_the_app = 2131886346;

        private string() {
        }
    }

    public static final class style {
        public static final int FullScreenTheme = 2131951896;

        private style() {
        }
    }
}
