package com.example.dishesdifferent;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.dishesdifferent";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "1.8.9";
  public static final String ENTITY = "Entity";
  public static final String FLAG_PAGE = "FlagPage";
  // The system property "base.url" points the app at another server, such as the stub in stubs/server.
  public static final String BASE_URL = System.getProperty("base.url", "https://api.shop.example");
  public static final String BASE_NEWS_URL = "http://news.shop.example";
  public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
