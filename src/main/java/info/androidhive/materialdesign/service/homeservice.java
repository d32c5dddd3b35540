/*
 * Fetches text through JsonParser.parseJSON, reads it as a JSON array and turns each object into a
 * homeinfo in array order. Absent keys keep their defaults, and any JSON error ends the loop
 * early.
 */
package info.androidhive.materialdesign.service;

import info.androidhive.materialdesign.json.JsonParser;
import info.androidhive.materialdesign.model.homeinfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class homeservice {
    public static ArrayList<homeinfo> getAll(String url){
        String result = JsonParser.parseJSON(url);
        ArrayList<homeinfo> items = new ArrayList<homeinfo>();
        JSONObject obj = null;
        JSONArray parent = null;
        try {
            parent = new JSONArray(result);

            for(int i=0;i<parent.length();i++){
                // getJSONObject throws JSONException for a non-object element. That exits the
                // loop, so later elements are skipped.
                obj = parent.getJSONObject(i);
                int id = -1;
                String name = "";
                String description = "";
                String thumimage_file = "";
                // Parsed from text: "5" becomes 5. Without the key, id stays -1. A non-numeric
                // value throws NumberFormatException past the catch.
                if(obj.has("itable_id"))
                    id = Integer.parseInt(obj.getString("itable_id"));
                if(obj.has("vtitle"))
                    name = obj.getString("vtitle");
                if(obj.has("ltdescription"))
                    description = obj.getString("ltdescription");
                if(obj.has("thumimage_file"))
                    thumimage_file = obj.getString("thumimage_file");
                // The key "vtitle" feeds the name argument and "ltdescription" feeds the
                // description argument.
                homeinfo item = new homeinfo(id,name,description,thumimage_file);
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns an empty list when the text is not a JSON array, and a partial list when a JSON
        // error came midway.
        return items;
    }
}
