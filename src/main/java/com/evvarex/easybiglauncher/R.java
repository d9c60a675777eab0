package com.evvarex.easybiglauncher;

public final class R {
    private R() {}

    public static final class anim {
        public static final int enteranim = 0x7f01001c;
        public static final int outanim = 0x7f01002d;

        private anim() {}
    }

    public static final class array {
        public static final int reply_entries = 0x7f030000;
        public static final int reply_values = 0x7f030001;

        private array() {}
    }

    public static final class attr {
        public static final int strokeColor = 0x7f010442;
        public static final int strokeWidth = 0x7f010443;

        private attr() {}
    }

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int ic_launcher_background = 0x7f06005e;
        public static final int purple_200 = 0x7f0602f6;
        public static final int purple_500 = 0x7f0602f7;
        public static final int purple_700 = 0x7f0602f8;
        public static final int teal_200 = 0x7f060305;
        public static final int teal_700 = 0x7f060306;
        public static final int white = 0x7f060309;

        private color() {}
    }

    public static final class dimen {
        public static final int list_item_spacing = 0x7f07009d;
        public static final int list_item_spacing_half = 0x7f07009e;

        private dimen() {}
    }

    public static final class drawable {
        public static final int apps = 0x7f080078;
        public static final int border = 0x7f08007b;
        public static final int contactavatar = 0x7f080084;
        public static final int defaultcontact = 0x7f080085;
        public static final int homeshape = 0x7f08008b;
        public static final int ic_launcher_background = 0x7f080091;
        public static final int ic_launcher_foreground = 0x7f080092;
        public static final int layer_progress_bg_green = 0x7f08009b;
        public static final int layer_progress_bg_red = 0x7f08009c;
        public static final int rounded_border = 0x7f0800e5;
        public static final int rounded_border2 = 0x7f0800e6;
        public static final int search_stock_icon = 0x7f0800e7;
        public static final int searchicon = 0x7f0800e8;
        public static final int selector = 0x7f0800e9;

        private drawable() {}
    }

    public static final class id {
        public static final int addtohome = 0x7f090048;
        public static final int agreebtn = 0x7f090049;
        public static final int allappsbgcolor = 0x7f09004e;
        public static final int allappsbutton = 0x7f09004f;
        public static final int appallbgcolor = 0x7f090055;
        public static final int applayout = 0x7f090056;
        public static final int appname = 0x7f090057;
        public static final int appnumber = 0x7f090058;
        public static final int appslayout = 0x7f090059;
        public static final int appslistview = 0x7f09005a;
        public static final int backbtn = 0x7f090062;
        public static final int cancelbtn = 0x7f090074;
        public static final int clockbgcolor = 0x7f090085;
        public static final int close = 0x7f090087;
        public static final int colocklayout = 0x7f09008a;
        public static final int contactlistview = 0x7f090091;
        public static final int contactname = 0x7f090092;
        public static final int contactnameimge = 0x7f090093;
        public static final int daytext = 0x7f0900a2;
        public static final int energystate = 0x7f0900ca;
        public static final int fab = 0x7f0900d0;
        public static final int homeappbg = 0x7f0900f1;
        public static final int homeappicon = 0x7f0900f2;
        public static final int homeapplabel = 0x7f0900f3;
        public static final int homelistview = 0x7f0900f4;
        public static final int hometablayout = 0x7f0900f5;
        public static final int homeviewpage2 = 0x7f0900f6;
        public static final int icon = 0x7f0900f9;
        public static final int imageView = 0x7f090100;
        public static final int infotext = 0x7f090105;
        public static final int jumpmain = 0x7f09010c;
        public static final int linearLayout = 0x7f090115;
        public static final int main = 0x7f090119;
        public static final int mainlayout = 0x7f09011a;
        public static final int ndaytext = 0x7f09015e;
        public static final int number = 0x7f09016a;
        public static final int pbtextview = 0x7f090189;
        public static final int popup_edit_text = 0x7f09018d;
        public static final int progressbar = 0x7f090193;
        public static final int ptextView = 0x7f090194;
        public static final int setpack = 0x7f0901ba;
        public static final int settings = 0x7f0901bb;
        public static final int singeappbg = 0x7f0901c3;
        public static final int snackbarly = 0x7f0901c9;
        public static final int tabbgcolor = 0x7f0901e8;
        public static final int textView = 0x7f0901fd;
        public static final int textView2 = 0x7f0901fe;
        public static final int textView21 = 0x7f0901ff;
        public static final int textView22 = 0x7f090200;
        public static final int textView23 = 0x7f090201;
        public static final int textView24 = 0x7f090202;
        public static final int textView26 = 0x7f090203;
        public static final int textView3 = 0x7f090204;
        public static final int timetext = 0x7f09020f;
        public static final int uninstall = 0x7f090221;
        public static final int viewpagebgcolor = 0x7f09022c;
        public static final int weektext = 0x7f09022f;

        private id() {}
    }

    public static final class layout {
        public static final int activity_apps = 0x7f0c001c;
        public static final int activity_main = 0x7f0c001d;
        public static final int activity_privacy = 0x7f0c001e;
        public static final int applayout = 0x7f0c001f;
        public static final int fragment_contact = 0x7f0c0031;
        public static final int fragment_home = 0x7f0c0032;
        public static final int fragment_menu_list_dialog_list_dialog = 0x7f0c0033;
        public static final int fragment_tools = 0x7f0c0034;
        public static final int homeapp = 0x7f0c0035;
        public static final int phonenumberlayout = 0x7f0c0079;
        public static final int popup_window = 0x7f0c007a;
        public static final int settings_activity = 0x7f0c008e;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;

        private mipmap() {}
    }

    public static final class string {
        public static final int addtohome = 0x7f10001b;
        public static final int allappsbgcolor = 0x7f10001c;
        public static final int allapptxt = 0x7f10001d;
        public static final int app_name = 0x7f10001f;
        public static final int appallbgcolor = 0x7f100020;
        public static final int attachment_summary_off = 0x7f100022;
        public static final int attachment_summary_on = 0x7f100023;
        public static final int attachment_title = 0x7f100024;
        public static final int backtext = 0x7f100025;
        public static final int clockbgcolor = 0x7f100030;
        public static final int close = 0x7f100031;
        public static final int colorstyle = 0x7f100032;
        public static final int energy = 0x7f100034;
        public static final int fontcolor = 0x7f10003b;
        public static final int hello_blank_fragment = 0x7f10003c;
        public static final int infotext = 0x7f10003f;
        public static final int mainui = 0x7f100051;
        public static final int messages_header = 0x7f100068;
        public static final int pbtn = 0x7f1000ad;
        public static final int privacytext = 0x7f1000af;
        public static final int removefromhome = 0x7f1000b0;
        public static final int reply_title = 0x7f1000b1;
        public static final int search = 0x7f1000b2;
        public static final int searchnum = 0x7f1000b5;
        public static final int selectbgcolor = 0x7f1000b8;
        public static final int selectbox = 0x7f1000b9;
        public static final int setpack = 0x7f1000ba;
        public static final int signature_title = 0x7f1000bd;
        public static final int singappbg = 0x7f1000be;
        public static final int sync_header = 0x7f1000c1;
        public static final int sync_title = 0x7f1000c2;
        public static final int tabbgcolor = 0x7f1000c3;
        public static final int themeset = 0x7f1000c4;
        public static final int title_activity_settings = 0x7f1000c5;
        public static final int uninstall = 0x7f1000c6;
        public static final int viewpagebgcolor = 0x7f1000c9;
        public static final int 设置图标包 = 0x7f1000ca;

        private string() {}
    }

    public static final class style {
        public static final int TextStyle = 0x7f11022f;
        public static final int Theme_Easybiglauncher = 0x7f11024c;
        public static final int button_style = 0x7f110483;

        private style() {}
    }

    public static final class styleable {
        public static final int StrokeTextView_strokeColor = 0;
        public static final int StrokeTextView_strokeWidth = 1;
        public static final int[] StrokeTextView = { 0x7f010442, 0x7f010443 };

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
        public static final int root_preferences = 0x7f130002;

        private xml() {}
    }
}
