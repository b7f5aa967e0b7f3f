/*
 * Holds ad settings parsed from an online JSON document and resolves them into one per-app
 * IdAdObject. loadDataFromJson resets every field and then reads each key in its own try block, so
 * a missing or malformed key only leaves that key's default in place. getIdAdObject picks the
 * idAds entry whose package name matches the running app, fills short ad IDs from BuildConfig,
 * falls back to the top-level ad types and banner setting, and applies the banned list; the result
 * is cached until the next load. The three ad-type getters read from that resolved object, not
 * from the top-level fields.
 */
package photo.editor.collage.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.editor.collage.BuildConfig;
import photo.editor.collage.PCMBaseApplication;
import photo.editor.collage.utils.Constants;

public class PCMOnlineObject {
    /**
     * Stays -1 when the key is absent or its value does not parse as an integer.
     */
    public Integer abcPCMVersion;
    /**
     * Package names; a match with the running app forces every ad type to Banned and the banner to
     * 0 in getIdAdObject.
     */
    private ArrayList<String> adByBanned;
    private ArrayList<IdAdObject> idAds;
    private ArrayList<CollectionObject> adsCollection;
    /**
     * Top-level ad type, used only when the resolved per-app entry reports Unset; homePageAdType
     * and mainAdType work the same way.
     */
    private Constants.PCMOnlineConstants.AdType whatsNewAdType;
    private AppAdObject whatsNewAppAdObject;
    private Constants.PCMOnlineConstants.AdType homePageAdType;
    private AppAdObject homePageAppAdObject;
    private Constants.PCMOnlineConstants.AdType mainAdType;
    /**
     * Cached result of getIdAdObject; null means not yet resolved, and init sets it back to null
     * so each load resolves afresh.
     */
    private IdAdObject idAdObject;
    /**
     * Fallback banner setting; only 0, 1 or 2 are taken from JSON, otherwise it stays 1.
     */
    private int showEditorBanner;
    private boolean isLoadPCMOnlineSuccessful;

    public PCMOnlineObject() {
        init();
    }

    /**
     * Called by the constructor and at the start of every load, so no list or setting parsed from
     * a previous document survives.
     */
    private void init() {
        abcPCMVersion = -1;
        adByBanned = new ArrayList<>();
        idAds = new ArrayList<>();
        adsCollection = new ArrayList<>();
        whatsNewAdType = Constants.PCMOnlineConstants.AdType.Default;
        whatsNewAppAdObject = new AppAdObject();
        homePageAdType = Constants.PCMOnlineConstants.AdType.Default;
        homePageAppAdObject = new AppAdObject();
        mainAdType = Constants.PCMOnlineConstants.AdType.Default;
        idAdObject = null;
        showEditorBanner = 1;
    }

    public void loadDataFromJson(String strJson, boolean isPCMOnlineSuccessful) {
        init();

        // Stored before parsing, so the flag is kept even when strJson is not valid JSON and every
        // other field stays at its default.
        isLoadPCMOnlineSuccessful = isPCMOnlineSuccessful;

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(strJson);
        } catch (Exception e) {
            // Unparseable input leaves all values from init.
            return;
        }

        try {
            String strValue = jsonObject.getString("abcPCMVersion");
            abcPCMVersion = Integer.parseInt(strValue);
        } catch (Exception e) {
        }

