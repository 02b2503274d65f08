package com.zenmetor.app;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int app_name_anim=2130837516;

    public static final int border_anim=2130837517;

    public static final int constant_rotate=2130837530;

    public static final int fade_in=2130837535;

    public static final int fade_out=2130837536;

    public static final int light_wobble=2130837538;

    public static final int shrink_and_grow=2130837546;

    public static final int slide_bottom=2130837547;

    public static final int slide_up=2130837548;

    public static final int smile_anim=2130837549;
  }

  public static final class color {
    private color() {}

    public static final int black=2131034145;

    public static final int ic_launcher_background=2131034207;

    public static final int purple_200=2131034303;

    public static final int purple_500=2131034304;

    public static final int purple_700=2131034305;

    public static final int teal_200=2131034319;

    public static final int teal_700=2131034320;

    public static final int white=2131034325;
  }

  public static final class dimen {
    private dimen() {}

    public static final int fab_margin=2131099793;
  }

  public static final class drawable {
    private drawable() {}

    public static final int btn_try_again_background=2131165282;

    public static final int connection_check_dialog_background=2131165283;

    public static final int dialog_background=2131165289;

    public static final int fig_app_name=2131165290;

    public static final int fig_border=2131165291;

    public static final int fig_smile=2131165292;

    public static final int glowing_background=2131165293;

    public static final int ic_diconnected_wifi=2131165295;

    public static final int ic_zenmetor_gray=2131165296;

    public static final int ic_launcher_foreground=2131165298;

    public static final int ic_man_on_the_left=2131165299;

    public static final int ic_man_on_the_right=2131165300;

    public static final int ic_refresh=2131165305;

    public static final int inner_load_square=2131165306;

    public static final int logo=2131165307;

    public static final int logo_background=2131165308;

    public static final int logo_transparent=2131165309;

    public static final int outer_load_square=2131165343;
  }

  public static final class id {
    private id() {}

    public static final int btnAgain=2131230808;

    public static final int btnCheckData=2131230809;

    public static final int btnCheckWifi=2131230810;

    public static final int btnNo=2131230811;

    public static final int btnYes=2131230812;

    public static final int giude_left_vertical=2131230897;

    public static final int giude_right_vertical=2131230898;

    public static final int guide_down_horizontal=2131230905;

    public static final int guide_logo_down_horizontal=2131230906;

    public static final int guide_logo_down_horizontal2=2131230907;

    public static final int guide_logo_down_horizontal3=2131230908;

    public static final int guide_logo_down_horizontal4=2131230909;

    public static final int guide_logo_up_horizontal=2131230910;

    public static final int guide_logo_up_horizontal2=2131230911;

    public static final int guideline10=2131230913;

    public static final int guideline11=2131230914;

    public static final int guideline12=2131230915;

    public static final int guideline13=2131230916;

    public static final int guideline14=2131230917;

    public static final int guideline15=2131230918;

    public static final int guideline2=2131230919;

    public static final int guideline3=2131230920;

    public static final int guideline4=2131230921;

    public static final int guideline43=2131230922;

    public static final int guideline45=2131230923;

    public static final int guideline46=2131230924;

    public static final int guideline47=2131230925;

    public static final int guideline48=2131230926;

    public static final int guideline49=2131230927;

    public static final int guideline5=2131230928;

    public static final int guideline51=2131230929;

    public static final int guideline6=2131230930;

    public static final int guideline7=2131230931;

    public static final int guideline8=2131230932;

    public static final int guideline9=2131230933;

    public static final int imageView=2131230945;

    public static final int imageView18=2131230946;

    public static final int imageView2=2131230947;

    public static final int imageView3=2131230948;

    public static final int imgAppName=2131230949;

    public static final int imgGrayLogo=2131230950;

    public static final int imgLoader=2131230951;

    public static final int imgLogoBorder=2131230952;

    public static final int imgRefresh=2131230953;

    public static final int imgSmile=2131230954;

    public static final int layoutRoot=2131230964;

    public static final int loadingWebView=2131230972;

    public static final int shineLoader=2131231094;

    public static final int textView=2131231152;

    public static final int txtErrorMessage=2131231178;

    public static final int txtMessage=2131231179;

    public static final int webview_main=2131231191;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_error=2131427356;

    public static final int activity_load=2131427357;

    public static final int activity_web=2131427358;

    public static final int dialog_internet_connection_check=2131427375;

    public static final int dialog_yes_no=2131427376;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=2131492864;

    public static final int ic_launcher_round=2131492865;
  }

  public static final class string {
    private string() {}

    public static final int app_name=2131623963;
  }

  public static final class style {
    private style() {}

    public static final int DialogAnimation=2131689703;

    public static final int Theme_Zenmetor=2131689890;

    public static final int Theme_Zenmetor_AppBarOverlay=2131689891;

    public static final int Theme_Zenmetor_NoActionBar=2131689892;

    public static final int Theme_Zenmetor_PopupOverlay=2131689893;
  }
}
