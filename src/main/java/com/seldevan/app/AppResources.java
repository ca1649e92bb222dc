/*
 * Holds fixed integer identifiers laid out like an Android generated resource class, with one
 * nested class for each kind of item: animations, colors, drawables, fonts, view ids, layouts,
 * menus, launcher icons, raw files, strings, styles, attribute arrays and XML files. Each nested
 * class declares public static int fields and fills them in its own static block. The fields are
 * not final, so callers read each number at run time instead of having it copied in at compile
 * time. For the same reason, any code could reassign a field, and every reader would see the
 * change.
 */
package com.seldevan.app;

/**
 * Acts only as a namespace. Every member is static, values are reached as AppResources.kind.name,
 * and the private constructor keeps code outside this class from creating an instance.
 */
public final class AppResources {
    private AppResources() {}

    /**
     * Animation identifiers. As in every group in this file, values rise in declaration order but
     * are not always consecutive: fade_out is 2130771997 and layout_animation_fall_down is
     * 2130771999. No identifier may be computed by adding an offset to another.
     */
    public static final class anim {
        public static int fade_in;
        public static int fade_out;
        public static int layout_animation_fall_down;
        public static int slide_in_bottom;
        public static int slide_up_fade_in;

        /**
         * The constructor is private here and in every other nested class, since each one only
         * groups static values.
         */
        private anim() {}

        static {
            // Runs once, when an anim field is first read. That read waits for this block, so an
            // ordinary caller gets the assigned number rather than the default 0. Initializing
            // anim does not initialize any other nested class.
            anim.fade_in = 2130771996;
            anim.fade_out = 2130771997;
            anim.layout_animation_fall_down = 2130771999;
            anim.slide_in_bottom = 2130772015;
            anim.slide_up_fade_in = 2130772016;
        }
    }

    /**
     * One animator identifier. Its value, 2130837538, is higher than every anim value, and the
     * pattern holds from class to class through the file: apart from the index fields in
     * styleable, each nested class's numbers sit above those of the class before it. As a result,
     * no two int fields here share a value.
     */
    public static final class animator {
        public static int shrink_on_press;

        private animator() {}

        static {
            animator.shrink_on_press = 2130837538;
        }
    }

    /**
     * Two attribute identifiers. styleable.FullscreenAttrs repeats exactly these two numbers, so
     * editing one here without the matching array element leaves the two out of step.
     */
    public static final class attr {
        public static int fullscreenBackgroundColor;
        public static int fullscreenTextColor;

        private attr() {}

        static {
            attr.fullscreenBackgroundColor = 2130903554;
            attr.fullscreenTextColor = 2130903555;
        }
    }

    /**
     * Color identifiers. The range is sparse: light_blue_A400 is 2131034230, but the next field,
     * stroke, is 2131034901, a jump of 671.
     */
    public static final class color {
        public static int black;
        public static int black_overlay;
        public static int chip_background_color;
        public static int chip_text_color;
        public static int choclate;
        public static int light_blue_600;
        public static int light_blue_900;
        public static int light_blue_A200;
        public static int light_blue_A400;
        public static int stroke;
        public static int text_color;
        public static int white;

        private color() {}

        static {
            color.black = 2131034145;
            color.black_overlay = 2131034146;
            color.chip_background_color = 2131034165;
            color.chip_text_color = 2131034166;
            color.choclate = 2131034167;
            color.light_blue_600 = 2131034227;
            color.light_blue_900 = 2131034228;
            color.light_blue_A200 = 2131034229;
            color.light_blue_A400 = 2131034230;
            color.stroke = 2131034901;
            color.text_color = 2131034908;
            color.white = 2131034913;
        }
    }

