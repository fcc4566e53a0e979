package com.download.library;

public final class R {
    private R(){}

    public static final class string {

        public static final int download_click_open = 2131755113;
        public static final int download_coming_soon_download = 2131755114;
        public static final int download_current_downloaded_length = 2131755115;
        public static final int download_current_downloading_progress = 2131755116;
        public static final int download_download_fail = 2131755117;
        public static final int download_file_download = 2131755118;
        public static final int download_paused = 2131755119;
        public static final int download_tips = 2131755120;
        public static final int download_trickter = 2131755121;


        private string(){}
    }
    public final static class xml {

        public static final int download_files_public = 2131951618;


        private xml(){}
    }


}
