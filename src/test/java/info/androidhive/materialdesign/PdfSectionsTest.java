/*
 * Checks that the magazines, books and interviews sections each list a served row and that tapping
 * it opens the row's PDF with a view intent. A shared helper takes the drawer position, the list's
 * view id, the expected title and the document path under the server's document folder.
 */
package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import info.androidhive.materialdesign.activity.MainActivity;

import org.junit.Test;

/** Magazines, books and interviews list their rows, and a tap opens the row's PDF. */
public class PdfSectionsTest extends PublisherTest {
    private void assertOpensPdf(int section, int listId, String title, String pdf) throws Exception {
        MainActivity activity = section(section);
        ListView list = activity.findViewById(listId);
        waitForRows(list, 1);
        assertEquals(title, text(row(list, 0), R.id.textView1));
        assertRebindingStartsNoThreads(list);
        click(list, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Each section prefixes the file name with its own folder, so nov.pdf becomes
        // magezine-file/nov.pdf.
        assertEquals("http://publisher.example/cms/document/" + pdf, opened.getDataString());
    }

    @Test
    public void magazines() throws Exception {
        serve("/app/mag.php", new String[] {"itable_id", "1", "title_file", "November", "files_file", "nov.pdf", "image_file", "n.png"});
        // Magazine and book titles are expected upper-cased, while the interview title below keeps
        // its case.
        assertOpensPdf(3, R.id.listView1, "NOVEMBER", "magezine-file/nov.pdf");
    }

    @Test
    public void books() throws Exception {
        serve("/app/book.php", new String[] {"itable_id", "2", "title_file", "Poems", "files_file", "poems.pdf", "image_file", "p.png"});
        assertOpensPdf(4, R.id.listViewtest, "POEMS", "books-file/poems.pdf");
    }

    @Test
    public void interviews() throws Exception {
        serve("/app/interview.php", new String[] {"itable_id", "3", "title_file", "The printer",
                "description_file", "<p>Ink</p>", "files_file", "printer.pdf", "image_file", "i.png"});
        assertOpensPdf(5, R.id.interview_listview, "The printer", "interview-file/printer.pdf");
    }
}
