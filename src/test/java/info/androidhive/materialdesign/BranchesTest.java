/*
 * Checks the fallbacks the list screens rest on. An offline device shows a toast and sends no
 * request, a missing or non-JSON answer yields an empty list, and a row without some fields keeps
 * the model's defaults.
 */
package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import info.androidhive.materialdesign.model.interviewinfo;
import info.androidhive.materialdesign.service.homeservice;
import info.androidhive.materialdesign.service.interviewservice;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** What the list screens rest on: no connection, failed or malformed answers, missing fields. */
public class BranchesTest extends PublisherTest {
    @Test
    public void offlineAListShowsTheToastAndFetchesNothing() throws Exception {
        setOnline(false);
        ListView list = section(0).findViewById(R.id.listView);
        // There is no row count to wait for, so a fixed pause gives any background request time to
        // reach the server's log.
        Thread.sleep(300);
        assertEquals("no internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void aFailedRequestOrMalformedJsonGivesAnEmptyList() {
        // Nothing is served at /app yet, so the server answers 404.
        assertTrue(homeservice.getAll("http://publisher.example/app").isEmpty());
        responses.put("/app", "<html>Server error</html>".getBytes());
        assertTrue(homeservice.getAll("http://publisher.example/app").isEmpty());
    }

    @Test
    public void aRowThatLacksAFieldKeepsItsDefault() throws Exception {
        serve("/app/interview.php", new String[] {"title_file", "Only a title"});
        interviewinfo row = interviewservice.getAll("http://publisher.example/app/interview.php").get(0);
        // Without itable_id the id stays -1, and the missing text fields stay empty strings.
        assertEquals(-1, row.getId());
        assertEquals("Only a title", row.getTitle());
        assertEquals("", row.getPdf());
        assertEquals("", row.getImage());
        assertEquals("", row.getDes());
    }
}