    /**
     * Drawable identifiers, 94 in all, the largest group here. The names ic_launcher_background
     * and ic_launcher_foreground also exist in mipmap with different numbers; the background is
     * 2131165394 here and 2131689473 there. The kind prefix therefore decides which one a caller
     * gets.
     */
    public static final class drawable {
        public static int accuresyy;
        public static int back;
        public static int back2;
        public static int back3;
        public static int bbg_coin;
        public static int bbg_coin2;
        public static int bbg_coin3;
        public static int bbg_coin4;
        public static int bbg_coin5;
        public static int bbg_coin6;
        public static int bbg_wallet;
        public static int bell;
        public static int bg;
        public static int booyahh;
        public static int cautionn;
        public static int coin149;
        public static int coin99;
        public static int confusee;
        public static int cross;
        public static int custom_hudd;
        public static int discord;
        public static int dot_selected;
        public static int dot_unselected;
        public static int dpii;
        public static int drawer_dp;
        public static int facebook;
        public static int firereaction;
        public static int floating_nav_bg;
        public static int freestylee;
        public static int gaming_contentt;
        public static int gaming_editt;
        public static int google_logo;
        public static int gradient_overlay;
        public static int grandmaster;
        public static int grandmaster_neww;
        public static int headshottt;
        public static int hidden_placess;
        public static int home3;
        public static int ic_bookmark_filled;
        public static int ic_bookmark_outline;
        public static int ic_contact_mail;
        public static int ic_heart_filled;
        public static int ic_heart_outline;
        public static int ic_info_outline;
        public static int ic_launcher_background;
        public static int ic_launcher_foreground;
        public static int ic_logout;
        public static int ic_privacy_policy;
        public static int ic_share;
        public static int ic_target_scope;
        public static int ic_terms_and_conditions;
        public static int instagram;
        public static int learn;
        public static int like_icon_selector;
        public static int lock2;
        public static int logo;
        public static int logomain;
        public static int logomain2;
        public static int logops;
        public static int logops2;
        public static int mapp;
        public static int menus;
        public static int new2;
        public static int new_contentt;
        public static int newsec;
        public static int newspaper;
        public static int next;
        public static int noob_toproo;
        public static int onetapp;
        public static int pc_stylee;
        public static int premium;
        public static int profile_img;
        public static int recoill;
        public static int refresh;
        public static int rules;
        public static int rush_mistakess;
        public static int sensiii;
        public static int skill_combb;
        public static int solo;
        public static int solo_rank_pushh;
        public static int splashsrcbg;
        public static int tab_indicator_background;
        public static int tab_selector;
        public static int telegram;
        public static int test1;
        public static int test2;
        public static int test3;
        public static int timeline_dot_selector;
        public static int tips_trickss;
        public static int trophy;
        public static int trophy1;
        public static int twitter;
        public static int whatsapp;
        public static int youtube;

        private drawable() {}

