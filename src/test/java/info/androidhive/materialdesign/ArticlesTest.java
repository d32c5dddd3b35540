/*
 * Drives the articles and archives sections against served JSON rows and checks what their lists
 * show and what a tap opens. Each test serves rows, opens a drawer position with section, and then
 * waits for rows, since the lists fill from background requests. The last test uses hold to keep
 * back the server's answer until the archives fragment is gone. It then collects uncaught
 * exceptions from any thread.
 */
package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import info.androidhive.materialdesign.Fragments.ArticleDetails;
import info.androidhive.materialdesign.Fragments.NewsDetails;
import info.androidhive.materialdesign.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

/** Articles open ArticleDetails; archives, the same kind of rows, open NewsDetails. */
public class ArticlesTest extends PublisherTest {
    /**
     * One row as alternating field names and values; the description's HTML is expected as plain
     * text in the list, so "<p>Old maps</p>" shows as "Old maps".
     */
    private static final String[] ROW = {"itable_id", "7", "title_file", "Maps", "description_file", "<p>Old maps</p>", "image_file", "m.png"};

    @Test
    public void articlesListAndOpenTheirDetails() throws Exception {
        serve("/app/article.php", ROW);
        // Two copies of the row, so the details list must end up with two entries.
        serve("/app/articledetails.php", ROW, ROW);
        MainActivity activity = section(1);
        ListView list = activity.findViewById(R.id.article_listView);
        waitForRows(list, 1);
        View first = row(list, 0);
        assertEquals("Maps", text(first, R.id.textView1));
        assertEquals("Old maps", text(first, R.id.textView2).trim());
        assertRebindingStartsNoThreads(list);

        click(list, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetails.class.getName(), opened.getComponent().getClassName());
        ArticleDetails details = Robolectric.buildActivity(ArticleDetails.class, opened).setup().get();
        ListView detailList = details.findViewById(R.id.listView1);
        waitForRows(detailList, 2);
        row(detailList, 0);
        assertRebindingStartsNoThreads(detailList);
        // The details request carries the tapped row's title as its msg parameter.
        assertTrue(requests.contains("/app/articledetails.php?msg=Maps"));
    }

    @Test
    public void archivesListAndOpenNewsDetails() throws Exception {
        serve("/app/arch.php", ROW);
        MainActivity activity = section(2);
        ListView list = activity.findViewById(R.id.archlistview);
        waitForRows(list, 1);
        assertEquals("Old maps", text(row(list, 0), R.id.textView2).trim());

        click(list, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetails.class.getName(), opened.getComponent().getClassName());
        // Archives hand the row's title to NewsDetails as the MSG extra.
        assertEquals("Maps", opened.getStringExtra("MSG"));
    }

    @Test
    public void leavingArchivesBeforeTheirRowsArriveDoesNotCrash() throws Exception {
        serve("/app/arch.php", ROW);
        hold = new CompletableFuture<>();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A crash on a background thread would not fail the test by itself, so every uncaught
        // exception is collected here and asserted empty at the end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MainActivity activity = section(2);
            waitFor(() -> requests.contains("/app/arch.php"));
            // Picks the home entry while the archives request is still held open on the server.
            click(activity.findViewById(R.id.drawer_list), 0);
            shadowOf(Looper.getMainLooper()).idle();
            // Releases the held answer only after archives were replaced, and the sleep gives the
            // background work time to deliver into the removed fragment.
            hold.complete(null);
            Thread.sleep(500);
        } finally {
            // Restores the previous handler even when a step fails, so later tests keep default
            // crash handling.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
