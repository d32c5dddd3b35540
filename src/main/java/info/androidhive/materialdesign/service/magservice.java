/*
 * Fetches text through JsonParser.parseJSON, reads it as a JSON array and maps each object to a
 * maginfo in array order. Absent keys keep defaults, and a JSON error stops the loop with the
 * earlier items kept.
 */
package info.androidhive.materialdesign.service;

import info.androidhive.materialdesign.json.JsonParser;
import info.androidhive.materialdesign.model.maginfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class magservice {
    public static List<maginfo> getAll(String url){
        String result = JsonParser.parseJSON(url);
        List<maginfo> items = new ArrayList<maginfo>();
        JSONObject obj = null;
        JSONArray parent = null;
        try {
            parent = new JSONArray(result);

            for(int i=0;i<parent.length();i++){
                obj = parent.getJSONObject(i);
                int id = -1;
                String pdf = "";
                String title = "";
                String image = "";
                // The id is parsed from text, so "9" gives 9. If the key is absent, it stays -1.
                // Non-numeric text throws NumberFormatException outside the catch.
                if(obj.has("itable_id"))
                    id = Integer.parseInt(obj.getString("itable_id"));
                if(obj.has("files_file"))
                    pdf = obj.getString("files_file");
                if(obj.has("title_file"))
                    title = obj.getString("title_file");
                if(obj.has("image_file"))
                    image = obj.getString("image_file");
                // Arguments go in the order id, pdf, title, image, so the "files_file" value comes
                // second.
                maginfo item = new maginfo(id,pdf,title,image);
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Holds every item parsed before any JSONException. It is empty if the text was not a JSON
        // array.
        return items;
    }
}