        static {
            // Assigns every field once, in declaration order. A field declared above but left out
            // here would keep the default 0, since nothing else sets it.
            drawable.accuresyy = 2131165304;
            drawable.back = 2131165307;
            drawable.back2 = 2131165308;
            drawable.back3 = 2131165309;
            drawable.bbg_coin = 2131165310;
            drawable.bbg_coin2 = 2131165311;
            drawable.bbg_coin3 = 2131165312;
            drawable.bbg_coin4 = 2131165313;
            drawable.bbg_coin5 = 2131165314;
            drawable.bbg_coin6 = 2131165315;
            drawable.bbg_wallet = 2131165316;
            drawable.bell = 2131165317;
            drawable.bg = 2131165318;
            drawable.booyahh = 2131165319;
            drawable.cautionn = 2131165328;
            drawable.coin149 = 2131165329;
            drawable.coin99 = 2131165330;
            drawable.confusee = 2131165350;
            drawable.cross = 2131165351;
            drawable.custom_hudd = 2131165352;
            drawable.discord = 2131165358;
            drawable.dot_selected = 2131165359;
            drawable.dot_unselected = 2131165360;
            drawable.dpii = 2131165361;
            drawable.drawer_dp = 2131165362;
            drawable.facebook = 2131165363;
            drawable.firereaction = 2131165364;
            drawable.floating_nav_bg = 2131165365;
            drawable.freestylee = 2131165366;
            drawable.gaming_contentt = 2131165367;
            drawable.gaming_editt = 2131165368;
            drawable.google_logo = 2131165369;
            drawable.gradient_overlay = 2131165372;
            drawable.grandmaster = 2131165373;
            drawable.grandmaster_neww = 2131165374;
            drawable.headshottt = 2131165375;
            drawable.hidden_placess = 2131165376;
            drawable.home3 = 2131165377;
            drawable.ic_bookmark_filled = 2131165379;
            drawable.ic_bookmark_outline = 2131165380;
            drawable.ic_contact_mail = 2131165389;
            drawable.ic_heart_filled = 2131165390;
            drawable.ic_heart_outline = 2131165391;
            drawable.ic_info_outline = 2131165392;
            drawable.ic_launcher_background = 2131165394;
            drawable.ic_launcher_foreground = 2131165395;
            drawable.ic_logout = 2131165396;
            drawable.ic_privacy_policy = 2131165407;
            drawable.ic_share = 2131165409;
            drawable.ic_target_scope = 2131165410;
            drawable.ic_terms_and_conditions = 2131165411;
            drawable.instagram = 2131165413;
            drawable.learn = 2131165414;
            drawable.like_icon_selector = 2131165415;
            drawable.lock2 = 2131165416;
            drawable.logo = 2131165417;
            drawable.logomain = 2131165418;
            drawable.logomain2 = 2131165419;
            drawable.logops = 2131165420;
            drawable.logops2 = 2131165421;
            drawable.mapp = 2131165433;
            drawable.menus = 2131165444;
            drawable.new2 = 2131165483;
            drawable.new_contentt = 2131165484;
            drawable.newsec = 2131165485;
            drawable.newspaper = 2131165486;
            drawable.next = 2131165487;
            drawable.noob_toproo = 2131165488;
            drawable.onetapp = 2131165502;
            drawable.pc_stylee = 2131165503;
            drawable.premium = 2131165504;
            drawable.profile_img = 2131165505;
            drawable.recoill = 2131165506;
            drawable.refresh = 2131165507;
            drawable.rules = 2131165508;
            drawable.rush_mistakess = 2131165509;
            drawable.sensiii = 2131165510;
            drawable.skill_combb = 2131165511;
            drawable.solo = 2131165512;
            drawable.solo_rank_pushh = 2131165513;
            drawable.splashsrcbg = 2131165514;
            drawable.tab_indicator_background = 2131165515;
            drawable.tab_selector = 2131165516;
            drawable.telegram = 2131165517;
            drawable.test1 = 2131165518;
            drawable.test2 = 2131165519;
            drawable.test3 = 2131165520;
            drawable.timeline_dot_selector = 2131165522;
            drawable.tips_trickss = 2131165523;
            drawable.trophy = 2131165526;
            drawable.trophy1 = 2131165527;
            drawable.twitter = 2131165528;
            drawable.whatsapp = 2131165529;
            drawable.youtube = 2131165530;
        }
    }

    /**
     * Font identifiers. These five happen to be consecutive, 2131230720 through 2131230724, but
     * the gapped groups elsewhere show this is not a rule to rely on.
     */
    public static final class font {
        public static int badeen;
        public static int dm;
        public static int goldman_bold;
        public static int goldman_regular;
        public static int zalando;

        private font() {}

        static {
            font.badeen = 2131230720;
            font.dm = 2131230721;
            font.goldman_bold = 2131230722;
            font.goldman_regular = 2131230723;
            font.zalando = 2131230724;
        }
    }

    /**
     * View identifiers for ad views and navigation items. Like every field in this file, these are
     * not compile-time constants, so Java code cannot use them as switch case labels; comparisons
     * against them need if/else chains or a lookup.
     */
    public static final class id {
        public static int ad_app_icon;
        public static int ad_body;
        public static int ad_call_to_action;
        public static int ad_headline;
        public static int nav_about_us;
        public static int nav_contact_us;
        public static int nav_logout;
        public static int nav_privacy;
        public static int nav_share_app;
        public static int nav_terms;

