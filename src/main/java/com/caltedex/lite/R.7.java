package com.caltedex.lite;

public final class R {

	public static final class drawable {
		public static final int selector_button_manage1=0x7f060245;
		public static final int selector_button_mycenter=0x7f060246;
		public static final int selector_button_netdisk=0x7f060247;
		public static final int selector_button_newfile_add=0x7f060248;
		public static final int selector_button_newfile_close=0x7f060249;
		public static final int selector_button_rotating_cancel=0x7f06024a;
		public static final int selector_button_rotating_left=0x7f06024b;
		public static final int selector_button_rotating_right=0x7f06024c;
		public static final int selector_button_rotating_submit=0x7f06024d;
		public static final int selector_button_search=0x7f06024e;
		public static final int selector_button_search1=0x7f06024f;
		public static final int selector_cad_button_close=0x7f060250;
		public static final int selector_cad_button_public=0x7f060251;
		public static final int selector_cad_button_top_exitfullscreen_black=0x7f060252;
		public static final int selector_cad_button_top_exitfullscreen_white=0x7f060253;
		public static final int selector_cad_cmd=0x7f060254;
		public static final int selector_cad_cmd1=0x7f060255;
		public static final int selector_cad_cmd_gray=0x7f060256;
		public static final int selector_cad_export_spinner=0x7f060257;
		public static final int selector_cad_input_panel_cmd=0x7f060258;
		public static final int selector_cad_input_panel_edittext=0x7f060259;
		public static final int selector_cad_input_panel_key=0x7f06025a;
		public static final int selector_cad_paper_cross=0x7f06025b;
		public static final int selector_cad_paper_vertical=0x7f06025c;
		public static final int selector_cad_progress_cancel=0x7f06025d;
		public static final int selector_checkbox_account=0x7f06025e;
		public static final int selector_checkbox_black=0x7f06025f;
		public static final int selector_checkbox_circle=0x7f060260;
		public static final int selector_checkbox_password=0x7f060261;
		public static final int selector_checkbox_rect=0x7f060262;
		public static final int selector_checkbox_vip=0x7f060263;
		public static final int selector_dialog_button_bottom=0x7f060264;
		public static final int selector_dialog_button_center=0x7f060265;
		public static final int selector_dialog_button_left=0x7f060266;
		public static final int selector_dialog_button_right=0x7f060267;
		public static final int selector_dialog_button_single=0x7f060268;
		public static final int selector_dialog_button_top=0x7f060269;
		public static final int selector_file_operation_copy=0x7f06026a;
		public static final int selector_file_operation_delete=0x7f06026b;
		public static final int selector_file_operation_download=0x7f06026c;
		public static final int selector_file_operation_email=0x7f06026d;
		public static final int selector_file_operation_favorite=0x7f06026e;
		public static final int selector_file_operation_move=0x7f06026f;
		public static final int selector_file_operation_rename=0x7f060270;
		public static final int selector_file_operation_share=0x7f060271;
		public static final int selector_file_operation_sync=0x7f060272;
		public static final int selector_file_operation_upload=0x7f060273;
		public static final int selector_item_gray=0x7f060274;
		public static final int selector_item_public=0x7f060275;
		public static final int selector_item_showmode_grid=0x7f060276;
		public static final int selector_item_showmode_list=0x7f060277;
		public static final int selector_item_single_choice=0x7f060278;
		public static final int selector_item_single_choice_layout=0x7f060279;
		public static final int selector_itemclick_grid=0x7f06027a;
		public static final int selector_itemclick_list=0x7f06027b;
		public static final int selector_login_other_facebook=0x7f06027c;
		public static final int selector_login_other_google=0x7f06027d;
		public static final int selector_login_other_linkedin=0x7f06027e;
		public static final int selector_login_other_qq=0x7f06027f;
		public static final int selector_login_other_weibo=0x7f060280;
		public static final int selector_login_other_weixin=0x7f060281;
		public static final int selector_menus_left=0x7f060282;
		public static final int selector_radiobutton_menus_arrows=0x7f060283;
		public static final int selector_radiobutton_select=0x7f060284;
		public static final int selector_radiobutton_select_arrows=0x7f060285;
		public static final int selector_radiobutton_setting_bg_black=0x7f060286;
		public static final int selector_radiobutton_setting_bg_white=0x7f060287;
		public static final int selector_radiobutton_setting_bg_yellow=0x7f060288;
		public static final int selector_radiobutton_setting_switch=0x7f060289;
		public static final int selector_radiobutton_setting_zoom=0x7f06028a;
		public static final int selector_radiobutton_tab0=0x7f06028b;
		public static final int selector_radiobutton_tab1=0x7f06028c;
		public static final int selector_radiobutton_tab2=0x7f06028d;
		public static final int selector_radiobutton_tab3=0x7f06028e;
		public static final int selector_radiobutton_tab_choose_center=0x7f06028f;
		public static final int selector_radiobutton_tab_choose_left=0x7f060290;
		public static final int selector_radiobutton_tab_choose_right=0x7f060291;
		public static final int selector_radiobutton_tab_choose_single=0x7f060292;
		public static final int selector_radiobutton_tab_register=0x7f060293;
		public static final int selector_radiobutton_tab_topbar=0x7f060294;
		public static final int setting_background_center=0x7f060295;
		public static final int setting_background_left=0x7f060296;
		public static final int setting_background_right=0x7f060297;
		public static final int setting_bg_black_down=0x7f060298;
		public static final int setting_bg_black_nor=0x7f060299;
		public static final int setting_bg_white_down=0x7f06029a;
		public static final int setting_bg_white_nor=0x7f06029b;
		public static final int setting_bg_yellow_down=0x7f06029c;
		public static final int setting_bg_yellow_nor=0x7f06029d;
		public static final int setting_switch_button=0x7f06029e;
		public static final int setting_switch_off=0x7f06029f;
		public static final int setting_switch_on=0x7f0602a0;
		public static final int setting_zoom_down=0x7f0602a1;
		public static final int setting_zoom_nor=0x7f0602a2;
		public static final int setting_zoom_trans=0x7f0602a3;
		public static final int setting_zoom_trans_half=0x7f0602a4;
		public static final int shadow=0x7f0602a5;
		public static final int simulated_mouse_help=0x7f0602a6;
		public static final int simulated_mouse_off=0x7f0602a7;
		public static final int simulated_mouse_ok=0x7f0602a8;
		public static final int simulated_mouse_on=0x7f0602a9;
		public static final int social_facebook=0x7f0602aa;
		public static final int social_twitter=0x7f0602ab;
		public static final int social_youtube=0x7f0602ac;
		public static final int ssdk_auth_title_back=0x7f0602ad;
		public static final int ssdk_back_arr=0x7f0602ae;
		public static final int ssdk_country_back_arrow=0x7f0602af;
		public static final int ssdk_country_cl_divider=0x7f0602b0;
		public static final int ssdk_country_clear_search=0x7f0602b1;
		public static final int ssdk_country_search_icon=0x7f0602b2;
		public static final int ssdk_country_sharesdk_icon=0x7f0602b3;
		public static final int ssdk_input_bg_focus=0x7f0602b4;
		public static final int ssdk_logo=0x7f0602b5;
		public static final int ssdk_oks_classic_platfrom_cell_back_nor=0x7f0602b6;
		public static final int ssdk_oks_classic_platfrom_cell_back_sel=0x7f0602b7;
		public static final int ssdk_title_div=0x7f0602b8;
		public static final int ssdk_weibo_common_shadow_top=0x7f0602b9;
		public static final int ssdk_weibo_empty_failed=0x7f0602ba;
		public static final int vip_icon=0x7f0602bb;
		public static final int vip_status_down=0x7f0602bc;
		public static final int vip_status_nor=0x7f0602bd;
		public static final int webview_error_link=0x7f0602be;
		public static final int webview_error_network=0x7f0602bf;
		public static final int welcome_en=0x7f0602c0;
		public static final int welcome_en_pro=0x7f0602c1;
		public static final int welcome_zh=0x7f0602c2;
		public static final int welcome_zh_pro=0x7f0602c3;
		public static final int zxing_icon_album=0x7f0602c4;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f050000;
		public static final int activity_vertical_margin=0x7f050001;
		public static final int dp_100=0x7f050002;
		public static final int dp_60=0x7f050003;
		public static final int edittext_length_max=0x7f050004;
		public static final int gstar_divider_size_gray=0x7f050005;
		public static final int gstar_text_size_8sp=0x7f050012;
		public static final int gstar_text_size_10sp=0x7f050006;
		public static final int gstar_text_size_11sp=0x7f050007;
		public static final int gstar_text_size_12sp=0x7f050008;
		public static final int gstar_text_size_13sp=0x7f050009;
		public static final int gstar_text_size_14sp=0x7f05000a;
		public static final int gstar_text_size_15sp=0x7f05000b;
		public static final int gstar_text_size_16sp=0x7f05000c;
		public static final int gstar_text_size_17sp=0x7f05000d;
		public static final int gstar_text_size_18sp=0x7f05000e;
		public static final int gstar_text_size_19sp=0x7f05000f;
		public static final int gstar_text_size_20sp=0x7f050010;
		public static final int gstar_text_size_22sp=0x7f050011;
		public static final int image_height_small=0x7f050013;
		public static final int image_width_small=0x7f050014;
		public static final int input_panel_header=0x7f050015;
		public static final int input_panel_header2x=0x7f050016;
		public static final int input_panel_header_measure=0x7f050017;
		public static final int input_panel_header_one_line=0x7f050018;
		public static final int input_panel_header_tips=0x7f050019;
		public static final int input_panel_keyboard_height=0x7f05001a;
		public static final int input_panel_setting_height=0x7f05001b;
		public static final int listitem_height=0x7f05001c;
		public static final int listitem_image_height=0x7f05001d;
		public static final int listitem_image_width=0x7f05001e;
		public static final int sp_22=0x7f05001f;
		public static final int text_size_35sp=0x7f050020;
		public static final int text_size_large=0x7f050021;
		public static final int text_size_larger=0x7f050022;
		public static final int text_size_medium=0x7f050023;
		public static final int text_size_normal=0x7f050024;
		public static final int text_size_small=0x7f050025;
		public static final int text_size_smaller=0x7f050026;
		public static final int text_size_smallest=0x7f050027;
		public static final int toolbar_height=0x7f050028;
		public static final int toolbar_height_banner=0x7f050029;
	}


	
	
