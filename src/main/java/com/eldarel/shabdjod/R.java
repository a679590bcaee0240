package com.eldarel.shabdjod;

public final class R {
    private R() {}

    public static final class anim {
        public static final int bouncing = 2130771980;
        public static final int but_scale = 2130771993;
        public static final int cell_choosen = 2130771994;
        public static final int cup_scale = 2130771995;
        public static final int hint_anim = 2130772001;
        public static final int home_scale_word_find = 2130772002;
        public static final int logo_scale = 2130772003;
        public static final int next_level_anim = 2130772007;
        public static final int pop_up = 2130772008;
        public static final int rotation = 2130772009;
        public static final int scale = 2130772010;
        public static final int scale_fast = 2130772011;
        public static final int scale_med = 2130772012;
        public static final int scale_slow = 2130772013;
        public static final int star_anim = 2130772014;
        public static final int star_show = 2130772015;
        public static final int word_find_scale = 2130772016;
        public static final int word_join_anim = 2130772017;
        public static final int word_logo_anim = 2130772018;

        private anim() {}
    }

    public static final class color {
        public static final int alpha_text_color = 2131034139;
        public static final int ans_tv = 2131034142;
        public static final int ans_tv_done = 2131034143;
        public static final int black = 2131034148;
        public static final int c_a = 2131034161;
        public static final int c_b = 2131034162;
        public static final int c_c = 2131034163;
        public static final int c_d = 2131034164;
        public static final int c_e = 2131034165;
        public static final int c_f = 2131034166;
        public static final int c_g = 2131034167;
        public static final int c_h = 2131034168;
        public static final int c_i = 2131034169;
        public static final int c_j = 2131034170;
        public static final int c_k = 2131034171;
        public static final int c_l = 2131034172;
        public static final int c_m = 2131034173;
        public static final int c_n = 2131034174;
        public static final int c_o = 2131034175;
        public static final int c_p = 2131034176;
        public static final int c_q = 2131034177;
        public static final int c_r = 2131034178;
        public static final int c_s = 2131034179;
        public static final int c_t = 2131034180;
        public static final int c_u = 2131034181;
        public static final int c_v = 2131034182;
        public static final int c_w = 2131034183;
        public static final int c_x = 2131034184;
        public static final int c_y = 2131034185;
        public static final int c_z = 2131034186;
        public static final int cell_txt_col = 2131034191;
        public static final int coin_col = 2131034193;
        public static final int dark_paint_brush = 2131034205;
        public static final int done_word = 2131034248;
        public static final int hint_col = 2131034255;
        public static final int iv_col = 2131034256;
        public static final int l_c = 2131034257;
        public static final int l_d = 2131034258;
        public static final int l_e = 2131034259;
        public static final int l_f = 2131034260;
        public static final int l_j = 2131034261;
        public static final int l_orange = 2131034262;
        public static final int l_pink = 2131034263;
        public static final int l_red = 2131034264;
        public static final int l_u = 2131034265;
        public static final int main_letters = 2131034584;
        public static final int main_word_leters = 2131034585;
        public static final int paint_col = 2131034743;
        public static final int purple_200 = 2131034752;
        public static final int purple_500 = 2131034753;
        public static final int purple_700 = 2131034754;
        public static final int reward_hint = 2131034756;
        public static final int sky_blue = 2131034763;
        public static final int small_words_col = 2131034764;
        public static final int teal_200 = 2131034771;
        public static final int teal_700 = 2131034772;
        public static final int textCol = 2131034776;
        public static final int white = 2131034779;

        private color() {}
    }

    public static final class dimen {
        public static final int corner_radius = 2131099744;
        public static final int icon_size = 2131099807;
        public static final int star = 2131100219;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bk_play_area = 2131165274;
        public static final int cele_sky_blue_oval = 2131165283;
        public static final int done_tv = 2131165308;
        public static final int grid_item_bac = 2131165311;
        public static final int guess_word_bak = 2131165312;
        public static final int hint_text_tv = 2131165313;
        public static final int hint_tv = 2131165314;
        public static final int ic_launcher_background = 2131165317;
        public static final int ic_launcher_foreground = 2131165318;
        public static final int list_view_back_done = 2131165326;
        public static final int list_view_back_not_done = 2131165327;
        public static final int list_view_back_runnign = 2131165328;
        public static final int new_game = 2131165358;
        public static final int no_bak = 2131165359;
        public static final int result_lin = 2131165372;
        public static final int scroll_back = 2131165373;
        public static final int tv_back = 2131165378;
        public static final int win_rel_back = 2131165379;
        public static final int yes_bak = 2131165380;

        private drawable() {}
    }

    public static final class font {
        public static final int milk = 2131230720;

        private font() {}
    }

