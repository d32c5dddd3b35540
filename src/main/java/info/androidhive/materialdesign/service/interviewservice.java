/*
 * Fetches text through JsonParser.parseJSON, reads it as a JSON array and builds one interviewinfo
 * per object. It keeps array order and uses defaults for absent keys. A JSON error ends the loop
 * and leaves the earlier items in the returned list.
 */
package info.androidhive.materialdesign.service;

import info.androidhive.materialdesign.json.JsonParser;
import info.androidhive.materialdesign.model.interviewinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class interviewservice {
    public static List<interviewinfo> getAll(String url){
        String result = JsonParser.parseJSON(url);
        List<interviewinfo> items = new ArrayList<interviewinfo>();
        JSONObject obj = null;
        JSONArray parent = null;
        try {
            // Throws JSONException when the text is not a JSON array, so the list comes back
            // empty.
            parent = new JSONArray(result);

            for(int i=0;i<parent.length();i++){
                obj = parent.getJSONObject(i);
                int id = -1;
                String description = "";
                String title = "";
                String pdf = "";
                String image = "";
                // Read as text and parsed, so "3" becomes 3. A non-numeric value throws
                // NumberFormatException, which is not caught here. Without the key, id stays -1.
                if(obj.has("itable_id"))
                    id = Integer.parseInt(obj.getString("itable_id"));
                if(obj.has("description_file"))
                    description = obj.getString("description_file");
                if(obj.has("title_file"))
                    title = obj.getString("title_file");
                // The pdf value comes from "files_file" and stays blank when the key is absent.
                if(obj.has("files_file"))
                    pdf = obj.getString("files_file");
                if(obj.has("image_file"))
                    image = obj.getString("image_file");
                // The constructor takes description before title, unlike the order of the
                // articleinfo call.
                interviewinfo item = new interviewinfo(id,description,title,pdf,image);
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
