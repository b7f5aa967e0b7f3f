package photo.editor.collage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "pcm.face.emoji.photo.editor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "r102FaceEmojiPhotoEditor";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.2.2020";
  public static final boolean ENABLE_MODE_BEAUTY = Boolean.valueOf(true);
  public static final boolean ENABLE_MODE_COLLAGE = Boolean.valueOf(true);
  public static final boolean ENABLE_MODE_CUT = Boolean.valueOf(true);
  public static final boolean ENABLE_MODE_FRAMES = Boolean.valueOf(false);
  public static final boolean ENABLE_MODE_MIRROR = Boolean.valueOf(true);
  public static final boolean ENABLE_MODE_SELFIES = Boolean.valueOf(true);
  public static final String PHOTO_PATH_CUT_PHOTO = "PCM Cut Photo";
  public static final String PCM_ONLINE_URL = "https://notices.example/online.json";
  public static final String ADS_ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";
  public static final String ADS_ADMOB_REWARDED_VIDEO_ID = "YOUR_ADMOB_REWARDED_VIDEO_ID";
  public static final String ADS_ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
  public static final String ADS_ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
  public static final String ADS_FAN_NATIVE_ID = "";
  public static final String ADS_FAN_INTERSTITIAL_ID = "";
  public static final String ADS_FAN_BANNER_ID = "";
}
