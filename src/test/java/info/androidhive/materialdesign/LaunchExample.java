package info.androidhive.materialdesign;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import info.androidhive.materialdesign.Fragments.Start;
import info.androidhive.materialdesign.activity.MainActivity;
import info.androidhive.materialdesign.model.homeinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test run: the README's start command runs it against the stand-in server in
 * stubs/. It does the host's part for one launch: starts Start, lets it open MainActivity, and
 * prints what the home screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        PublisherTest.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent opened = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        ListView list = main.findViewById(R.id.listView);
        PublisherTest.waitFor(() -> list.getAdapter().getCount() > 0);
        System.out.println(main.getTitle() + ", home:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            homeinfo news = (homeinfo) list.getAdapter().getItem(i);
            System.out.println("- " + news.getNews());
        }
    }
}
