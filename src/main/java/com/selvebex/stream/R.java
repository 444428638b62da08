package com.selvebex.stream;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_in_left = 2130772014;

        private anim() {
        }
    }

    public static final class attr {
        public static int maxHeight = 2130969596;

        private attr() {
        }
    }

    public static final class bool {
        public static int isAutoSlide = 2131034114;

        private bool() {
        }
    }

    public static final class color {
        public static int bg = 2131099681;
        public static int border = 2131099682;
        public static int card_info_bg = 2131099693;
        public static int card_info_header = 2131099694;
        public static int card_info_highlight = 2131099695;
        public static int cast_bg = 2131099700;
        public static int cast_info = 2131099701;
        public static int cast_title = 2131099702;
        public static int dashboard_selector_cv = 2131099703;
        public static int highlight = 2131099757;
        public static int imdb = 2131099760;
        public static int quantity = 2131100649;
        public static int subText = 2131100656;
        public static int text = 2131100663;
        public static int text_selector_menu = 2131100664;
        public static int transparent = 2131100667;

        private color() {
        }
    }

    public static final class dimen {
        public static int border_padding = 2131165266;
        public static int border_width = 2131165267;
        public static int fading_edge = 2131165367;
        public static int foot_ball_card_height = 2131165371;
        public static int movie_image_card_height = 2131166272;
        public static int movie_image_card_width = 2131166273;
        public static int radius = 2131166491;
        public static int show_image_card_height = 2131166492;
        public static int show_image_card_width = 2131166493;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int detail_gradient = 2131230854;
        public static int detail_selector_btn = 2131230855;
        public static int exo_styled_controls_pause = 2131230921;
        public static int exo_styled_controls_play = 2131230922;
        public static int focus = 2131230937;
        public static int ic_check = 2131230945;
        public static int ic_faq = 2131230950;
        public static int ic_home = 2131230951;
        public static int ic_imdb = 2131230952;
        public static int ic_info_bg = 2131230953;
        public static int ic_live_tv = 2131230955;
        public static int ic_movie = 2131230959;
        public static int ic_pause = 2131230965;
        public static int ic_play = 2131230966;
        public static int ic_play_now = 2131230967;
        public static int ic_privacy_policy = 2131230968;
        public static int ic_profile = 2131230969;
        public static int ic_search = 2131230970;
        public static int ic_setting = 2131230972;
        public static int ic_settings = 2131230973;
        public static int ic_sport = 2131230974;
        public static int ic_terms_of_use = 2131230975;
        public static int ic_tv_show = 2131230976;
        public static int ic_user = 2131230977;
        public static int ic_watchlist_add = 2131230978;
        public static int img_state_empty = 2131230979;
        public static int img_state_error = 2131230980;
        public static int img_state_internet = 2131230981;
        public static int info_dot = 2131230982;
        public static int list_border = 2131231033;
        public static int main_banner = 2131231046;
        public static int player_selector_btn = 2131231108;
        public static int player_selector_other_btn = 2131231109;
        public static int player_selector_qs = 2131231110;
        public static int scrubber_focused = 2131231111;
        public static int scrubber_normal = 2131231112;
        public static int scrubber_selector = 2131231113;
        public static int search_box = 2131231114;
        public static int see_more_border = 2131231115;
        public static int selected_menu = 2131231116;
        public static int selector_btn = 2131231117;
        public static int selector_menu = 2131231118;
        public static int slider_gradient = 2131231119;
        public static int slider_gradient_bottom = 2131231120;
        public static int slider_indicator_bg = 2131231121;
        public static int slider_indicator_normal = 2131231122;
        public static int slider_indicator_select = 2131231123;
        public static int slider_play_btn = 2131231124;
        public static int slider_play_btn_focus = 2131231125;

        private drawable() {
        }
    }

    public static final class font {
        public static int custom = 2131296256;
        public static int sora = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int blfNavBar = 2131427445;
        public static int btnApply = 2131427462;
        public static int btnFootball = 2131427463;
        public static int btnHome = 2131427464;
        public static int btnLiveTV = 2131427465;
        public static int btnLogin = 2131427466;
        public static int btnLogout = 2131427467;
        public static int btnMovies = 2131427468;
        public static int btnOk = 2131427469;
        public static int btnProfile = 2131427470;
        public static int btnSearch = 2131427471;
        public static int btnSetting = 2131427472;
        public static int btnSport = 2131427473;
        public static int btnTryAgain = 2131427474;
        public static int btnTvShow = 2131427475;
        public static int btnWatchlist = 2131427476;
        public static int container = 2131427508;
        public static int cvImage = 2131427532;
        public static int cvIv = 2131427533;
        public static int cvLastIn = 2131427534;
        public static int cvProfile = 2131427535;
        public static int cvSub = 2131427536;
        public static int cvTop = 2131427537;
        public static int edSearch = 2131427585;
        public static int errorState = 2131427597;
        public static int exo_duration = 2131427613;
        public static int exo_play_pause = 2131427631;
        public static int exo_position = 2131427633;
        public static int exo_progress_placeholder = 2131427636;
        public static int flow = 2131427675;
        public static int gradient_horizontal = 2131427685;
        public static int groupQuantity = 2131427689;
        public static int groupSubtitle = 2131427690;
        public static int grpCode = 2131427694;
        public static int grpContent = 2131427695;
        public static int grpSlider = 2131427696;
        public static int guideline = 2131427722;
        public static int guideline_banner = 2131427723;
        public static int guideline_bottom = 2131427724;
        public static int guideline_center = 2131427725;
        public static int guideline_center_right = 2131427726;
        public static int guideline_end = 2131427727;
        public static int guideline_start = 2131427728;
        public static int guideline_top = 2131427729;
        public static int image = 2131427745;
        public static int imageAvtar = 2131427746;
        public static int imdbCard = 2131427747;
        public static int incState = 2131427749;
        public static int ivBg = 2131427763;
        public static int ivCast = 2131427764;
        public static int ivCheck = 2131427765;
        public static int ivContent = 2131427766;
        public static int ivDot = 2131427767;
        public static int ivLeague = 2131427768;
        public static int ivQr = 2131427769;
        public static int ivSetting = 2131427770;
        public static int ivSlider = 2131427771;
        public static int ivState = 2131427772;
        public static int ivTeamOne = 2131427773;
        public static int ivTeamTwo = 2131427774;
        public static int listContentFragment = 2131427818;
        public static int list_fragment = 2131427820;
        public static int list_other = 2131427822;
        public static int mcStatus = 2131427856;
        public static int mcTime = 2131427857;
        public static int nestedScrollView = 2131427913;
        public static int play = 2131427967;
        public static int playerView = 2131427972;
        public static int progressBar = 2131427978;
        public static int progress_bar = 2131427979;
        public static int rootContent = 2131427992;
        public static int rootLayout = 2131427993;
        public static int rootView = 2131427994;
        public static int rvDevice = 2131428002;
        public static int rvInfo = 2131428003;
        public static int rvQuantity = 2131428004;
        public static int rvSlider = 2131428005;
        public static int rvSubtitle = 2131428006;
        public static int rvTransaction = 2131428007;
        public static int scrollView = 2131428017;
        public static int textCurrentPlan = 2131428097;
        public static int textEmail = 2131428098;
        public static int textExpiresOn = 2131428100;
        public static int textLsAmount = 2131428101;
        public static int textLsDate = 2131428102;
        public static int textLsPlan = 2131428103;
        public static int textName = 2131428104;
        public static int tvBio = 2131428146;
        public static int tvBioLbl = 2131428147;
        public static int tvBirthDay = 2131428148;
        public static int tvBirthDayLbl = 2131428149;
        public static int tvBirthPlace = 2131428150;
        public static int tvBirthPlaceLbl = 2131428151;
        public static int tvCode = 2131428152;
        public static int tvCodeExpire = 2131428153;
        public static int tvDate = 2131428154;
        public static int tvDesc = 2131428155;
        public static int tvDeviceName = 2131428156;
        public static int tvError = 2131428157;
        public static int tvErrorMsg = 2131428158;
        public static int tvImdb = 2131428159;
        public static int tvInfoName = 2131428160;
        public static int tvLeagueName = 2131428161;
        public static int tvLoginBrowser = 2131428162;
        public static int tvLogout = 2131428163;
        public static int tvMsg = 2131428164;
        public static int tvName = 2131428165;
        public static int tvNoTransaction = 2131428166;
        public static int tvOr = 2131428167;
        public static int tvPaymentDate = 2131428168;
        public static int tvPaymentGateway = 2131428169;
        public static int tvPaymentId = 2131428170;
        public static int tvPlanAmount = 2131428171;
        public static int tvPlanName = 2131428172;
        public static int tvPlay = 2131428173;
        public static int tvPlay2 = 2131428174;
        public static int tvPlay3 = 2131428175;
        public static int tvPlayTrailer = 2131428176;
        public static int tvQuality = 2131428177;
        public static int tvQuantity = 2131428178;
        public static int tvReadMore = 2131428179;
        public static int tvScan = 2131428180;
        public static int tvScanMsg1 = 2131428181;
        public static int tvScanMsg2 = 2131428182;
        public static int tvSplash = 2131428183;
        public static int tvStatus = 2131428184;
        public static int tvSubtitle = 2131428185;
        public static int tvTeamOne = 2131428186;
        public static int tvTeamTwo = 2131428187;
        public static int tvTime = 2131428188;
        public static int tvTitle = 2131428189;
        public static int tvUserTransaction = 2131428190;
        public static int tvWatchlist = 2131428191;
        public static int tvWatchlistLbl = 2131428192;
        public static int tvWeb = 2131428193;
        public static int tvWebOne = 2131428194;
        public static int tvWebThree = 2131428195;
        public static int tvWebTwo = 2131428196;
        public static int view = 2131428207;
        public static int webView = 2131428217;
        public static int youtube_player_view = 2131428229;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_cast_detail = 2131623964;
        public static int activity_device = 2131623965;
        public static int activity_embedded_player = 2131623966;
        public static int activity_football_detail = 2131623967;
        public static int activity_login = 2131623968;
        public static int activity_main = 2131623969;
        public static int activity_movie_detail = 2131623970;
        public static int activity_one = 2131623971;
        public static int activity_player = 2131623972;
        public static int activity_show_detail = 2131623973;
        public static int activity_tv_detail = 2131623974;
        public static int activity_yt_player = 2131623975;
        public static int cast_item = 2131623976;
        public static int dailog_quantity_subtitle = 2131623978;
        public static int device_item = 2131623994;
        public static int dialog_description = 2131623995;
        public static int dialog_premium = 2131623996;
        public static int football_item = 2131624007;
        public static int fragment_dashboard = 2131624008;
        public static int fragment_home = 2131624009;
        public static int fragment_movie = 2131624010;
        public static int fragment_search = 2131624011;
        public static int fragment_setting = 2131624012;
        public static int fragment_watchlist = 2131624013;
        public static int info_imdb_item = 2131624016;
        public static int info_item = 2131624017;
        public static int movie_item = 2131624099;
        public static int player_control_view = 2131624147;
        public static int quality_subtitle_item = 2131624148;
        public static int season_item = 2131624149;
        public static int setting_item = 2131624153;
        public static int show_item = 2131624154;
        public static int slider_item = 2131624155;
        public static int transaction_item = 2131624157;
        public static int view_state_error = 2131624159;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int banner_tv = 2131755008;
        public static int ic_launcher_tv = 2131755009;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_to_watch_list = 2131951643;
        public static int app_name = 2131951645;
        public static int apply = 2131951647;
        public static int bio = 2131951648;
        public static int birth_day = 2131951649;
        public static int cast = 2131951662;
        public static int code_expire = 2131951667;
        public static int current_plan = 2131951668;
        public static int date = 2131951669;
        public static int device_list = 2131951670;
        public static int director = 2131951671;
        public static int dismiss_error = 2131951672;
        public static int error_fragment_message = 2131951674;
        public static int expire_on = 2131951728;
        public static int foot_ball_match_name = 2131951732;
        public static int invalid_license = 2131951735;
        public static int last_invoice = 2131951737;
        public static int last_invoice_amount = 2131951738;
        public static int last_invoice_date = 2131951739;
        public static int last_invoice_plan = 2131951740;
        public static int license_msg = 2131951779;
        public static int loading = 2131951780;
        public static int login = 2131951781;
        public static int login_app = 2131951782;
        public static int login_browser = 2131951783;
        public static int login_continue = 2131951784;
        public static int login_first_watch_list = 2131951785;
        public static int logout = 2131951786;
        public static int logout_from_this = 2131951787;
        public static int logout_now = 2131951788;
        public static int menu_dashboard = 2131951828;
        public static int menu_foot_ball = 2131951829;
        public static int menu_home = 2131951830;
        public static int menu_live_tv = 2131951831;
        public static int menu_login = 2131951832;
        public static int menu_logout = 2131951833;
        public static int menu_movies = 2131951834;
        public static int menu_search = 2131951835;
        public static int menu_setting = 2131951836;
        public static int menu_sport = 2131951837;
        public static int menu_tv_shows = 2131951838;
        public static int menu_watchlist = 2131951839;
        public static int more_episode = 2131951840;
        public static int movie_ratio = 2131951841;
        public static int my_subscription = 2131951908;
        public static int n_a = 2131951909;
        public static int no_data = 2131951912;
        public static int no_data_msg = 2131951913;
        public static int no_error = 2131951914;
        public static int no_internet = 2131951915;
        public static int no_internet_msg = 2131951916;
        public static int no_transaction_found = 2131951917;
        public static int not_added = 2131951918;
        public static int off_sub_title = 2131951919;
        public static int or = 2131951920;
        public static int place_of_birth = 2131951927;
        public static int plan_note = 2131951928;
        public static int play_movie = 2131951929;
        public static int play_now = 2131951930;
        public static int play_trailer = 2131951931;
        public static int premium = 2131951932;
        public static int premium_msg = 2131951933;
        public static int quality = 2131951934;
        public static int quality_1080p = 2131951935;
        public static int quality_480p = 2131951936;
        public static int quality_720p = 2131951937;
        public static int quality_default = 2131951938;
        public static int read_more = 2131951939;
        public static int recently_watched = 2131951940;
        public static int remote_logout = 2131951941;
        public static int remove_from_watch_list = 2131951942;
        public static int scan_qr_code = 2131951943;
        public static int scan_qr_code_msg_one = 2131951944;
        public static int scan_qr_code_msg_two = 2131951945;
        public static int search_hint = 2131951946;
        public static int server_1 = 2131951951;
        public static int server_2 = 2131951952;
        public static int server_3 = 2131951953;
        public static int similar_movie = 2131951956;
        public static int slider_movie_desc = 2131951957;
        public static int slider_sport_desc = 2131951958;
        public static int something_wrong = 2131951959;
        public static int subtitles = 2131951961;
        public static int time = 2131951962;
        public static int transaction = 2131951963;
        public static int transaction_amount = 2131951964;
        public static int transaction_amount_lbl = 2131951965;
        public static int transaction_date = 2131951966;
        public static int transaction_gateway = 2131951967;
        public static int transaction_pay_id = 2131951968;
        public static int try_again = 2131951969;
        public static int understand = 2131951970;
        public static int up_coming_movie = 2131951971;
        public static int up_coming_show = 2131951972;
        public static int user_disable = 2131951973;
        public static int user_logout_remote = 2131951974;
        public static int user_profile = 2131951975;
        public static int views = 2131951976;
        public static int web_one = 2131951977;
        public static int web_three = 2131951978;
        public static int web_two = 2131951979;

        private string() {
        }
    }

    public static final class style {
        public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132017606;
        public static int Theme_Detail = 2132017844;
        public static int Theme_VideoStreamingTV = 2132017933;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] MaxHeightNestedScrollView = {R.attr.maxHeight};
        public static int MaxHeightNestedScrollView_maxHeight;

        private styleable() {
        }
    }
}
