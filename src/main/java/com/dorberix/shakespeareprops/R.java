package com.dorberix.shakespeareprops;

public final class R {
	public static final class style {
		public static final int AppTheme=0x7f060000;
	};
	public static final class string {
		public static final int action_settings=0x7f050000;
		public static final int app_name=0x7f050001;
		public static final int hello_world=0x7f050002;
		public static final int html_format=0x7f050003;
	};
	public static final class layout {
		public static final int activity_congratulations=0x7f030000;
		public static final int activity_instructions_1=0x7f030001;
		public static final int activity_instructions_2=0x7f030002;
		public static final int activity_main=0x7f030003;
		public static final int activity_splash=0x7f030004;
	};
	public static final class id {
		public static final int answerWebView=0x7f070019;
		public static final int answerWebViewContainer=0x7f070018;
		public static final int buttonAnswer1=0x7f070012;
		public static final int buttonAnswer2=0x7f070013;
		public static final int buttonAnswer3=0x7f070014;
		public static final int buttonAnswer4=0x7f070015;
		public static final int buttonAnswer5=0x7f070016;
		public static final int buttonAnswer6=0x7f070017;
		public static final int buttonBack=0x7f07001f;
		public static final int buttonNextLevel=0x7f07000f;
		public static final int buttonNextProp=0x7f07001d;
		public static final int buttonPlayAgain=0x7f070006;
		public static final int buttonWeb=0x7f070005;
		public static final int dunceView=0x7f07001b;
		public static final int hintLabel=0x7f07000e;
		public static final int imageButtonBack=0x7f070020;
		public static final int imageButtonNext=0x7f07000a;
		public static final int imageButtonNextLevel=0x7f070021;
		public static final int imageButtonNextProp=0x7f07001e;
		public static final int imageButtonPlayAgain=0x7f070007;
		public static final int imageView=0x7f070009;
		public static final int imageView2=0x7f070000;
		public static final int imageView3=0x7f070001;
		public static final int imageView4=0x7f070008;
		public static final int imageViewPortrait=0x7f07000d;
		public static final int labelItem=0x7f07000c;
		public static final int layoutButtons=0x7f070011;
		public static final int questionImage=0x7f070010;
		public static final int scoreLabel=0x7f07001c;
		public static final int scoreLabelPlaceholder=0x7f07001a;
		public static final int textView=0x7f070002;
		public static final int textView2=0x7f070003;
		public static final int textViewScore=0x7f070004;
		public static final int titleLabel=0x7f07000b;
		public static final int whiteout=0x7f070022;
	};
	public static final class drawable {
		public static final int circle=0x7f020000;
		public static final int congrats1=0x7f020001;
		public static final int congrats2=0x7f020002;
		public static final int dunce=0x7f020003;
		public static final int ic_launcher=0x7f020004;
		public static final int instructions_1=0x7f020005;
		public static final int instructions_2=0x7f020006;
		public static final int neutral=0x7f020007;
		public static final int next_button=0x7f020008;
		public static final int sad=0x7f020009;
		public static final int smiley=0x7f02000a;
		public static final int splash=0x7f02000b;
		public static final int web_hi_res_512=0x7f02000c;
	};
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f040000;
		public static final int activity_vertical_margin=0x7f040001;
	};
	public static final class attr {
	};
}
