/*
 * Opens NewsDetails for a title that contains an ampersand. It checks that the title is shown, the
 * request escapes it, and the entry's HTML description appears as text with its thumbnail. It also
 * checks that one text view starts a web link and that the back control finishes the screen.
 */
package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import info.androidhive.materialdesign.Fragments.NewsDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewsDetailsTest extends PublisherTest {
    @Test
    public void showsTheTitleItsEntriesAndLinks() throws Exception {
        serve("/app/newsdetails.php", new String[] {"vtitle", "A & B", "ltdescription", "<i>Full</i> story", "thumimage_file", "a.png"});
        serveImage("/document/images/newsthum/a.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetails.class).putExtra("MSG", "A & B");
        NewsDetails details = Robolectric.buildActivity(NewsDetails.class, intent).setup().get();
        assertEquals("A & B", text(details.getWindow().getDecorView(), R.id.title));

        ListView list = details.findViewById(R.id.listViewnews);
        waitForRows(list, 1);
        // The title is form-encoded in the msg query: spaces become plus signs and the ampersand
        // becomes %26, so it does not split the query.
        assertTrue(requests.contains("/app/newsdetails.php?msg=A+%26+B"));
        View first = row(list, 0);
        assertEquals("Full story", text(first, R.id.textView2));
        ImageView image = first.findViewById(R.id.imageView1);
        // Waits for any bitmap drawable, since the thumbnail loads in the background.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        details.findViewById(R.id.textView1).performClick();
        Intent link = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the link's prefix is checked, not the full address.
        assertTrue(link.getDataString().startsWith("http://www.facebook.com/pages/"));
        details.findViewById(R.id.back).performClick();
        assertTrue(details.isFinishing());
    }
}
