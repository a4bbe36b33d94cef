/*
 * Holds integer view id constants and, as an EventHandler, adds a configured value to an ad
 * request. handle casts its argument to AdRequest and sets one named parameter from
 * config.requestValue. If setting it throws, the exception is logged and reported as
 * onRequestFailed for config.adId instead of being passed on. The constants need no instance,
 * while handle uses only the AdConfig given to the constructor. AppViewHolder reads iv_app and
 * tv_app_name from here to find a row's icon and name views.
 */
package unnamed;

public class ViewIds implements EventHandler {

    /**
     * javac copies static final ints with constant initializers into every class that reads them,
     * so a changed value reaches those classes only after they are recompiled. The same rule lets
     * these constants serve as switch case labels.
     */
    public static final int action_bar = 2131165191;
    public static final int action_bar_activity_content = 2131165192;
    public static final int action_bar_container = 2131165193;
    public static final int action_bar_root = 2131165194;
    public static final int action_bar_spinner = 2131165195;
    public static final int action_bar_subtitle = 2131165196;
    public static final int action_bar_title = 2131165197;
    public static final int action_container = 2131165198;
    public static final int action_context_bar = 2131165199;
    public static final int action_divider = 2131165200;
    public static final int action_image = 2131165201;
    public static final int action_menu_divider = 2131165202;
    public static final int action_menu_presenter = 2131165203;
    public static final int action_mode_bar = 2131165204;
    public static final int action_mode_bar_stub = 2131165205;
    public static final int action_mode_close_button = 2131165206;
    public static final int action_text = 2131165207;
    public static final int actions = 2131165208;
    public static final int activity_chooser_view_content = 2131165209;
    public static final int add = 2131165212;
    public static final int alertTitle = 2131165213;
    public static final int async = 2131165217;
    public static final int blocking = 2131165220;
    public static final int bottom = 2131165221;
    public static final int btnNo = 2131165223;
    public static final int btnYes = 2131165224;
    public static final int buttonPanel = 2131165233;
    public static final int checkbox = 2131165239;
    public static final int chronometer = 2131165240;
    public static final int content = 2131165244;
    public static final int contentPanel = 2131165245;
    public static final int custom = 2131165246;
    public static final int customPanel = 2131165247;
    public static final int decor_content_parent = 2131165249;
    public static final int default_activity_button = 2131165250;
    public static final int edit_query = 2131165254;
    public static final int end = 2131165256;
    public static final int expand_activities_button = 2131165258;
    public static final int expanded_menu = 2131165259;
    public static final int forever = 2131165264;
    public static final int group_divider = 2131165268;
    public static final int home = 2131165269;
    public static final int icon = 2131165271;
    public static final int icon_group = 2131165272;
    public static final int image = 2131165274;
    public static final int info = 2131165284;
    public static final int italic = 2131165285;
    public static final int item_touch_helper_previous_elevation = 2131165286;
    public static final int ivStar = 2131165287;
    /**
     * AppViewHolder looks this id up in each row and casts the result to ImageView, so a view with
     * this id in the row layout must be an ImageView or the cast throws.
     */
    public static final int iv_app = 2131165288;
    public static final int iv_more = 2131165289;
    public static final int left = 2131165297;
    public static final int line1 = 2131165298;
    public static final int line3 = 2131165299;
    public static final int listMode = 2131165301;
    public static final int list_item = 2131165302;
    public static final int llBottom = 2131165303;
    public static final int llTop = 2131165304;
    public static final int ll_main = 2131165306;
    public static final int message = 2131165317;
    public static final int multiply = 2131165326;
    public static final int none = 2131165329;
    public static final int normal = 2131165330;
    public static final int notification_background = 2131165331;
    public static final int notification_main_column = 2131165332;
    public static final int notification_main_column_container = 2131165333;
    public static final int parentPanel = 2131165343;
    public static final int progress_circular = 2131165351;
    public static final int progress_horizontal = 2131165352;
    public static final int radio = 2131165353;
    public static final int right = 2131165360;
    public static final int right_icon = 2131165361;
    public static final int right_side = 2131165362;
    public static final int rl_top = 2131165363;
    public static final int rv_more_app = 2131165365;
    public static final int screen = 2131165367;
    public static final int scrollIndicatorDown = 2131165368;
    public static final int scrollIndicatorUp = 2131165369;
    public static final int scrollView = 2131165370;
    public static final int search_badge = 2131165371;
    public static final int search_bar = 2131165372;
    public static final int search_button = 2131165373;
    public static final int search_close_btn = 2131165374;
    public static final int search_edit_frame = 2131165375;
    public static final int search_go_btn = 2131165376;
    public static final int search_mag_icon = 2131165377;
    public static final int search_plate = 2131165378;
    public static final int search_src_text = 2131165379;
    public static final int search_voice_btn = 2131165380;
    public static final int select_dialog_listview = 2131165381;
    public static final int shortcut = 2131165384;
    public static final int spacer = 2131165389;
    public static final int split_action_bar = 2131165390;
    public static final int src_atop = 2131165391;
    public static final int src_in = 2131165392;
    public static final int src_over = 2131165393;
    public static final int start = 2131165394;
    public static final int submenuarrow = 2131165399;
    public static final int submit_area = 2131165400;
    public static final int tabMode = 2131165401;
    public static final int tag_transition_group = 2131165402;
    public static final int tag_unhandled_key_event_manager = 2131165403;
    public static final int tag_unhandled_key_listeners = 2131165404;
    public static final int text = 2131165405;
    public static final int text2 = 2131165406;
    public static final int textSpacerNoButtons = 2131165407;
    public static final int textSpacerNoTitle = 2131165408;
    public static final int time = 2131165412;
    public static final int title = 2131165413;
    public static final int titleDividerNoCustom = 2131165414;
    public static final int title_template = 2131165416;
    public static final int top = 2131165419;
    public static final int topPanel = 2131165420;
    /**
     * The same rule holds for the row's name view, which AppViewHolder casts to TextView.
     */
    public static final int tv_app_name = 2131165421;
    public static final int tv_more = 2131165422;
    public static final int tv_title = 2131165423;
    public static final int uniform = 2131165440;
    public static final int up = 2131165441;
    public static final int wrap_content = 2131165446;

    /**
     * config must not be null, because handle reads config.requestValue and, on failure,
     * config.adId without checking.
     */
    public ViewIds(final AdConfig config) {
        this.config = config;
    }

    /**
     * Final and assigned once, so every handle call on one instance uses the same request value
     * and ad id.
     */
    private final AdConfig config;

    @Override
    public void handle(Object o) {
        // The cast runs outside the try, so an argument that is not an AdRequest throws
        // ClassCastException to the caller and no failure is reported. A null argument passes the
        // cast, fails inside the try, and is reported.
        final AdRequest request = (AdRequest)o;
        try {
            // The parameter name is fixed and only its value comes from config. On success nothing
            // else happens, and the caller keeps the changed request.
            request.setParameter("AFMA_getAdapterLessMediationAd", config.requestValue);
        } catch (Exception e) {
            // Catching Exception means any runtime failure here, a NullPointerException included,
            // is handled and never rethrown; the method then returns normally.
            Logger.error("Error requesting an ad url", e);
            // On failure the ad manager is given config.adId. LayoutIds.handle makes this same call
            // every time it runs.
            AdManager.getInstance().onRequestFailed(config.adId);
        }
    }

}
