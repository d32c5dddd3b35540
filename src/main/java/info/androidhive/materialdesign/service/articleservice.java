/*
 * Fetches text through JsonParser.parseJSON, reads it as a JSON array of article objects and maps
 * each one to an articleinfo in array order. Absent keys keep defaults, and a JSON error stops the
 * loop and returns what was built so far.
 */
package info.androidhive.materialdesign.service;

import info.androidhive.materialdesign.json.JsonParser;
import info.androidhive.materialdesign.model.articleinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class articleservice {
    public static List<articleinfo> getAll(String url){
        String result = JsonParser.parseJSON(url);
        List<articleinfo> items = new ArrayList<articleinfo>();
        JSONObject obj = null;
        JSONArray parent = null;
        try {
            // Throws JSONException unless the text is a JSON array, in which case the catch leads
            // to an empty list.
            parent = new JSONArray(result);

            for(int i=0;i<parent.length();i++){
                obj = parent.getJSONObject(i);
                int id = -1;
                String title = "";
                String description_file = "";
                String image_file="";
                // The id arrives as text, so "12" becomes 12. A non-numeric value throws
                // NumberFormatException, which this catch does not handle. Without the key, id
                // stays -1.
                if(obj.has("itable_id"))
                    id = Integer.parseInt(obj.getString("itable_id"));
                if(obj.has("title_file"))
                    title = obj.getString("title_file");
                if(obj.has("description_file"))
                    description_file = obj.getString("description_file");
                if(obj.has("image_file"))
                    image_file = obj.getString("image_file");
                articleinfo item = new articleinfo(id,title,description_file,image_file);
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If element 2 is not an object, getJSONObject throws and only elements 0 and 1 are
        // returned.
        return items;
    }
}
