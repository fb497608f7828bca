/*
 * Holds 187 named int constants in a class that cannot be instantiated, so other code can refer to
 * each value by name. Every field is static final and set from an int literal, so each one is a
 * compile-time constant that javac copies into the classes that read it. Changing a value here
 * therefore has no effect on those classes until they are recompiled too. The values rise strictly
 * from the first declaration to the last, so no two are equal and all of them can serve together
 * as case labels in one switch.
 */
package com.garnetec.sdk;

/**
 * Final, and its only constructor is private, so the class can be neither subclassed nor
 * instantiated from outside. Its constants are reached only through the class name.
 */
public final class DrawableRes {
    /**
     * This is the lowest value in the class, 2131230772. Each following line adds exactly one, up
     * to and including abc_vector_test at 2131230850, so this run holds 79 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230772;
    public static final int abc_action_bar_item_background_material = 2131230773;
    public static final int abc_btn_borderless_material = 2131230774;
    public static final int abc_btn_check_material = 2131230775;
    public static final int abc_btn_check_material_anim = 2131230776;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230777;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230778;
    public static final int abc_btn_colored_material = 2131230779;
    public static final int abc_btn_default_mtrl_shape = 2131230780;
    public static final int abc_btn_radio_material = 2131230781;
    public static final int abc_btn_radio_material_anim = 2131230782;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230783;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230784;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230785;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230786;
    public static final int abc_cab_background_internal_bg = 2131230787;
    public static final int abc_cab_background_top_material = 2131230788;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230789;
    public static final int abc_control_background_material = 2131230790;
    public static final int abc_dialog_material_background = 2131230791;
    public static final int abc_edit_text_material = 2131230792;
    public static final int abc_ic_ab_back_material = 2131230793;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230794;
    public static final int abc_ic_clear_material = 2131230795;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230796;
    public static final int abc_ic_go_search_api_material = 2131230797;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230798;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230799;
    public static final int abc_ic_menu_overflow_material = 2131230800;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230801;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230802;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230803;
    public static final int abc_ic_search_api_material = 2131230804;
    public static final int abc_ic_voice_search_api_material = 2131230805;
    public static final int abc_item_background_holo_dark = 2131230806;
    public static final int abc_item_background_holo_light = 2131230807;
    public static final int abc_list_divider_material = 2131230808;
    public static final int abc_list_divider_mtrl_alpha = 2131230809;
    public static final int abc_list_focused_holo = 2131230810;
    public static final int abc_list_longpressed_holo = 2131230811;
    public static final int abc_list_pressed_holo_dark = 2131230812;
    public static final int abc_list_pressed_holo_light = 2131230813;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230814;
    public static final int abc_list_selector_background_transition_holo_light = 2131230815;
    public static final int abc_list_selector_disabled_holo_dark = 2131230816;
    public static final int abc_list_selector_disabled_holo_light = 2131230817;
    public static final int abc_list_selector_holo_dark = 2131230818;
    public static final int abc_list_selector_holo_light = 2131230819;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230820;
    public static final int abc_popup_background_mtrl_mult = 2131230821;
    public static final int abc_ratingbar_indicator_material = 2131230822;
    public static final int abc_ratingbar_material = 2131230823;
    public static final int abc_ratingbar_small_material = 2131230824;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230825;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230826;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230827;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230828;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230829;
    public static final int abc_seekbar_thumb_material = 2131230830;
    public static final int abc_seekbar_tick_mark_material = 2131230831;
    public static final int abc_seekbar_track_material = 2131230832;
    public static final int abc_spinner_mtrl_am_alpha = 2131230833;
    public static final int abc_spinner_textfield_background_material = 2131230834;
    public static final int abc_star_black_48dp = 2131230835;
    public static final int abc_star_half_black_48dp = 2131230836;
    public static final int abc_switch_thumb_material = 2131230837;
    public static final int abc_switch_track_mtrl_alpha = 2131230838;
    public static final int abc_tab_indicator_material = 2131230839;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230840;
    public static final int abc_text_cursor_material = 2131230841;
    public static final int abc_text_select_handle_left_mtrl = 2131230842;
    public static final int abc_text_select_handle_middle_mtrl = 2131230843;
    public static final int abc_text_select_handle_right_mtrl = 2131230844;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_material = 2131230849;
    public static final int abc_vector_test = 2131230850;
    /**
     * The run of consecutive values ends here. 2131230867 is 17 above the previous 2131230850, and
     * later steps vary widely, so a new entry's value cannot be found by adding one to the last.
     */
    public static final int ads_bg = 2131230867;
    /**
     * The steps inside this group are uneven (2131231003, then 2131231005, 2131231007, 2131231010,
     * 2131231014, 2131231015, 2131231019), so each name's value must be read from its own line.
     */
    public static final int bg_claim = 2131231003;
    public static final int bg_coins = 2131231005;
    public static final int bg_coins_value = 2131231007;
    public static final int bg_in_progress = 2131231010;
    public static final int bg_progress = 2131231014;
    public static final int bg_progress_parent = 2131231015;
    public static final int bg_subtitle = 2131231019;
    public static final int bottom_arrow = 2131231045;
    /**
     * These are four consecutive values, 2131231064 through 2131231067. The btn_radio_ group that
     * follows is also four consecutive values, starting at 2131231085.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231064;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231065;
    public static final int btn_checkbox_unchecked_mtrl = 2131231066;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231067;
    public static final int btn_radio_off_mtrl = 2131231085;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231086;
    public static final int btn_radio_on_mtrl = 2131231087;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231088;
    public static final int claim_btn_bg = 2131231187;
    public static final int coin_icon = 2131231206;
    /**
     * These seven lines run from 2131231227 to 2131231233 by one. The next group resumes at
     * 2131231237, four higher, and the group after it starts at 2131231242.
     */
    public static final int com_facebook_auth_dialog_background = 2131231227;
    public static final int com_facebook_auth_dialog_cancel_background = 2131231228;
    public static final int com_facebook_auth_dialog_header_background = 2131231229;
    public static final int com_facebook_button_background = 2131231230;
    public static final int com_facebook_button_icon = 2131231231;
    public static final int com_facebook_button_like_background = 2131231232;
    public static final int com_facebook_button_like_icon_selected = 2131231233;
    public static final int com_facebook_close = 2131231237;
    public static final int com_facebook_favicon_blue = 2131231238;
    public static final int com_facebook_profile_picture_blank_portrait = 2131231239;
    public static final int com_facebook_profile_picture_blank_square = 2131231240;
    public static final int com_facebook_tooltip_black_background = 2131231242;
    public static final int com_facebook_tooltip_black_bottomnub = 2131231243;
    public static final int com_facebook_tooltip_black_topnub = 2131231244;
    public static final int com_facebook_tooltip_black_xout = 2131231245;
    public static final int com_facebook_tooltip_blue_background = 2131231246;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131231247;
    public static final int com_facebook_tooltip_blue_topnub = 2131231248;
    public static final int com_facebook_tooltip_blue_xout = 2131231249;
    /**
     * Nineteen consecutive values run from 2131231251 to 2131231269. This is the longest unbroken
     * run after the opening one of 79.
     */
    public static final int common_full_open_on_phone = 2131231251;
    public static final int common_google_signin_btn_icon_dark = 2131231252;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231253;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231254;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231255;
    public static final int common_google_signin_btn_icon_disabled = 2131231256;
    public static final int common_google_signin_btn_icon_light = 2131231257;
    public static final int common_google_signin_btn_icon_light_focused = 2131231258;
    public static final int common_google_signin_btn_icon_light_normal = 2131231259;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231260;
    public static final int common_google_signin_btn_text_dark = 2131231261;
    public static final int common_google_signin_btn_text_dark_focused = 2131231262;
    public static final int common_google_signin_btn_text_dark_normal = 2131231263;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231264;
    public static final int common_google_signin_btn_text_disabled = 2131231265;
    public static final int common_google_signin_btn_text_light = 2131231266;
    public static final int common_google_signin_btn_text_light_focused = 2131231267;
    public static final int common_google_signin_btn_text_light_normal = 2131231268;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231269;
    /**
     * The value steps up by 64 from the previous 2131231269. The following line steps up by 139
     * more, to 2131231472.
     */
    public static final int drawable_bg_coins = 2131231333;
    public static final int googleg_disabled_color_18 = 2131231472;
    public static final int googleg_standard_color_18 = 2131231473;
    public static final int home_plus = 2131231493;
    public static final int ic_call_answer = 2131231528;
    public static final int ic_call_answer_low = 2131231529;
    public static final int ic_call_answer_video = 2131231530;
    public static final int ic_call_answer_video_low = 2131231531;
    public static final int ic_call_decline = 2131231532;
    public static final int ic_call_decline_low = 2131231533;
    public static final int ic_cyranix_completed = 2131231534;
    public static final int ic_cyranix_not_completed = 2131231535;
    /**
     * This entry is declared after the two ic_cyranix_ entries even though its name sorts before
     * theirs. Its value, 2131231538, is larger than their 2131231534 and 2131231535, and the file
     * is ordered by value, not by name. Look a name up by searching for it rather than by its
     * alphabetical position.
     */
    public static final int ic_coin = 2131231538;
    public static final int ic_launcher_background = 2131231545;
    public static final int ic_launcher_foreground = 2131231546;
    public static final int ic_other_sign_in = 2131231558;
    public static final int ic_passkey = 2131231559;
    public static final int ic_password = 2131231560;
    public static final int in_progress_bg = 2131231585;
    public static final int left_arrow = 2131231684;
    public static final int lock_watch_video = 2131231710;
    /**
     * This is the largest single step in the class: 2131232014 is 304 above the preceding
     * 2131231710.
     */
    public static final int notification_action_background = 2131232014;
    public static final int notification_bg = 2131232015;
    public static final int notification_bg_low = 2131232016;
    public static final int notification_bg_low_normal = 2131232017;
    public static final int notification_bg_low_pressed = 2131232018;
    public static final int notification_bg_normal = 2131232019;
    public static final int notification_bg_normal_pressed = 2131232020;
    public static final int notification_icon_background = 2131232022;
    public static final int notification_oversize_large_icon_bg = 2131232023;
    public static final int notification_template_icon_bg = 2131232024;
    public static final int notification_template_icon_low_bg = 2131232025;
    public static final int notification_tile_bg = 2131232026;
    public static final int notify_panel_notification_icon_bg = 2131232027;
    public static final int offer_wall_item_bg = 2131232034;
    public static final int progress_bar = 2131232107;
    public static final int progressbar_bg = 2131232111;
    /**
     * The value jumps 212 here from the previous 2131232111, and then only 33 to the next line's
     * 2131232356.
     */
    public static final int test_level_drawable = 2131232323;
    public static final int tooltip_frame_dark = 2131232356;
    public static final int tooltip_frame_light = 2131232357;
    public static final int up_arrow = 2131232377;
    public static final int video_timeline = 2131232445;
    public static final int watch_video_bg = 2131232461;
    public static final int watch_video_icon = 2131232463;
    public static final int watchagain = 2131232469;
    public static final int watchagain_btn = 2131232470;
    public static final int watchagain_btn2 = 2131232471;
    public static final int watchagain_fade = 2131232472;
    public static final int watchagain_grey = 2131232474;
    public static final int watchvideo_placeholder = 2131232478;
    /**
     * This is the highest value in the class, 2131232509. It lies 16251138 below
     * Integer.MAX_VALUE, so every constant here is a positive int. The whole set spans 1737 from
     * the lowest value, 2131230772.
     */
    public static final int zui_background_response_option = 2131232509;

    /**
     * The constructor is empty and private, so the compiler adds no public default constructor and
     * no instance can be created from outside the class.
     */
    private DrawableRes() {
    }
}