	//各种颜色的定义
	public static final class color {
		public static final int red =0x7f040045;
		public static final int gray =0x7f040010;
		public static final int yellow =0x7f04005b;
		public static final int blue =0x7f040004;
		public static final int black =0x7f040003;
		public static final int azure =0x7f040001;
		public static final int white =0x7f04005a;
		public static final int transparent =0x7f040056;
		public static final int transparent_half_black =0x7f040057;//半透明黑色
		public static final int transparent_half_white =0x7f040058;//半透明白色
		public static final int gstar_bg_color_white =0x7f040027;
		public static final int gstar_bg_color_toolbar_bottom=0x7f040024;//下排默认背景色
		public static final int gstar_bg_color_toolbar_top = 0x7f040025;//上排默认背景色
		public static final int gstar_bg_color_toolbar_top_black = 0x7f040026;//上排新背景的背景色
	    public static final int gstar_bg_color_orange= 0x7f040020;
	    public static final int gstar_bg_color_orange_down= 0x7f040021;
	    public static final int gstar_bg_color_black = 0x7f040015;
	    public static final int gstar_bg_color_black_divider = 0x7f040016;
	    public static final int gstar_bg_color_black_small = 0x7f040017;
	    public static final int gstar_bg_color_blue= 0x7f040018;
	    public static final int gstar_bg_color_blue1= 0x7f040019;
	    public static final int gstar_bg_color_blue1_down=  0x7f04001a;
	    public static final int gstar_bg_color_blue_down =  0x7f04001b;
	    public static final int gstar_bg_color_blue_down_measure =  0x7f04001c;
	    public static final int gstar_bg_color_page_main = 0x7f040022;
        public static final int gstar_bg_color_panel_tips = 0x7f040023;
        public static final int gstar_bg_color_export =0x7f04001d;
	    
