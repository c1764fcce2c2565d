package com.obnerio.xlyoutube;

public final class R {
    private R() {}
    public static final class color {
        public static int black=0x7f050021;
        public static int purple_200=0x7f0502d7;
        public static int purple_500=0x7f0502d8;
        public static int purple_700=0x7f0502d9;
        public static int teal_200=0x7f0502e6;
        public static int teal_700=0x7f0502e7;
        public static int white=0x7f0502ea;
        private color() {}
    }
    public static final class drawable {
        public static int ic_fullscreen=0x7f07008a;
        public static int ic_launcher_background=0x7f07008c;
        public static int ic_launcher_foreground=0x7f07008d;
        public static int ic_pause=0x7f070093;
        public static int ic_play_arrow=0x7f070094;
        public static int search_input_bg=0x7f0700df;
        private drawable() {}
    }
    public static final class id {
        public static int action_search=0x7f080043;
        public static int bottomNavigation=0x7f08005f;
        public static int buttonBack=0x7f080064;
        public static int buttonOpenYouTube=0x7f080065;
        public static int buttonSearch=0x7f080067;
        public static int controlsLayout=0x7f080086;
        public static int editTextSearch=0x7f0800b1;
        public static int fullscreenContainer=0x7f0800cc;
        public static int imageViewThumbnail=0x7f0800e3;
        public static int progressBar=0x7f08015d;
        public static int progressBarLoading=0x7f08015e;
        public static int recyclerViewVideos=0x7f080164;
        public static int textNoVideos=0x7f0801c8;
        public static int textVideoTitle=0x7f0801cd;
        public static int textViewChannel=0x7f0801ce;
        public static int textViewDescription=0x7f0801cf;
        public static int textViewTitle=0x7f0801d0;
        public static int videoChannel=0x7f0801f0;
        public static int videoThumbnail=0x7f0801f1;
        public static int videoTitle=0x7f0801f2;
        public static int videoViews=0x7f0801f3;
        public static int webViewPlayer=0x7f0801fc;
        private id() {}
    }
    public static final class layout {
        public static int activity_main=0x7f0b001c;
        public static int activity_player=0x7f0b001d;
        public static int activity_player_fullscreen=0x7f0b001e;
        public static int bottom_nav=0x7f0b001f;
        public static int item_video=0x7f0b0030;
        public static int video_item=0x7f0b006e;
        private layout() {}
    }
    public static final class menu {
        public static int menu_main=0x7f0d0000;
        private menu() {}
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0e0000;
        public static int ic_launcher_round=0x7f0e0001;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name=0x7f10001c;
        public static int title_activity_video_player_activity_kt=0x7f1000a0;
        public static int title_activity_video_player_xml=0x7f10009f;
        private string() {}
    }
    public static final class style {
        public static int AppTheme=0x7f110009;
        public static int FullscreenTheme=0x7f11011d;
        public static int PlayerTheme=0x7f110140;
        private style() {}
    }
    public static final class xml {
        public static int backup_rules=0x7f130000;
        public static int data_extraction_rules=0x7f130001;
        private xml() {}
    }
}
