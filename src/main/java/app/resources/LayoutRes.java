/*
 * Holds layout ids as int constants in the same form as DrawableRes: compile-time values that
 * callers inline, listed by name with values rising. Every value lies between 2131492864 and
 * 2131493006, so no layout id here equals any drawable id.
 */
package app.resources;

/**
 * Layout resource ids.
 */

public final class LayoutRes
{
    /**
     * First run of 28 consecutive ids, 2131492864 through 2131492891 at abc_tooltip.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    
    public static final int abc_action_bar_up_container = 2131492865;
    
    public static final int abc_action_menu_item_layout = 2131492866;
    
    public static final int abc_action_menu_layout = 2131492867;
    
    public static final int abc_action_mode_bar = 2131492868;
    
    public static final int abc_action_mode_close_item_material = 2131492869;
    
    public static final int abc_activity_chooser_view = 2131492870;
    
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    
    public static final int abc_alert_dialog_material = 2131492873;
    
    public static final int abc_alert_dialog_title_material = 2131492874;
    
    public static final int abc_cascading_menu_item_layout = 2131492875;
    
    public static final int abc_dialog_title_material = 2131492876;
    
    public static final int abc_expanded_menu_layout = 2131492877;
    
    public static final int abc_list_menu_item_checkbox = 2131492878;
    
    public static final int abc_list_menu_item_icon = 2131492879;
    
    public static final int abc_list_menu_item_layout = 2131492880;
    
    public static final int abc_list_menu_item_radio = 2131492881;
    
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    
    public static final int abc_popup_menu_item_layout = 2131492883;
    
    public static final int abc_screen_content_include = 2131492884;
    
    public static final int abc_screen_simple = 2131492885;
    
    public static final int abc_screen_simple_overlay_action_mode = 2131492886;
    
    public static final int abc_screen_toolbar = 2131492887;
    
    public static final int abc_search_dropdown_item_icons_2line = 2131492888;
    
    public static final int abc_search_view = 2131492889;
    
    public static final int abc_select_dialog_material = 2131492890;
    
    public static final int abc_tooltip = 2131492891;
    
    /**
     * Stands alone at 2131492915, 24 above abc_tooltip, with no neighbouring value on either side
     * in this class.
     */
    public static final int custom_dialog = 2131492915;
    
    /**
     * This pair at 2131492982 and 2131492983 is followed by two more pairs starting at 2131492990
     * and 2131492995, so these layouts fall in twos with gaps of 7 and 4 between them.
     */
    public static final int notification_action = 2131492982;
    
    public static final int notification_action_tombstone = 2131492983;
    
    public static final int notification_template_custom_big = 2131492990;
    
    public static final int notification_template_icon_group = 2131492991;
    
    public static final int notification_template_part_chronometer = 2131492995;
    
    public static final int notification_template_part_time = 2131492996;
    
    /**
     * Last run: four consecutive ids, 2131493003 to 2131493006, with
     * support_simple_spinner_dropdown_item holding the highest value in the class.
     */
    public static final int select_dialog_item_material = 2131493003;
    
    public static final int select_dialog_multichoice_material = 2131493004;
    
    public static final int select_dialog_singlechoice_material = 2131493005;
    
    /**
     * Values here must stay distinct, as in DrawableRes, because a duplicate would collide as a
     * switch case label and would send two layout names to one id.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493006;
}
