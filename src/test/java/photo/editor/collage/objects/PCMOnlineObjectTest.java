/*
 * Tests PCMOnlineObject.loadDataFromJson against stubs/online.json and inline JSON. The tests
 * cover how the version, ad types and editor-banner mode are derived, and how this app's idAds
 * entry is chosen and filled from BuildConfig and top-level values. They also check that a ban
 * overrides everything and that bad input resets to defaults. Each test starts from a fresh
 * object, so no earlier load leaks in.
 */
package photo.editor.collage.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.collage.BuildConfig;
import photo.editor.collage.utils.Constants.PCMOnlineConstants.AdType;

/** PCMOnlineObject inside the app, which answers the package name that getIdAdObject looks for. */
@RunWith(RobolectricTestRunner.class)
public class PCMOnlineObjectTest {
    private PCMOnlineObject online;
    private String stubJson;

    @Before
    public void setUp() throws Exception {
        online = new PCMOnlineObject();
        // Read relative to the working directory, as the other tests do.
        stubJson = new String(Files.readAllBytes(Paths.get("stubs/online.json")), "UTF-8");
    }

    @Test
    public void parsesWholeDocument() {
        online.loadDataFromJson(stubJson, true);

        assertTrue(online.isLoadPCMOnlineSuccessful());
        assertEquals(7, (int) online.abcPCMVersion);
        assertFalse(online.isBannedApp());
        // "AdMob_v2" only contains a type word; this app's entry leaves the type to the top level.
        assertEquals(AdType.AdMob, online.getWhatsNewAdType());
    }

    @Test
    public void keysStandAloneTypeWordsMatchInOrderAndBadEntriesAreSkipped() {
        // Traced: "seven" is not a number, giving -1. "custom fan" contains fan, which is tested
        // before custom, giving FAN. "none" names no type, and Default is expected. "3" is outside
        // 0 to 2, and mode 1 is expected. The string "bad" is not an object and is skipped, so the
        // next entry still supplies "own".
        online.loadDataFromJson("{\"abcPCMVersion\":\"seven\",\"mainAdType\":\"custom fan\","
                + "\"homePageAdType\":\"none\",\"showEditorBanner\":\"3\",\"idAds\":[\"bad\","
                + "{\"packageName\":\"pcm.face.emoji.photo.editor\",\"bannerAdMob\":\"own\"}]}", true);

        assertEquals(-1, (int) online.abcPCMVersion);
        assertEquals(AdType.FAN, online.getMainAdType());
        assertEquals(AdType.Default, online.getHomePageAdType());
        assertEquals(1, online.getIdAdObject().getShowEditorBanner());
        assertEquals("own", online.getIdAdObject().getBannerAdMob());
    }

    @Test
    public void invalidJsonKeepsFlagAndDefaultsAndDropsTheEntryChosenBefore() {
        // Loading the stub first, with the flag false, sets this app's own banner ID, so the later
        // reset shows.
        online.loadDataFromJson(stubJson, false);
        assertEquals("own-admob-banner", online.getIdAdObject().getBannerAdMob());

        // Unparseable text resets every value to its default, while the flag follows the argument,
        // true here.
        online.loadDataFromJson("not json", true);

        assertTrue(online.isLoadPCMOnlineSuccessful());
        assertEquals(-1, (int) online.abcPCMVersion);
        assertEquals(BuildConfig.ADS_ADMOB_BANNER_ID, online.getIdAdObject().getBannerAdMob());
    }

    @Test
    public void thisAppsEntryFallsBackToBuildConfigAndTopLevel() {
        online.loadDataFromJson(stubJson, true);
        IdAdObject idAdObject = online.getIdAdObject();

        // The expected values mix the entry's own banner ID with BuildConfig IDs for the keys it
        // leaves out.
        assertEquals("own-admob-banner", idAdObject.getBannerAdMob());
        assertEquals(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID, idAdObject.getInterstitialAdMob());
        assertEquals(BuildConfig.ADS_FAN_NATIVE_ID, idAdObject.getNativeFAN());
        assertEquals(AdType.Custom, online.getMainAdType());
        assertEquals(AdType.FAN, online.getHomePageAdType());
        assertEquals(0, idAdObject.getShowEditorBanner());
    }

    @Test
    public void withoutAnEntryForThisAppBuildConfigAndTopLevelApply() {
        // The only entry names another package, so its banner and custom type are ignored. IDs
        // come from BuildConfig, mainAdType and showEditorBanner come from the top level, and the
        // missing whatsNewAdType becomes Default.
        online.loadDataFromJson("{\"mainAdType\":\"fan\",\"showEditorBanner\":\"2\",\"idAds\":[{\"packageName\":\"com.example.other\","
                + "\"bannerAdMob\":\"other-admob-banner\",\"mainAdType\":\"custom\"}]}", true);

        assertEquals(BuildConfig.ADS_ADMOB_BANNER_ID, online.getIdAdObject().getBannerAdMob());
        assertEquals(AdType.FAN, online.getMainAdType());
        assertEquals(AdType.Default, online.getWhatsNewAdType());
        assertEquals(2, online.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void bannedAppOverridesEverything() {
        // Listing this package in adByBanned turns all three types to Banned and the editor mode
        // to 0. This beats both the top-level admob and the entry's fan and "2".
        online.loadDataFromJson("{\"adByBanned\":[\"pcm.face.emoji.photo.editor\"],\"homePageAdType\":\"admob\","
                + "\"idAds\":[{\"packageName\":\"pcm.face.emoji.photo.editor\",\"mainAdType\":\"fan\","
                + "\"showEditorBanner\":\"2\"}]}", true);

        assertTrue(online.isBannedApp());
        assertEquals(AdType.Banned, online.getWhatsNewAdType());
        assertEquals(AdType.Banned, online.getHomePageAdType());
        assertEquals(AdType.Banned, online.getMainAdType());
        assertEquals(0, online.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void givesBackTheMakersAppAds() {
        online.loadDataFromJson(stubJson, true);

        assertEquals("com.example.cutout", online.getWhatsNewAppAdObject().getPackageName());
        assertEquals("Mirror", online.getHomePageAppAdObject().getTitle());
        assertEquals("Collage Maker", online.getAdsCollection().get(0).getApps().get(0).getTitle());

        // The 1 is not an object and is skipped by CollectionObject's per-entry try. The {} loads
        // as an app with empty fields, leaving one app.
        online.loadDataFromJson("{\"adsCollection\":[{\"apps\":[1,{}]}]}", true);
        assertEquals(1, online.getAdsCollection().get(0).getApps().size());
    }
}