	    public static final int gstar_color_dialog_nor =  0x7f040029;
	    public static final int gstar_color_dialog_down = 0x7f040028;
	    
	    public static final int gstar_text_color_white_nor =  0x7f040038;
	    public static final int gstar_text_color_white_down =  0x7f040037;
	    public static final int gstar_text_color_white = 0x7f040036;
	    
	    public static final int gstar_text_color_blue= 0x7f040032;
	    public static final int gstar_text_color_blue_down= 0x7f040033;
	    public static final int gstar_text_color_blue_nor= 0x7f040034;
	    
	    public static final int gstar_text_color_yellow = 0x7f040039;
		public static final int gstar_text_color_gray = 0x7f040035;
		public static final int gstar_text_color_black = 0x7f04002a;
		public static final int gstar_text_color_black_hint= 0x7f04002d;
		public static final int gstar_text_color_black_nor = 0x7f04002f;
		public static final int gstar_text_color_black_down = 0x7f04002c;
		
		public static final int gstar_text_color_black_invalid = 0x7f04002e;//无效字体颜色
		
		public static final int gstar_text_color_black_title = 0x7f040031;
		public static final int gstar_text_color_black_content = 0x7f04002b;
		public static final int gstar_text_color_black_subhead = 0x7f040030;
		
		public static final int gstar_bg_color_gray = 0x7f04001e;
		public static final int gstar_bg_color_gray2 = 0x7f04001f;
		
