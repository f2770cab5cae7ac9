package com.ab;

/**
 * 系统自动生成的Androd应用的资源文件映射表
 */
public final class R {
    public static final class anim {
        public static final int frame=0x7f040001;
    }
    public static final class drawable {
        public static final int loading1=0x7f020076;
        public static final int loading2=0x7f020077;
        public static final int myicon1=0x7f0200ac;
        public static final int myicon2=0x7f0200ad;
        public static final int progress_loading_image_01=0x7f0200bd;
        public static final int progress_loading_image_02=0x7f0200be;

    }
    public static final class id {
        public static final int loadingIv=0x7f0900b5;
        public static final int loadingTv=0x7f0900b6;

    }
    public static final class layout {
        public static final int progress_dialog=0x7f03002d;

    }
}
