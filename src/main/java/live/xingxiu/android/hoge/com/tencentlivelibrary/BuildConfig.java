package live.xingxiu.android.hoge.com.tencentlivelibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "live.xingxiu.android.hoge.com.tencentlivelibrary";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20170807;
  public static final String VERSION_NAME = "1.6";
}
