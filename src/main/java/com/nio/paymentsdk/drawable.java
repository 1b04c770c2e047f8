/*
 * Holds a fixed table of named int constants and nothing else: a final class that cannot be
 * instantiated, whose public static final fields let other code refer to each entry by name
 * instead of by its literal number. Values rise strictly from top to bottom, so no two names share
 * a value and a value alone identifies one name. Every initializer is a constant expression, so
 * the Java compiler copies these numbers into the class files that read them, and a changed value
 * only reaches callers after they are recompiled.
 */
package com.nio.paymentsdk;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. Callers read its fields statically, as in drawable.close_icon, and never hold a
 * drawable object. A caller that also has a local variable named drawable must write
 * com.nio.paymentsdk.drawable in full, because Java resolves the bare name to the variable before
 * the type.
 */
public final class drawable {
    /**
     * This empty private constructor replaces the public default one Java would otherwise add, so
     * new drawable() fails to compile outside this class. Nothing in the class calls it, so no
     * instance ever exists and all state is the static constants below.
     */
    private drawable() {
    }

    /**
     * Every value in this class is a hex literal starting with 0x7f08 and below 0x80000000, so
     * each is a positive int. For example, abc_btn_check_material below is 0x7f08000f, which a
     * decimal log prints as 2131230735: that is 0x7f080000 (2131230720) plus 15. Matching a logged
     * decimal number back to a name means converting it to hex and searching this list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000c;
    public static final int abc_action_bar_item_background_material = 0x7f08000d;
    public static final int abc_btn_borderless_material = 0x7f08000e;
    public static final int abc_btn_check_material = 0x7f08000f;
    /**
     * Names that differ only in a trailing number, such as ..._000 and ..._015 here, are separate
     * constants with consecutive values, 0x7f080010 and 0x7f080011. The suffix is part of the
     * name, not the offset between the values, so code must read each constant by name rather than
     * add the suffix to a base value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;
    public static final int abc_btn_colored_material = 0x7f080012;
    public static final int abc_btn_default_mtrl_shape = 0x7f080013;
    public static final int abc_btn_radio_material = 0x7f080014;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080015;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080016;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080017;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080018;
    public static final int abc_cab_background_internal_bg = 0x7f080019;
    public static final int abc_cab_background_top_material = 0x7f08001a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001b;
    /**
     * The value jumps here from 0x7f08001b on the line above to 0x7f08001f, skipping three
     * numbers, so adjacent fields do not always differ by one. Code that walks the list by
     * incrementing a value, or that infers an entry's position from its value, would land on
     * numbers that no field here holds.
     */
    public static final int abc_control_background_material = 0x7f08001f;
    public static final int abc_dialog_material_background = 0x7f080020;
    public static final int abc_edit_text_material = 0x7f080021;
    public static final int abc_ic_ab_back_material = 0x7f080023;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080024;
    public static final int abc_ic_clear_material = 0x7f080025;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_go_search_api_material = 0x7f080027;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080028;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080029;
    public static final int abc_ic_menu_overflow_material = 0x7f08002a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002d;
    public static final int abc_ic_search_api_material = 0x7f08002e;
    public static final int abc_ic_star_black_16dp = 0x7f08002f;
    public static final int abc_ic_star_black_36dp = 0x7f080030;
    public static final int abc_ic_star_black_48dp = 0x7f080031;
    public static final int abc_ic_star_half_black_16dp = 0x7f080032;
    public static final int abc_ic_star_half_black_36dp = 0x7f080033;
    public static final int abc_ic_star_half_black_48dp = 0x7f080034;
    public static final int abc_ic_voice_search_api_material = 0x7f080035;
    public static final int abc_item_background_holo_dark = 0x7f080036;
    public static final int abc_item_background_holo_light = 0x7f080037;
    /**
     * This is another skip, from 0x7f080037 to 0x7f080039. The list stays in ascending order
     * throughout, and keeping that order when adding a constant makes a reused value easy to spot
     * beside its neighbours.
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f080039;
    public static final int abc_list_focused_holo = 0x7f08003a;
    public static final int abc_list_longpressed_holo = 0x7f08003b;
    public static final int abc_list_pressed_holo_dark = 0x7f08003c;
    public static final int abc_list_pressed_holo_light = 0x7f08003d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080040;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080041;
    public static final int abc_list_selector_holo_dark = 0x7f080042;
    public static final int abc_list_selector_holo_light = 0x7f080043;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080044;
    public static final int abc_popup_background_mtrl_mult = 0x7f080047;
    /**
     * The three ratingbar names here take consecutive values, 0x7f080048 to 0x7f08004a, and the
     * next entry resumes at 0x7f08004d. A run of related names therefore does not mean the
     * numbering around them is contiguous.
     */
    public static final int abc_ratingbar_indicator_material = 0x7f080048;
    public static final int abc_ratingbar_material = 0x7f080049;
    public static final int abc_ratingbar_small_material = 0x7f08004a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080050;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080051;
    public static final int abc_seekbar_thumb_material = 0x7f080052;
    public static final int abc_seekbar_tick_mark_material = 0x7f080053;
    public static final int abc_seekbar_track_material = 0x7f080054;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080055;
    public static final int abc_spinner_textfield_background_material = 0x7f080056;
    public static final int abc_switch_thumb_material = 0x7f080057;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080058;
    public static final int abc_tab_indicator_material = 0x7f080059;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005a;
    public static final int abc_text_cursor_material = 0x7f08005b;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005c;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005d;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005e;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005f;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080060;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080061;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080062;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080063;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080064;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080065;
    public static final int abc_textfield_search_material = 0x7f080066;
    /**
     * abc_vector_test ends the abc_ names at 0x7f080067, and the next entry jumps to 0x7f0800d9, a
     * difference of 114. Prefixes here only group names: nothing in the class ties a prefix to a
     * numeric range that code could test a value against.
     */
    public static final int abc_vector_test = 0x7f080067;
    /**
     * The bg_ entries are the first outside the abc_ names and keep the ascending order:
     * 0x7f0800d9, then 0x7f0800da, then, after a skip, 0x7f0800f0 for bg_nio_toast. Like every
     * field here, each is read as a plain int, with no lookup and no side effect.
     */
    public static final int bg_dlg_nio_pay_bottom_text = 0x7f0800d9;
    public static final int bg_dlg_nio_pay_confirm = 0x7f0800da;
    public static final int bg_nio_toast = 0x7f0800f0;
    /**
     * close_icon and close_icon_no_bg are distinct constants, 0x7f080344 and 0x7f080345, yet
     * passing one where the other is meant compiles without complaint. The compiler sees only int,
     * so the name is the only thing that tells them apart.
     */
    public static final int close_icon = 0x7f080344;
    public static final int close_icon_no_bg = 0x7f080345;
    /**
     * The fd_pay_ run holds fifteen consecutive values, 0x7f080461 through 0x7f08046f, with no
     * gaps. Because every field is a bare int, a method taking one of these values accepts any
     * int, including the values in the integer class of this package, so mixing constants from
     * different classes is not caught at compile time.
     */
    public static final int fd_pay_channel_ali_icon = 0x7f080461;
    public static final int fd_pay_channel_lkl_icon = 0x7f080462;
    public static final int fd_pay_channel_telegram_icon = 0x7f080463;
    public static final int fd_pay_channel_uncheck_icon = 0x7f080464;
    public static final int fd_pay_channel_wechat_icon = 0x7f080465;
    public static final int fd_pay_credit_icon = 0x7f080466;
    public static final int fd_pay_drawable_round_bg_gr4 = 0x7f080467;
    public static final int fd_pay_drawable_stroke_gr2_bg_trs = 0x7f080468;
    public static final int fd_pay_ic_arrows_down = 0x7f080469;
    public static final int fd_pay_ic_arrows_right_black = 0x7f08046a;
    public static final int fd_pay_ic_arrows_right_gray = 0x7f08046b;
    public static final int fd_pay_ic_arrows_up = 0x7f08046c;
    public static final int fd_pay_ic_list_drag = 0x7f08046d;
    public static final int fd_pay_money_bg = 0x7f08046e;
    public static final int fd_pay_telegraph_empty = 0x7f08046f;
    /**
     * The notification_ run climbs one at a time from 0x7f080890 to 0x7f080897, skips 0x7f080898,
     * and resumes at 0x7f080899. The list jumps directly from 0x7f08046f for the last fd_pay_
     * entry to 0x7f080890 here, so the ascending order is unbroken.
     */
    public static final int notification_action_background = 0x7f080890;
    public static final int notification_bg = 0x7f080891;
    public static final int notification_bg_low = 0x7f080892;
    public static final int notification_bg_low_normal = 0x7f080893;
    public static final int notification_bg_low_pressed = 0x7f080894;
    public static final int notification_bg_normal = 0x7f080895;
    public static final int notification_bg_normal_pressed = 0x7f080896;
    public static final int notification_icon_background = 0x7f080897;
    public static final int notification_template_icon_bg = 0x7f080899;
    public static final int notification_template_icon_low_bg = 0x7f08089a;
    public static final int notification_tile_bg = 0x7f08089b;
    /**
     * notify_panel_notification_icon_bg, at 0x7f08089c, comes after notification_tile_bg at
     * 0x7f08089b. In character order "notify" sorts after "notification" because 'y' comes after
     * 'i', which matches the ascending values.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f08089c;
    public static final int shape_rect_devide_horizontal_line = 0x7f080b26;
    /**
     * The dark and light tooltip names differ only in their last word and take adjacent values,
     * 0x7f080c54 and 0x7f080c55. Code choosing between them has to name one field or the other
     * explicitly, since the class offers no method that maps a variant to a value.
     */
    public static final int tooltip_frame_dark = 0x7f080c54;
    public static final int tooltip_frame_light = 0x7f080c55;
    /**
     * From here to the end every name starts with uikit_, and the values run from 0x7f080cf8 to
     * 0x7f080d93 with exactly one skip. As a decimal check, 0x7f080d93 is 2131230720 plus 3475,
     * which is 2131234195.
     */
    public static final int uikit_com_back_white = 0x7f080cf8;
    public static final int uikit_com_box_bg_white = 0x7f080cf9;
    public static final int uikit_com_fillet_bg_light_gray = 0x7f080cfa;
    public static final int uikit_com_fillet_bg_nio_blue = 0x7f080cfb;
    public static final int uikit_com_pre_refresh_icon = 0x7f080cfc;
    public static final int uikit_com_refreshing_icon = 0x7f080cfd;
    public static final int uikit_com_round_bg_gray = 0x7f080cfe;
    public static final int uikit_com_round_bg_nio_blue = 0x7f080cff;
    public static final int uikit_com_round_bolder_gray_bg_transparent = 0x7f080d00;
    public static final int uikit_com_round_bolder_gray_bg_white = 0x7f080d01;
    public static final int uikit_com_round_bolder_nio_blue_bg_transparent = 0x7f080d02;
    public static final int uikit_com_scanner_light = 0x7f080d03;
    public static final int uikit_com_zbar_shape_rect_write_broder = 0x7f080d04;
    public static final int uikit_dialog_close = 0x7f080d05;
    public static final int uikit_dialog_shape = 0x7f080d06;
    public static final int uikit_option_menu_container_bg = 0x7f080d07;
    /**
     * Many uikit_resource_drawable_ names end in a number. Names that end in the same number, such
     * as ..._def_24 and ..._white_24, are still independent constants, and nothing in this class
     * derives one value from another.
     */
    public static final int uikit_resource_drawable_add_friend_icon_def_24 = 0x7f080d08;
    public static final int uikit_resource_drawable_add_friend_icon_white_24 = 0x7f080d09;
    public static final int uikit_resource_drawable_add_icon_def_24 = 0x7f080d0a;
    public static final int uikit_resource_drawable_add_icon_def_8 = 0x7f080d0b;
    public static final int uikit_resource_drawable_add_icon_dis_8 = 0x7f080d0c;
    public static final int uikit_resource_drawable_add_icon_white_24 = 0x7f080d0d;
    public static final int uikit_resource_drawable_add_image_def_105 = 0x7f080d0e;
    public static final int uikit_resource_drawable_back_icon_def_24 = 0x7f080d0f;
    public static final int uikit_resource_drawable_back_icon_white_24 = 0x7f080d10;
    public static final int uikit_resource_drawable_call_icon_def_24 = 0x7f080d11;
    public static final int uikit_resource_drawable_ccan_qr_code_icon_def_24 = 0x7f080d12;
    public static final int uikit_resource_drawable_cell_icon_def_24 = 0x7f080d13;
    public static final int uikit_resource_drawable_circle_selected_icon_20 = 0x7f080d14;
    public static final int uikit_resource_drawable_circle_unselected_icon_20 = 0x7f080d15;
    public static final int uikit_resource_drawable_circle_unselected_icon_def_20 = 0x7f080d16;
    public static final int uikit_resource_drawable_close_def_nopad_24 = 0x7f080d17;
    public static final int uikit_resource_drawable_close_icon_def_15 = 0x7f080d18;
    public static final int uikit_resource_drawable_close_icon_def_24 = 0x7f080d19;
    public static final int uikit_resource_drawable_close_icon_oval_20 = 0x7f080d1a;
    public static final int uikit_resource_drawable_close_icon_white_24 = 0x7f080d1b;
    public static final int uikit_resource_drawable_collect_icon_def_10 = 0x7f080d1c;
    public static final int uikit_resource_drawable_collect_icon_def_24 = 0x7f080d1d;
    public static final int uikit_resource_drawable_collect_icon_highlight_10 = 0x7f080d1e;
    public static final int uikit_resource_drawable_colonization_icon_def_24 = 0x7f080d1f;
    public static final int uikit_resource_drawable_colonization_icon_white_24 = 0x7f080d20;
    public static final int uikit_resource_drawable_compile_icon_def_24 = 0x7f080d21;
    public static final int uikit_resource_drawable_compile_icon_white_24 = 0x7f080d22;
    public static final int uikit_resource_drawable_contacts_icon_def_24 = 0x7f080d23;
    public static final int uikit_resource_drawable_contacts_icon_white_24 = 0x7f080d24;
    public static final int uikit_resource_drawable_copy_icon_def_24 = 0x7f080d25;
    public static final int uikit_resource_drawable_del_icon_def_20 = 0x7f080d26;
    public static final int uikit_resource_drawable_del_icon_def_24 = 0x7f080d27;
    public static final int uikit_resource_drawable_discover_icon_def_24 = 0x7f080d28;
    public static final int uikit_resource_drawable_discover_icon_pre_24 = 0x7f080d29;
    public static final int uikit_resource_drawable_discuss_icon_def_20 = 0x7f080d2a;
    public static final int uikit_resource_drawable_disturb_icon_def_24 = 0x7f080d2b;
    /**
     * Names with and without a trailing number sit side by side, as here. Code cannot build a
     * field name by appending a suffix and expect the field to exist. Java can look up static
     * fields by name only through reflection, where Class.getField throws NoSuchFieldException for
     * a name that is not declared.
     */
    public static final int uikit_resource_drawable_electricity_icon_def = 0x7f080d2c;
    public static final int uikit_resource_drawable_empty_data = 0x7f080d2d;
    public static final int uikit_resource_drawable_evaluate_icon_def_10 = 0x7f080d2e;
    public static final int uikit_resource_drawable_evaluate_icon_def_20 = 0x7f080d2f;
    public static final int uikit_resource_drawable_evaluate_icon_sel_10 = 0x7f080d30;
    public static final int uikit_resource_drawable_evaluate_icon_sel_20 = 0x7f080d31;
    public static final int uikit_resource_drawable_evaluate_icon_sel_half_10 = 0x7f080d32;
    public static final int uikit_resource_drawable_flashlight_btn_def_40 = 0x7f080d33;
    public static final int uikit_resource_drawable_flashlight_btn_highlight_40 = 0x7f080d34;
    public static final int uikit_resource_drawable_flashlight_icon_def_24 = 0x7f080d35;
    public static final int uikit_resource_drawable_friend_icon_def_24 = 0x7f080d36;
    public static final int uikit_resource_drawable_friend_icon_pre_24 = 0x7f080d37;
    public static final int uikit_resource_drawable_gbyl_icon_def_20 = 0x7f080d38;
    public static final int uikit_resource_drawable_gift_icon_def_24 = 0x7f080d39;
    public static final int uikit_resource_drawable_gps_icon_def_24 = 0x7f080d3a;
    public static final int uikit_resource_drawable_group_chat_icon_def_24 = 0x7f080d3b;
    public static final int uikit_resource_drawable_group_chat_icon_white_24 = 0x7f080d3c;
    public static final int uikit_resource_drawable_help_icon_def_24 = 0x7f080d3d;
    public static final int uikit_resource_drawable_hostory_def_24 = 0x7f080d3e;
    public static final int uikit_resource_drawable_integral_icon1_def_12 = 0x7f080d3f;
    public static final int uikit_resource_drawable_integral_icon2_def_12 = 0x7f080d40;
    public static final int uikit_resource_drawable_integral_icon2_def_20 = 0x7f080d41;
    public static final int uikit_resource_drawable_integral_icon_def_24 = 0x7f080d42;
    public static final int uikit_resource_drawable_integral_icon_highlight_12 = 0x7f080d43;
    public static final int uikit_resource_drawable_integral_icon_highlight_20 = 0x7f080d44;
    public static final int uikit_resource_drawable_invite_icon_white_24 = 0x7f080d45;
    public static final int uikit_resource_drawable_list_icon_def_24 = 0x7f080d46;
    public static final int uikit_resource_drawable_list_icon_white_24 = 0x7f080d47;
    public static final int uikit_resource_drawable_location_def_24 = 0x7f080d48;
    public static final int uikit_resource_drawable_location_icon_def_24 = 0x7f080d49;
    public static final int uikit_resource_drawable_location_icon_highlight = 0x7f080d4a;
    public static final int uikit_resource_drawable_love_car_icon_def_24 = 0x7f080d4b;
    public static final int uikit_resource_drawable_love_car_icon_pre_24 = 0x7f080d4c;
    public static final int uikit_resource_drawable_moment_icon_def_40 = 0x7f080d4d;
    public static final int uikit_resource_drawable_more_icon_def_24 = 0x7f080d4e;
    public static final int uikit_resource_drawable_more_icon_white_24 = 0x7f080d4f;
    public static final int uikit_resource_drawable_my_icon_def_24 = 0x7f080d50;
    public static final int uikit_resource_drawable_my_icon_pre_24 = 0x7f080d51;
    public static final int uikit_resource_drawable_net_no_connected = 0x7f080d52;
    public static final int uikit_resource_drawable_nio_cursor = 0x7f080d53;
    public static final int uikit_resource_drawable_nio_friend_icon_def_40 = 0x7f080d54;
    public static final int uikit_resource_drawable_nio_icon_def_40 = 0x7f080d55;
    public static final int uikit_resource_drawable_nio_icon_grey_40 = 0x7f080d56;
    public static final int uikit_resource_drawable_nio_tag_def_20 = 0x7f080d57;
    public static final int uikit_resource_drawable_pageviews_icon_def_20 = 0x7f080d58;
    public static final int uikit_resource_drawable_path_def_24 = 0x7f080d59;
    public static final int uikit_resource_drawable_photo_album_icon_def_24 = 0x7f080d5a;
    public static final int uikit_resource_drawable_picture_btn_def_40 = 0x7f080d5b;
    public static final int uikit_resource_drawable_picture_image_def_80 = 0x7f080d5c;
    public static final int uikit_resource_drawable_play_icon_def_24 = 0x7f080d5d;
    public static final int uikit_resource_drawable_play_icon_white_24 = 0x7f080d5e;
    public static final int uikit_resource_drawable_praise_icon_def_20 = 0x7f080d5f;
    public static final int uikit_resource_drawable_praise_icon_highlight_20 = 0x7f080d60;
    public static final int uikit_resource_drawable_qr_code_icon_def_24 = 0x7f080d61;
    public static final int uikit_resource_drawable_qr_code_icon_def_42 = 0x7f080d62;
    public static final int uikit_resource_drawable_qr_code_icon_white_24 = 0x7f080d63;
    public static final int uikit_resource_drawable_rectangle_selected_icon_20 = 0x7f080d64;
    public static final int uikit_resource_drawable_rectangle_unselected_icon_20 = 0x7f080d65;
    public static final int uikit_resource_drawable_reduce_icon_def = 0x7f080d66;
    public static final int uikit_resource_drawable_reduce_icon_dis = 0x7f080d67;
    public static final int uikit_resource_drawable_reduce_icon_white_24 = 0x7f080d68;
    public static final int uikit_resource_drawable_right_arrow_icon_highlight_10 = 0x7f080d69;
    public static final int uikit_resource_drawable_right_icon_def_20 = 0x7f080d6a;
    public static final int uikit_resource_drawable_round_bg_gn3 = 0x7f080d6b;
    public static final int uikit_resource_drawable_round_bg_gn4 = 0x7f080d6c;
    public static final int uikit_resource_drawable_round_bg_gn_status = 0x7f080d6d;
    public static final int uikit_resource_drawable_round_bg_gr2 = 0x7f080d6e;
    public static final int uikit_resource_drawable_round_bg_rd0 = 0x7f080d6f;
    public static final int uikit_resource_drawable_round_bg_rd1 = 0x7f080d70;
    public static final int uikit_resource_drawable_round_bg_rd_status = 0x7f080d71;
    public static final int uikit_resource_drawable_round_bg_we1 = 0x7f080d72;
    public static final int uikit_resource_drawable_round_gr_gn_enable_status = 0x7f080d73;
    public static final int uikit_resource_drawable_save_icon_def_24 = 0x7f080d74;
    public static final int uikit_resource_drawable_save_icon_def_38 = 0x7f080d75;
    public static final int uikit_resource_drawable_save_icon_white_24 = 0x7f080d76;
    public static final int uikit_resource_drawable_search_icon_def_24 = 0x7f080d77;
    public static final int uikit_resource_drawable_search_icon_white_24 = 0x7f080d78;
    public static final int uikit_resource_drawable_serch_icon_def_10 = 0x7f080d79;
    public static final int uikit_resource_drawable_service_icon_def_24 = 0x7f080d7a;
    public static final int uikit_resource_drawable_set_icon_def_24 = 0x7f080d7b;
    public static final int uikit_resource_drawable_share_icon_def_24 = 0x7f080d7c;
    public static final int uikit_resource_drawable_share_icon_white_24 = 0x7f080d7d;
    public static final int uikit_resource_drawable_shopping_trolley_icon_def_24 = 0x7f080d7e;
    public static final int uikit_resource_drawable_shopping_trolley_icon_white_24 = 0x7f080d7f;
    public static final int uikit_resource_drawable_staff_icon_def_24 = 0x7f080d80;
    /**
     * status_tag2_def_15 sorts before status_tag_def_15 because '2' comes before '_' in character
     * order, which is why its value, 0x7f080d81, is the lower one. Each value is written out
     * literally, so inserting a name elsewhere in this order shifts none of the existing values.
     */
    public static final int uikit_resource_drawable_status_tag2_def_15 = 0x7f080d81;
    public static final int uikit_resource_drawable_status_tag_def_15 = 0x7f080d82;
    public static final int uikit_resource_drawable_stroke_gn4_bg_gnt1 = 0x7f080d83;
    public static final int uikit_resource_drawable_stroke_gn4_bg_trs = 0x7f080d84;
    public static final int uikit_resource_drawable_stroke_gn_bg_gn_status = 0x7f080d85;
    public static final int uikit_resource_drawable_stroke_gr0_bg_gr4 = 0x7f080d86;
    public static final int uikit_resource_drawable_stroke_gr1_bg_trs = 0x7f080d87;
    /**
     * This is the only skip in the uikit_ run: from 0x7f080d87 on the line above to 0x7f080d89
     * here, so no field in this class holds 0x7f080d88.
     */
    public static final int uikit_resource_drawable_stroke_gr3_bg_trs = 0x7f080d89;
    public static final int uikit_resource_drawable_stroke_gr_bg_gr_status = 0x7f080d8a;
    public static final int uikit_resource_drawable_surprised_icon_def_24 = 0x7f080d8b;
    public static final int uikit_resource_drawable_surprised_icon_pre_24 = 0x7f080d8c;
    public static final int uikit_resource_drawable_time_icon_def_24 = 0x7f080d8d;
    public static final int uikit_resource_drawable_wechat_circle_icon_def_40 = 0x7f080d8e;
    public static final int uikit_resource_drawable_wechat_icon_def_40 = 0x7f080d8f;
    public static final int uikit_resource_drawable_weibo_icon_def_40 = 0x7f080d90;
    public static final int uikit_resource_drawable_yl_icon_def_20 = 0x7f080d91;
    /**
     * These last two entries close the table at 0x7f080d92 and 0x7f080d93, the largest values
     * here. A new constant must take a value not already listed. Otherwise two names would be
     * indistinguishable to any code that compares values, and a switch using both as case labels
     * would fail to compile with a duplicate label.
     */
    public static final int uikit_toast_background = 0x7f080d92;
    public static final int uikit_triang_item_bg = 0x7f080d93;
}
