/*
 * Holds int constants that name text entries, gathered in one class that cannot be instantiated.
 * The names run in sorted string order and the values rise strictly with them, so no two constants
 * share a value, although the steps between values are not always one.
 */
package com.garnetec.sdk;

public final class OfferWallStringIds {
    /**
     * Each field is a static final int set by a literal, which makes it a compile-time constant.
     * The compiler copies its value into every class that reads it, so a changed value takes
     * effect only once those classes are recompiled. Each field can also serve as a switch case
     * label.
     */
    public static final int RewardAlreadyClaimed = 2131951617;
    /**
     * Achievement entries are named _N_ach_desc and _N_ach_name for N from 1 to 20. In each pair,
     * the name's value is the description's plus one, for example _10_ach_desc 2131951618 and
     * _10_ach_name 2131951619.
     */
    public static final int _10_ach_desc = 2131951618;
    public static final int _10_ach_name = 2131951619;
    public static final int _11_ach_desc = 2131951620;
    public static final int _11_ach_name = 2131951621;
    public static final int _12_ach_desc = 2131951622;
    public static final int _12_ach_name = 2131951623;
    public static final int _13_ach_desc = 2131951624;
    public static final int _13_ach_name = 2131951625;
    public static final int _14_ach_desc = 2131951626;
    public static final int _14_ach_name = 2131951627;
    public static final int _15_ach_desc = 2131951628;
    public static final int _15_ach_name = 2131951629;
    public static final int _16_ach_desc = 2131951630;
    public static final int _16_ach_name = 2131951631;
    public static final int _17_ach_desc = 2131951632;
    public static final int _17_ach_name = 2131951633;
    public static final int _18_ach_desc = 2131951634;
    public static final int _18_ach_name = 2131951635;
    public static final int _19_ach_desc = 2131951636;
    public static final int _19_ach_name = 2131951637;
    /**
     * The names sort as strings, so _10 to _19 come before _1_, and _20 comes before _2_, because
     * the digit 0 sorts below the underscore.
     */
    public static final int _1_ach_desc = 2131951638;
    public static final int _1_ach_name = 2131951639;
    public static final int _20_ach_desc = 2131951640;
    public static final int _20_ach_name = 2131951641;
    public static final int _2_ach_desc = 2131951642;
    public static final int _2_ach_name = 2131951643;
    public static final int _3_ach_desc = 2131951644;
    public static final int _3_ach_name = 2131951645;
    public static final int _4_ach_desc = 2131951646;
    public static final int _4_ach_name = 2131951647;
    public static final int _5_ach_desc = 2131951648;
    public static final int _5_ach_name = 2131951649;
    public static final int _6_ach_desc = 2131951650;
    public static final int _6_ach_name = 2131951651;
    public static final int _7_ach_desc = 2131951652;
    public static final int _7_ach_name = 2131951653;
    public static final int _8_ach_desc = 2131951654;
    public static final int _8_ach_name = 2131951655;
    public static final int _9_ach_desc = 2131951656;
    public static final int _9_ach_name = 2131951657;
    /**
     * From here the names drop the leading underscore and continue in sorted order. The value
     * between _9_ach_name and this one, 2131951658, has no constant in this class.
     */
    public static final int abc_action_bar_home_description = 2131951659;
    public static final int abc_action_bar_up_description = 2131951660;
    public static final int abc_action_menu_overflow_description = 2131951661;
    public static final int abc_action_mode_done = 2131951662;
    public static final int abc_activity_chooser_view_see_all = 2131951663;
    public static final int abc_activitychooserview_choose_application = 2131951664;
    public static final int abc_capital_off = 2131951665;
    public static final int abc_capital_on = 2131951666;
    public static final int abc_menu_alt_shortcut_label = 2131951667;
    public static final int abc_menu_ctrl_shortcut_label = 2131951668;
    public static final int abc_menu_delete_shortcut_label = 2131951669;
    public static final int abc_menu_enter_shortcut_label = 2131951670;
    public static final int abc_menu_function_shortcut_label = 2131951671;
    public static final int abc_menu_meta_shortcut_label = 2131951672;
    public static final int abc_menu_shift_shortcut_label = 2131951673;
    public static final int abc_menu_space_shortcut_label = 2131951674;
    public static final int abc_menu_sym_shortcut_label = 2131951675;
    public static final int abc_prepend_shortcut_label = 2131951676;
    public static final int abc_search_hint = 2131951677;
    public static final int abc_searchview_description_clear = 2131951678;
    public static final int abc_searchview_description_query = 2131951679;
    public static final int abc_searchview_description_search = 2131951680;
    public static final int abc_searchview_description_submit = 2131951681;
    public static final int abc_searchview_description_voice = 2131951682;
    public static final int abc_shareactionprovider_share_with = 2131951683;
    public static final int abc_shareactionprovider_share_with_application = 2131951684;
    public static final int abc_toolbar_collapse_description = 2131951685;
    /**
     * Values jump here, from 2131951685 to 2131951703, and in several later places as well. A
     * neighbour's value cannot be found by adding one across such a gap.
     */
    public static final int ads = 2131951703;
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951716;
    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951717;
    public static final int app_name = 2131951720;
    public static final int btn_share = 2131951802;
    public static final int call_notification_answer_action = 2131951813;
    public static final int call_notification_answer_video_action = 2131951814;
    public static final int call_notification_decline_action = 2131951815;
    public static final int call_notification_hang_up_action = 2131951816;
    public static final int call_notification_incoming_text = 2131951817;
    public static final int call_notification_ongoing_text = 2131951818;
    public static final int call_notification_screening_text = 2131951819;
    public static final int challenges = 2131951834;
    public static final int claim = 2131951850;
    public static final int claimed = 2131951854;
    public static final int coins = 2131951857;
    /**
     * This run of constants sharing one prefix holds consecutive values from 2131951879 to
     * 2131951901.
     */
    public static final int com_facebook_device_auth_instructions = 2131951879;
    public static final int com_facebook_image_download_unknown_error = 2131951880;
    public static final int com_facebook_internet_permission_error_message = 2131951881;
    public static final int com_facebook_internet_permission_error_title = 2131951882;
    public static final int com_facebook_like_button_liked = 2131951883;
    public static final int com_facebook_like_button_not_liked = 2131951884;
    public static final int com_facebook_loading = 2131951885;
    public static final int com_facebook_loginview_cancel_action = 2131951886;
    public static final int com_facebook_loginview_log_in_button = 2131951887;
    public static final int com_facebook_loginview_log_in_button_continue = 2131951888;
    public static final int com_facebook_loginview_log_in_button_long = 2131951889;
    public static final int com_facebook_loginview_log_out_action = 2131951890;
    public static final int com_facebook_loginview_log_out_button = 2131951891;
    public static final int com_facebook_loginview_logged_in_as = 2131951892;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131951893;
    public static final int com_facebook_send_button_text = 2131951894;
    public static final int com_facebook_share_button_text = 2131951895;
    public static final int com_facebook_smart_device_instructions = 2131951896;
    public static final int com_facebook_smart_device_instructions_or = 2131951897;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131951898;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131951899;
    public static final int com_facebook_smart_login_confirmation_title = 2131951900;
    public static final int com_facebook_tooltip_default = 2131951901;
    /**
     * Another prefixed run, consecutive from 2131951905 to 2131951922.
     */
    public static final int common_google_play_services_enable_button = 2131951905;
    public static final int common_google_play_services_enable_text = 2131951906;
    public static final int common_google_play_services_enable_title = 2131951907;
    public static final int common_google_play_services_install_button = 2131951908;
    public static final int common_google_play_services_install_text = 2131951909;
    public static final int common_google_play_services_install_title = 2131951910;
    public static final int common_google_play_services_notification_channel_name = 2131951911;
    public static final int common_google_play_services_notification_ticker = 2131951912;
    public static final int common_google_play_services_unknown_issue = 2131951913;
    public static final int common_google_play_services_unsupported_text = 2131951914;
    public static final int common_google_play_services_update_button = 2131951915;
    public static final int common_google_play_services_update_text = 2131951916;
    public static final int common_google_play_services_update_title = 2131951917;
    public static final int common_google_play_services_updating_text = 2131951918;
    public static final int common_google_play_services_wear_update_text = 2131951919;
    public static final int common_open_on_phone = 2131951920;
    public static final int common_signin_button_text = 2131951921;
    public static final int common_signin_button_text_long = 2131951922;
    public static final int copy_toast_msg = 2131951935;
    public static final int daily = 2131951947;
    /**
     * A large step from the previous value, 2131951947 to 2131952039.
     */
    public static final int failed_to_claim = 2131952039;
    public static final int fallback_menu_item_copy_link = 2131952040;
    public static final int fallback_menu_item_open_in_browser = 2131952041;
    public static final int fallback_menu_item_share_link = 2131952042;
    public static final int free_coins = 2131952063;
    public static final int get_free_coins = 2131952094;
    public static final int in_progress = 2131952132;
    public static final int install = 2131952142;
    public static final int like = 2131952205;
    public static final int like_us_url = 2131952209;
    public static final int no_internet = 2131952447;
    public static final int offerwall_genric_share_subject = 2131952475;
    public static final int offerwall_share_link = 2131952476;
    public static final int once_only = 2131952490;
    public static final int search_menu_title = 2131952620;
    public static final int sharing = 2131952667;
    public static final int status_bar_notification_info_overflow = 2131952703;
    public static final int watch = 2131952847;
    public static final int watch_again = 2131952851;
    public static final int watch_video = 2131952854;

    /**
     * The private constructor stops instantiation, so the class only groups its static constants.
     */
    private OfferWallStringIds() {
    }
}