	    public static final int zxing_contents_text=0x7f04005c;
	    public static final int zxing_result_text=0x7f040060;
	    public static final int zxing_status_text=0x7f040061;
	    public static final int zxing_viewfinder_frame=0x7f040062;
	    public static final int zxing_viewfinder_laser=0x7f040063;
		public static final int zxing_encode_view=0x7f04005d;
		public static final int zxing_result_minor_text=0x7f04005e;
		public static final int zxing_result_points=0x7f04005f;
		public static final int button_color_nor = 0x7f040006;
		public static final int button_color_down = 0x7f040005;
		
		public static final int textview_color_nor = 0x7f040055;
		public static final int textview_color_down = 0x7f040054;
		
		public static final int text_color_yellow_nor = 0x7f040053;
		public static final int text_color_gray_nor = 0x7f040051;
		public static final int text_color_gray_down = 0x7f040050;
		
		public static final int gold = 0x7f04000e;
		public static final int keyboard_color_nor = 0x7f04003b;
		public static final int keyboard_color_down = 0x7f04003a;
		public static final int color_radiobutton = 0x7f040008;
                
        public static final int color_button_public = 0x7f040007;        
        public static final int color_textview_public = 0x7f04000a;       
        public static final int color_textview_tab = 0x7f04000b;        
        public static final int color_textview_gray2yellow = 0x7f040009;       
        public static final int new_input_panel_textview = 0x7f040042;
        public static final int new_input_panel_edittext = 0x7f040041;
    
        
		public static final int graydark = 0x7f040011;
		public static final int graylight = 0x7f040012;
   		
		
		public static final int selector_text_white2black= 0x7f04004d;
		public static final int selector_text_white2blue= 0x7f04004e;
		
		
		public static final int selector_text_black2white= 0x7f040047;
		public static final int selector_text_black2blue= 0x7f040046;
		
		public static final int selector_text_blue2white= 0x7f040049;
		public static final int selector_text_blue2black= 0x7f040048;
		
		
		
		public static final int selector_text_gray2blue= 0x7f04004b;
		
		public static final int selector_text_half2blue= 0x7f04004c;
		
		
        public static final int selector_text_cad_input_panel_key= 0x7f04004a;
	    
	    
		public static final int aqua= 0x7f040000;
		public static final int orange= 0x7f040043;
		public static final int goldyellow= 0x7f04000f;
		public static final int darkgoldyellow= 0x7f04000d;
		public static final int lightgoldyellow= 0x7f04003e;
		public static final int lightyellow= 0x7f04003f;
		public static final int silver= 0x7f04004f;
		public static final int lightblue= 0x7f04003d;
		public static final int turquoise= 0x7f040059;
		public static final int bisque= 0x7f040002;
		public static final int greenyellow= 0x7f040014;
		public static final int lawngreen= 0x7f04003c;
		public static final int purple= 0x7f040044;
		public static final int green = 0x7f040013;
		public static final int limegreen = 0x7f040040;
		public static final int cyan = 0x7f04000c;
		
		
		public static final int text_color_hint = 0x7f040052;
	}
	
	//各种属性的定义
	public static final class attr {
		public static final int layout_widthPrecent=0x7f030012;
		public static final int layout_heightPrecent=0x7f030011;
		
		public static final int orientation = 0x7f030014;
		public static final int demoWidth = 0x7f030008;
		public static final int demoHeight = 0x7f030007;
		public static final int handle = 0x7f030009;
		public static final int content = 0x7f030005;
		public static final int animateOnClick = 0x7f030001;
		public static final int bottomOffset = 0x7f030004;
		public static final int topOffset = 0x7f030028;
		public static final int allowSingleTap = 0x7f030000;
		

		 public static final int switch_button = 0x7f03001f;
		 public static final int switch_on  = 0x7f030020;
		 public static final int switch_bg_on   = 0x7f03001e;
		 public static final int switch_bg_off = 0x7f03001d;


		 public static final int roundColor = 0x7f030015;
		  public static final int roundProgressColor = 0x7f030018;
		  public static final int roundWidth = 0x7f030019;
		  public static final int textSize = 0x7f030023;
		  public static final int textColor = 0x7f030021;
		  public static final int max = 0x7f030013;
		  public static final int textIsDisplayable = 0x7f030022;
		  public static final int style = 0x7f03001c;
		  