        try {
            // A missing key or a non-array value throws and is caught here, leaving the list
            // empty.
            JSONArray jsonArray = jsonObject.getJSONArray("adByBanned");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    adByBanned.add(jsonArray.getString(i));
                }
            }
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("idAds");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element has its own try, so a bad entry is skipped while the rest are
                    // kept; three entries with the second malformed give a list of two.
                    try {
                        IdAdObject idAdObject = new IdAdObject();
                        idAdObject.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        idAds.add(idAdObject);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("adsCollection");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        CollectionObject collectionObject = new CollectionObject();
                        // Same per-element skipping as for idAds.
                        collectionObject.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        adsCollection.add(collectionObject);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            String strValue = jsonObject.getString("whatsNewAdType");
            // Case-insensitive substring tests in this order, so "ADMOB" gives AdMob and
            // "admob,default" gives Default; a value matching none keeps Default from init.
            if (strValue.toLowerCase().contains("default")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (strValue.toLowerCase().contains("admob")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (strValue.toLowerCase().contains("fan")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (strValue.toLowerCase().contains("custom")) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }

        try {
            // Parses into the object created in init; a missing key leaves that object as init
            // created it.
            whatsNewAppAdObject.loadDataFromJson(jsonObject.getJSONObject("whatsNewAppAdObject").toString());
        } catch (Exception e) {
        }

        try {
            String strValue = jsonObject.getString("homePageAdType");
            // Same matching rules as whatsNewAdType.
            if (strValue.toLowerCase().contains("default")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (strValue.toLowerCase().contains("admob")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (strValue.toLowerCase().contains("fan")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (strValue.toLowerCase().contains("custom")) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }

        try {
            homePageAppAdObject.loadDataFromJson(jsonObject.getJSONObject("homePageAppAdObject").toString());
        } catch (Exception e) {
        }

        try {
            String strValue = jsonObject.getString("mainAdType");
            // Same matching rules as whatsNewAdType.
            if (strValue.toLowerCase().contains("default")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (strValue.toLowerCase().contains("admob")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (strValue.toLowerCase().contains("fan")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (strValue.toLowerCase().contains("custom")) {
                mainAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }

        try {
            // Exact comparison: "0", "1" or "2" are taken, while anything else, such as "3" or "
            // 1", keeps the default 1.
            String strValue = jsonObject.getString("showEditorBanner");
            if (strValue.equals("0")) {
                showEditorBanner = 0;
            } else if (strValue.equals("1")) {
                showEditorBanner = 1;
            } else if (strValue.equals("2")) {
                showEditorBanner = 2;
            }
        } catch (Exception e) {
        }
    }

    public boolean isLoadPCMOnlineSuccessful() {
        return isLoadPCMOnlineSuccessful;
    }

    /**
     * Returns the resolved per-app value; the top-level field only applies when that entry was
     * Unset.
     */
    public Constants.PCMOnlineConstants.AdType getWhatsNewAdType() {
        return getIdAdObject().getWhatsNewAdType();
    }

    /**
     * Not routed through getIdAdObject; returns the parsed top-level object directly.
     */
    public AppAdObject getWhatsNewAppAdObject() {
        return whatsNewAppAdObject;
    }

    public Constants.PCMOnlineConstants.AdType getHomePageAdType() {
        return getIdAdObject().getHomePageAdType();
    }

    public AppAdObject getHomePageAppAdObject() {
        return homePageAppAdObject;
    }

    public Constants.PCMOnlineConstants.AdType getMainAdType() {
        return getIdAdObject().getMainAdType();
    }

    /**
     * Resolves on the first call after a load and caches the instance until the next load; every
     * adjustment below is made on that shared instance.
     */
    public IdAdObject getIdAdObject() {
        if (idAdObject == null) {
            // The first entry whose package name equals the running app's wins; later duplicates
            // are ignored.
            for (IdAdObject object : idAds) {
                if (object.getPackageName().equals(PCMBaseApplication.getInstance().getPackageName())) {
                    idAdObject = object;
                    break;
                }
            }

            if (idAdObject == null) {
                // With no matching entry, a fresh object is filled by the steps below from
                // BuildConfig and the top-level fields.
                idAdObject = new IdAdObject();
            }

            // Null is tested first so length() is never called on it; an ID shorter than two
            // characters, such as "x", is replaced by the BuildConfig value, and the same rule
            // repeats for each ID below.
            if (idAdObject.getBannerAdMob() == null || idAdObject.getBannerAdMob().length() < 2) {
                idAdObject.setBannerAdMob(BuildConfig.ADS_ADMOB_BANNER_ID);
            }

            if (idAdObject.getInterstitialAdMob() == null || idAdObject.getInterstitialAdMob().length() < 2) {
                idAdObject.setInterstitialAdMob(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID);
            }

            if (idAdObject.getRewardedVideoAdMob() == null || idAdObject.getRewardedVideoAdMob().length() < 2) {
                idAdObject.setRewardedVideoAdMob(BuildConfig.ADS_ADMOB_REWARDED_VIDEO_ID);
            }

            if (idAdObject.getNativeAdMob() == null || idAdObject.getNativeAdMob().length() < 2) {
                idAdObject.setNativeAdMob(BuildConfig.ADS_ADMOB_NATIVE_ID);
            }

            if (idAdObject.getBannerFAN() == null || idAdObject.getBannerFAN().length() < 2) {
                idAdObject.setBannerFAN(BuildConfig.ADS_FAN_BANNER_ID);
            }

            if (idAdObject.getInterstitialFAN() == null || idAdObject.getInterstitialFAN().length() < 2) {
                idAdObject.setInterstitialFAN(BuildConfig.ADS_FAN_INTERSTITIAL_ID);
            }

            if (idAdObject.getNativeFAN() == null || idAdObject.getNativeFAN().length() < 2) {
                idAdObject.setNativeFAN(BuildConfig.ADS_FAN_NATIVE_ID);
            }

            // Per-app types win and only Unset falls back, so an entry set to AdMob keeps AdMob
            // even when the top-level mainAdType is FAN.
            if (idAdObject.getWhatsNewAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setWhatsNewAdType(whatsNewAdType);
            }

            if (idAdObject.getMainAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setMainAdType(mainAdType);
            }

            if (idAdObject.getHomePageAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setHomePageAdType(homePageAdType);
            }

            // A negative value marks the per-app banner setting as absent.
            if (idAdObject.getShowEditorBanner() < 0) {
                idAdObject.setShowEditorBanner(showEditorBanner);
            }

            // Runs last, so a banned package overrides every value set above.
            if (isBannedApp()) {
                idAdObject.setWhatsNewAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setHomePageAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setMainAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setShowEditorBanner(0);
            }
        }

        return idAdObject;
    }

    /**
     * Linear scan against the running app's package name; an empty list means not banned.
     */
    public boolean isBannedApp() {
        for (String packageName : adByBanned) {
            if (packageName.equals(PCMBaseApplication.getInstance().getPackageName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes show here until the next load.
     */
    public ArrayList<CollectionObject> getAdsCollection() {
        return adsCollection;
    }
}
