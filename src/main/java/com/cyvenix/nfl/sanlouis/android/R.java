package com.cyvenix.nfl.sanlouis.android;

public final class R {
    public static final class attr {
        public static final int campaignId=0x7f010001;
        public static final int refreshInterval=0x7f010002;
        public static final int testMode=0x7f010000;
    }
    public static final class color {
        public static final int black=0x7f050000;
        public static final int boxbg=0x7f050002;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int aboutus=0x7f020000;
        public static final int background=0x7f020001;
        public static final int black_line_318x1=0x7f020002;
        public static final int brownbg=0x7f020003;
        public static final int button=0x7f020004;
        public static final int buttonselected=0x7f020005;
        public static final int buy=0x7f020006;
        public static final int contactusimage=0x7f020007;
        public static final int email=0x7f020008;
        public static final int followtwitter=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int listbg=0x7f02000b;
        public static final int mob4=0x7f02000c;
        public static final int mob4image=0x7f02000d;
        public static final int mobtext=0x7f02000e;
        public static final int similarapp=0x7f02000f;
        public static final int sms=0x7f020010;
        public static final int splashscreen=0x7f020011;
        public static final int twittertext=0x7f020012;
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f070003;
        public static final int ScrollView01=0x7f07000a;
        public static final int about=0x7f070008;
        public static final int ad=0x7f070002;
        public static final int company=0x7f070001;
        public static final int innerwebview=0x7f07000b;
        public static final int news=0x7f070006;
        public static final int progressBar=0x7f070009;
        public static final int ranking=0x7f070005;
        public static final int schedule=0x7f070004;
        public static final int score=0x7f070007;
        public static final int twitter=0x7f070000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int home=0x7f030001;
        public static final int list=0x7f030002;
        public static final int main=0x7f030003;
        public static final int webview=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int twitterurl=0x7f040002;
        public static final int weburl=0x7f040003;
    }
    public static final class styleable {
        public static final int com_android_adhubs_AdHubs_campaignId=1;
        public static final int com_android_adhubs_AdHubs_refreshInterval=2;
        public static final int com_android_adhubs_AdHubs_testMode=0;
        public static final int[] com_android_adhubs_AdHubs={ 0x7f010000, 0x7f010001, 0x7f010002 };
    }
}
