/*
 * Groups the enum of ad-type choices used when reading the online settings.
 */
package photo.editor.collage.utils;

public class Constants {

    public static class PCMOnlineConstants {
        // Unset means an idAds entry names no type, so the top-level type applies.
        public enum AdType {
            Unset, Default, AdMob, FAN, Custom, Banned
        }
    }
}
