/*
 * Holds integer view ids in the nested ViewIds class, so other code can name a view instead of
 * writing its number. There is no behaviour: the only code is field initializers and one static
 * block. Fields with an initializer are compile-time constants, while the rest are blank finals
 * that the static block fills when ViewIds is first initialized, so callers read the two kinds
 * differently. The values form one unbroken ascending run in declaration order. Names are sorted
 * by character code, so a new id has a fixed place both by name and by number.
 */
package de.meltato.simplecurrency.app;

/**
 * Final, with no fields or methods of its own; it only encloses ViewIds, so every id is written as
 * AppResources.ViewIds.name.
 */
public final class AppResources {

    // Ids of the app's views; some are assigned in the static block so they are not inlined as constants.
    public static final class ViewIds {
        /**
         * The run starts here, and each later field is one more than the field declared just
         * before it. So youtubeFragment, the last one, is this value plus 408, and the class holds
         * 409 ids with no two equal. Inserting a name mid-table without renumbering every later
         * field, in both the initializers and the static block, would break that run.
         */
        public static final int ALT = 2131361792;
        public static final int CTRL = 2131361793;
        public static final int FUNCTION = 2131361794;
        public static final int META = 2131361795;
        public static final int SHIFT = 2131361796;
        public static final int SYM = 2131361797;
        /**
         * aboutTitle follows SYM because names are ordered by character code, where every
         * uppercase letter comes before every lowercase one. By the same rule action0 precedes
         * action_bar, since a digit sorts before the underscore, and action_text precedes actions,
         * since the underscore sorts before lowercase letters.
         */
        public static final int aboutTitle = 2131361798;
        public static final int action0 = 2131361799;
        public static final int action_bar = 2131361800;
        public static final int action_bar_activity_content = 2131361801;
        public static final int action_bar_container = 2131361802;
        public static final int action_bar_root = 2131361803;
        public static final int action_bar_spinner = 2131361804;
        public static final int action_bar_subtitle = 2131361805;
        public static final int action_bar_title = 2131361806;
        public static final int action_container = 2131361807;
        public static final int action_context_bar = 2131361808;
        public static final int action_divider = 2131361809;
        public static final int action_image = 2131361810;
        public static final int action_menu_divider = 2131361811;
        public static final int action_menu_presenter = 2131361812;
        public static final int action_mode_bar = 2131361813;
        public static final int action_mode_bar_stub = 2131361814;
        public static final int action_mode_close_button = 2131361815;
        public static final int action_text = 2131361816;
        public static final int actions = 2131361817;
        public static final int activityContainer = 2131361818;
        public static final int activity_chooser_view_content = 2131361819;
        public static final int add = 2131361820;
        /**
         * With no initializer this is a blank final, so the static block must assign it exactly
         * once; the class does not compile if it is left unassigned or assigned twice. Its value
         * there, 2131361821, fills the gap between add (2131361820) and adjust_height
         * (2131361822).
         */
        public static final int addCountryButton;
        public static final int adjust_height = 2131361822;
        public static final int adjust_width = 2131361823;
        public static final int alertTitle = 2131361824;
        public static final int all = 2131361825;
        public static final int always = 2131361826;
        public static final int arrowImage = 2131361827;
        public static final int async = 2131361828;
        public static final int auto = 2131361829;
        public static final int backgroundSettingContainer = 2131361830;
        /**
         * Like every initializer-less field here, this is not a constant expression, so it cannot
         * serve as a case label in a switch statement; code branching on such ids has to compare
         * with if/else. Reading it makes the JVM initialize ViewIds, which runs the static block
         * before the value is returned.
         */
        public static final int backgroundSpinner;
        public static final int barrier = 2131361832;
        public static final int baseIsoDescription = 2131361833;
        public static final int beginning = 2131361834;
        public static final int blocking = 2131361835;
        public static final int bottom = 2131361836;
        public static final int buttonPanel = 2131361837;
        /**
         * A run of blank finals starts here and lasts through calculatorDecimalSeparatorButton.
         * The static block gives them 2131361838 to 2131361855 in declaration order, so the
         * numbering carries on at cancel_action with 2131361856.
         */
        public static final int calculationHintContainer;
        public static final int calculationHintView;
        public static final int calculatorBackspaceButton;
        /**
         * calculatorButton0 to calculatorButton9 hold consecutive values 2131361841 to 2131361850,
         * so each digit button's id equals calculatorButton0 plus its digit. For example
         * calculatorButton7 is 2131361841 + 7 = 2131361848, which matches its assignment in the
         * static block.
         */
        public static final int calculatorButton0;
        public static final int calculatorButton1;
        public static final int calculatorButton2;
        public static final int calculatorButton3;
        public static final int calculatorButton4;
        public static final int calculatorButton5;
        public static final int calculatorButton6;
        public static final int calculatorButton7;
        public static final int calculatorButton8;
        public static final int calculatorButton9;
        /**
         * The four operator buttons are ordered by name (Divided, Minus, Multiplied, Plus) and
         * take 2131361851 to 2131361854 in that order.
         */
        public static final int calculatorButtonDivided;
        public static final int calculatorButtonMinus;
        public static final int calculatorButtonMultiplied;
        public static final int calculatorButtonPlus;
        public static final int calculatorDecimalSeparatorButton;
        public static final int cancel_action = 2131361856;
        public static final int center = 2131361857;
        public static final int center_horizontal = 2131361858;
        public static final int center_vertical = 2131361859;
        public static final int chains = 2131361860;
        /**
         * chart through chartValueView take 2131361861 to 2131361865. chartTimeBarGroup precedes
         * chartValueView because T sorts before V.
         */
        public static final int chart;
        public static final int chartDateView;
        public static final int chartError;
        public static final int chartTimeBarGroup;
        public static final int chartValueView;
        public static final int checkBox;
        /**
         * This differs from checkBox just above only in letter case. Java names are
         * case-sensitive, so these are two separate fields: checkBox is a blank final set to
         * 2131361866, and this constant is 2131361867. Typing one spelling for the other still
         * compiles but selects the other id.
         */
        public static final int checkbox = 2131361867;
        public static final int chronometer = 2131361868;
        public static final int clip_horizontal = 2131361869;
        public static final int clip_vertical = 2131361870;
        public static final int collapseActionView = 2131361871;
        /**
         * A field with an initializer, like this one, is a compile-time constant whose value is
         * copied into each class that reads it when that class is compiled. If the value changes,
         * those classes keep the old number until they are recompiled. Reading it also does not
         * initialize ViewIds.
         */
        public static final int consumeButton = 2131361872;
        public static final int contactContainer;
        public static final int container = 2131361874;
        public static final int content = 2131361875;
        public static final int contentPanel = 2131361876;
        public static final int conversionFromText;
        public static final int conversionToIsoView;
        public static final int conversionToValueEditText;
        public static final int coordinator = 2131361880;
        public static final int countryContainer;
        public static final int countryFlagImageView;
        public static final int countrySelectionButton;
        public static final int countrySubtext;
        public static final int countryTitle;
        public static final int currencyDate;
        public static final int currencyItemRecyclerView;
        public static final int currencyNameText;
        public static final int custom = 2131361889;
        public static final int customPanel = 2131361890;
        public static final int customRateIcon;
        public static final int customRateStarIcon;
        public static final int dark = 2131361893;
        public static final int dataBinding = 2131361894;
        public static final int decimalPointSettingContainer = 2131361895;
        public static final int decimalSpinner;
        public static final int decor_content_parent = 2131361897;
        public static final int default_activity_button = 2131361898;
        public static final int deleteIcon;
        public static final int design_bottom_sheet = 2131361900;
        public static final int design_menu_item_action_area = 2131361901;
        public static final int design_menu_item_action_area_stub = 2131361902;
        public static final int design_menu_item_text = 2131361903;
        public static final int design_navigation_view = 2131361904;
        public static final int detailIcon;
        public static final int dialog_rating_button_feedback_cancel = 2131361906;
        public static final int dialog_rating_button_feedback_submit = 2131361907;
        public static final int dialog_rating_button_negative = 2131361908;
        public static final int dialog_rating_button_positive = 2131361909;
        public static final int dialog_rating_buttons = 2131361910;
        public static final int dialog_rating_feedback = 2131361911;
        public static final int dialog_rating_feedback_buttons = 2131361912;
        public static final int dialog_rating_feedback_title = 2131361913;
        public static final int dialog_rating_icon = 2131361914;
        public static final int dialog_rating_rating_bar = 2131361915;
        public static final int dialog_rating_title = 2131361916;
        public static final int dimensions = 2131361917;
        public static final int direct = 2131361918;
        public static final int disableHome = 2131361919;
        public static final int donateButton;
        public static final int dummyInputContainer;
        public static final int edit_query = 2131361922;
        public static final int end = 2131361923;
        public static final int end_padder = 2131361924;
        public static final int enterAlways = 2131361925;
        public static final int enterAlwaysCollapsed = 2131361926;
        public static final int errorText;
        public static final int errorView;
        public static final int exclusiveVatText1 = 2131361929;
        public static final int exitUntilCollapsed = 2131361930;
        public static final int expand_activities_button = 2131361931;
        public static final int expanded_menu = 2131361932;
        public static final int failureText = 2131361933;
        /**
         * failureText above carries an initializer but this field does not. Which kind a field is
         * decides whether callers get the number inlined or read it at run time. Moving a field
         * from one kind to the other therefore changes what code already compiled against the old
         * form sees.
         */
        public static final int failureUiGroup;
        public static final int fill = 2131361935;
        public static final int fill_horizontal = 2131361936;
        public static final int fill_vertical = 2131361937;
        public static final int filled = 2131361938;
        public static final int fixed = 2131361939;
        public static final int flagView;
        public static final int forever = 2131361941;
        public static final int fourWeeksButton;
        public static final int fragmentContainer = 2131361943;
        public static final int frequencySettingContainer = 2131361944;
        public static final int frequencySpinner;
        public static final int ghost_view = 2131361946;
        public static final int gone = 2131361947;
        public static final int group_divider = 2131361948;
        public static final int groups = 2131361949;
        public static final int guideline = 2131361950;
        public static final int home = 2131361951;
        public static final int homeAsUp = 2131361952;
        public static final int icon = 2131361953;
        public static final int icon_group = 2131361954;
        public static final int icon_only = 2131361955;
        public static final int ifRoom = 2131361956;
        public static final int image = 2131361957;
        /**
         * imageView sorts before imageView2 because a name that is a prefix of another comes
         * first. It is a blank final (2131361958), whereas imageView2 to imageView8 are constants
         * (2131361959 to 2131361965), so the two kinds interleave within a single numeric run.
         */
        public static final int imageView;
        public static final int imageView2 = 2131361959;
        public static final int imageView3 = 2131361960;
        public static final int imageView4 = 2131361961;
        public static final int imageView5 = 2131361962;
        public static final int imageView6 = 2131361963;
        public static final int imageView7 = 2131361964;
        public static final int imageView8 = 2131361965;
        public static final int image_view_crop = 2131361966;
        public static final int image_view_logo = 2131361967;
        public static final int image_view_state_aspect_ratio = 2131361968;
        public static final int image_view_state_rotate = 2131361969;
        public static final int image_view_state_scale = 2131361970;
        public static final int info = 2131361971;
        public static final int infoButton;
        public static final int inputContainer;
        public static final int inputView;
        public static final int introButton;
        public static final int introSettingContainer = 2131361976;
        public static final int invisible = 2131361977;
        public static final int isoText;
        public static final int isoView;
        public static final int italic = 2131361980;
        public static final int item_touch_helper_previous_elevation = 2131361981;
        public static final int keyboardView;
        public static final int labeled = 2131361983;
        public static final int largeLabel = 2131361984;
        public static final int layout_aspect_ratio = 2131361985;
        public static final int layout_rotate_wheel = 2131361986;
        public static final int layout_scale_wheel = 2131361987;
        public static final int left = 2131361988;
        public static final int light = 2131361989;
        public static final int line1 = 2131361990;
        public static final int line3 = 2131361991;
        public static final int listMode = 2131361992;
        public static final int list_item = 2131361993;
        public static final int masked = 2131361994;
        public static final int media_actions = 2131361995;
        public static final int menu_crop = 2131361996;
        public static final int menu_loader = 2131361997;
        public static final int message = 2131361998;
        public static final int mi_button_cta = 2131361999;
        public static final int mi_button_cta_wrapper = 2131362000;
        public static final int mi_button_next = 2131362001;
        public static final int mi_button_skip = 2131362002;
        public static final int mi_description = 2131362003;
        public static final int mi_frame = 2131362004;
        public static final int mi_image = 2131362005;
        public static final int mi_pager = 2131362006;
        public static final int mi_pager_indicator = 2131362007;
        public static final int mi_title = 2131362008;
        public static final int middle = 2131362009;
        public static final int mini = 2131362010;
        public static final int mtrl_child_content_container = 2131362011;
        public static final int mtrl_internal_children_alpha_tag = 2131362012;
        public static final int multiply = 2131362013;
        public static final int navigation_header_container = 2131362014;
        public static final int networkSettingContainer = 2131362015;
        public static final int networkSpinner;
        public static final int never = 2131362017;
        public static final int noItemsGroup;
        public static final int noItemsText = 2131362019;
        public static final int none = 2131362020;
        public static final int normal = 2131362021;
        public static final int notification_background = 2131362022;
        public static final int notification_main_column = 2131362023;
        public static final int notification_main_column_container = 2131362024;
        public static final int onAttachStateChangeListener = 2131362025;
        public static final int onDateChanged = 2131362026;
        public static final int oneYearButton;
        public static final int outline = 2131362028;
        public static final int packed = 2131362029;
        public static final int parallax = 2131362030;
        public static final int parent = 2131362031;
        public static final int parentPanel = 2131362032;
        public static final int parent_matrix = 2131362033;
        public static final int percent = 2131362034;
        public static final int pin = 2131362035;
        public static final int positiveButton;
        public static final int premiumContainer;
        public static final int prepareDataText = 2131362038;
        public static final int prepareUiGroup;
        public static final int privacyContainer;
        public static final int progressBar;
        public static final int progressBar2 = 2131362042;
        public static final int progressLayout = 2131362043;
        public static final int progress_circular = 2131362044;
        public static final int progress_horizontal = 2131362045;
        /**
         * Each purchase package has three ids in the same pattern: the bare name is a blank final,
         * and its Text and Title fields are constants. For example purchasePackage1 is 2131362046,
         * purchasePackage1Text 2131362047 and purchasePackage1Title 2131362048. purchasePackageAll
         * comes after purchasePackage3 because digits sort before letters.
         */
        public static final int purchasePackage1;
        public static final int purchasePackage1Text = 2131362047;
        public static final int purchasePackage1Title = 2131362048;
        public static final int purchasePackage2;
        public static final int purchasePackage2Text = 2131362050;
        public static final int purchasePackage2Title = 2131362051;
        public static final int purchasePackage3;
        public static final int purchasePackage3Text = 2131362053;
        public static final int purchasePackage3Title = 2131362054;
        public static final int purchasePackageAll;
        public static final int purchasePackageAllText = 2131362056;
        public static final int purchasePackageAllTitle = 2131362057;
        public static final int radio = 2131362058;
        public static final int rateContainer;
        public static final int recyclerView;
        public static final int reloadButton;
        public static final int reportingSwitch;
        public static final int resetButton;
        public static final int right = 2131362064;
        public static final int right_icon = 2131362065;
        public static final int right_side = 2131362066;
        public static final int rotate_scroll_wheel = 2131362067;
        public static final int save_image_matrix = 2131362068;
        public static final int save_non_transition_alpha = 2131362069;
        public static final int save_scale_type = 2131362070;
        public static final int scale_scroll_wheel = 2131362071;
        public static final int screen = 2131362072;
        public static final int scroll = 2131362073;
        public static final int scrollIndicatorDown = 2131362074;
        public static final int scrollIndicatorUp = 2131362075;
        public static final int scrollView = 2131362076;
        public static final int scrollable = 2131362077;
        /**
         * searchView precedes search_badge because an uppercase letter sorts ahead of the
         * underscore.
         */
        public static final int searchView;
        public static final int search_badge = 2131362079;
        public static final int search_bar = 2131362080;
        public static final int search_button = 2131362081;
        public static final int search_close_btn = 2131362082;
        public static final int search_edit_frame = 2131362083;
        public static final int search_go_btn = 2131362084;
        public static final int search_mag_icon = 2131362085;
        public static final int search_plate = 2131362086;
        public static final int search_src_text = 2131362087;
        public static final int search_voice_btn = 2131362088;
        public static final int select_dialog_listview = 2131362089;
        public static final int selected = 2131362090;
        public static final int separator = 2131362091;
        public static final int separator1 = 2131362092;
        public static final int separator2 = 2131362093;
        public static final int separator3 = 2131362094;
        public static final int separator4 = 2131362095;
        public static final int settingsButton;
        public static final int settingsContainer;
        public static final int settingsDescription = 2131362098;
        public static final int settingsTitle = 2131362099;
        public static final int settingsTitle2 = 2131362100;
        public static final int settingsTitle3 = 2131362101;
        public static final int sevenDaysButton;
        public static final int shareContainer;
        public static final int shortcut = 2131362104;
        public static final int showCustom = 2131362105;
        public static final int showHome = 2131362106;
        public static final int showTitle = 2131362107;
        public static final int smallLabel = 2131362108;
        public static final int snackbar_action = 2131362109;
        public static final int snackbar_text = 2131362110;
        public static final int snap = 2131362111;
        public static final int snapMargins = 2131362112;
        public static final int spacer = 2131362113;
        public static final int spinnerItemText;
        public static final int split_action_bar = 2131362115;
        public static final int spread = 2131362116;
        public static final int spread_inside = 2131362117;
        public static final int src_atop = 2131362118;
        public static final int src_in = 2131362119;
        public static final int src_over = 2131362120;
        public static final int standard = 2131362121;
        /**
         * star3MIcon, star4WIcon and star6MIcon precede starIcon because a digit sorts before a
         * letter, giving 2131362122 to 2131362125 in that order.
         */
        public static final int star3MIcon;
        public static final int star4WIcon;
        public static final int star6MIcon;
        public static final int starIcon;
        public static final int start = 2131362126;
        public static final int startAppText = 2131362127;
        public static final int startButton;
        public static final int startUiGroup;
        public static final int state_aspect_ratio = 2131362130;
        public static final int state_rotate = 2131362131;
        public static final int state_scale = 2131362132;
        public static final int status_bar_latest_event_content = 2131362133;
        public static final int stretch = 2131362134;
        public static final int submenuarrow = 2131362135;
        public static final int submit_area = 2131362136;
        public static final int swapButton;
        public static final int symbolView;
        public static final int tabMode = 2131362139;
        public static final int tag_transition_group = 2131362140;
        public static final int tag_unhandled_key_event_manager = 2131362141;
        public static final int tag_unhandled_key_listeners = 2131362142;
        public static final int text = 2131362143;
        public static final int text2 = 2131362144;
        public static final int textSpacerNoButtons = 2131362145;
        public static final int textSpacerNoTitle = 2131362146;
        public static final int textStart = 2131362147;
        public static final int textView = 2131362148;
        public static final int textView2 = 2131362149;
        public static final int textView3 = 2131362150;
        public static final int textView4 = 2131362151;
        public static final int textView5 = 2131362152;
        public static final int textWatcher = 2131362153;
        public static final int text_input_password_toggle = 2131362154;
        public static final int text_view_rotate = 2131362155;
        public static final int text_view_scale = 2131362156;
        public static final int textinput_counter = 2131362157;
        public static final int textinput_error = 2131362158;
        public static final int textinput_helper_text = 2131362159;
        public static final int threeMonthButton;
        public static final int time = 2131362161;
        public static final int title = 2131362162;
        public static final int titleDividerNoCustom = 2131362163;
        public static final int title_template = 2131362164;
        public static final int toolbar = 2131362165;
        public static final int toolbar_title = 2131362166;
        public static final int top = 2131362167;
        public static final int topPanel = 2131362168;
        public static final int touch_outside = 2131362169;
        public static final int transition_current_scene = 2131362170;
        public static final int transition_layout_save = 2131362171;
        public static final int transition_position = 2131362172;
        public static final int transition_scene_layoutid_cache = 2131362173;
        public static final int transition_transform = 2131362174;
        public static final int tutorialButton;
        public static final int tutorialSettingContainer = 2131362176;
        public static final int ucrop = 2131362177;
        public static final int ucrop_frame = 2131362178;
        public static final int ucrop_photobox = 2131362179;
        public static final int uniform = 2131362180;
        public static final int unlabeled = 2131362181;
        public static final int up = 2131362182;
        public static final int updateDateTextView;
        public static final int useLogo = 2131362184;
        public static final int versionNumberView;
        public static final int versionTextView = 2131362186;
        public static final int view_offset_helper = 2131362187;
        public static final int view_overlay = 2131362188;
        public static final int visible = 2131362189;
        /**
         * webView (2131362190) sits between the constants visible (2131362189) and wide
         * (2131362191). Like the others in this run, its number depends only on its place in name
         * order, not on whether it is a constant.
         */
        public static final int webView;
        public static final int wide = 2131362191;
        public static final int withText = 2131362192;
        public static final int wrap = 2131362193;
        public static final int wrap_content = 2131362194;
        /**
         * wrapper is the last blank final. It sorts before wrapper_controls and the other wrapper_
         * names because it is a prefix of each of them.
         */
        public static final int wrapper;
        public static final int wrapper_controls = 2131362196;
        public static final int wrapper_reset_rotate = 2131362197;
        public static final int wrapper_rotate_by_angle = 2131362198;
        public static final int wrapper_states = 2131362199;
        /**
         * youtubeFragment closes the run at 2131362200, which is 2131361792 plus 408.
         */
        public static final int youtubeFragment = 2131362200;