        private id() {}

        static {
            id.ad_app_icon = 2131296323;
            id.ad_body = 2131296324;
            id.ad_call_to_action = 2131296325;
            id.ad_headline = 2131296326;
            id.nav_about_us = 2131296561;
            id.nav_contact_us = 2131296562;
            id.nav_logout = 2131296563;
            id.nav_privacy = 2131296564;
            id.nav_share_app = 2131296565;
            id.nav_terms = 2131296566;
        }
    }

    /**
     * Layout identifiers: three consecutive values starting at 2131492963.
     */
    public static final class layout {
        public static int native_ad_banner_layout;
        public static int native_ad_layout;
        public static int native_ad_story_layout;

        private layout() {}

        static {
            layout.native_ad_banner_layout = 2131492963;
            layout.native_ad_layout = 2131492964;
            layout.native_ad_story_layout = 2131492965;
        }
    }

    public static final class menu {
        public static int drawer_menu;

        private menu() {}

        static {
            menu.drawer_menu = 2131623936;
        }
    }

    /**
     * Launcher icon identifiers. ic_launcher_background and ic_launcher_foreground here are
     * different numbers from the drawable fields of the same names; for example, the foreground is
     * 2131689474 here and 2131165395 in drawable.
     */
    public static final class mipmap {
        public static int ic_launcher;
        public static int ic_launcher_background;
        public static int ic_launcher_foreground;
        public static int ic_launcher_round;

        private mipmap() {}

        static {
            mipmap.ic_launcher = 2131689472;
            mipmap.ic_launcher_background = 2131689473;
            mipmap.ic_launcher_foreground = 2131689474;
            mipmap.ic_launcher_round = 2131689475;
        }
    }

    /**
     * Raw file identifiers. The name close is also declared in string with a different value:
     * 2131820546 here and 2131886133 there. Static imports of both classes would make an
     * unqualified close ambiguous and fail to compile.
     */
    public static final class raw {
        public static int back_click;
        public static int chip_click;
        public static int close;
        public static int digital_whooshhh;
        public static int door_openn;
        public static int fire_blastt;
        public static int intro;
        public static int lockedd;
        public static int mechanical_tick;
        public static int metal_clinkk;
        public static int notify;
        public static int pay_success;
        public static int story_open;
        public static int vidbg;

        private raw() {}

        static {
            raw.back_click = 2131820544;
            raw.chip_click = 2131820545;
            raw.close = 2131820546;
            raw.digital_whooshhh = 2131820547;
            raw.door_openn = 2131820548;
            raw.fire_blastt = 2131820549;
            // The values 2131820550 and 2131820551 have no field in this class, so intro is not
            // one above fire_blastt.
            raw.intro = 2131820552;
            raw.lockedd = 2131820553;
            raw.mechanical_tick = 2131820554;
            raw.metal_clinkk = 2131820555;
            raw.notify = 2131820556;
            raw.pay_success = 2131820557;
            raw.story_open = 2131820558;
            raw.vidbg = 2131820559;
        }
    }