    public static final class id {
        public static final int ans_lin_parent_rel = 2131296336;
        public static final int ans_words_lin = 2131296337;
        public static final int back_lin = 2131296347;
        public static final int coin_symbol_tv = 2131296391;
        public static final int coins_tv = 2131296392;
        public static final int error_mess_tv = 2131296453;
        public static final int exitGameView = 2131296454;
        public static final int fire_works_iv = 2131296463;
        public static final int guess_word_tv = 2131296484;
        public static final int hint_view_Iv = 2131296488;
        public static final int image_view_canvas = 2131296500;
        public static final int img_hint_iv = 2131296501;
        public static final int leter_tv_1 = 2131296516;
        public static final int leter_tv_2 = 2131296517;
        public static final int leter_tv_3 = 2131296518;
        public static final int leter_tv_4 = 2131296519;
        public static final int leter_tv_5 = 2131296520;
        public static final int leter_tv_6 = 2131296521;
        public static final int leter_tv_7 = 2131296522;
        public static final int leter_tv_8 = 2131296523;
        public static final int level_no_tv = 2131296524;
        public static final int level_up_iv = 2131296525;
        public static final int levels_grid_view = 2131296526;
        public static final int lin_instrct = 2131296528;
        public static final int list_item_puz_no_tv = 2131296534;
        public static final int list_view_rel = 2131296535;
        public static final int lock_iv = 2131296536;
        public static final int main_word_rel = 2131296537;
        public static final int main_word_rel_parent_rel = 2131296538;
        public static final int next_but_game_activity = 2131296606;
        public static final int next_iv = 2131296607;
        public static final int next_level_but = 2131296608;
        public static final int noSaveIv = 2131296609;
        public static final int no_of_words_tv = 2131296612;
        public static final int no_view_but = 2131296613;
        public static final int ok_view_ad_tv = 2131296621;
        public static final int play_area_lin = 2131296639;
        public static final int sound_iv = 2131296691;
        public static final int star_lin = 2131296705;
        public static final int viewKonfetti = 2131296773;
        public static final int view_hint_cancel_but = 2131296774;
        public static final int win_cancel_but = 2131296785;
        public static final int win_rel = 2131296786;
        public static final int yesSaveIv = 2131296794;

        private id() {}
    }

    public static final class layout {
        public static final int activity_game_join = 2131492892;
        public static final int activity_home = 2131492893;
        public static final int dialog_exit = 2131492913;
        public static final int eight_leters = 2131492914;
        public static final int five_leters = 2131492915;
        public static final int four_leters = 2131492916;
        public static final int list_item_join = 2131492917;
        public static final int seven_leters = 2131492975;
        public static final int six_leters = 2131492976;
        public static final int three_leters = 2131492994;
        public static final int view_ad = 2131492995;
        public static final int win_dialog = 2131492996;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ad_icon = 2131558400;
        public static final int but_a = 2131558401;
        public static final int but_water = 2131558402;
        public static final int cell_a = 2131558403;
        public static final int cell_b = 2131558404;
        public static final int cell_c = 2131558405;
        public static final int cell_d = 2131558406;
        public static final int cell_e = 2131558407;
        public static final int cell_f = 2131558408;
        public static final int cell_g = 2131558409;
        public static final int cell_h = 2131558410;
        public static final int cell_i = 2131558411;
        public static final int cell_j = 2131558412;
        public static final int cell_k = 2131558413;
        public static final int cell_l = 2131558414;
        public static final int cell_m = 2131558415;
        public static final int cell_n = 2131558416;
        public static final int cell_o = 2131558417;
        public static final int cell_p = 2131558418;
        public static final int cell_q = 2131558419;
        public static final int cell_r = 2131558420;
        public static final int cell_s = 2131558421;
        public static final int hint_p_ye = 2131558422;
        public static final int icon = 2131558423;
        public static final int level_up = 2131558424;
        public static final int lock = 2131558425;
        public static final int loose_ten = 2131558426;
        public static final int mute = 2131558427;
        public static final int play_icon = 2131558428;
        public static final int refresh = 2131558429;
        public static final int star_dark = 2131558430;
        public static final int tick = 2131558431;
        public static final int two_points = 2131558432;
        public static final int unmute = 2131558433;

        private mipmap() {}
    }

    public static final class raw {
        public static final int all_made = 2131689472;
        public static final int buzzer = 2131689473;
        public static final int click = 2131689474;
        public static final int hint = 2131689475;
        public static final int word_made = 2131689476;

        private raw() {}
    }

    public static final class string {
        public static final int app_id = 2131755036;
        public static final int app_name = 2131755037;
        public static final int interstitial_ad_unit_id = 2131755074;
        public static final int rewarded_interst_unit_id = 2131755166;
        public static final int trial_admob_ad_unit_id = 2131755176;
        public static final int trial_admob_app_id = 2131755177;
        public static final int trial_admob_reward_adunit_id = 2131755178;

        private string() {}
    }

    public static final class style {
        public static final int SlidingDialogAnimation = 2131820917;
        public static final int Theme_ShabdJod = 2131821151;
        public static final int Theme_WordFindFree = 2131821152;
        public static final int animationName = 2131821601;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int provider_paths = 2131951620;

        private xml() {}
    }
}