        static {
            // Assignments follow the declaration order above, and each value matches the field's
            // place in the run; for example backgroundSpinner, next, gets 2131361831, between
            // backgroundSettingContainer (2131361830) and barrier (2131361832). The block runs
            // once, when ViewIds is initialized. Reading a constant alone does not trigger that;
            // reading one of these blank finals does.
            addCountryButton = 2131361821;
            backgroundSpinner = 2131361831;
            calculationHintContainer = 2131361838;
            calculationHintView = 2131361839;
            calculatorBackspaceButton = 2131361840;
            calculatorButton0 = 2131361841;
            calculatorButton1 = 2131361842;
            calculatorButton2 = 2131361843;
            calculatorButton3 = 2131361844;
            calculatorButton4 = 2131361845;
            calculatorButton5 = 2131361846;
            calculatorButton6 = 2131361847;
            calculatorButton7 = 2131361848;
            calculatorButton8 = 2131361849;
            calculatorButton9 = 2131361850;
            calculatorButtonDivided = 2131361851;
            calculatorButtonMinus = 2131361852;
            calculatorButtonMultiplied = 2131361853;
            calculatorButtonPlus = 2131361854;
            calculatorDecimalSeparatorButton = 2131361855;
            // These five follow the constant chains (2131361860) without a gap. checkBox, next,
            // ends the group one below the constant checkbox.
            chart = 2131361861;
            chartDateView = 2131361862;
            chartError = 2131361863;
            chartTimeBarGroup = 2131361864;
            chartValueView = 2131361865;
            checkBox = 2131361866;
            contactContainer = 2131361873;
            conversionFromText = 2131361877;
            conversionToIsoView = 2131361878;
            conversionToValueEditText = 2131361879;
            countryContainer = 2131361881;
            countryFlagImageView = 2131361882;
            countrySelectionButton = 2131361883;
            countrySubtext = 2131361884;
            countryTitle = 2131361885;
            currencyDate = 2131361886;
            currencyItemRecyclerView = 2131361887;
            currencyNameText = 2131361888;
            customRateIcon = 2131361891;
            customRateStarIcon = 2131361892;
            decimalSpinner = 2131361896;
            deleteIcon = 2131361899;
            detailIcon = 2131361905;
            donateButton = 2131361920;
            dummyInputContainer = 2131361921;
            errorText = 2131361927;
            errorView = 2131361928;
            failureUiGroup = 2131361934;
            flagView = 2131361940;
            fourWeeksButton = 2131361942;
            frequencySpinner = 2131361945;
            // imageView gets 2131361958, one below the constant imageView2. Because the two kinds
            // interleave, working out a value means checking the initializers above as well as
            // this block.
            imageView = 2131361958;
            infoButton = 2131361972;
            inputContainer = 2131361973;
            inputView = 2131361974;
            introButton = 2131361975;
            isoText = 2131361978;
            isoView = 2131361979;
            keyboardView = 2131361982;
            networkSpinner = 2131362016;
            noItemsGroup = 2131362018;
            oneYearButton = 2131362027;
            positiveButton = 2131362036;
            premiumContainer = 2131362037;
            prepareUiGroup = 2131362039;
            privacyContainer = 2131362040;
            progressBar = 2131362041;
            // The four package containers are spaced three apart (2131362046, 2131362049,
            // 2131362052, 2131362055), because each is followed by its Text and Title constants.
            purchasePackage1 = 2131362046;
            purchasePackage2 = 2131362049;
            purchasePackage3 = 2131362052;
            purchasePackageAll = 2131362055;
            rateContainer = 2131362059;
            recyclerView = 2131362060;
            reloadButton = 2131362061;
            reportingSwitch = 2131362062;
            resetButton = 2131362063;
            searchView = 2131362078;
            settingsButton = 2131362096;
            settingsContainer = 2131362097;
            sevenDaysButton = 2131362102;
            shareContainer = 2131362103;
            spinnerItemText = 2131362114;
            // Consecutive values 2131362122 to 2131362125 follow the constant standard
            // (2131362121), and the constant start (2131362126) comes right after them.
            star3MIcon = 2131362122;
            star4WIcon = 2131362123;
            star6MIcon = 2131362124;
            starIcon = 2131362125;
            startButton = 2131362128;
            startUiGroup = 2131362129;
            swapButton = 2131362137;
            symbolView = 2131362138;
            threeMonthButton = 2131362160;
            tutorialButton = 2131362175;
            updateDateTextView = 2131362183;
            versionNumberView = 2131362185;
            webView = 2131362190;
            // After this line every blank final declared above has a value, and none can be
            // reassigned afterwards. Leaving one out of this block is a compile error, so a new
            // initializer-less field needs a matching assignment here.
            wrapper = 2131362195;
        }
    }
}