    /**
     * String identifiers, 65 fields. Only the numbers are held here; the text each one names is
     * not part of this class.
     */
    public static final class string {
        public static int acc;
        public static int admob_app_id;
        public static int app_name;
        public static int close;
        public static int com_google_firebase_crashlytics_mapping_file_id;
        public static int default_web_client_id;
        public static int dummy_button;
        public static int dummy_content;
        public static int gcm_defaultSenderId;
        public static int google_api_key;
        public static int google_app_id;
        public static int google_crash_reporting_api_key;
        public static int google_storage_bucket;
        public static int hello_blank_fragment;
        public static int login;
        public static int open;
        public static int paas;
        public static int policy;
        public static int policytwo;
        public static int project_id;
        public static int title_activity_add_coins_sheet;
        public static int title_activity_auth_components;
        public static int title_activity_bbgad_manager;
        public static int title_activity_bbgdatabase;
        public static int title_activity_bbgrepository;
        public static int title_activity_common_ui;
        public static int title_activity_components;
        public static int title_activity_custom_hud_screen;
        public static int title_activity_dpi_data;
        public static int title_activity_dpi_hub_screen;
        public static int title_activity_dpi_models;
        public static int title_activity_gateway_service;
        public static int title_activity_hidden_places_dao;
        public static int title_activity_hidden_places_repo;
        public static int title_activity_hidden_places_screen;
        public static int title_activity_home_main;
        public static int title_activity_hud_dao;
        public static int title_activity_hud_repo;
        public static int title_activity_join;
        public static int title_activity_leaderboard_screen;
        public static int title_activity_main_view_model;
        public static int title_activity_managers;
        public static int title_activity_models;
        public static int title_activity_my_firebase_messaging_service;
        public static int title_activity_network_observer;
        public static int title_activity_news_dao;
        public static int title_activity_news_screen;
        public static int title_activity_notification;
        public static int title_activity_payment_screen;
        public static int title_activity_premium_elite_screen;
        public static int title_activity_profile;
        public static int title_activity_sensitivity_data;
        public static int title_activity_sensitivity_models;
        public static int title_activity_sensitivity_screen;
        public static int title_activity_skill_card;
        public static int title_activity_skill_comb_screen;
        public static int title_activity_skill_dao;
        public static int title_activity_skill_repo;
        public static int title_activity_splash;
        public static int title_activity_updates_dao;
        public static int title_activity_upiservice;
        public static int title_activity_video_player;
        public static int title_activity_wallet;
        public static int title_activity_withdrawal_sheet;
        public static int un;

        private string() {}

        static {
            // Follows the same rule as the drawable block: one assignment per field, in
            // declaration order, and any field left out stays 0.
            string.acc = 2131886107;
            string.admob_app_id = 2131886108;
            string.app_name = 2131886114;
            string.close = 2131886133;
            string.com_google_firebase_crashlytics_mapping_file_id = 2131886136;
            string.default_web_client_id = 2131886158;
            string.dummy_button = 2131886160;
            string.dummy_content = 2131886161;
            string.gcm_defaultSenderId = 2131886171;
            string.google_api_key = 2131886172;
            string.google_app_id = 2131886173;
            string.google_crash_reporting_api_key = 2131886174;
            string.google_storage_bucket = 2131886175;
            string.hello_blank_fragment = 2131886176;
            string.login = 2131886182;
            string.open = 2131886342;
            string.paas = 2131886343;
            string.policy = 2131886349;
            string.policytwo = 2131886350;
            string.project_id = 2131886351;
            string.title_activity_add_coins_sheet = 2131886369;
            string.title_activity_auth_components = 2131886370;
            string.title_activity_bbgad_manager = 2131886371;
            string.title_activity_bbgdatabase = 2131886372;
            string.title_activity_bbgrepository = 2131886373;
            string.title_activity_common_ui = 2131886374;
            string.title_activity_components = 2131886375;
            string.title_activity_custom_hud_screen = 2131886376;
            string.title_activity_dpi_data = 2131886377;
            string.title_activity_dpi_hub_screen = 2131886378;
            string.title_activity_dpi_models = 2131886379;
            string.title_activity_gateway_service = 2131886380;
            string.title_activity_hidden_places_dao = 2131886381;
            string.title_activity_hidden_places_repo = 2131886382;
            string.title_activity_hidden_places_screen = 2131886383;
            string.title_activity_home_main = 2131886384;
            string.title_activity_hud_dao = 2131886385;
            string.title_activity_hud_repo = 2131886386;
            string.title_activity_join = 2131886387;
            string.title_activity_leaderboard_screen = 2131886388;
            string.title_activity_main_view_model = 2131886389;
            string.title_activity_managers = 2131886390;
            string.title_activity_models = 2131886391;
            string.title_activity_my_firebase_messaging_service = 2131886392;
            string.title_activity_network_observer = 2131886393;
            string.title_activity_news_dao = 2131886394;
            string.title_activity_news_screen = 2131886395;
            string.title_activity_notification = 2131886396;
            string.title_activity_payment_screen = 2131886397;
            string.title_activity_premium_elite_screen = 2131886398;
            string.title_activity_profile = 2131886399;
            string.title_activity_sensitivity_data = 2131886400;
            string.title_activity_sensitivity_models = 2131886401;
            string.title_activity_sensitivity_screen = 2131886402;
            string.title_activity_skill_card = 2131886403;
            string.title_activity_skill_comb_screen = 2131886404;
            string.title_activity_skill_dao = 2131886405;
            string.title_activity_skill_repo = 2131886406;
            string.title_activity_splash = 2131886407;
            string.title_activity_updates_dao = 2131886408;
            string.title_activity_upiservice = 2131886409;
            string.title_activity_video_player = 2131886410;
            string.title_activity_wallet = 2131886411;
            string.title_activity_withdrawal_sheet = 2131886412;
            string.un = 2131886415;
        }
    }

