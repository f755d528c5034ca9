package cn.alvezo.im.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.alvezo.im.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_PRODUCT = "tencentFlavorProduct";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "1.3.7";
  public static final String FLAVOR = "tencent";
  public static final String FLAVOR_PRODUCT_KEY = "flavorProduct";
  public static final String FLAVOR_CHANNEL = "tencent";
  public static final String H5_SOURCE_URL = "http://static.example:7777/";
  public static final String GUILD_AUTHORITY_URL = "http://www.app.example:8180/guild.php/GuildQuery/authorityActivity?id=";
}
