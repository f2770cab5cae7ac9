package com.example.all_know;

public final class R {
    public static final class anim {
        public static final int anim_item_delete=0x7f040000;
        public static final int frame=0x7f040001;
        public static final int slide_left_in=0x7f040002;
        public static final int slide_left_out=0x7f040003;
        public static final int slide_right_in=0x7f040004;
        public static final int slide_right_out=0x7f040005;
    }
    public static final class attr {
        public static final int animationDuration=0x7f010000;
        public static final int closedHandle=0x7f010004;
        public static final int linearFlying=0x7f010002;
        public static final int openedHandle=0x7f010003;
        public static final int position=0x7f010001;
        public static final int transitionDrawable=0x7f010005;
        public static final int transitionDrawableLength=0x7f010006;
        public static final int transitionTextColorDown=0x7f010008;
        public static final int transitionTextColorUp=0x7f010007;
    }
    public static final class color {
        public static final int abc_search_url_text_normal=0x7f070000;
        public static final int abc_search_url_text_pressed=0x7f070001;
        public static final int abc_search_url_text_selected=0x7f070002;
        public static final int act_button_actived_bg=0x7f070003;
        public static final int act_button_bg=0x7f070004;
        public static final int act_button_buy_actived_bg=0x7f070005;
        public static final int act_button_buy_bg=0x7f070006;
        public static final int act_line=0x7f070007;
        public static final int act_list_filter_pressed=0x7f070008;
        public static final int act_time_bg=0x7f070009;
        public static final int action_bar_dropdown_list_divider=0x7f07000a;
        public static final int action_bar_pop_menu_bg=0x7f07000b;
        public static final int address_text=0x7f07000c;
        public static final int app_back=0x7f07000d;
        public static final int app_color=0x7f07000e;
        public static final int app_deep_color=0x7f07000f;
        public static final int app_line=0x7f070010;
        public static final int back_color=0x7f070011;
        public static final int back_gray=0x7f070012;
        public static final int background_tab_pressed=0x7f070013;
        public static final int bg=0x7f070014;
        public static final int bg_report_error=0x7f070015;
        public static final int black=0x7f070016;
        public static final int blue=0x7f070017;
        public static final int button=0x7f070018;
        public static final int calendar_color_black=0x7f070019;
        public static final int calendar_color_gray=0x7f07001a;
        public static final int calendar_color_green=0x7f07001b;
        public static final int calendar_color_month_title=0x7f07001c;
        public static final int calendar_color_orange=0x7f07001d;
        public static final int calendar_color_white=0x7f07001e;
        public static final int collect_gray=0x7f07001f;
        public static final int collect_green=0x7f070020;
        public static final int comment_text=0x7f070021;
        public static final int customlistview_background=0x7f070022;
        public static final int customlistview_title_color=0x7f070023;
        public static final int date_blue=0x7f070024;
        public static final int default_circle_indicator_fill_color=0x7f070025;
        public static final int default_circle_indicator_page_color=0x7f070026;
        public static final int default_circle_indicator_stroke_color=0x7f070027;
        public static final int default_line_indicator_selected_color=0x7f070028;
        public static final int default_line_indicator_unselected_color=0x7f070029;
        public static final int default_title_indicator_footer_color=0x7f07002a;
        public static final int default_title_indicator_selected_color=0x7f07002b;
        public static final int default_title_indicator_text_color=0x7f07002c;
        public static final int default_underline_indicator_selected_color=0x7f07002d;
        public static final int dialog_custom_item_text=0x7f07002e;
        public static final int dialog_report_error_item_text=0x7f07002f;
        public static final int drawer_bg_white=0x7f070030;
        public static final int drawer_bg_white_translucent=0x7f070031;
        public static final int drawer_divider=0x7f070032;
        public static final int drawer_tab_title=0x7f070033;
        public static final int drawer_tab_title_selected=0x7f070034;
        public static final int drawer_user_name=0x7f070035;
        public static final int drawer_user_name_unlogin=0x7f070036;
        public static final int edt_color=0x7f070037;
        public static final int et_divide=0x7f070038;
        public static final int filter_bg=0x7f070039;
        public static final int filter_color=0x7f07003a;
        public static final int filter_driver=0x7f07003b;
        public static final int friend_fallow_text=0x7f07003c;
        public static final int gray=0x7f07003d;
        public static final int help_dialog_bg=0x7f07003e;
        public static final int label_text=0x7f07003f;
        public static final int line=0x7f070040;
        public static final int list_item_bg=0x7f070041;
        public static final int location_text=0x7f070042;
        public static final int main_bg=0x7f070043;
        public static final int main_blue=0x7f070044;
        public static final int main_comment=0x7f070045;
        public static final int main_red=0x7f070046;
        public static final int main_tips1=0x7f070047;
        public static final int main_tips2=0x7f070048;
        public static final int main_tips2_translucent=0x7f070049;
        public static final int main_tips3=0x7f07004a;
        public static final int mainback=0x7f07004b;
        public static final int mainzi=0x7f07004c;
        public static final int navigation_bg=0x7f07004d;
        public static final int navigation_list_diver=0x7f07004e;
        public static final int navigation_text=0x7f07004f;
        public static final int o=0x7f070050;
        public static final int o1=0x7f070051;
        public static final int order_green=0x7f070052;
        public static final int order_yellow=0x7f070053;
        public static final int porp_line=0x7f070054;
        public static final int preference_list_divider=0x7f070055;
        public static final int purple=0x7f070056;
        public static final int refresh_bg=0x7f070057;
        public static final int sep_line=0x7f070058;
        public static final int spinner_list_item=0x7f070059;
        public static final int spinner_list_item_text_color=0x7f07005a;
        public static final int spinner_popup_background=0x7f07005b;
        public static final int tab_bg=0x7f07005c;
        public static final int tab_line=0x7f07005d;
        public static final int tab_text_checked=0x7f07005e;
        public static final int tab_text_color=0x7f07005f;
        public static final int tab_text_unchecked=0x7f070060;
        public static final int text_bg=0x7f070061;
        public static final int text_color_no_update=0x7f070062;
        public static final int tip_line=0x7f070063;
        public static final int title_bg=0x7f070064;
        public static final int title_color=0x7f070065;
        public static final int title_text=0x7f070066;
        public static final int title_time=0x7f070067;
        public static final int topic_time=0x7f070068;
        public static final int translucent=0x7f070069;
        public static final int transparent=0x7f07006a;
        public static final int transparent_black_bg=0x7f07006b;
        public static final int transparent_white_bg=0x7f07006c;
        public static final int umeng_socialize_color_group=0x7f07006d;
        public static final int umeng_socialize_comments_bg=0x7f07006e;
        public static final int umeng_socialize_divider=0x7f07006f;
        public static final int umeng_socialize_edit_bg=0x7f070070;
        public static final int umeng_socialize_grid_divider_line=0x7f070071;
        public static final int umeng_socialize_list_item_bgcolor=0x7f070072;
        public static final int umeng_socialize_list_item_textcolor=0x7f070073;
        public static final int umeng_socialize_text_friends_list=0x7f070074;
        public static final int umeng_socialize_text_share_content=0x7f070075;
        public static final int umeng_socialize_text_time=0x7f070076;
        public static final int umeng_socialize_text_title=0x7f070077;
        public static final int umeng_socialize_text_ucenter=0x7f070078;
        public static final int umeng_socialize_ucenter_bg=0x7f070079;
        public static final int update_info_background=0x7f07007a;
        public static final int user_list_diver=0x7f07007b;
        public static final int vertical_divider=0x7f07007c;
        public static final int vpi__background_holo_dark=0x7f07007d;
        public static final int vpi__background_holo_light=0x7f07007e;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f07007f;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f070080;
        public static final int vpi__bright_foreground_holo_dark=0x7f070081;
        public static final int vpi__bright_foreground_holo_light=0x7f070082;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f070083;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f070084;
        public static final int white=0x7f070085;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int main_size=0x7f080002;
        public static final int mini_size=0x7f080003;
    }
    public static final class drawable {
        public static final int abc_ic_ab_back_holo_light=0x7f020000;
        public static final int abc_ic_clear_disabled=0x7f020001;
        public static final int abc_list_pressed_holo_light=0x7f020002;
        public static final int abc_spinner_ab_default_holo_light=0x7f020003;
        public static final int acm_inputbox=0x7f020004;
        public static final int add=0x7f020005;
        public static final int ageinfo=0x7f020006;
        public static final int app_list_corner_round=0x7f020007;
        public static final int app_list_corner_round_bottom=0x7f020008;
        public static final int app_list_corner_round_center=0x7f020009;
        public static final int app_list_corner_round_top=0x7f02000a;
        public static final int app_title_add=0x7f02000b;
        public static final int app_title_back=0x7f02000c;
        public static final int auth_follow_cb_chd=0x7f02000d;
        public static final int auth_follow_cb_unc=0x7f02000e;
        public static final int auth_title_back=0x7f02000f;
        public static final int back=0x7f020010;
        public static final int back_n=0x7f020011;
        public static final int backgroudal=0x7f020012;
        public static final int background=0x7f020013;
        public static final int bang_zhifubao=0x7f020014;
        public static final int banner=0x7f020015;
        public static final int bg_city_search=0x7f020016;
        public static final int bg_city_search_actived=0x7f020017;
        public static final int bg_city_search_normal=0x7f020018;
        public static final int bg_inputbox_blue=0x7f020019;
        public static final int bg_inputbox_normal=0x7f02001a;
        public static final int big_point=0x7f02001b;
        public static final int blue_point=0x7f02001c;
        public static final int bottom=0x7f02001d;
        public static final int btn_back_nor=0x7f02001e;
        public static final int btn_blue_bg=0x7f02001f;
        public static final int btn_blue_inverse=0x7f020020;
        public static final int btn_blue_normal=0x7f020021;
        public static final int btn_checked_color=0x7f020155;
        public static final int btn_choice=0x7f020022;
        public static final int btn_gray=0x7f020023;
        public static final int btn_gray_bg=0x7f020024;
        public static final int btn_gray_inverse=0x7f020025;
        public static final int btn_gray_normal=0x7f020026;
        public static final int btn_ico_like_red=0x7f020027;
        public static final int btn_ico_like_white=0x7f020028;
        public static final int btn_login=0x7f020029;
        public static final int btn_pressed=0x7f02002a;
        public static final int btn_qq=0x7f02002b;
        public static final int btn_red_inverse=0x7f02002c;
        public static final int btn_uncheck_color=0x7f020156;
        public static final int btn_unpressed=0x7f02002d;
        public static final int caiwutong_big=0x7f02002e;
        public static final int canceltor=0x7f02002f;
        public static final int caowutong=0x7f020030;
        public static final int card_background_white=0x7f020031;
        public static final int choice_blue=0x7f020032;
        public static final int choice_gray=0x7f020033;
        public static final int classic_platform_corners_bg=0x7f020034;
        public static final int dialog_back=0x7f020035;
        public static final int dialog_btn=0x7f020036;
        public static final int dialog_btn_press=0x7f020037;
        public static final int edittext_back=0x7f020038;
        public static final int frame=0x7f020039;
        public static final int history=0x7f02003a;
        public static final int history_ad=0x7f02003b;
        public static final int history_undefined=0x7f02003c;
        public static final int hobbys=0x7f02003d;
        public static final int homeaddress=0x7f02003e;
        public static final int homeicon=0x7f02003f;
        public static final int homeicon_undefined=0x7f020040;
        public static final int ic_back_logo_normal=0x7f020041;
        public static final int ic_back_normal=0x7f020042;
        public static final int ic_back_pressed=0x7f020043;
        public static final int ic_home_as_up_back_normal=0x7f020044;
        public static final int ic_launcher=0x7f020045;
        public static final int icn_home_normal=0x7f020046;
        public static final int ico_login_qq=0x7f020047;
        public static final int ico_login_weibo=0x7f020048;
        public static final int ico_login_weixin=0x7f020049;
        public static final int ico_mobile=0x7f02004a;
        public static final int ico_notice_bell=0x7f02004b;
        public static final int ico_notice_info=0x7f02004c;
        public static final int ico_notice_view=0x7f02004d;
        public static final int ico_password=0x7f02004e;
        public static final int ico_password_verify=0x7f02004f;
        public static final int ico_phone_checked=0x7f020050;
        public static final int ico_phone_normal=0x7f020051;
        public static final int ico_qq_checked=0x7f020052;
        public static final int ico_qq_normal=0x7f020053;
        public static final int ico_vcode=0x7f020054;
        public static final int ico_wechat_checked=0x7f020055;
        public static final int ico_wechat_normal=0x7f020056;
        public static final int icon_11=0x7f020057;
        public static final int icon_24=0x7f020058;
        public static final int icon_25=0x7f020059;
        public static final int icon_26=0x7f02005a;
        public static final int icon_27=0x7f02005b;
        public static final int icon_28=0x7f02005c;
        public static final int icon_29=0x7f02005d;
        public static final int icon_30=0x7f02005e;
        public static final int icon_31=0x7f02005f;
        public static final int icon_32=0x7f020060;
        public static final int icon_back=0x7f020061;
        public static final int icon_morecustom_10=0x7f020062;
        public static final int icon_save=0x7f020063;
        public static final int im_edit_bg=0x7f020064;
        public static final int im_edit_bg_blue=0x7f020065;
        public static final int img_cancel=0x7f020066;
        public static final int img_selector=0x7f020067;
        public static final int imgcancel=0x7f020068;
        public static final int imgcanceled=0x7f020069;
        public static final int incomeicon=0x7f02006a;
        public static final int incomeicon_undefined=0x7f02006b;
        public static final int infoname=0x7f02006c;
        public static final int invite_friend=0x7f02006d;
        public static final int item_order_selector=0x7f02006e;
        public static final int jifen=0x7f02006f;
        public static final int layout_bg=0x7f020070;
        public static final int light_blue_point=0x7f020071;
        public static final int linkbtnbg=0x7f020072;
        public static final int linkbtnbged=0x7f020073;
        public static final int linkbtnbgedim=0x7f020074;
        public static final int list_selector_null=0x7f020075;
        public static final int loading1=0x7f020076;
        public static final int loading2=0x7f020077;
        public static final int login_btn_bg=0x7f020078;
        public static final int login_button=0x7f020079;
        public static final int logo_bluetooth=0x7f02007a;
        public static final int logo_douban=0x7f02007b;
        public static final int logo_dropbox=0x7f02007c;
        public static final int logo_email=0x7f02007d;
        public static final int logo_evernote=0x7f02007e;
        public static final int logo_facebook=0x7f02007f;
        public static final int logo_facebookmessenger=0x7f020080;
        public static final int logo_flickr=0x7f020081;
        public static final int logo_foursquare=0x7f020082;
        public static final int logo_googleplus=0x7f020083;
        public static final int logo_instagram=0x7f020084;
        public static final int logo_instapaper=0x7f020085;
        public static final int logo_kaixin=0x7f020086;
        public static final int logo_kakaostory=0x7f020087;
        public static final int logo_kakaotalk=0x7f020088;
        public static final int logo_laiwang=0x7f020089;
        public static final int logo_laiwangmoments=0x7f02008a;
        public static final int logo_line=0x7f02008b;
        public static final int logo_linkedin=0x7f02008c;
        public static final int logo_mingdao=0x7f02008d;
        public static final int logo_pinterest=0x7f02008e;
        public static final int logo_pocket=0x7f02008f;
        public static final int logo_qq=0x7f020090;
        public static final int logo_qzone=0x7f020091;
        public static final int logo_renren=0x7f020092;
        public static final int logo_shortmessage=0x7f020093;
        public static final int logo_sinaweibo=0x7f020094;
        public static final int logo_sohusuishenkan=0x7f020095;
        public static final int logo_tencentweibo=0x7f020096;
        public static final int logo_tumblr=0x7f020097;
        public static final int logo_twitter=0x7f020098;
        public static final int logo_vkontakte=0x7f020099;
        public static final int logo_wechat=0x7f02009a;
        public static final int logo_wechatfavorite=0x7f02009b;
        public static final int logo_wechatmoments=0x7f02009c;
        public static final int logo_whatsapp=0x7f02009d;
        public static final int logo_yixin=0x7f02009e;
        public static final int logo_yixinmoments=0x7f02009f;
        public static final int main_ad=0x7f0200a0;
        public static final int mask=0x7f0200a1;
        public static final int mingxi=0x7f0200a2;
        public static final int misc_numbers_1=0x7f0200a3;
        public static final int misc_numbers_2=0x7f0200a4;
        public static final int misc_numbers_3=0x7f0200a5;
        public static final int misc_numbers_4=0x7f0200a6;
        public static final int misc_numbers_5=0x7f0200a7;
        public static final int my_head=0x7f0200a8;
        public static final int mybutton=0x7f0200a9;
        public static final int myedit=0x7f0200aa;
        public static final int myicon=0x7f0200ab;
        public static final int myicon1=0x7f0200ac;
        public static final int myicon2=0x7f0200ad;
        public static final int myicon_undefined=0x7f0200ae;
        public static final int new_tip0=0x7f0200af;
        public static final int new_tip1=0x7f0200b0;
        public static final int new_tip2=0x7f0200b1;
        public static final int new_tip3=0x7f0200b2;
        public static final int new_tip4=0x7f0200b3;
        public static final int occupation=0x7f0200b4;
        public static final int open=0x7f0200b5;
        public static final int open_l=0x7f0200b6;
        public static final int order_follow_phoe=0x7f0200b7;
        public static final int order_follow_tag1=0x7f0200b8;
        public static final int order_follow_tag2=0x7f0200b9;
        public static final int order_follow_time=0x7f0200ba;
        public static final int play_display=0x7f0200bb;
        public static final int play_hide=0x7f0200bc;
        public static final int progress_loading_image_01=0x7f0200bd;
        public static final int progress_loading_image_02=0x7f0200be;
        public static final int readed_iv=0x7f0200bf;
        public static final int reading_iv=0x7f0200c0;
        public static final int realname=0x7f0200c1;
        public static final int refresh=0x7f0200c2;
        public static final int search_normal=0x7f0200c3;
        public static final int selector_inputbox=0x7f0200c4;
        public static final int selector_radio_button_phone=0x7f0200c5;
        public static final int selector_radio_button_qq=0x7f0200c6;
        public static final int selector_radio_button_wechat=0x7f0200c7;
        public static final int setting_msg=0x7f0200c8;
        public static final int setting_set=0x7f0200c9;
        public static final int sexinfo=0x7f0200ca;
        public static final int shadow=0x7f0200cb;
        public static final int shape=0x7f0200cc;
        public static final int share_white=0x7f0200cd;
        public static final int shenfen=0x7f0200ce;
        public static final int shu=0x7f0200cf;
        public static final int sift_already=0x7f0200d0;
        public static final int sift_dele=0x7f0200d1;
        public static final int sift_point=0x7f0200d2;
        public static final int skyblue_actionbar_back_btn=0x7f0200d3;
        public static final int skyblue_actionbar_ok_btn=0x7f0200d4;
        public static final int skyblue_editpage_bg=0x7f0200d5;
        public static final int skyblue_editpage_close=0x7f0200d6;
        public static final int skyblue_editpage_divider=0x7f0200d7;
        public static final int skyblue_editpage_image_bg=0x7f0200d8;
        public static final int skyblue_editpage_image_remove=0x7f0200d9;
        public static final int skyblue_logo_baidutieba=0x7f0200da;
        public static final int skyblue_logo_baidutieba_checked=0x7f0200db;
        public static final int skyblue_logo_bluetooth=0x7f0200dc;
        public static final int skyblue_logo_bluetooth_checked=0x7f0200dd;
        public static final int skyblue_logo_douban=0x7f0200de;
        public static final int skyblue_logo_douban_checked=0x7f0200df;
        public static final int skyblue_logo_dropbox=0x7f0200e0;
        public static final int skyblue_logo_dropbox_checked=0x7f0200e1;
        public static final int skyblue_logo_email=0x7f0200e2;
        public static final int skyblue_logo_email_checked=0x7f0200e3;
        public static final int skyblue_logo_evernote=0x7f0200e4;
        public static final int skyblue_logo_evernote_checked=0x7f0200e5;
        public static final int skyblue_logo_facebook=0x7f0200e6;
        public static final int skyblue_logo_facebook_checked=0x7f0200e7;
        public static final int skyblue_logo_facebookmessenger=0x7f0200e8;
        public static final int skyblue_logo_facebookmessenger_checked=0x7f0200e9;
        public static final int skyblue_logo_flickr=0x7f0200ea;
        public static final int skyblue_logo_flickr_checked=0x7f0200eb;
        public static final int skyblue_logo_foursquare=0x7f0200ec;
        public static final int skyblue_logo_foursquare_checked=0x7f0200ed;
        public static final int skyblue_logo_googleplus=0x7f0200ee;
        public static final int skyblue_logo_googleplus_checked=0x7f0200ef;
        public static final int skyblue_logo_instagram=0x7f0200f0;
        public static final int skyblue_logo_instagram_checked=0x7f0200f1;
        public static final int skyblue_logo_instapaper=0x7f0200f2;
        public static final int skyblue_logo_instapaper_checked=0x7f0200f3;
        public static final int skyblue_logo_kaixin=0x7f0200f4;
        public static final int skyblue_logo_kaixin_checked=0x7f0200f5;
        public static final int skyblue_logo_kakaostory=0x7f0200f6;
        public static final int skyblue_logo_kakaostory_checked=0x7f0200f7;
        public static final int skyblue_logo_kakaotalk=0x7f0200f8;
        public static final int skyblue_logo_kakaotalk_checked=0x7f0200f9;
        public static final int skyblue_logo_laiwangmoments=0x7f0200fa;
        public static final int skyblue_logo_laiwangmoments_checked=0x7f0200fb;
        public static final int skyblue_logo_line=0x7f0200fc;
        public static final int skyblue_logo_line_checked=0x7f0200fd;
        public static final int skyblue_logo_linkedin=0x7f0200fe;
        public static final int skyblue_logo_linkedin_checked=0x7f0200ff;
        public static final int skyblue_logo_mingdao=0x7f020100;
        public static final int skyblue_logo_mingdao_checked=0x7f020101;
        public static final int skyblue_logo_neteasemicroblog=0x7f020102;
        public static final int skyblue_logo_neteasemicroblog_checked=0x7f020103;
        public static final int skyblue_logo_pinterest=0x7f020104;
        public static final int skyblue_logo_pinterest_checked=0x7f020105;
        public static final int skyblue_logo_pocket=0x7f020106;
        public static final int skyblue_logo_pocket_checked=0x7f020107;
        public static final int skyblue_logo_qq=0x7f020108;
        public static final int skyblue_logo_qq_checked=0x7f020109;
        public static final int skyblue_logo_qzone=0x7f02010a;
        public static final int skyblue_logo_qzone_checked=0x7f02010b;
        public static final int skyblue_logo_renren=0x7f02010c;
        public static final int skyblue_logo_renren_checked=0x7f02010d;
        public static final int skyblue_logo_shortmessage=0x7f02010e;
        public static final int skyblue_logo_shortmessage_checked=0x7f02010f;
        public static final int skyblue_logo_sinaweibo=0x7f020110;
        public static final int skyblue_logo_sinaweibo_checked=0x7f020111;
        public static final int skyblue_logo_sohumicroblog=0x7f020112;
        public static final int skyblue_logo_sohumicroblog_checked=0x7f020113;
        public static final int skyblue_logo_sohusuishenkan=0x7f020114;
        public static final int skyblue_logo_sohusuishenkan_checked=0x7f020115;
        public static final int skyblue_logo_tencentweibo=0x7f020116;
        public static final int skyblue_logo_tencentweibo_checked=0x7f020117;
        public static final int skyblue_logo_tumblr=0x7f020118;
        public static final int skyblue_logo_tumblr_checked=0x7f020119;
        public static final int skyblue_logo_twitter=0x7f02011a;
        public static final int skyblue_logo_twitter_checked=0x7f02011b;
        public static final int skyblue_logo_vkontakte=0x7f02011c;
        public static final int skyblue_logo_vkontakte_checked=0x7f02011d;
        public static final int skyblue_logo_wechat=0x7f02011e;
        public static final int skyblue_logo_wechat_checked=0x7f02011f;
        public static final int skyblue_logo_wechatfavorite=0x7f020120;
        public static final int skyblue_logo_wechatfavorite_checked=0x7f020121;
        public static final int skyblue_logo_wechatmoments=0x7f020122;
        public static final int skyblue_logo_wechatmoments_checked=0x7f020123;
        public static final int skyblue_logo_whatsapp=0x7f020124;
        public static final int skyblue_logo_whatsapp_checked=0x7f020125;
        public static final int skyblue_logo_yixin=0x7f020126;
        public static final int skyblue_logo_yixin_checked=0x7f020127;
        public static final int skyblue_logo_yixinmoments=0x7f020128;
        public static final int skyblue_logo_yixinmoments_checked=0x7f020129;
        public static final int skyblue_logo_youdao=0x7f02012a;
        public static final int skyblue_logo_youdao_checked=0x7f02012b;
        public static final int skyblue_platform_checked=0x7f02012c;
        public static final int skyblue_platform_checked_disabled=0x7f02012d;
        public static final int skyblue_platform_list_item=0x7f02012e;
        public static final int skyblue_platform_list_item_selected=0x7f02012f;
        public static final int skyblue_platform_list_selector=0x7f020130;
        public static final int slide_button_background=0x7f020131;
        public static final int small_point=0x7f020132;
        public static final int sort_normal=0x7f020133;
        public static final int ssdk_auth_title_back=0x7f020134;
        public static final int ssdk_back_arr=0x7f020135;
        public static final int ssdk_logo=0x7f020136;
        public static final int ssdk_oks_ptr_ptr=0x7f020137;
        public static final int ssdk_oks_shake_to_share_back=0x7f020138;
        public static final int ssdk_oks_yaoyiyao=0x7f020139;
        public static final int ssdk_title_div=0x7f02013a;
        public static final int startpager=0x7f02013b;
        public static final int switch_background=0x7f02013c;
        public static final int tab_bg=0x7f02013d;
        public static final int tab_bg_v=0x7f02013e;
        public static final int tab_line_913474=0x7f02013f;
        public static final int text_field_required=0x7f020140;
        public static final int textimg=0x7f020141;
        public static final int title_back=0x7f020142;
        public static final int title_selector=0x7f020143;
        public static final int title_shadow=0x7f020144;
        public static final int top_share=0x7f020145;
        public static final int total_income=0x7f020146;
        public static final int total_point=0x7f020147;
        public static final int transparent=0x7f020157;
        public static final int transparent_rect=0x7f020148;
        public static final int tubiao=0x7f020149;
        public static final int weixin=0x7f02014a;
        public static final int weixin_big=0x7f02014b;
        public static final int wheel_bg=0x7f02014c;
        public static final int wheel_val=0x7f02014d;
        public static final int workaddress=0x7f02014e;
        public static final int xiugaimima=0x7f02014f;
        public static final int yuan=0x7f020150;
        public static final int zanjifen=0x7f020151;
        public static final int zhengzaizhidao=0x7f020152;
        public static final int zhifubao=0x7f020153;
        public static final int zhifubao_big=0x7f020154;
    }
    public static final class id {
        public static final int Grab_btn=0x7f090029;
        public static final int action_settings=0x7f0900ce;
        public static final int actionbarLayout=0x7f0900b7;
        public static final int actionname=0x7f090085;
        public static final int activity_googlecards_card_imageview=0x7f09001c;
        public static final int activity_googlecards_card_textview=0x7f09001e;
        public static final int adree_family=0x7f090080;
        public static final int age_iv=0x7f090037;
        public static final int age_ll=0x7f090035;
        public static final int age_tv=0x7f090038;
        public static final int app_add_click=0x7f090066;
        public static final int app_back_click=0x7f090062;
        public static final int app_title=0x7f090065;
        public static final int app_title_iv_left=0x7f090063;
        public static final int app_title_iv_right=0x7f090068;
        public static final int app_title_tv_left=0x7f090064;
        public static final int app_title_tv_right=0x7f090067;
        public static final int articleHitsNum=0x7f09009a;
        public static final int atDescTextView=0x7f0900c3;
        public static final int atLayout=0x7f0900be;
        public static final int atTextView=0x7f0900c2;
        public static final int backImageView=0x7f0900c6;
        public static final int banner_iv=0x7f090060;
        public static final int banner_tv=0x7f090061;
        public static final int bottom=0x7f090007;
        public static final int btn_bunld=0x7f09000f;
        public static final int btn_comfig=0x7f09001b;
        public static final int btn_confirm=0x7f09002b;
        public static final int btn_register=0x7f090018;
        public static final int btn_transfer=0x7f09005f;
        public static final int chart=0x7f090071;
        public static final int check_iv=0x7f090084;
        public static final int checkedImageView=0x7f0900cb;
        public static final int closeImageView=0x7f0900bb;
        public static final int color_choise=0x7f090098;
        public static final int customviewlayLink=0x7f09006f;
        public static final int customviewlayMessage=0x7f09006d;
        public static final int dialog_about=0x7f090000;
        public static final int dialog_clear=0x7f090001;
        public static final int dialog_exit=0x7f090002;
        public static final int dialog_open=0x7f090003;
        public static final int dialog_share=0x7f090004;
        public static final int divider=0x7f0900bc;
        public static final int ed_alipay=0x7f09000e;
        public static final int ed_alipay_name=0x7f09000d;
        public static final int ed_money=0x7f09005a;
        public static final int ed_realname=0x7f090030;
        public static final int ed_workaddress_dtl=0x7f09003f;
        public static final int feedback_connect=0x7f09006c;
        public static final int feedback_contect=0x7f090010;
        public static final int form_frame=0x7f090079;
        public static final int gridView=0x7f0900c8;
        public static final int hScrollView=0x7f0900c0;
        public static final int hobby_ll=0x7f090082;
        public static final int hobby_text=0x7f090083;
        public static final int hobbys_iv=0x7f090046;
        public static final int hobbys_ll=0x7f090044;
        public static final int hobbys_tv=0x7f090047;
        public static final int homeadress_iv=0x7f09003b;
        public static final int iconset_iv=0x7f090096;
        public static final int imageRemoveBtn=0x7f0900c5;
        public static final int imageView=0x7f0900c4;
        public static final int imagesLinearLayout=0x7f0900c1;
        public static final int img=0x7f090090;
        public static final int img_h_listview=0x7f090025;
        public static final int imgno=0x7f090087;
        public static final int imgyes=0x7f090086;
        public static final int it_mylove=0x7f09001d;
        public static final int item_delete=0x7f090092;
        public static final int item_for_onclick=0x7f09008b;
        public static final int item_list=0x7f090027;
        public static final int iv_share=0x7f0900a1;
        public static final int iv_share_income=0x7f090072;
        public static final int iv_zhifubao_check=0x7f09005e;
        public static final int kanqiwo=0x7f09008c;
        public static final int left=0x7f090008;
        public static final int ll_about_me=0x7f0900b1;
        public static final int ll_age=0x7f09007e;
        public static final int ll_alipay=0x7f09004d;
        public static final int ll_check_vison=0x7f0900b0;
        public static final int ll_clear_cache=0x7f0900b2;
        public static final int ll_feedback=0x7f0900af;
        public static final int ll_forhide=0x7f0900a4;
        public static final int ll_frind_invent=0x7f090052;
        public static final int ll_help=0x7f0900ae;
        public static final int ll_homeaddress=0x7f090039;
        public static final int ll_myinfo=0x7f09004b;
        public static final int ll_mymessage=0x7f090050;
        public static final int ll_pointstore=0x7f09004e;
        public static final int ll_realname=0x7f09002e;
        public static final int ll_send_soud=0x7f0900ac;
        public static final int ll_setting=0x7f090054;
        public static final int ll_sexinfo=0x7f090031;
        public static final int ll_workaddress_dtl=0x7f09003d;
        public static final int ll_zhifubao=0x7f09005d;
        public static final int ll_ziti_size=0x7f0900a9;
        public static final int loadingIv=0x7f0900b5;
        public static final int loadingTv=0x7f0900b6;
        public static final int login=0x7f090020;
        public static final int loginorout=0x7f0900b4;
        public static final int logoImageView=0x7f0900c9;
        public static final int mainRelLayout=0x7f0900b8;
        public static final int mes_context=0x7f09008a;
        public static final int mes_time=0x7f090089;
        public static final int mes_title=0x7f090088;
        public static final int mobile_edit=0x7f090012;
        public static final int myPullRefreshView=0x7f090026;
        public static final int my_cache=0x7f0900b3;
        public static final int my_head_iv=0x7f090049;
        public static final int my_hide_ll=0x7f0900a0;
        public static final int my_hide_tv=0x7f090057;
        public static final int my_iphone=0x7f090069;
        public static final int my_iqq=0x7f09006a;
        public static final int my_iv=0x7f09009e;
        public static final int my_iweixin=0x7f09006b;
        public static final int my_page_img=0x7f09008f;
        public static final int my_page_texts=0x7f090094;
        public static final int my_photo_guide=0x7f09002a;
        public static final int my_playview=0x7f0900a7;
        public static final int my_vison=0x7f0900a8;
        public static final int mywebview=0x7f090028;
        public static final int nameTextView=0x7f0900ca;
        public static final int newpwd_confirm=0x7f09001a;
        public static final int newpwd_edit=0x7f090017;
        public static final int occupation_iv=0x7f090042;
        public static final int occupation_ll=0x7f090040;
        public static final int occupation_tv=0x7f090043;
        public static final int okImageView=0x7f0900c7;
        public static final int oldpwd_edit=0x7f090019;
        public static final int ortherbtnweb=0x7f090070;
        public static final int orthertv0=0x7f09006e;
        public static final int page_guide=0x7f09001f;
        public static final int panelContent=0x7f090005;
        public static final int panelHandle=0x7f090006;
        public static final int province_list=0x7f09002c;
        public static final int pwd_confirm=0x7f090016;
        public static final int pwd_edit=0x7f090015;
        public static final int remaid_tv=0x7f090059;
        public static final int remaining_points=0x7f090076;
        public static final int resetpwd_ll=0x7f09004c;
        public static final int right=0x7f090009;
        public static final int sex_choose=0x7f09007c;
        public static final int sex_iv=0x7f090033;
        public static final int share_total=0x7f090075;
        public static final int shortcut=0x7f09000c;
        public static final int silder_ll=0x7f090093;
        public static final int store_points=0x7f09004f;
        public static final int stutas_money=0x7f09009d;
        public static final int submit_btn=0x7f090048;
        public static final int switch_btn=0x7f0900aa;
        public static final int switch_btn_2=0x7f0900ab;
        public static final int switch_btn_3=0x7f0900ad;
        public static final int tabView=0x7f090024;
        public static final int temp_tv=0x7f090021;
        public static final int textCounterTextView=0x7f0900bf;
        public static final int textEditText=0x7f0900bd;
        public static final int texts=0x7f090091;
        public static final int title=0x7f09000b;
        public static final int titleEditText=0x7f0900ba;
        public static final int titleLayout=0x7f0900b9;
        public static final int toatal_points=0x7f090051;
        public static final int today_dianji_tv=0x7f0900a6;
        public static final int today_qiangdan_tv=0x7f0900a5;
        public static final int top=0x7f09000a;
        public static final int total_transfer_accounts=0x7f090053;
        public static final int total_transfer_item=0x7f090095;
        public static final int total_tv=0x7f0900a2;
        public static final int totalincome_list=0x7f0900cd;
        public static final int tv00=0x7f090032;
        public static final int tv1=0x7f09002f;
        public static final int tv11=0x7f09003e;
        public static final int tv111=0x7f090036;
        public static final int tv2=0x7f09003a;
        public static final int tv4=0x7f090041;
        public static final int tv5=0x7f090045;
        public static final int tv_adress_family=0x7f090081;
        public static final int tv_age=0x7f09007f;
        public static final int tv_amount=0x7f09008d;
        public static final int tv_amountRanking=0x7f0900a3;
        public static final int tv_articleHitsNum=0x7f09009b;
        public static final int tv_bb=0x7f090011;
        public static final int tv_fogetpwd=0x7f090023;
        public static final int tv_gologin=0x7f0900cc;
        public static final int tv_homeaddress=0x7f09003c;
        public static final int tv_income=0x7f090074;
        public static final int tv_money=0x7f09009c;
        public static final int tv_money_in=0x7f09005b;
        public static final int tv_money_out=0x7f09005c;
        public static final int tv_month=0x7f09007b;
        public static final int tv_mynum=0x7f090073;
        public static final int tv_myphone=0x7f09004a;
        public static final int tv_readnum=0x7f090099;
        public static final int tv_realname=0x7f090058;
        public static final int tv_recommend=0x7f090055;
        public static final int tv_register=0x7f090022;
        public static final int tv_seven=0x7f09007a;
        public static final int tv_sex=0x7f09007d;
        public static final int tv_sexinfo=0x7f090034;
        public static final int tv_time=0x7f09008e;
        public static final int tv_title=0x7f090097;
        public static final int tv_total_transfer_accounts=0x7f090077;
        public static final int tv_transfer=0x7f09009f;
        public static final int tv_transfer_accounts=0x7f090078;
        public static final int tv_user_phone=0x7f09002d;
        public static final int tv_vison=0x7f090056;
        public static final int verify_button=0x7f090014;
        public static final int verify_edit=0x7f090013;
    }
    public static final class layout {
        public static final int abc_list_menu_item_layout=0x7f030000;
        public static final int activity_alipay=0x7f030001;
        public static final int activity_feedback=0x7f030002;
        public static final int activity_forgetpwd=0x7f030003;
        public static final int activity_forgetpwd2=0x7f030004;
        public static final int activity_googlecards_card=0x7f030005;
        public static final int activity_guide=0x7f030006;
        public static final int activity_login=0x7f030007;
        public static final int activity_main=0x7f030008;
        public static final int activity_myinfo_forknow=0x7f030009;
        public static final int activity_mymain=0x7f03000a;
        public static final int activity_mymessage=0x7f03000b;
        public static final int activity_mytestwebview=0x7f03000c;
        public static final int activity_mywebview=0x7f03000d;
        public static final int activity_photogridview=0x7f03000e;
        public static final int activity_province=0x7f03000f;
        public static final int activity_register=0x7f030010;
        public static final int activity_serviceorder=0x7f030011;
        public static final int activity_setting=0x7f030012;
        public static final int activity_start=0x7f030013;
        public static final int activity_total_income=0x7f030014;
        public static final int activity_total_transfer=0x7f030015;
        public static final int activity_totaltransfer=0x7f030016;
        public static final int activity_transfer_accounts=0x7f030017;
        public static final int ad_rview=0x7f030018;
        public static final int app_title=0x7f030019;
        public static final int common_contacts=0x7f03001a;
        public static final int customview=0x7f03001b;
        public static final int frg_from=0x7f03001c;
        public static final int frg_myincome=0x7f03001d;
        public static final int frg_myinfo=0x7f03001e;
        public static final int item_check_hobby=0x7f03001f;
        public static final int item_gridview=0x7f030020;
        public static final int item_horizontal=0x7f030021;
        public static final int item_hot_advertorial=0x7f030022;
        public static final int item_imgfilter=0x7f030023;
        public static final int item_mlist=0x7f030024;
        public static final int item_my_page=0x7f030025;
        public static final int item_totalincome_list=0x7f030026;
        public static final int item_totaltransfer=0x7f030027;
        public static final int item_transfer=0x7f030028;
        public static final int layout_history_inflat=0x7f030029;
        public static final int listheader_view=0x7f03002a;
        public static final int main=0x7f03002b;
        public static final int my_setting_activity=0x7f03002c;
        public static final int progress_dialog=0x7f03002d;
        public static final int skyblue_editpage=0x7f03002e;
        public static final int skyblue_editpage_at_layout=0x7f03002f;
        public static final int skyblue_editpage_inc_image_layout=0x7f030030;
        public static final int skyblue_share_actionbar=0x7f030031;
        public static final int skyblue_share_platform_list=0x7f030032;
        public static final int skyblue_share_platform_list_item=0x7f030033;
        public static final int temp_frg=0x7f030034;
        public static final int thismonth_frg=0x7f030035;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class raw {
        public static final int address=0x7f060000;
    }
    public static final class string {
        public static final int action_settings=0x7f0a0000;
        public static final int aply_wallpaper=0x7f0a0001;
        public static final int app_name=0x7f0a0002;
        public static final int baidutieba=0x7f0a0003;
        public static final int baidutieba_client_inavailable=0x7f0a0004;
        public static final int bluetooth=0x7f0a0005;
        public static final int cancel=0x7f0a0006;
        public static final int clear_bitmap_prompt=0x7f0a0007;
        public static final int clear_bitmap_prompt_title=0x7f0a0008;
        public static final int copy_file_title=0x7f0a0009;
        public static final int douban=0x7f0a000a;
        public static final int dropbox=0x7f0a000b;
        public static final int email=0x7f0a000c;
        public static final int evernote=0x7f0a000d;
        public static final int exit_app_prompt=0x7f0a000e;
        public static final int exit_app_prompt_title=0x7f0a000f;
        public static final int facebook=0x7f0a0010;
        public static final int facebookmessenger=0x7f0a0011;
        public static final int file_not_found=0x7f0a0012;
        public static final int finish=0x7f0a0013;
        public static final int flickr=0x7f0a0014;
        public static final int forget_pwd=0x7f0a0015;
        public static final int foursquare=0x7f0a0016;
        public static final int google_plus_client_inavailable=0x7f0a0017;
        public static final int googleplus=0x7f0a0018;
        public static final int hello_world=0x7f0a0019;
        public static final int instagram=0x7f0a001a;
        public static final int instagram_client_inavailable=0x7f0a001b;
        public static final int instapager_email_or_password_incorrect=0x7f0a001c;
        public static final int instapager_login_html=0x7f0a001d;
        public static final int instapaper=0x7f0a001e;
        public static final int instapaper_email=0x7f0a001f;
        public static final int instapaper_login=0x7f0a0020;
        public static final int instapaper_logining=0x7f0a0021;
        public static final int instapaper_pwd=0x7f0a0022;
        public static final int invalid_file=0x7f0a0023;
        public static final int kaixin=0x7f0a0024;
        public static final int kakaostory=0x7f0a0025;
        public static final int kakaostory_client_inavailable=0x7f0a0026;
        public static final int kakaotalk=0x7f0a0027;
        public static final int kakaotalk_client_inavailable=0x7f0a0028;
        public static final int laiwang=0x7f0a0029;
        public static final int laiwang_client_inavailable=0x7f0a002a;
        public static final int laiwangmoments=0x7f0a002b;
        public static final int line=0x7f0a002c;
        public static final int line_client_inavailable=0x7f0a002d;
        public static final int linkedin=0x7f0a002e;
        public static final int list_friends=0x7f0a002f;
        public static final int menu_about=0x7f0a0030;
        public static final int menu_brush=0x7f0a0031;
        public static final int menu_clear=0x7f0a0032;
        public static final int menu_file=0x7f0a0033;
        public static final int menu_open=0x7f0a0034;
        public static final int menu_preferences=0x7f0a0035;
        public static final int menu_redo=0x7f0a0036;
        public static final int menu_rotate=0x7f0a0037;
        public static final int menu_save=0x7f0a0038;
        public static final int menu_set_wallpaper=0x7f0a0039;
        public static final int menu_share=0x7f0a003a;
        public static final int menu_undo=0x7f0a003b;
        public static final int mingdao=0x7f0a003c;
        public static final int mingdao_share_content=0x7f0a003d;
        public static final int more=0x7f0a003e;
        public static final int multi_share=0x7f0a003f;
        public static final int neteasemicroblog=0x7f0a0040;
        public static final int no=0x7f0a0041;
        public static final int ns_menu_close=0x7f0a0042;
        public static final int ns_menu_open=0x7f0a0043;
        public static final int open_prompt=0x7f0a0044;
        public static final int open_prompt_title=0x7f0a0045;
        public static final int pinterest=0x7f0a0046;
        public static final int pinterest_client_inavailable=0x7f0a0047;
        public static final int pocket=0x7f0a0048;
        public static final int preferences_backup_openeded_file=0x7f0a0049;
        public static final int preferences_before_exit=0x7f0a004a;
        public static final int preferences_language=0x7f0a004b;
        public static final int preferences_last_file=0x7f0a004c;
        public static final int preferences_volume_shortcuts=0x7f0a004d;
        public static final int pull_to_refresh=0x7f0a004e;
        public static final int qq=0x7f0a004f;
        public static final int qq_client_inavailable=0x7f0a0050;
        public static final int qzone=0x7f0a0051;
        public static final int refreshing=0x7f0a0052;
        public static final int register_now=0x7f0a0053;
        public static final int release_to_refresh=0x7f0a0054;
        public static final int renren=0x7f0a0055;
        public static final int saving_title=0x7f0a0056;
        public static final int saving_to_sd=0x7f0a0057;
        public static final int sd_card_not_available=0x7f0a0058;
        public static final int sd_card_not_writeable=0x7f0a0059;
        public static final int select_a_friend=0x7f0a005a;
        public static final int select_language_title=0x7f0a005b;
        public static final int select_one_plat_at_least=0x7f0a005c;
        public static final int shake2share=0x7f0a005d;
        public static final int share=0x7f0a005e;
        public static final int share_canceled=0x7f0a005f;
        public static final int share_completed=0x7f0a0060;
        public static final int share_failed=0x7f0a0061;
        public static final int share_image_title=0x7f0a0062;
        public static final int share_prompt=0x7f0a0063;
        public static final int share_prompt_title=0x7f0a0064;
        public static final int share_to=0x7f0a0065;
        public static final int share_to_baidutieba=0x7f0a0066;
        public static final int share_to_mingdao=0x7f0a0067;
        public static final int share_to_qq=0x7f0a0068;
        public static final int share_to_qzone=0x7f0a0069;
        public static final int share_to_qzone_default=0x7f0a006a;
        public static final int sharing=0x7f0a006b;
        public static final int shortmessage=0x7f0a006c;
        public static final int sinaweibo=0x7f0a006d;
        public static final int sohumicroblog=0x7f0a006e;
        public static final int sohusuishenkan=0x7f0a006f;
        public static final int tencentweibo=0x7f0a0070;
        public static final int tumblr=0x7f0a0071;
        public static final int twitter=0x7f0a0072;
        public static final int use_login_button=0x7f0a0073;
        public static final int validate_code_tip=0x7f0a0074;
        public static final int vkontakte=0x7f0a0075;
        public static final int wallpaper_error=0x7f0a0076;
        public static final int wallpaper_setted=0x7f0a0077;
        public static final int wallpaper_title=0x7f0a0078;
        public static final int website=0x7f0a0079;
        public static final int wechat=0x7f0a007a;
        public static final int wechat_client_inavailable=0x7f0a007b;
        public static final int wechatfavorite=0x7f0a007c;
        public static final int wechatmoments=0x7f0a007d;
        public static final int weibo_oauth_regiseter=0x7f0a007e;
        public static final int weibo_upload_content=0x7f0a007f;
        public static final int whatsapp=0x7f0a0080;
        public static final int whatsapp_client_inavailable=0x7f0a0081;
        public static final int which_app=0x7f0a0082;
        public static final int yes=0x7f0a0083;
        public static final int yixin=0x7f0a0084;
        public static final int yixin_client_inavailable=0x7f0a0085;
        public static final int yixinmoments=0x7f0a0086;
        public static final int youdao=0x7f0a0087;
    }
    public static final class style {
        public static final int AnimationActivity=0x7f0b0000;
        public static final int AppBaseTheme=0x7f0b0001;
        public static final int AppTheme=0x7f0b0002;
        public static final int BookContainerLayout=0x7f0b0003;
        public static final int BookInfoTips=0x7f0b0004;
        public static final int filterActionBtn=0x7f0b0005;
        public static final int filterIndex=0x7f0b0006;
        public static final int input=0x7f0b0007;
        public static final int userBtns=0x7f0b0008;
    }
    public static final class styleable {
        /** Attributes that can be used with a Panel.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Panel_animationDuration com.example.all_know:animationDuration}</code></td><td></td></tr>
           <tr><td><code>{@link #Panel_closedHandle com.example.all_know:closedHandle}</code></td><td></td></tr>
           <tr><td><code>{@link #Panel_linearFlying com.example.all_know:linearFlying}</code></td><td></td></tr>
           <tr><td><code>{@link #Panel_openedHandle com.example.all_know:openedHandle}</code></td><td></td></tr>
           <tr><td><code>{@link #Panel_position com.example.all_know:position}</code></td><td></td></tr>
           </table>
           @see #Panel_animationDuration
           @see #Panel_closedHandle
           @see #Panel_linearFlying
           @see #Panel_openedHandle
           @see #Panel_position
         */
        public static final int[] Panel = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.animationDuration</code>
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.example.all_know:animationDuration
        */
        public static final int Panel_animationDuration = 0;
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.closedHandle</code>
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.example.all_know:closedHandle
        */
        public static final int Panel_closedHandle = 4;
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.linearFlying</code>
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.example.all_know:linearFlying
        */
        public static final int Panel_linearFlying = 2;
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.openedHandle</code>
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.example.all_know:openedHandle
        */
        public static final int Panel_openedHandle = 3;
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.position</code>
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.example.all_know:position
        */
        public static final int Panel_position = 1;
        /** Attributes that can be used with a SmoothButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SmoothButton_transitionDrawable com.example.all_know:transitionDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SmoothButton_transitionDrawableLength com.example.all_know:transitionDrawableLength}</code></td><td></td></tr>
           <tr><td><code>{@link #SmoothButton_transitionTextColorDown com.example.all_know:transitionTextColorDown}</code></td><td></td></tr>
           <tr><td><code>{@link #SmoothButton_transitionTextColorUp com.example.all_know:transitionTextColorUp}</code></td><td></td></tr>
           </table>
           @see #SmoothButton_transitionDrawable
           @see #SmoothButton_transitionDrawableLength
           @see #SmoothButton_transitionTextColorDown
           @see #SmoothButton_transitionTextColorUp
         */
        public static final int[] SmoothButton = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.transitionDrawable</code>
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.example.all_know:transitionDrawable
        */
        public static final int SmoothButton_transitionDrawable = 0;
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.transitionDrawableLength</code>
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.example.all_know:transitionDrawableLength
        */
        public static final int SmoothButton_transitionDrawableLength = 1;
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.transitionTextColorDown</code>
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.example.all_know:transitionTextColorDown
        */
        public static final int SmoothButton_transitionTextColorDown = 3;
        /**
          <p>This symbol is the offset where the <code>com.example.all_know.R.attr.transitionTextColorUp</code>
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.example.all_know:transitionTextColorUp
        */
        public static final int SmoothButton_transitionTextColorUp = 2;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
