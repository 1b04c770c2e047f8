/*
 * Holds Android drawable resource IDs as compile-time int constants, one field per drawable name,
 * so code refers to a drawable by field instead of by literal number. Nothing here runs or keeps
 * state at run time; the class is a static table. Callers hand a value to resource APIs such as
 * Resources.getDrawable or ContextCompat.getDrawable, which look it up in the packaged resource
 * table.
 */
package com.nio.media.upload;

/**
 * Every field is static final with a constant initializer, so javac copies the number into each
 * class that reads it, and a changed ID reaches callers only once they are recompiled.
 */
public final class R$drawable {
    /**
     * Values rise in file order but are not contiguous: 2131230747 is followed by 2131230751, and
     * 2131230753 by 2131230755. An ID must never be computed by adding an offset to a neighbouring
     * field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230732;
    public static final int abc_action_bar_item_background_material = 2131230733;
    public static final int abc_btn_borderless_material = 2131230734;
    public static final int abc_btn_check_material = 2131230735;
    /**
     * Names ending in _000 and _015 are two separate entries with their own IDs, 2131230736 and
     * 2131230737, not one resource with two values; code wanting either must name its field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_colored_material = 2131230738;
    public static final int abc_btn_default_mtrl_shape = 2131230739;
    public static final int abc_btn_radio_material = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230741;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230743;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230744;
    public static final int abc_cab_background_internal_bg = 2131230745;
    public static final int abc_cab_background_top_material = 2131230746;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230747;
    public static final int abc_control_background_material = 2131230751;
    public static final int abc_dialog_material_background = 2131230752;
    public static final int abc_edit_text_material = 2131230753;
    public static final int abc_ic_ab_back_material = 2131230755;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230756;
    public static final int abc_ic_clear_material = 2131230757;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230758;
    public static final int abc_ic_go_search_api_material = 2131230759;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230761;
    public static final int abc_ic_menu_overflow_material = 2131230762;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230764;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230765;
    public static final int abc_ic_search_api_material = 2131230766;
    /**
     * The star entries come in 16dp, 36dp and 48dp forms for both the full and half kinds, six IDs
     * in all, so picking a size means picking a different field.
     */
    public static final int abc_ic_star_black_16dp = 2131230767;
    public static final int abc_ic_star_black_36dp = 2131230768;
    public static final int abc_ic_star_black_48dp = 2131230769;
    public static final int abc_ic_star_half_black_16dp = 2131230770;
    public static final int abc_ic_star_half_black_36dp = 2131230771;
    public static final int abc_ic_star_half_black_48dp = 2131230772;
    public static final int abc_ic_voice_search_api_material = 2131230773;
    /**
     * Dark and light variants are distinct constants, for example 2131230774 and 2131230775 here,
     * so code that supports both must reference each field explicitly.
     */
    public static final int abc_item_background_holo_dark = 2131230774;
    public static final int abc_item_background_holo_light = 2131230775;
    public static final int abc_list_divider_material = 2131230776;
    public static final int abc_list_divider_mtrl_alpha = 2131230777;
    public static final int abc_list_focused_holo = 2131230778;
    public static final int abc_list_longpressed_holo = 2131230779;
    public static final int abc_list_pressed_holo_dark = 2131230780;
    public static final int abc_list_pressed_holo_light = 2131230781;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230782;
    public static final int abc_list_selector_background_transition_holo_light = 2131230783;
    public static final int abc_list_selector_disabled_holo_dark = 2131230784;
    public static final int abc_list_selector_disabled_holo_light = 2131230785;
    public static final int abc_list_selector_holo_dark = 2131230786;
    public static final int abc_list_selector_holo_light = 2131230787;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230788;
    public static final int abc_popup_background_mtrl_mult = 2131230791;
    public static final int abc_ratingbar_indicator_material = 2131230792;
    public static final int abc_ratingbar_material = 2131230793;
    public static final int abc_ratingbar_small_material = 2131230794;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230798;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230799;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230800;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230801;
    public static final int abc_seekbar_thumb_material = 2131230802;
    public static final int abc_seekbar_tick_mark_material = 2131230803;
    public static final int abc_seekbar_track_material = 2131230804;
    public static final int abc_spinner_mtrl_am_alpha = 2131230805;
    public static final int abc_spinner_textfield_background_material = 2131230806;
    public static final int abc_switch_thumb_material = 2131230807;
    public static final int abc_switch_track_mtrl_alpha = 2131230808;
    public static final int abc_tab_indicator_material = 2131230809;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230810;
    public static final int abc_text_cursor_material = 2131230811;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230812;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230813;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230814;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230815;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230816;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230817;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230818;
    public static final int abc_textfield_default_mtrl_alpha = 2131230819;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230821;
    public static final int abc_textfield_search_material = 2131230822;
    public static final int abc_vector_test = 2131230823;
    /**
     * The jump from 2131230823 to 2131230891 shows that the listed IDs do not fill a continuous
     * range, so a check such as first <= id <= last cannot tell whether an ID belongs to this
     * class.
     */
    public static final int avd_hide_password = 2131230891;
    public static final int avd_show_password = 2131230892;
    /**
     * bg_nio_toast and bg_toast_view have close names but unrelated IDs, 2131230960 and
     * 2131230987; swapping them changes which drawable is loaded without any compile error.
     */
    public static final int bg_nio_toast = 2131230960;
    public static final int bg_toast_view = 2131230987;
    public static final int design_bottom_navigation_item_background = 2131231772;
    public static final int design_fab_background = 2131231773;
    /**
     * design_ic_visibility and design_ic_visibility_off are separate IDs, so code that shows one
     * or the other must choose between two fields.
     */
    public static final int design_ic_visibility = 2131231774;
    public static final int design_ic_visibility_off = 2131231775;
    public static final int design_password_eye = 2131231776;
    public static final int design_snackbar_background = 2131231777;
    public static final int ic_mtrl_chip_checked_black = 2131232050;
    public static final int ic_mtrl_chip_checked_circle = 2131232051;
    public static final int ic_mtrl_chip_close_circle = 2131232052;
    public static final int ic_warning_yellow = 2131232070;
    public static final int mtrl_snackbar_background = 2131232561;
    public static final int mtrl_tabs_default_indicator = 2131232562;
    public static final int navigation_empty_icon = 2131232675;
    public static final int notification_action_background = 2131232912;
    /**
     * Each notification background variant (_low, _normal and their _pressed forms) has its own
     * ID. notification_icon_background at 2131232919 is followed by notification_template_icon_bg
     * at 2131232921, skipping a value.
     */
    public static final int notification_bg = 2131232913;
    public static final int notification_bg_low = 2131232914;
    public static final int notification_bg_low_normal = 2131232915;
    public static final int notification_bg_low_pressed = 2131232916;
    public static final int notification_bg_normal = 2131232917;
    public static final int notification_bg_normal_pressed = 2131232918;
    public static final int notification_icon_background = 2131232919;
    public static final int notification_template_icon_bg = 2131232921;
    public static final int notification_template_icon_low_bg = 2131232922;
    public static final int notification_tile_bg = 2131232923;
    public static final int notify_panel_notification_icon_bg = 2131232924;
    /**
     * The dark and light tooltip frames are the last two IDs, 2131233876 and 2131233877, the
     * highest values in the class.
     */
    public static final int tooltip_frame_dark = 2131233876;
    public static final int tooltip_frame_light = 2131233877;

    /**
     * Private and empty, so no instance can be created; the class serves only through its static
     * fields.
     */
    private R$drawable() {
    }
}
