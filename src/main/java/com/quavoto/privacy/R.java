package com.quavoto.privacy;

public final class R {
  private R() {
  }

public static final class color {
    private color() {
    }

    public static int dark_blue = 2131034182;
    public static int dialog_title = 2131034221;
  }

public static final class drawable {
    private drawable() {
    }

    public static int native_button_rounded_corners_shape = 2131165814;
    public static int native_flag_rounded_corners_shape = 2131165815;
    public static int nav_back = 2131165816;
    public static int popup_full_bright_emui = 2131165830;
  }

public static final class id {
    private id() {
    }

    public static int agree_text = 2131230789;
    public static int agree_tip = 2131230790;
    public static int base_cancelBtn = 2131231084;
    public static int base_okBtn = 2131231085;
    public static int cancel_btn = 2131231101;
    public static int center_content = 2131231108;
    public static int center_layout = 2131231110;
    public static int nav_back = 2131231980;
    public static int ok_btn = 2131231996;
    public static int pro_webview = 2131232017;
    public static int prompt_check_box = 2131232021;
    public static int title = 2131232147;
    public static int title_parent = 2131232150;
    public static int uniform_dialog_title = 2131232210;
    public static int webview = 2131232227;
  }

public static final class layout {
    private layout() {
    }

    public static int dialog_protocol = 2131427491;
    public static int protocol_base_dialog_bottom = 2131427761;
    public static int protocol_content = 2131427762;
    public static int protocol_dialog_content = 2131427763;
    public static int web_activity_layout = 2131427775;
  }

public static final class string {
    private string() {
    }

    public static int ad_flag = 2131755035;
    public static int app_name = 2131755189;
    public static int cancel = 2131755197;
    public static int copy_right = 2131755202;
    public static int logo_name = 2131755279;
    public static int notip = 2131755376;
    public static int ok = 2131755377;
    public static int protocol_content = 2131755383;
    public static int protocol_title = 2131755384;
  }

public static final class style {
    private style() {
    }

    public static int AppTheme = 2131820554;
    public static int dialog = 2131821688;
  }
}
