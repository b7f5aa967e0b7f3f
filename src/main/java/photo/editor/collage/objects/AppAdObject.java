/*
 * Holds one advertised app parsed from a JSON object string. Each of the four fields is read in
 * its own try, so a missing key leaves only that field as an empty string.
 */
package photo.editor.collage.objects;

import org.json.JSONObject;

/**
 * One app that the maker advertises, as in the what's-new and home-page ads.
 */
public class AppAdObject {
    private String packageName;
    private String title;
    private String description;
    private String imageUrl;

    public AppAdObject() {
        init();
    }

    private void init() {
        packageName = "";
        title = "";
        description = "";
        imageUrl = "";
    }

    public void loadDataFromJson(String strJson) throws Exception {
        // Resetting first means a reused object keeps nothing from an earlier load.
        init();

        // Invalid JSON throws to the caller here, after the reset, leaving all four fields empty.
        JSONObject jsonObject = new JSONObject(strJson);

        try {
            packageName = jsonObject.getString("packageName");
        } catch (Exception e) {
        }

        try {
            title = jsonObject.getString("title");
        } catch (Exception e) {
        }

        try {
            description = jsonObject.getString("description");
        } catch (Exception e) {
        }

        try {
            imageUrl = jsonObject.getString("imageUrl");
        } catch (Exception e) {
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
