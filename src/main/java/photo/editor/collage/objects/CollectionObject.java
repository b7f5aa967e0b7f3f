/*
 * Parses a titled group of app ads. The apps array is walked entry by entry, and each entry is
 * turned back into a string and handed to AppAdObject. A missing title gives an empty string, and
 * a missing apps key gives an empty list.
 */
package photo.editor.collage.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of adsCollection: a named group of app ads.
 */
public class CollectionObject {
    private String title;
    private ArrayList<AppAdObject> apps;

    public CollectionObject() {
        init();
    }

    private void init() {
        title = "";
        // A new list on each init, so a reload replaces the previous apps instead of appending to
        // them.
        apps = new ArrayList<>();
    }

    public void loadDataFromJson(String strJson) throws Exception {
        init();

        // Unparseable input throws here, after init has already emptied the title and the list.
        JSONObject jsonObject = new JSONObject(strJson);

        try {
            title = jsonObject.getString("title");
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("apps");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Per-entry try: a bad entry is skipped and the others are still added.
                try {
                    AppAdObject appAdObject = new AppAdObject();
                    appAdObject.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                    apps.add(appAdObject);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<AppAdObject> getApps() {
        return apps;
    }
}
