/*
 * Serves twelve news rows and one thumbnail and checks the home list. It must show eleven rows,
 * strip the HTML from descriptions, and replace the loading placeholder with the 80-pixel-wide
 * thumbnail. It also checks that tapping a row opens NewsDetails with that row's title.
 */
package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import info.androidhive.materialdesign.Fragments.NewsDetails;
import info.androidhive.materialdesign.activity.MainActivity;

import org.junit.Test;

public class HomeTest extends PublisherTest {
    @Test
    public void listsAtMostElevenNewsWithThumbnailsAndOpensDetails() throws Exception {
        String[][] news = new String[12][];
        for (int i = 0; i < 12; i++) {
            news[i] = new String[] {"itable_id", "" + i, "vtitle", "News " + i,
                    "ltdescription", "<p>Text <b>" + i + "</b></p>", "thumimage_file", "t" + i + ".png"};
        }
        serve("/app", news);
        serveImage("/document/images/newsthum/t0.png");
        MainActivity activity = section(0);
        ListView list = activity.findViewById(R.id.listView);
        // Twelve rows are served but eleven are expected, so the list must keep at most eleven.
        waitForRows(list, 11);

        View first = row(list, 0);
        ImageView image = first.findViewById(R.id.imageView1);
        // A width of 80 tells the served picture apart from the 64-pixel-wide placeholder.
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 80);
        assertEquals("News 0", text(first, R.id.textView1));
        assertEquals("Text 0", text(first, R.id.textView2).trim());
        assertRebindingStartsNoThreads(list);

        click(list, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("News 1", opened.getStringExtra("MSG"));
    }
}
