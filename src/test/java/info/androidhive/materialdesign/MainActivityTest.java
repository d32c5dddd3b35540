/*
 * Walks every drawer entry and checks that the frame then holds that section's fragment from the
 * right fragment manager. The other manager must hold nothing there, and the frame must have a
 * single child view. The visiting order passes through archives and returns to home, so the switch
 * between support and platform fragments is covered in both directions.
 */
package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;

import info.androidhive.materialdesign.Fragments.ArchivesFragment;
import info.androidhive.materialdesign.Fragments.ArticleFragment;
import info.androidhive.materialdesign.Fragments.BooksFragment;
import info.androidhive.materialdesign.Fragments.HomeFragment;
import info.androidhive.materialdesign.Fragments.InterviewFragment;
import info.androidhive.materialdesign.Fragments.MagazineFragment;
import info.androidhive.materialdesign.Fragments.SongsFragment;
import info.androidhive.materialdesign.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends PublisherTest {
    @Test
    public void eachDrawerEntryShowsItsSectionAlone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ListView sections = activity.findViewById(R.id.drawer_list);
        ViewGroup frame = activity.findViewById(R.id.content_frame);
        assertEquals(HomeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());

        Class<?>[] expected = {HomeFragment.class, ArticleFragment.class, ArchivesFragment.class,
                MagazineFragment.class, BooksFragment.class, InterviewFragment.class, SongsFragment.class};
        // Visits 1 to 6 and then 0: the steps from 1 to 2 and from 2 to 3 cross between the two
        // managers, and ending on 0 returns from a support section to home.
        for (int i : new int[] {1, 2, 3, 4, 5, 6, 0}) {
            drawer.openDrawer(Gravity.START);
            click(sections, i);
            // Runs the queued fragment transactions, which commit does not apply at once.
            shadowOf(Looper.getMainLooper()).idle();
            Object shown = i == 2 ? activity.getFragmentManager().findFragmentById(R.id.content_frame)
                    : activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertEquals(expected[i], shown.getClass());
            assertNull(i == 2 ? activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                    : activity.getFragmentManager().findFragmentById(R.id.content_frame));
            // A single child view shows that no view from the previous section's manager was left
            // in the frame.
            assertEquals(1, frame.getChildCount());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }
}