    /**
     * Style identifiers. Base_Theme_BBGESPORTS and Theme_BBGESPORTS are separate values,
     * 2131951705 and 2131952169, so one cannot stand in for the other.
     */
    public static final class style {
        public static int Base_Theme_BBGESPORTS;
        public static int CustomChip;
        public static int RoundedImageView;
        public static int RoundedSliderImage;
        public static int Theme_BBGESPORTS;
        public static int ThemeOverlay_BBGESPORTS_FullscreenContainer;

        private style() {}

        static {
            style.Base_Theme_BBGESPORTS = 2131951705;
            style.CustomChip = 2131951907;
            style.RoundedImageView = 2131951946;
            style.RoundedSliderImage = 2131951947;
            style.Theme_BBGESPORTS = 2131952169;
            style.ThemeOverlay_BBGESPORTS_FullscreenContainer = 2131952264;
        }
    }

    /**
     * Pairs an attribute array with index fields into it. For example,
     * FullscreenAttrs_fullscreenTextColor is 1, and FullscreenAttrs[1] is 2130903555, the same
     * number as attr.fullscreenTextColor; index 0 likewise leads to
     * attr.fullscreenBackgroundColor.
     */
    public static final class styleable {
        /**
         * The array is public and its elements can be written, so a change made through it is seen
         * by every reader of this field.
         */
        public static int[] FullscreenAttrs;
        /**
         * These two are positions in FullscreenAttrs, not identifiers, which is why they are 0 and
         * 1 rather than large numbers like the rest of the file.
         */
        public static int FullscreenAttrs_fullscreenBackgroundColor;
        public static int FullscreenAttrs_fullscreenTextColor;

        private styleable() {}

        static {
            // The element order must match the index assignments below, with background color
            // first and text color second. Reordering only one side makes an index read the other
            // attribute.
            styleable.FullscreenAttrs = new int[]{2130903554, 2130903555};
            styleable.FullscreenAttrs_fullscreenBackgroundColor = 0;
            styleable.FullscreenAttrs_fullscreenTextColor = 1;
        }
    }

    /**
     * XML file identifiers. The value 2132082691, between file_paths and gma_ad_services_config,
     * and 2132082693, after it, have no field here.
     */
    public static final class xml {
        public static int backup_rules;
        public static int data_extraction_rules;
        public static int file_paths;
        public static int gma_ad_services_config;
        public static int remote_config_defaults;

        private xml() {}

        static {
            xml.backup_rules = 2132082688;
            xml.data_extraction_rules = 2132082689;
            xml.file_paths = 2132082690;
            xml.gma_ad_services_config = 2132082692;
            xml.remote_config_defaults = 2132082694;
        }
    }
}