		    public static final int roundImageHeight = 0x7f030016;
	        public static final int roundImageWidth = 0x7f030017;
	        
	        public static final int standard = 0x7f03001b;
	        
	        public static final int title_height=0x7f030025;
	        public static final int title_background=0x7f030024;
	        public static final int title_textcolor=0x7f030026;
	        public static final int title_textsize=0x7f030027;
	        
	        public static final int indicator_height = 0x7f03000d;  
	        public static final int indicator_width = 0x7f03000f;  
	        public static final int indicator_margin = 0x7f03000e;  
	        public static final int indicator_drawable_selected = 0x7f03000b;  
	        public static final int indicator_drawable_unselected = 0x7f03000c;  
	        public static final int image_scale_type = 0x7f03000a;  
	        public static final int scroll_time = 0x7f03001a;  
	        public static final int is_auto_play = 0x7f030010;  
	        public static final int banner_layout = 0x7f030003;  
	        public static final int delay_time = 0x7f030006;  
	        public static final int banner_default_image = 0x7f030002;
	}
	
	//一些数组
	public static final class array {
		public static final int smssdk_country_group_b=0x7f020002;
        public static final int smssdk_country_group_a=0x7f020001;
        public static final int smssdk_country_group_d=0x7f020004;
        public static final int smssdk_country_group_c=0x7f020003;
        public static final int smssdk_country_group_f=0x7f020006;
        public static final int smssdk_country_group_e=0x7f020005;
        public static final int smssdk_country_group_h=0x7f020008;
        public static final int smssdk_country_group_g=0x7f020007;
        public static final int smssdk_country_group_j=0x7f02000a;
        public static final int smssdk_country_group_i=0x7f020009;
        public static final int smssdk_country_group_l=0x7f02000c;
        public static final int smssdk_country_group_k=0x7f02000b;
        public static final int smssdk_country_group_n=0x7f02000e;
        public static final int smssdk_country_group_m=0x7f02000d;
        public static final int smssdk_country_group_p=0x7f020010;
        public static final int smssdk_country_group_o=0x7f02000f;
        public static final int smssdk_country_group_r=0x7f020012;
        public static final int smssdk_country_group_q=0x7f020011;
        public static final int smssdk_country_group_t=0x7f020014;
        public static final int smssdk_country_group_s=0x7f020013;
        public static final int smssdk_country_group_v=0x7f020016;
        public static final int smssdk_country_group_u=0x7f020015;
        public static final int smssdk_country_group_x=0x7f020018;
        public static final int smssdk_country_group_w=0x7f020017;
        public static final int smssdk_country_group_z=0x7f02001a;
        public static final int smssdk_country_group_y=0x7f020019;
        public static final int data1=0x7f020000;
	}
	
	//动画的定义
	public static final class anim {
		 public static final int back_lefttoright=0x7f010000;
		  public static final int button_click=0x7f010002;
		  public static final int cycle_7=0x7f010003;
		  
			public static final int in_from_right = 0x7f010005;
			public static final int out_to_left = 0x7f010006;
			
			public static final int push_right_in = 0x7f01000d;
			public static final int push_right_out = 0x7f01000e;
			
			public static final int push_left_in = 0x7f01000b;
			public static final int push_left_out = 0x7f01000c;
			
			public static final int push_up_in = 0x7f010011;
			public static final int push_up_out = 0x7f010012;
			
			public static final int push_down_in = 0x7f010009;
			public static final int push_down_out = 0x7f01000a;
			
			public static final int push_bottom_2_top_enter = 0x7f010007;
			public static final int push_bottom_2_top_exit = 0x7f010008;
			
			public static final int push_top_2_bottom_enter = 0x7f01000f;
			public static final int push_top_2_bottom_exit = 0x7f010010;
			
			public static final int shake = 0x7f010015;
			public static final int toright = 0x7f010016;
			
		    public static final int umeng_fb_slide_in_from_right = 0x7f010018;
		    public static final int umeng_fb_slide_out_from_right = 0x7f01001a;
		    public static final int umeng_fb_slide_in_from_left = 0x7f010017;
		    public static final int umeng_fb_slide_out_from_left = 0x7f010019;
		    
		    public static final int shadow_exit = 0x7f010014;
		    public static final int shadow_enter = 0x7f010013;
		    
		    public static final int guaid_addclass = 0x7f010004;
		    
		    public static final int banner_scale_with_alpha = 0x7f010001;//banner过渡效果
	}
}
