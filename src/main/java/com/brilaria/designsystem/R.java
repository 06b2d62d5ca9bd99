package com.brilaria.designsystem;

public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static int bottom_sheet_slide_in = 2130771980;

        public static int bottom_sheet_slide_out = 2130771981;

        public static int error_wobbling = 2130772004;
    }

    public static final class attr {

        private attr() {}

        public static int shapeAppearanceBottomSheet = 2130969940;
    }

    public static final class color {

        private color() {}

        public static int bg_dangerous_button = 2131099681;

        public static int bg_primary_button = 2131099682;

        public static int bg_red_selector = 2131099683;

        public static int bg_success_button = 2131099684;

        public static int blueBackground = 2131099686;

        public static int borderOnBackgroundPrimary = 2131099687;

        public static int borderOnSurfacePrimary = 2131099688;

        public static int bottom_nav_icon_color = 2131099689;

        public static int chartLabelBackground = 2131099708;

        public static int checkbox_tick_color = 2131099709;

        public static int dangerous = 2131099770;

        public static int dangerousButtonDisabled = 2131099771;

        public static int dividerOnPrimary = 2131099816;

        public static int dividerOnSurfacePrimary = 2131099817;

        public static int greenBackground = 2131099831;

        public static int iconBackground = 2131099901;

        public static int kyc_progress_inactive_segment = 2131099929;

        public static int loading = 2131099973;

        public static int onOverlay = 2131100812;

        public static int pressedOnSurface = 2131100817;

        public static int primary = 2131100818;

        public static int primaryBackground = 2131100819;

        public static int primaryButtonDisabled = 2131100820;

        public static int primaryButtonPressed = 2131100821;

        public static int primaryOnDark = 2131100822;

        public static int primaryOnLight = 2131100823;

        public static int primarySurface = 2131100824;

        public static int radio_button_color = 2131100837;

        public static int redBackground = 2131100839;

        public static int red_stroke_selector = 2131100840;

        public static int riskHigh = 2131100845;

        public static int riskVeryHigh = 2131100846;

        public static int secondary = 2131100847;

        public static int secondaryButtonDisabled = 2131100848;

        public static int secondaryOnLight = 2131100849;

        public static int secondarySurface = 2131100850;

        public static int segmentControlBackground = 2131100857;

        public static int segmentControlSurface = 2131100858;

        public static int snackbarSurface = 2131101157;

        public static int success = 2131101275;

        public static int successButtonDisabled = 2131101276;

        public static int switch_thumb_selector = 2131101306;

        public static int switch_track_selector = 2131101307;

        public static int tertiaryOnLight = 2131101308;

        public static int textIconDisabled = 2131101311;

        public static int text_inverted_selector = 2131101312;

        public static int text_primary_on_dark = 2131101313;

        public static int text_primary_selector = 2131101314;

        public static int text_red_selector = 2131101315;

        public static int text_secondary_selector = 2131101316;

        public static int trade_button_text_selector = 2131101319;

        public static int trading_hero_gradient_end = 2131101320;

        public static int trading_hero_gradient_start = 2131101321;

        public static int warning = 2131101324;

        public static int yellowBackground = 2131101328;
    }

    public static final class dimen {

        private dimen() {}

        public static int account_archived_padding_vertical = 2131165266;

        public static int account_condition_padding_vertical = 2131165267;

        public static int account_trade_type_padding_horizontal = 2131165268;

        public static int account_trade_type_padding_vertical = 2131165269;

        public static int account_type_padding_vertical = 2131165270;

        public static int agreements_padding_vertical = 2131165271;

        public static int bottom_nav_bar_badge_horizontal_offset = 2131165275;

        public static int bottom_nav_bar_badge_vertical_offset = 2131165276;

        public static int call_us_padding_vertical = 2131165279;

        public static int messages_padding_horizontal = 2131166179;

        public static int open_order_close_height = 2131166394;

        public static int open_order_with_status_close_height = 2131166395;

        public static int passcode_error_marginTop = 2131166397;

        public static int passcode_numpad_marginBottom = 2131166398;

        public static int passcode_progress_marginTop = 2131166399;

        public static int pending_order_close_height = 2131166400;

        public static int pending_order_with_status_close_height = 2131166401;

        public static int pin_view_text_size = 2131166402;

        public static int profile_setting_padding_vertical = 2131166403;

        public static int trading_hero_conditions_padding_vertical = 2131166577;

        public static int trading_hero_faq_padding_vertical = 2131166578;

        public static int trading_hero_rating_padding_vertical = 2131166579;

        public static int trading_hero_rounds_padding_vertical = 2131166580;

        public static int verification_document_padding_vertical_large = 2131166581;
    }

    public static final class drawable {

        private drawable() {}

        public static int _do = 2131230774;

        public static int ad = 2131230854;

        public static int ae = 2131230855;

        public static int af = 2131230856;

        public static int ag = 2131230857;

        public static int ai = 2131230858;

        public static int al = 2131230859;

        public static int am = 2131230860;

        public static int an = 2131230861;

        public static int ao = 2131230862;

        public static int app_update_request_bg = 2131230863;

        public static int app_update_request_bg_night = 2131230864;

        public static int aq = 2131230865;

        public static int ar = 2131230866;

        public static int as = 2131230867;

        public static int at = 2131230868;

        public static int aw = 2131230871;

        public static int ax = 2131230872;

        public static int az = 2131230873;

        public static int ba = 2131230874;

        public static int bb = 2131230875;

        public static int bd = 2131230876;

        public static int be = 2131230877;

        public static int bf = 2131230878;

        public static int bg = 2131230879;

        public static int bg_account_type = 2131230880;

        public static int bg_cent_pro_card_default = 2131230881;

        public static int bg_cent_pro_card_popular = 2131230882;

        public static int bg_cent_standard_card_default = 2131230883;

        public static int bg_cent_standard_card_popular = 2131230884;

        public static int bg_classic_pro_card_default = 2131230885;

        public static int bg_classic_pro_card_popular = 2131230886;

        public static int bg_classic_standard = 2131230887;

        public static int bg_classic_standard_card_default = 2131230888;

        public static int bg_classic_standard_card_popular = 2131230889;

        public static int bg_demo_account_card = 2131230890;

        public static int bg_demo_card_default = 2131230891;

        public static int bg_deposit_banner = 2131230892;

        public static int bg_equity = 2131230893;

        public static int bg_gradient_cent_pro_screen = 2131230894;

        public static int bg_gradient_cent_standard_screen = 2131230895;

        public static int bg_gradient_classic_pro_screen = 2131230896;

        public static int bg_gradient_demo_screen = 2131230897;

        public static int bg_home_demo_account = 2131230898;

        public static int bg_instruments_tabs = 2131230899;

        public static int bg_leader_account_card = 2131230900;

        public static int bg_orders_share_card = 2131230901;

        public static int bg_personal_details_banner = 2131230902;

        public static int bg_personal_details_banner_verified = 2131230903;

        public static int bg_profile_setup = 2131230904;

        public static int bg_secondary_button = 2131230905;

        public static int bg_share_instrument = 2131230906;

        public static int bg_snackbar = 2131230907;

        public static int bg_surface_rounded_20 = 2131230908;

        public static int bg_tab_selected = 2131230909;

        public static int bg_trader_account_card = 2131230910;

        public static int bg_verification_document_rejected_item_first = 2131230911;

        public static int bg_verification_document_rejected_item_last = 2131230912;

        public static int bg_verification_document_rejected_item_middle = 2131230913;

        public static int bh = 2131230914;

        public static int bi = 2131230915;

        public static int bj = 2131230916;

        public static int bl = 2131230917;

        public static int bm = 2131230918;

        public static int bn = 2131230919;

        public static int bo = 2131230920;

        public static int bottomsheet_dragger = 2131230921;

        public static int bq = 2131230922;

        public static int br = 2131230923;

        public static int bs = 2131230924;

        public static int bt = 2131230925;

        public static int bv = 2131230935;

        public static int bw = 2131230936;

        public static int by = 2131230937;

        public static int bz = 2131230938;

        public static int cc = 2131230939;

        public static int cd = 2131230940;

        public static int cf = 2131230941;

        public static int cg = 2131230942;

        public static int ci = 2131230957;

        public static int ck = 2131230958;

        public static int cl = 2131230959;

        public static int cm = 2131230960;

        public static int co = 2131230961;

        public static int connection_failed = 2131231005;

        public static int copy_rules_card_gradient_green = 2131231006;

        public static int copy_rules_card_gradient_red = 2131231007;

        public static int copy_rules_card_gradient_transperent = 2131231008;

        public static int cr = 2131231009;

        public static int cs = 2131231010;

        public static int cu = 2131231011;

        public static int cv = 2131231013;

        public static int cw = 2131231014;

        public static int cx = 2131231015;

        public static int cy = 2131231016;

        public static int cz = 2131231017;

        public static int dj = 2131231023;

        public static int dm = 2131231024;

        public static int dz = 2131231026;

        public static int ec = 2131231027;

        public static int ee = 2131231030;

        public static int eg = 2131231031;

        public static int eh = 2131231032;

        public static int er = 2131231033;

        public static int et = 2131231034;

        public static int fi = 2131231116;

        public static int fj = 2131231119;

        public static int fk = 2131231120;

        public static int fm = 2131231123;

        public static int fo = 2131231124;

        public static int fr = 2131231125;

        public static int ga = 2131231126;

        public static int gb = 2131231127;

        public static int gd = 2131231128;

        public static int ge = 2131231129;

        public static int gf = 2131231130;

        public static int gg = 2131231131;

        public static int gh = 2131231132;

        public static int gi = 2131231133;

        public static int gl = 2131231134;

        public static int gm = 2131231135;

        public static int gn = 2131231136;

        public static int gq = 2131231139;

        public static int gr = 2131231140;

        public static int gs = 2131231141;

        public static int gt = 2131231142;

        public static int gu = 2131231143;

        public static int gw = 2131231144;

        public static int gy = 2131231145;

        public static int hk = 2131231146;

        public static int hm = 2131231147;

        public static int hn = 2131231148;

        public static int how_to_change_accounts = 2131231149;

        public static int how_to_copy = 2131231150;

        public static int how_to_create_demo_account = 2131231151;

        public static int how_to_deposit = 2131231152;

        public static int how_to_get_analysis = 2131231153;

        public static int how_to_order = 2131231154;

        public static int how_to_set_stop_loss = 2131231155;

        public static int hr = 2131231156;

        public static int ht = 2131231157;

        public static int hu = 2131231158;

        public static int ic_2fa_24 = 2131231304;

        public static int ic_2fa_example = 2131231305;

        public static int ic_about_m4y = 2131231306;

        public static int ic_account_age_24 = 2131231307;

        public static int ic_account_deposit = 2131231308;

        public static int ic_account_selection_selected = 2131231309;

        public static int ic_account_selection_unselected = 2131231310;

        public static int ic_account_service_type_mt4_24 = 2131231311;

        public static int ic_account_service_type_mt5_24 = 2131231312;

        public static int ic_account_status_error = 2131231313;

        public static int ic_add_address_proof = 2131231314;

        public static int ic_add_id_card = 2131231315;

        public static int ic_add_instrument = 2131231316;

        public static int ic_add_licence = 2131231317;

        public static int ic_add_passport = 2131231318;

        public static int ic_add_widget = 2131231319;

        public static int ic_added_24 = 2131231320;

        public static int ic_address = 2131231321;

        public static int ic_analysis_trendline = 2131231322;

        public static int ic_analysis_trendline_down = 2131231323;

        public static int ic_archive_24 = 2131231324;

        public static int ic_arrow_32 = 2131231325;

        public static int ic_arrow_back_32 = 2131231326;

        public static int ic_arrow_down = 2131231328;

        public static int ic_arrow_left_16 = 2131231330;

        public static int ic_arrow_up = 2131231331;

        public static int ic_attention = 2131231335;

        public static int ic_back_arrow = 2131231336;

        public static int ic_biometrics = 2131231337;

        public static int ic_buy_40 = 2131231338;

        public static int ic_calculator_16 = 2131231339;

        public static int ic_calendar = 2131231340;

        public static int ic_change_password = 2131231352;

        public static int ic_chart = 2131231353;

        public static int ic_chart_24 = 2131231354;

        public static int ic_chart_area = 2131231355;

        public static int ic_chart_bar = 2131231356;

        public static int ic_chart_bars = 2131231357;

        public static int ic_chart_baseline = 2131231358;

        public static int ic_chart_cache_24px = 2131231359;

        public static int ic_chart_candle = 2131231360;

        public static int ic_chart_columns = 2131231361;

        public static int ic_chart_fullscreen = 2131231362;

        public static int ic_chart_heikin_ashi = 2131231363;

        public static int ic_chart_high_low = 2131231364;

        public static int ic_chart_hollow_candle = 2131231365;

        public static int ic_chart_line = 2131231366;

        public static int ic_chat = 2131231367;

        public static int ic_check_benefits = 2131231368;

        public static int ic_checkmark = 2131231370;

        public static int ic_checkmark_primary = 2131231371;

        public static int ic_chevron_16 = 2131231372;

        public static int ic_chevron_24 = 2131231373;

        public static int ic_chevron_bottom = 2131231374;

        public static int ic_chevron_down_16 = 2131231375;

        public static int ic_chevron_down_24 = 2131231376;

        public static int ic_chevron_left = 2131231377;

        public static int ic_chevron_right = 2131231378;

        public static int ic_chevron_right_32 = 2131231379;

        public static int ic_chevron_up_16 = 2131231380;

        public static int ic_chip_mt4 = 2131231381;

        public static int ic_chip_mt5 = 2131231382;

        public static int ic_circle_plus = 2131231383;

        public static int ic_clock_40 = 2131231385;

        public static int ic_close_24 = 2131231387;

        public static int ic_close_30 = 2131231388;

        public static int ic_close_cross = 2131231389;

        public static int ic_close_v2 = 2131231390;

        public static int ic_coins = 2131231391;

        public static int ic_comission_24 = 2131231392;

        public static int ic_copy = 2131231393;

        public static int ic_copy_filled_24 = 2131231394;

        public static int ic_copy_leader_delete = 2131231395;

        public static int ic_copy_leader_deposit = 2131231396;

        public static int ic_copy_leader_edit = 2131231397;

        public static int ic_copy_rule_24 = 2131231398;

        public static int ic_copy_trading = 2131231399;

        public static int ic_copy_trading_share = 2131231400;

        public static int ic_cross_12 = 2131231401;

        public static int ic_cross_16 = 2131231402;

        public static int ic_cross_with_bg_12 = 2131231403;

        public static int ic_cup_24 = 2131231404;

        public static int ic_delete = 2131231405;

        public static int ic_deposit = 2131231407;

        public static int ic_deposit_benefit = 2131231408;

        public static int ic_discovery = 2131231409;

        public static int ic_documents_verification_pending = 2131231410;

        public static int ic_dot = 2131231411;

        public static int ic_download_16px = 2131231412;

        public static int ic_drag_indicator = 2131231413;

        public static int ic_edit_line = 2131231414;

        public static int ic_ellipse_4 = 2131231415;

        public static int ic_empty_calendar_events = 2131231416;

        public static int ic_empty_favorites = 2131231417;

        public static int ic_empty_orders = 2131231418;

        public static int ic_empty_transactions = 2131231419;

        public static int ic_equity_32 = 2131231420;

        public static int ic_error = 2131231421;

        public static int ic_error_32 = 2131231422;

        public static int ic_export = 2131231425;

        public static int ic_external_transfer_24 = 2131231426;

        public static int ic_facebook = 2131231427;

        public static int ic_favorite_32 = 2131231428;

        public static int ic_favorite_outlined = 2131231429;

        public static int ic_favourite_24 = 2131231430;

        public static int ic_filters_16px = 2131231431;

        public static int ic_fingerprint = 2131231432;

        public static int ic_flag_ar = 2131231433;

        public static int ic_flag_at = 2131231434;

        public static int ic_flag_au = 2131231435;

        public static int ic_flag_be = 2131231436;

        public static int ic_flag_br = 2131231437;

        public static int ic_flag_ca = 2131231438;

        public static int ic_flag_ch = 2131231439;

        public static int ic_flag_cl = 2131231440;

        public static int ic_flag_cn = 2131231441;

        public static int ic_flag_co = 2131231442;

        public static int ic_flag_cz = 2131231443;

        public static int ic_flag_de = 2131231444;

        public static int ic_flag_dk = 2131231445;

        public static int ic_flag_es = 2131231446;

        public static int ic_flag_eu = 2131231447;

        public static int ic_flag_fi = 2131231448;

        public static int ic_flag_fr = 2131231449;

        public static int ic_flag_gb = 2131231450;

        public static int ic_flag_gr = 2131231451;

        public static int ic_flag_hk = 2131231452;

        public static int ic_flag_hu = 2131231453;

        public static int ic_flag_id = 2131231454;

        public static int ic_flag_ie = 2131231455;

        public static int ic_flag_in = 2131231456;

        public static int ic_flag_is = 2131231457;

        public static int ic_flag_it = 2131231458;

        public static int ic_flag_jp = 2131231459;

        public static int ic_flag_kr = 2131231460;

        public static int ic_flag_mx = 2131231461;

        public static int ic_flag_nl = 2131231462;

        public static int ic_flag_no = 2131231463;

        public static int ic_flag_nz = 2131231464;

        public static int ic_flag_pe = 2131231465;

        public static int ic_flag_pl = 2131231466;

        public static int ic_flag_pt = 2131231467;

        public static int ic_flag_ro = 2131231468;

        public static int ic_flag_ru = 2131231469;

        public static int ic_flag_se = 2131231470;

        public static int ic_flag_sg = 2131231471;

        public static int ic_flag_sk = 2131231472;

        public static int ic_flag_tr = 2131231473;

        public static int ic_flag_us = 2131231474;

        public static int ic_flag_vu = 2131231475;

        public static int ic_flag_za = 2131231476;

        public static int ic_floating_spread = 2131231477;

        public static int ic_follow_instrument = 2131231478;

        public static int ic_followers_24 = 2131231479;

        public static int ic_full_screen_close = 2131231480;

        public static int ic_full_screen_open = 2131231481;

        public static int ic_google = 2131231483;

        public static int ic_header_profile = 2131231484;

        public static int ic_hide_password = 2131231485;

        public static int ic_hide_password_24 = 2131231486;

        public static int ic_home = 2131231487;

        public static int ic_info = 2131231488;

        public static int ic_info_24 = 2131231489;

        public static int ic_info_glass = 2131231490;

        public static int ic_instr_601857 = 2131231491;

        public static int ic_instr_aa = 2131231492;

        public static int ic_instr_aal = 2131231493;

        public static int ic_instr_abbv = 2131231494;

        public static int ic_instr_abnb = 2131231495;

        public static int ic_instr_abt = 2131231496;

        public static int ic_instr_aci = 2131231497;

        public static int ic_instr_acn = 2131231498;

        public static int ic_instr_ada = 2131231499;

        public static int ic_instr_adbe = 2131231500;

        public static int ic_instr_adi = 2131231501;

        public static int ic_instr_adm = 2131231502;

        public static int ic_instr_adp = 2131231503;

        public static int ic_instr_aem = 2131231504;

        public static int ic_instr_aep = 2131231505;

        public static int ic_instr_ai_indx = 2131231506;

        public static int ic_instr_aig = 2131231507;

        public static int ic_instr_alv = 2131231508;

        public static int ic_instr_amat = 2131231509;

        public static int ic_instr_amd = 2131231510;

        public static int ic_instr_amgn = 2131231511;

        public static int ic_instr_amzn = 2131231512;

        public static int ic_instr_anet = 2131231513;

        public static int ic_instr_apple = 2131231514;

        public static int ic_instr_armk = 2131231515;

        public static int ic_instr_asml = 2131231516;

        public static int ic_instr_atvi = 2131231517;

        public static int ic_instr_au = 2131231518;

        public static int ic_instr_ava = 2131231519;

        public static int ic_instr_avgo = 2131231520;

        public static int ic_instr_axp = 2131231521;

        public static int ic_instr_axs = 2131231522;

        public static int ic_instr_azn = 2131231523;

        public static int ic_instr_azo = 2131231524;

        public static int ic_instr_ba = 2131231525;

        public static int ic_instr_baba = 2131231526;

        public static int ic_instr_bac = 2131231527;

        public static int ic_instr_bc = 2131231528;

        public static int ic_instr_bch = 2131231529;

        public static int ic_instr_bkng = 2131231530;

        public static int ic_instr_blk = 2131231531;

        public static int ic_instr_blmn = 2131231532;

        public static int ic_instr_bmy = 2131231533;

        public static int ic_instr_boss = 2131231534;

        public static int ic_instr_brby = 2131231535;

        public static int ic_instr_brent_oil = 2131231536;

        public static int ic_instr_bsx = 2131231537;

        public static int ic_instr_btc = 2131231538;

        public static int ic_instr_bx = 2131231539;

        public static int ic_instr_c = 2131231540;

        public static int ic_instr_cat = 2131231541;

        public static int ic_instr_cfr = 2131231542;

        public static int ic_instr_chtr = 2131231543;

        public static int ic_instr_cmcsa = 2131231544;

        public static int ic_instr_cmg = 2131231545;

        public static int ic_instr_cocoa = 2131231546;

        public static int ic_instr_coffee = 2131231547;

        public static int ic_instr_coin = 2131231548;

        public static int ic_instr_cop = 2131231549;

        public static int ic_instr_corn = 2131231550;

        public static int ic_instr_cost = 2131231551;

        public static int ic_instr_cotton = 2131231552;

        public static int ic_instr_coty = 2131231553;

        public static int ic_instr_crm = 2131231554;

        public static int ic_instr_crwd = 2131231555;

        public static int ic_instr_crypto = 2131231556;

        public static int ic_instr_csco = 2131231557;

        public static int ic_instr_csx = 2131231558;

        public static int ic_instr_ctsh = 2131231559;

        public static int ic_instr_cvs = 2131231560;

        public static int ic_instr_cvx = 2131231561;

        public static int ic_instr_dal = 2131231562;

        public static int ic_instr_dd = 2131231563;

        public static int ic_instr_de = 2131231564;

        public static int ic_instr_default = 2131231565;

        public static int ic_instr_dell = 2131231566;

        public static int ic_instr_dg = 2131231567;

        public static int ic_instr_dis = 2131231568;

        public static int ic_instr_dji = 2131231569;

        public static int ic_instr_dltr = 2131231570;

        public static int ic_instr_doge = 2131231571;

        public static int ic_instr_dot = 2131231572;

        public static int ic_instr_el = 2131231573;

        public static int ic_instr_eos = 2131231574;

        public static int ic_instr_es = 2131231575;

        public static int ic_instr_eth = 2131231576;

        public static int ic_instr_ev_indx = 2131231577;

        public static int ic_instr_exc = 2131231578;

        public static int ic_instr_f = 2131231579;

        public static int ic_instr_faang = 2131231580;

        public static int ic_instr_fcx = 2131231581;

        public static int ic_instr_fdx = 2131231582;

        public static int ic_instr_fil = 2131231583;

        public static int ic_instr_fisv = 2131231584;

        public static int ic_instr_flag_aud = 2131231585;

        public static int ic_instr_flag_cad = 2131231586;

        public static int ic_instr_flag_chf = 2131231587;

        public static int ic_instr_flag_cnh = 2131231588;

        public static int ic_instr_flag_de = 2131231589;

        public static int ic_instr_flag_dkk = 2131231590;

        public static int ic_instr_flag_es = 2131231591;

        public static int ic_instr_flag_eur = 2131231592;

        public static int ic_instr_flag_gpb = 2131231593;

        public static int ic_instr_flag_it = 2131231594;

        public static int ic_instr_flag_jpy = 2131231595;

        public static int ic_instr_flag_mxn = 2131231596;

        public static int ic_instr_flag_myr = 2131231597;

        public static int ic_instr_flag_nkd = 2131231598;

        public static int ic_instr_flag_nl = 2131231599;

        public static int ic_instr_flag_nok = 2131231600;

        public static int ic_instr_flag_nzd = 2131231601;

        public static int ic_instr_flag_pln = 2131231602;

        public static int ic_instr_flag_pt = 2131231603;

        public static int ic_instr_flag_rub = 2131231604;

        public static int ic_instr_flag_sek = 2131231605;

        public static int ic_instr_flag_sgd = 2131231606;

        public static int ic_instr_flag_thb = 2131231607;

        public static int ic_instr_flag_try = 2131231608;

        public static int ic_instr_flag_usd = 2131231609;

        public static int ic_instr_flag_zar = 2131231610;

        public static int ic_instr_fnv = 2131231611;

        public static int ic_instr_fxcm = 2131231612;

        public static int ic_instr_gd = 2131231613;

        public static int ic_instr_ge = 2131231614;

        public static int ic_instr_gfi = 2131231615;

        public static int ic_instr_gild = 2131231616;

        public static int ic_instr_gm = 2131231617;

        public static int ic_instr_gold = 2131231618;

        public static int ic_instr_goog = 2131231619;

        public static int ic_instr_gs = 2131231620;

        public static int ic_instr_hd = 2131231621;

        public static int ic_instr_hdfc = 2131231622;

        public static int ic_instr_hlt = 2131231623;

        public static int ic_instr_hon = 2131231624;

        public static int ic_instr_hp = 2131231625;

        public static int ic_instr_hrms = 2131231626;

        public static int ic_instr_hrp = 2131231627;

        public static int ic_instr_hsbc = 2131231628;

        public static int ic_instr_hznp = 2131231629;

        public static int ic_instr_ibe = 2131231630;

        public static int ic_instr_ibm = 2131231631;

        public static int ic_instr_ibn = 2131231632;

        public static int ic_instr_infy = 2131231633;

        public static int ic_instr_intc = 2131231634;

        public static int ic_instr_intu = 2131231635;

        public static int ic_instr_ip = 2131231636;

        public static int ic_instr_isrg = 2131231637;

        public static int ic_instr_it = 2131231638;

        public static int ic_instr_jnj = 2131231639;

        public static int ic_instr_jpm = 2131231640;

        public static int ic_instr_jwn = 2131231641;

        public static int ic_instr_kdp = 2131231642;

        public static int ic_instr_ker = 2131231643;

        public static int ic_instr_kgc = 2131231644;

        public static int ic_instr_khc = 2131231645;

        public static int ic_instr_klac = 2131231646;

        public static int ic_instr_ko = 2131231647;

        public static int ic_instr_krft = 2131231648;

        public static int ic_instr_kss = 2131231649;

        public static int ic_instr_link = 2131231650;

        public static int ic_instr_lly = 2131231651;

        public static int ic_instr_lmt = 2131231652;

        public static int ic_instr_low = 2131231653;

        public static int ic_instr_lrcx = 2131231654;

        public static int ic_instr_ltc = 2131231655;

        public static int ic_instr_ma = 2131231656;

        public static int ic_instr_mar = 2131231657;

        public static int ic_instr_matic = 2131231658;

        public static int ic_instr_mc = 2131231659;

        public static int ic_instr_mcd = 2131231660;

        public static int ic_instr_mchp = 2131231661;

        public static int ic_instr_mdlz = 2131231662;

        public static int ic_instr_mdt = 2131231663;

        public static int ic_instr_merck = 2131231664;

        public static int ic_instr_meta = 2131231665;

        public static int ic_instr_metals = 2131231666;

        public static int ic_instr_mi = 2131231667;

        public static int ic_instr_miota = 2131231668;

        public static int ic_instr_mmm = 2131231669;

        public static int ic_instr_mmyt = 2131231670;

        public static int ic_instr_mo = 2131231671;

        public static int ic_instr_mrna = 2131231672;

        public static int ic_instr_mrvl = 2131231673;

        public static int ic_instr_ms = 2131231674;

        public static int ic_instr_msft = 2131231675;

        public static int ic_instr_mts = 2131231676;

        public static int ic_instr_mu = 2131231677;

        public static int ic_instr_nee = 2131231678;

        public static int ic_instr_nem = 2131231679;

        public static int ic_instr_nesn = 2131231680;

        public static int ic_instr_nflx = 2131231681;

        public static int ic_instr_ng = 2131231682;

        public static int ic_instr_ng_us = 2131231683;

        public static int ic_instr_nke = 2131231684;

        public static int ic_instr_nvda = 2131231685;

        public static int ic_instr_nvo = 2131231686;

        public static int ic_instr_nxpi = 2131231687;

        public static int ic_instr_on = 2131231688;

        public static int ic_instr_or = 2131231689;

        public static int ic_instr_orcl = 2131231690;

        public static int ic_instr_orly = 2131231691;

        public static int ic_instr_paas = 2131231692;

        public static int ic_instr_panw = 2131231693;

        public static int ic_instr_pep = 2131231694;

        public static int ic_instr_pfe = 2131231695;

        public static int ic_instr_pg = 2131231696;

        public static int ic_instr_pgr = 2131231697;

        public static int ic_instr_pm = 2131231698;

        public static int ic_instr_pypl = 2131231699;

        public static int ic_instr_qcom = 2131231700;

        public static int ic_instr_race = 2131231701;

        public static int ic_instr_rcl = 2131231702;

        public static int ic_instr_rdy = 2131231703;

        public static int ic_instr_regn = 2131231704;

        public static int ic_instr_rgld = 2131231705;

        public static int ic_instr_rivn = 2131231706;

        public static int ic_instr_san = 2131231707;

        public static int ic_instr_sap = 2131231708;

        public static int ic_instr_sbux = 2131231709;

        public static int ic_instr_schw = 2131231710;

        public static int ic_instr_shop = 2131231711;

        public static int ic_instr_sie = 2131231712;

        public static int ic_instr_sig = 2131231713;

        public static int ic_instr_silver = 2131231714;

        public static int ic_instr_sjw = 2131231715;

        public static int ic_instr_smc = 2131231716;

        public static int ic_instr_sol = 2131231717;

        public static int ic_instr_son = 2131231718;

        public static int ic_instr_soybean = 2131231719;

        public static int ic_instr_spc = 2131231720;

        public static int ic_instr_spot = 2131231721;

        public static int ic_instr_sugar = 2131231722;

        public static int ic_instr_syk = 2131231723;

        public static int ic_instr_t = 2131231724;

        public static int ic_instr_tmo = 2131231725;

        public static int ic_instr_tmus = 2131231726;

        public static int ic_instr_trv = 2131231727;

        public static int ic_instr_trx = 2131231728;

        public static int ic_instr_tsla = 2131231729;

        public static int ic_instr_tte = 2131231730;

        public static int ic_instr_txn = 2131231731;

        public static int ic_instr_txrh = 2131231732;

        public static int ic_instr_ual = 2131231733;

        public static int ic_instr_uber = 2131231734;

        public static int ic_instr_uhs = 2131231735;

        public static int ic_instr_ul = 2131231736;

        public static int ic_instr_unh = 2131231737;

        public static int ic_instr_uni = 2131231738;

        public static int ic_instr_ups = 2131231739;

        public static int ic_instr_utx = 2131231740;

        public static int ic_instr_v = 2131231741;

        public static int ic_instr_vow3 = 2131231742;

        public static int ic_instr_vrtx = 2131231743;

        public static int ic_instr_vz = 2131231744;

        public static int ic_instr_wba = 2131231745;

        public static int ic_instr_wday = 2131231746;

        public static int ic_instr_wfc = 2131231747;

        public static int ic_instr_wheat = 2131231748;

        public static int ic_instr_wit = 2131231749;

        public static int ic_instr_wmt = 2131231750;

        public static int ic_instr_wns = 2131231751;

        public static int ic_instr_wpm = 2131231752;

        public static int ic_instr_wti_oil = 2131231753;

        public static int ic_instr_xlm = 2131231754;

        public static int ic_instr_xom = 2131231755;

        public static int ic_instr_xpd = 2131231756;

        public static int ic_instr_xpt = 2131231757;

        public static int ic_instr_xrp = 2131231758;

        public static int ic_instr_yahoo = 2131231759;

        public static int ic_instr_zgn = 2131231760;

        public static int ic_lang_default = 2131231762;

        public static int ic_language_24px = 2131231763;

        public static int ic_leverage_24 = 2131231766;

        public static int ic_like_24 = 2131231767;

        public static int ic_like_filled_24 = 2131231768;

        public static int ic_live_chat = 2131231769;

        public static int ic_logo = 2131231772;

        public static int ic_mail_24 = 2131231776;

        public static int ic_markets4you_title_orders_share = 2131231777;

        public static int ic_messenger = 2131231778;

        public static int ic_micro_lots = 2131231779;

        public static int ic_minus_24 = 2131231781;

        public static int ic_more_24 = 2131231787;

        public static int ic_more_horizontal_24px = 2131231788;

        public static int ic_neutral_trand = 2131231794;

        public static int ic_no_commissions = 2131231795;

        public static int ic_no_message = 2131231796;

        public static int ic_notification = 2131231797;

        public static int ic_one_tap_trading = 2131231798;

        public static int ic_orders = 2131231799;

        public static int ic_passcode = 2131231800;

        public static int ic_passcode_remove = 2131231801;

        public static int ic_password_dot = 2131231802;

        public static int ic_pause_24 = 2131231804;

        public static int ic_pdf = 2131231805;

        public static int ic_phone = 2131231806;

        public static int ic_phone_filled_24 = 2131231807;

        public static int ic_plus_24 = 2131231809;

        public static int ic_premium_bullet = 2131231810;

        public static int ic_premium_lock = 2131231811;

        public static int ic_premium_preview = 2131231812;

        public static int ic_private_leader = 2131231813;

        public static int ic_profile = 2131231814;

        public static int ic_profile_24 = 2131231815;

        public static int ic_profile_account_verification = 2131231816;

        public static int ic_profile_accounts = 2131231817;

        public static int ic_profile_call_us = 2131231818;

        public static int ic_profile_legal_agreements = 2131231819;

        public static int ic_profile_logout = 2131231820;

        public static int ic_profile_messages = 2131231821;

        public static int ic_profile_option_arrow = 2131231822;

        public static int ic_profile_rate = 2131231823;

        public static int ic_profile_report_bug = 2131231824;

        public static int ic_profile_security = 2131231825;

        public static int ic_profile_settings = 2131231826;

        public static int ic_profile_setup = 2131231827;

        public static int ic_profile_setup_big = 2131231828;

        public static int ic_profile_suggest_improvements = 2131231829;

        public static int ic_profile_support = 2131231830;

        public static int ic_profile_trading_preferences = 2131231831;

        public static int ic_profile_transaction_history = 2131231832;

        public static int ic_profitable_trades_24 = 2131231833;

        public static int ic_promotion_benefit = 2131231834;

        public static int ic_question_24 = 2131231835;

        public static int ic_quotes = 2131231836;

        public static int ic_read_mail_24px = 2131231837;

        public static int ic_remove_instrument = 2131231838;

        public static int ic_rename_24 = 2131231839;

        public static int ic_report = 2131231840;

        public static int ic_resend = 2131231841;

        public static int ic_review_16 = 2131231842;

        public static int ic_review_star = 2131231843;

        public static int ic_rocket = 2131231844;

        public static int ic_round_checkmark = 2131231845;

        public static int ic_search_24 = 2131231877;

        public static int ic_search_clear_16 = 2131231879;

        public static int ic_sell_40 = 2131231880;

        public static int ic_server = 2131231882;

        public static int ic_share_more = 2131231883;

        public static int ic_show_password = 2131231884;

        public static int ic_show_password_24 = 2131231885;

        public static int ic_snackbar_change = 2131231886;

        public static int ic_solid_plus_24 = 2131231887;

        public static int ic_star_16 = 2131231888;

        public static int ic_star_22 = 2131231889;

        public static int ic_star_40 = 2131231890;

        public static int ic_starts = 2131231891;

        public static int ic_success_32 = 2131231892;

        public static int ic_support_line = 2131231893;

        public static int ic_swap_24 = 2131231895;

        public static int ic_switch = 2131231896;

        public static int ic_switch_account = 2131231897;

        public static int ic_telegram = 2131231898;

        public static int ic_terms = 2131231899;

        public static int ic_theme_24px = 2131231900;

        public static int ic_time_16 = 2131231902;

        public static int ic_time_zone_24px = 2131231903;

        public static int ic_trading_break = 2131231904;

        public static int ic_trading_break_market_closed = 2131231905;

        public static int ic_transfer = 2131231906;

        public static int ic_transfer_24 = 2131231907;

        public static int ic_unarchive = 2131231908;

        public static int ic_unfavorite_32 = 2131231910;

        public static int ic_unfollow_instrument = 2131231911;

        public static int ic_unlimited_trading_check = 2131231912;

        public static int ic_updated_32 = 2131231913;

        public static int ic_user_verified = 2131231915;

        public static int ic_user_verified_40 = 2131231916;

        public static int ic_vector = 2131231917;

        public static int ic_verification_done = 2131231918;

        public static int ic_verification_error = 2131231919;

        public static int ic_verification_idle = 2131231920;

        public static int ic_verification_pending = 2131231921;

        public static int ic_verification_reverification = 2131231922;

        public static int ic_verification_status_line = 2131231923;

        public static int ic_verification_uploaded = 2131231924;

        public static int ic_volatility_16 = 2131231925;

        public static int ic_wallet_16 = 2131231926;

        public static int ic_whatsapp = 2131231927;

        public static int ic_withdraw_24 = 2131231928;

        public static int ic_world = 2131231929;

        public static int id = 2131231930;

        public static int ie = 2131231931;

        public static int il = 2131231932;

        public static int im = 2131231933;

        public static int img_auth_bg = 2131231935;

        public static int img_auth_bg_m4y_ct = 2131231936;

        public static int img_auth_bg_s4y = 2131231937;

        public static int img_calculator = 2131231938;

        public static int img_chart_not_found = 2131231939;

        public static int img_copy_empty_accounts = 2131231940;

        public static int img_copy_empty_reviews = 2131231941;

        public static int img_copy_empty_trades = 2131231942;

        public static int img_empty_leaders_state = 2131231943;

        public static int img_empty_state_archive = 2131231944;

        public static int img_empty_widgets = 2131231945;

        public static int img_logo_with_settings = 2131231946;

        public static int img_maintenance = 2131231947;

        public static int img_share4you_logo = 2131231948;

        public static int img_share4you_logo_small = 2131231949;

        public static int img_splash_logo = 2131231950;

        public static int img_theme_option_dark = 2131231951;

        public static int img_theme_option_light = 2131231952;

        public static int img_theme_option_system = 2131231953;

        public static int img_trustpilot_logo = 2131231954;

        public static int img_verification_pending = 2131231955;

        public static int in = 2131231956;

        public static int io = 2131231957;

        public static int iq = 2131231958;

        public static int ir = 2131231959;

        public static int is = 2131231960;

        public static int it = 2131231961;

        public static int je = 2131231962;

        public static int jm = 2131231963;

        public static int jo = 2131231964;

        public static int ke = 2131231965;

        public static int kg = 2131231966;

        public static int kh = 2131231967;

        public static int ki = 2131231968;

        public static int km = 2131231969;

        public static int kp = 2131231970;

        public static int kr = 2131231971;

        public static int kw = 2131231972;

        public static int ky = 2131231973;

        public static int kz = 2131231974;

        public static int la = 2131231975;

        public static int lb = 2131231976;

        public static int lc = 2131231977;

        public static int li = 2131231994;

        public static int lk = 2131231996;

        public static int lr = 2131231997;

        public static int ls = 2131231998;

        public static int lt = 2131231999;

        public static int lu = 2131232000;

        public static int lv = 2131232001;

        public static int ly = 2131232002;

        public static int ma = 2131232015;

        public static int mc = 2131232026;

        public static int md = 2131232027;

        public static int me = 2131232028;

        public static int mf = 2131232038;

        public static int mg = 2131232039;

        public static int mh = 2131232040;

        public static int mk = 2131232041;

        public static int ml = 2131232042;

        public static int mm = 2131232043;

        public static int mn = 2131232044;

        public static int mo = 2131232045;

        public static int mp = 2131232047;

        public static int mq = 2131232048;

        public static int mr = 2131232049;

        public static int ms = 2131232050;

        public static int mt = 2131232051;

        public static int mu = 2131232089;

        public static int mv = 2131232090;

        public static int mw = 2131232091;

        public static int my = 2131232092;

        public static int mz = 2131232093;

        public static int na = 2131232094;

        public static int nc = 2131232096;

        public static int ne = 2131232097;

        public static int nf = 2131232098;

        public static int ng = 2131232099;

        public static int ni = 2131232100;

        public static int nl = 2131232101;

        public static int np = 2131232115;

        public static int nr = 2131232116;

        public static int nu = 2131232117;

        public static int om = 2131232118;

        public static int pa = 2131232119;

        public static int pe = 2131232120;

        public static int pf = 2131232121;

        public static int pg = 2131232122;

        public static int ph = 2131232123;

        public static int pk = 2131232125;

        public static int pm = 2131232126;

        public static int pn = 2131232127;

        public static int pr = 2131232128;

        public static int ps = 2131232129;

        public static int pw = 2131232130;

        public static int py = 2131232131;

        public static int qa = 2131232132;

        public static int re = 2131232133;

        public static int request_app_update_bg = 2131232135;

        public static int ro = 2131232136;

        public static int rs = 2131232138;

        public static int rw = 2131232139;

        public static int sa = 2131232140;

        public static int sb = 2131232393;

        public static int sc = 2131232394;

        public static int sd = 2131232395;

        public static int selector_password_toggle = 2131232396;

        public static int sh = 2131232397;

        public static int si = 2131232399;

        public static int sj = 2131232413;

        public static int sk = 2131232414;

        public static int sl = 2131232415;

        public static int sm = 2131232416;

        public static int sn = 2131232417;

        public static int so = 2131232786;

        public static int sr = 2131232789;

        public static int ss = 2131232790;

        public static int st = 2131232791;

        public static int sv = 2131232794;

        public static int sx = 2131232795;

        public static int sy = 2131232796;

        public static int sz = 2131232797;

        public static int tc = 2131232798;

        public static int td = 2131232799;

        public static int text_field_background = 2131232801;

        public static int text_field_background_error = 2131232802;

        public static int text_field_background_viewonly = 2131232803;

        public static int tf = 2131232804;

        public static int tg = 2131232805;

        public static int tj = 2131232806;

        public static int tk = 2131232807;

        public static int tl = 2131232808;

        public static int tm = 2131232809;

        public static int tn = 2131232810;

        public static int to = 2131232811;

        public static int tt = 2131232814;

        public static int tv = 2131232815;

        public static int tw = 2131232816;

        public static int tz = 2131232817;

        public static int ua = 2131232818;

        public static int ug = 2131232819;

        public static int um = 2131232820;

        public static int uy = 2131232821;

        public static int uz = 2131232822;

        public static int v2_ic_analytics_calendar = 2131232823;

        public static int v2_ic_arrow_right = 2131232824;

        public static int v2_ic_chevron_right = 2131232825;

        public static int v2_ic_email_method = 2131232826;

        public static int v2_ic_flag_bd = 2131232827;

        public static int v2_ic_flag_bm = 2131232828;

        public static int v2_ic_flag_cn = 2131232829;

        public static int v2_ic_flag_en = 2131232830;

        public static int v2_ic_flag_es = 2131232831;

        public static int v2_ic_flag_hi = 2131232832;

        public static int v2_ic_flag_in = 2131232833;

        public static int v2_ic_flag_kk = 2131232834;

        public static int v2_ic_flag_nigeria = 2131232835;

        public static int v2_ic_flag_pt = 2131232836;

        public static int v2_ic_flag_ru = 2131232837;

        public static int v2_ic_flag_th = 2131232838;

        public static int v2_ic_flag_uz = 2131232839;

        public static int v2_ic_flag_vn = 2131232840;

        public static int v2_ic_live_chat = 2131232841;

        public static int v2_ic_orders = 2131232842;

        public static int v2_ic_settings = 2131232843;

        public static int v2_ic_settings_32 = 2131232844;

        public static int v2_ic_trading = 2131232845;

        public static int v2_password_toggle_selector = 2131232846;

        public static int va = 2131232847;

        public static int vc = 2131232848;

        public static int ve = 2131232849;

        public static int vg = 2131232850;

        public static int vi = 2131232851;

        public static int vn = 2131232852;

        public static int vu = 2131232853;

        public static int wf = 2131232854;

        public static int ws = 2131232858;

        public static int xk = 2131232859;

        public static int ye = 2131232860;

        public static int yt = 2131232861;

        public static int zm = 2131232862;

        public static int zw = 2131232863;
    }

    public static final class font {

        private font() {}

        public static int roboto = 2131296259;

        public static int roboto_bold = 2131296260;

        public static int roboto_medium = 2131296261;

        public static int roboto_semibold = 2131296263;
    }

    public static final class integer {

        private integer() {}

        public static int min_promotion_subtitle_length = 2131492924;
    }

    public static final class raw {

        private raw() {}

        public static int no_internet_dark = 2131951628;

        public static int no_internet_light = 2131951629;

        public static int splash_dark = 2131951630;

        public static int splash_light = 2131951631;
    }

    public static final class string {

        private string() {}

        public static int agreements_pdf_1 = 2132017192;

        public static int agreements_pdf_10 = 2132017193;

        public static int agreements_pdf_11 = 2132017194;

        public static int agreements_pdf_2 = 2132017195;

        public static int agreements_pdf_3 = 2132017196;

        public static int agreements_pdf_4 = 2132017197;

        public static int agreements_pdf_5 = 2132017198;

        public static int agreements_pdf_6 = 2132017199;

        public static int agreements_pdf_7 = 2132017200;

        public static int agreements_pdf_8 = 2132017201;

        public static int agreements_pdf_9 = 2132017202;

        public static int chart_timeframe_10m = 2132017257;

        public static int chart_timeframe_15m = 2132017258;

        public static int chart_timeframe_1_m = 2132017259;

        public static int chart_timeframe_1d = 2132017260;

        public static int chart_timeframe_1h = 2132017261;

        public static int chart_timeframe_1m = 2132017262;

        public static int chart_timeframe_1w = 2132017263;

        public static int chart_timeframe_30m = 2132017264;

        public static int chart_timeframe_4h = 2132017265;

        public static int chart_timeframe_5m = 2132017266;

        public static int contact_us_china = 2132017389;

        public static int contact_us_global = 2132017390;

        public static int contact_us_india = 2132017391;

        public static int contact_us_indonesia = 2132017392;

        public static int contact_us_malaysia = 2132017393;

        public static int contact_us_nigeria = 2132017394;

        public static int contact_us_russia = 2132017395;

        public static int contact_us_thailand = 2132017396;

        public static int contact_us_vietnam = 2132017397;

        public static int double_deposit_default_pdf = 2132017415;

        public static int double_deposit_pdf = 2132017416;

        public static int emoji_chart_uptrend = 2132017420;

        public static int emoji_party = 2132017421;

        public static int emoji_party_popper = 2132017422;

        public static int emoji_rocket = 2132017423;

        public static int emoji_thumb_up = 2132017424;

        public static int error_empty_state_description = 2132017425;

        public static int facebook_app_id = 2132017484;

        public static int facebook_client_token = 2132017485;

        public static int faq_answer_1 = 2132017489;

        public static int faq_answer_2 = 2132017490;

        public static int faq_answer_3 = 2132017491;

        public static int faq_answer_4 = 2132017492;

        public static int faq_answer_5 = 2132017493;

        public static int faq_answer_6 = 2132017494;

        public static int faq_answer_7 = 2132017495;

        public static int faq_header = 2132017496;

        public static int faq_question_1 = 2132017497;

        public static int faq_question_2 = 2132017498;

        public static int faq_question_3 = 2132017499;

        public static int faq_question_4 = 2132017500;

        public static int faq_question_5 = 2132017501;

        public static int faq_question_6 = 2132017502;

        public static int faq_question_7 = 2132017503;

        public static int fb_login_protocol_scheme = 2132017504;

        public static int lorem_ipsum = 2132018037;

        public static int no_internet_anim_path = 2132018293;

        public static int send_money = 2132018301;

        public static int splash_anim_path = 2132018468;

        public static int test_account = 2132018474;

        public static int there_are_funds_in_account_USD = 2132018475;

        public static int trading_hero_conditions_header_a = 2132018490;

        public static int trading_hero_conditions_header_b = 2132018491;

        public static int trading_hero_conditions_header_c = 2132018492;

        public static int trading_hero_conditions_header_d = 2132018493;

        public static int trading_hero_conditions_header_e = 2132018494;

        public static int trading_hero_conditions_text_a = 2132018495;

        public static int trading_hero_conditions_text_b_1 = 2132018496;

        public static int trading_hero_conditions_text_b_2 = 2132018497;

        public static int trading_hero_conditions_text_c_1 = 2132018498;

        public static int trading_hero_conditions_text_c_2 = 2132018499;

        public static int trading_hero_conditions_text_d = 2132018500;

        public static int trading_hero_conditions_text_e = 2132018501;

        public static int trending_word_mute_duration = 2132018507;

        public static int usd = 2132018508;

        public static int zero_fees_terms_url = 2132018515;
    }

    public static final class style {

        private style() {}

        public static int Animation_NewForex_BottomSheet_Modal = 2132082703;

        public static int Base_Theme_NewForex = 2132082816;

        public static int Base_Theme_NoActionBar = 2132082817;

        public static int Body1 = 2132082990;

        public static int Body1_Button = 2132082991;

        public static int Body1_Medium = 2132082992;

        public static int Body2 = 2132082993;

        public static int Body2_Medium = 2132082994;

        public static int Button = 2132082995;

        public static int Button_Small = 2132082996;

        public static int Caption1 = 2132082997;

        public static int Caption2 = 2132082998;

        public static int Caption2_Medium = 2132082999;

        public static int Headline1 = 2132083064;

        public static int Headline2 = 2132083065;

        public static int Headline3 = 2132083066;

        public static int Headline4 = 2132083067;

        public static int Headline4_Heavy = 2132083068;

        public static int Overline = 2132083189;

        public static int ShapeAppearanceOverlay_NewForex_Image = 2132083509;

        public static int ShapeAppearance_NewForex_BottomSheet = 2132083482;

        public static int ShapeAppearance_NewForex_LargeComponent = 2132083483;

        public static int ShapeAppearance_NewForex_MediumComponent = 2132083484;

        public static int ShapeAppearance_NewForex_SmallComponent = 2132083485;

        public static int Subtitle1 = 2132083512;

        public static int Subtitle1_Bold = 2132083513;

        public static int Subtitle2 = 2132083514;

        public static int Subtitle2_Medium = 2132083515;

        public static int TextAppearance_NewForex_Body1 = 2132083668;

        public static int TextAppearance_NewForex_Body1_Medium = 2132083669;

        public static int TextAppearance_NewForex_Body2 = 2132083670;

        public static int TextAppearance_NewForex_Body2_Medium = 2132083671;

        public static int TextAppearance_NewForex_Button = 2132083672;

        public static int TextAppearance_NewForex_Button_Small = 2132083673;

        public static int TextAppearance_NewForex_Caption1 = 2132083674;

        public static int TextAppearance_NewForex_Caption2 = 2132083675;

        public static int TextAppearance_NewForex_Headline1 = 2132083676;

        public static int TextAppearance_NewForex_Headline2 = 2132083677;

        public static int TextAppearance_NewForex_Headline3 = 2132083678;

        public static int TextAppearance_NewForex_Headline4 = 2132083679;

        public static int TextAppearance_NewForex_Overline = 2132083680;

        public static int TextAppearance_NewForex_Subtitle1 = 2132083681;

        public static int TextAppearance_NewForex_Subtitle1_Bold = 2132083682;

        public static int TextAppearance_NewForex_Subtitle2 = 2132083683;

        public static int TextAppearance_NewForex_Subtitle2_Medium = 2132083684;

        public static int ThemeOverlay_NewForex_BottomSheetDialog = 2132083939;

        public static int ThemeOverlay_NewForex_OrderConfirmationBottomSheet = 2132083940;

        public static int ThemeOverlay_Theme_NewForex_DatePicker = 2132083944;

        public static int Theme_Launcher_NewForex = 2132083729;

        public static int Theme_NewForex = 2132083807;

        public static int Theme_NewForex_Fullscreen = 2132083808;

        public static int Theme_SalesIQ_Base_DarkActionBar = 2132083813;

        public static int Widget_Button_Text = 2132084018;

        public static int Widget_NewForex_BottomNavigationView = 2132084358;

        public static int Widget_NewForex_BottomSheet_Modal = 2132084359;

        public static int Widget_NewForex_Button = 2132084360;

        public static int Widget_NewForex_Button_Loading = 2132084361;

        public static int Widget_NewForex_Button_Primary = 2132084362;

        public static int Widget_NewForex_Button_Secondary = 2132084363;

        public static int Widget_NewForex_Checkbox = 2132084364;

        public static int Widget_NewForex_DatePicker = 2132084365;

        public static int Widget_NewForex_InputField = 2132084366;

        public static int Widget_NewForex_InputFieldLayout = 2132084368;

        public static int Widget_NewForex_InputFieldLayout_ViewOnly = 2132084369;

        public static int Widget_NewForex_InputField_ViewOnly = 2132084367;

        public static int Widget_NewForex_NavigationView = 2132084370;

        public static int Widget_NewForex_OrderConfirmationBottomSheet = 2132084371;

        public static int Widget_NewForex_RadioButton = 2132084372;

        public static int Widget_NewForex_SnackBar = 2132084373;

        public static int Widget_NewForex_SnackBar_Text = 2132084374;

        public static int Widget_NewForex_Switch = 2132084375;

        public static int Widget_NewForex_TabLayout = 2132084376;

        public static int Widget_NewForex_TabLayout_Base = 2132084377;

        public static int Widget_NewForex_Toolbar = 2132084378;

        public static int Widget_NewForex_Toolbar_Transparent = 2132084379;
    }
}
