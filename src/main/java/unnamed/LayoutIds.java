/*
 * Serves two unrelated roles. Its static int constants choose layouts, such as the row layout that
 * MoreAppAdapter inflates. As an Action, handle reports the ad id in the stored config to the
 * AdManager singleton as a failed request. The constants need no instance, while handle uses only
 * the AdConfig given to the constructor. No state is kept between calls, so each call to handle
 * sends the report again.
 */
package unnamed;

public class LayoutIds implements Action {

    /**
     * These are static final ints with constant initializers, so javac copies their values into
     * every class that reads them. After one is changed, every class that uses it must be
     * recompiled.
     */
    public static final int abc_action_bar_title_item = 2131296256;
    public static final int abc_action_bar_up_container = 2131296257;
    public static final int abc_action_menu_item_layout = 2131296258;
    public static final int abc_action_menu_layout = 2131296259;
    public static final int abc_action_mode_bar = 2131296260;
    public static final int abc_action_mode_close_item_material = 2131296261;
    public static final int abc_activity_chooser_view = 2131296262;
    public static final int abc_activity_chooser_view_list_item = 2131296263;
    public static final int abc_alert_dialog_button_bar_material = 2131296264;
    public static final int abc_alert_dialog_material = 2131296265;
    public static final int abc_alert_dialog_title_material = 2131296266;
    public static final int abc_cascading_menu_item_layout = 2131296267;
    public static final int abc_dialog_title_material = 2131296268;
    public static final int abc_expanded_menu_layout = 2131296269;
    public static final int abc_list_menu_item_checkbox = 2131296270;
    public static final int abc_list_menu_item_icon = 2131296271;
    public static final int abc_list_menu_item_layout = 2131296272;
    public static final int abc_list_menu_item_radio = 2131296273;
    public static final int abc_popup_menu_header_item_layout = 2131296274;
    public static final int abc_popup_menu_item_layout = 2131296275;
    public static final int abc_screen_content_include = 2131296276;
    public static final int abc_screen_simple = 2131296277;
    public static final int abc_screen_simple_overlay_action_mode = 2131296278;
    public static final int abc_screen_toolbar = 2131296279;
    public static final int abc_search_dropdown_item_icons_2line = 2131296280;
    public static final int abc_search_view = 2131296281;
    public static final int abc_select_dialog_material = 2131296282;
    public static final int abc_tooltip = 2131296283;
    public static final int dialog_layout = 2131296298;
    public static final int dialog_layout_template_1 = 2131296299;
    public static final int dialog_layout_template_2 = 2131296300;
    public static final int dialog_layout_template_3 = 2131296301;
    public static final int dialog_layout_template_4 = 2131296302;
    /**
     * MoreAppAdapter.onCreateViewHolder inflates this layout for each row, and AppViewHolder then
     * looks up ViewIds.iv_app and ViewIds.tv_app_name inside it.
     */
    public static final int item_moreapp = 2131296305;
    public static final int notification_action = 2131296307;
    public static final int notification_action_tombstone = 2131296308;
    public static final int notification_template_custom_big = 2131296315;
    public static final int notification_template_icon_group = 2131296316;
    public static final int notification_template_part_chronometer = 2131296320;
    public static final int notification_template_part_time = 2131296321;
    public static final int select_dialog_item_material = 2131296323;
    public static final int select_dialog_multichoice_material = 2131296324;
    public static final int select_dialog_singlechoice_material = 2131296325;
    public static final int support_simple_spinner_dropdown_item = 2131296326;

    /**
     * config is kept for handle, which reads config.adId without a null check.
     */
    public LayoutIds(AdConfig config){
        this.config = config;
    }

    /**
     * Final and set only by the constructor, so every handle call on one instance reports the same
     * ad id.
     */
    private final AdConfig config;

    @Override
    public void handle() {
        // Unlike ViewIds.handle, this always calls AdManager's onRequestFailed with config.adId and
        // attempts no request first.
        AdManager.getInstance().onRequestFailed(config.adId);
    }

}
