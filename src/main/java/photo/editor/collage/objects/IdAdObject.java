/*
 * Parses one app's ad configuration: a package name, seven ad unit IDs, three placement types and
 * an editor-banner mode. Each key is read in its own try, so a missing or unrecognised value
 * leaves only that field at its unset marker. The setters let a caller replace unset fields after
 * parsing. The tests show PCMOnlineObject handing out such an object with BuildConfig IDs and
 * top-level values filled in.
 */
package photo.editor.collage.objects;

import org.json.JSONObject;

import photo.editor.collage.utils.Constants;

/**
 * One entry of idAds: the ad setup of one app. Whatever an entry leaves out stays unset (IDs null,
 * types Unset, showEditorBanner -1), and PCMOnlineObject fills it in.
 */
public class IdAdObject {
    /**
     * Empty when the entry has none; the ID fields below use null instead.
     */
    private String packageName;
    /**
     * Ad unit IDs. Null marks a key the entry left out, which keeps it distinct from a key that is
     * present with an empty string.
     */
    private String bannerAdMob;
    private String interstitialAdMob;
    private String rewardedVideoAdMob;
    private String nativeAdMob;
    private String bannerFAN;
    private String interstitialFAN;
    private String nativeFAN;
    /**
     * Unset when the key is missing or its value names no known type.
     */
    private Constants.PCMOnlineConstants.AdType whatsNewAdType;
    private Constants.PCMOnlineConstants.AdType homePageAdType;
    private Constants.PCMOnlineConstants.AdType mainAdType;
    /**
     * -1 when absent or invalid; otherwise 0, 1 or 2, as parsed below.
     */
    private int showEditorBanner;

    public IdAdObject() {
        init();
    }

    private void init() {
        packageName = "";
        bannerAdMob = null;
        interstitialAdMob = null;
        rewardedVideoAdMob = null;
        nativeAdMob = null;
        bannerFAN = null;
        interstitialFAN = null;
        nativeFAN = null;
        whatsNewAdType = Constants.PCMOnlineConstants.AdType.Unset;
        homePageAdType = Constants.PCMOnlineConstants.AdType.Unset;
        mainAdType = Constants.PCMOnlineConstants.AdType.Unset;
        showEditorBanner = -1;
    }

    public void loadDataFromJson(String strJson) throws Exception {
        // Reset first so a reload never carries a field over from earlier JSON.
        init();

        // Invalid JSON throws to the caller after the reset, so every field is left at its unset
        // marker.
        JSONObject jsonObject = new JSONObject(strJson);

        try {
            packageName = jsonObject.getString("packageName");
        } catch (Exception e) {
        }

        try {
            bannerAdMob = jsonObject.getString("bannerAdMob");
        } catch (Exception e) {
        }

        try {
            interstitialAdMob = jsonObject.getString("interstitialAdMob");
        } catch (Exception e) {
        }

        try {
            rewardedVideoAdMob = jsonObject.getString("rewardedVideoAdMob");
        } catch (Exception e) {
        }

        try {
            nativeAdMob = jsonObject.getString("nativeAdMob");
        } catch (Exception e) {
        }

        try {
            bannerFAN = jsonObject.getString("bannerFAN");
        } catch (Exception e) {
        }

        try {
            interstitialFAN = jsonObject.getString("interstitialFAN");
        } catch (Exception e) {
        }

        try {
            nativeFAN = jsonObject.getString("nativeFAN");
        } catch (Exception e) {
        }

        try {
            // A missing key makes getString throw, so the type stays Unset. A present key can
            // still map to Unset through toAdType.
            whatsNewAdType = toAdType(jsonObject.getString("whatsNewAdType"));
        } catch (Exception e) {
        }

        try {
            homePageAdType = toAdType(jsonObject.getString("homePageAdType"));
        } catch (Exception e) {
        }

        try {
            mainAdType = toAdType(jsonObject.getString("mainAdType"));
        } catch (Exception e) {
        }

        try {
            String strValue = jsonObject.getString("showEditorBanner");
            // Only the exact strings "0", "1" and "2" are accepted; anything else keeps -1.
            if (strValue.equals("0") || strValue.equals("1") || strValue.equals("2")) {
                // The check above means parseInt cannot fail here. For example, "2" gives 2, while
                // " 2" or "02" keep -1.
                showEditorBanner = Integer.parseInt(strValue);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The same matching as PCMOnlineObject: case-insensitive substring, tested in this order; a
     * value naming none of them stays Unset.
     */
    private static Constants.PCMOnlineConstants.AdType toAdType(String strValue) {
        // Examples: "AdMob_v2" contains "admob" and gives AdMob. "custom fan" contains both "fan"
        // and "custom", and fan is tested first, so it gives FAN. "Banned" matches no word and
        // gives Unset, so parsing here never yields Banned.
        if (strValue.toLowerCase().contains("default")) {
            return Constants.PCMOnlineConstants.AdType.Default;
        } else if (strValue.toLowerCase().contains("admob")) {
            return Constants.PCMOnlineConstants.AdType.AdMob;
        } else if (strValue.toLowerCase().contains("fan")) {
            return Constants.PCMOnlineConstants.AdType.FAN;
        } else if (strValue.toLowerCase().contains("custom")) {
            return Constants.PCMOnlineConstants.AdType.Custom;
        }
        return Constants.PCMOnlineConstants.AdType.Unset;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public void setBannerAdMob(String bannerAdMob) {
        this.bannerAdMob = bannerAdMob;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public void setInterstitialAdMob(String interstitialAdMob) {
        this.interstitialAdMob = interstitialAdMob;
    }

    public String getRewardedVideoAdMob() {
        return rewardedVideoAdMob;
    }

    public void setRewardedVideoAdMob(String rewardedVideoAdMob) {
        this.rewardedVideoAdMob = rewardedVideoAdMob;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public void setNativeAdMob(String nativeAdMob) {
        this.nativeAdMob = nativeAdMob;
    }

    public String getBannerFAN() {
        return bannerFAN;
    }

    public void setBannerFAN(String bannerFAN) {
        this.bannerFAN = bannerFAN;
    }

    public String getInterstitialFAN() {
        return interstitialFAN;
    }

    public void setInterstitialFAN(String interstitialFAN) {
        this.interstitialFAN = interstitialFAN;
    }

    public String getNativeFAN() {
        return nativeFAN;
    }

    public void setNativeFAN(String nativeFAN) {
        this.nativeFAN = nativeFAN;
    }

    public Constants.PCMOnlineConstants.AdType getWhatsNewAdType() {
        return whatsNewAdType;
    }

    public void setWhatsNewAdType(Constants.PCMOnlineConstants.AdType whatsNewAdType) {
        this.whatsNewAdType = whatsNewAdType;
    }

    public Constants.PCMOnlineConstants.AdType getHomePageAdType() {
        return homePageAdType;
    }

    public void setHomePageAdType(Constants.PCMOnlineConstants.AdType homePageAdType) {
        this.homePageAdType = homePageAdType;
    }

    public Constants.PCMOnlineConstants.AdType getMainAdType() {
        return mainAdType;
    }

    public void setMainAdType(Constants.PCMOnlineConstants.AdType mainAdType) {
        this.mainAdType = mainAdType;
    }

    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    public void setShowEditorBanner(int showEditorBanner) {
        this.showEditorBanner = showEditorBanner;
    }
}
