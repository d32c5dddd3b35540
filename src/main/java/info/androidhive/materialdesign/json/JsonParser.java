package info.androidhive.materialdesign.json;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL over HTTP and returns its body as text. A failed request returns "", which the
 * services' JSONArray turns into a JSONException and so an empty list.
 */
public class JsonParser {
    public static String parseJSON(String url) {
        StringBuilder body = new StringBuilder();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line).append('\n');
                }
                reader.close();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("JsonParser", "request failed: " + url, e);
            return "";
        }
        return body.toString();
    }
}
