package com.ads.adscore;

public final class R {

  private R() {}

  public static final class animator {

    public static final int bottom_in = 2130837504;

    public static final int bottom_out = 2130837505;

    public static final int bottom_silent = 2130837506;

    private animator() {}
  }

  public static final class color {

    public static final int progress_color = 2131101157;

    public static final int status_bar_color_bg = 2131101218;

    public static final int toolbar_color_bg = 2131101239;

    public static final int toolbar_title_color = 2131101240;

    private color() {}
  }

  public static final class drawable {

    public static final int ad_custom_progressbar = 2131230813;

    public static final int ad_ic_arrow_back = 2131230814;

    public static final int ad_ic_close = 2131230815;

    private drawable() {}
  }

  public static final class id {

    public static final int iv_back = 2131362731;

    public static final int iv_close = 2131362743;

    public static final int progress = 2131365214;

    public static final int tv_title = 2131365899;

    public static final int web_layout = 2131366058;

    public static final int web_toolbar = 2131366059;

    public static final int web_view = 2131366060;

    private id() {}
  }

  public static final class layout {

    public static final int activity_web = 2131558445;

    private layout() {}
  }

  public static final class mipmap {

    public static final int ad_ic_back = 2131689472;

    private mipmap() {}
  }

  public static final class style {

    public static final int WebViewProgressBar = 2131952383;

    public static final int WebViewTheme = 2131952384;

    private style() {}
  }

  public static final class xml {

    public static final int network_security_config = 2132082691;

    private xml() {}
  }
}
