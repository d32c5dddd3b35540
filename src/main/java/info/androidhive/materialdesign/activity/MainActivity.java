/*
 * Hosts the app's sections in one content frame and picks them from a drawer list filled from a
 * string array resource. showSection maps a drawer position to a fragment. Position 2 goes through
 * the platform fragment manager and every other position through the support one. Each switch
 * first removes whatever the other manager holds in the frame. The drawer toggle drives the home
 * button, and a fresh launch shows position 0, while a recreated activity leaves the restored
 * fragment in place.
 */
package info.androidhive.materialdesign.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import info.androidhive.materialdesign.Fragments.ArchivesFragment;
import info.androidhive.materialdesign.Fragments.ArticleFragment;
import info.androidhive.materialdesign.Fragments.BooksFragment;
import info.androidhive.materialdesign.Fragments.HomeFragment;
import info.androidhive.materialdesign.Fragments.InterviewFragment;
import info.androidhive.materialdesign.Fragments.MagazineFragment;
import info.androidhive.materialdesign.Fragments.SongsFragment;
import info.androidhive.materialdesign.R;

/**
 * Main screen: a navigation drawer of sections over a content frame. Archives is a platform
 * fragment and the others are support fragments, so showing one kind removes the other kind's.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Drawer position of the archives section, the only entry shown through the platform fragment
     * manager.
     */
    private static final int ARCHIVES = 2;
    private DrawerLayout drawer;
    private ListView sections;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        sections = (ListView) findViewById(R.id.drawer_list);
        // The row order of the sections array sets the position numbers that showSection switches
        // on.
        sections.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.sections)));
        sections.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSection(position);
                // Closes the drawer after each pick so the chosen section is visible.
                drawer.closeDrawer(sections);
            }
        });

        toggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the listener is added, so the toggle icon matches the drawer's current open
        // or closed state.
        toggle.syncState();

        if (savedInstanceState == null) {
            showSection(0);
        }
    }

    private void showSection(int position) {
        FragmentManager support = getSupportFragmentManager();
        // Both managers are queried up front, because each branch below must clear the manager it
        // is not about to use.
        Fragment shown = support.findFragmentById(R.id.content_frame);
        android.app.FragmentManager platform = getFragmentManager();
        android.app.Fragment archives = platform.findFragmentById(R.id.content_frame);

        if (position == ARCHIVES) {
            if (shown != null) {
                // A platform replace does not touch a support fragment, so the support fragment is
                // removed first to keep two sections from sharing the frame.
                support.beginTransaction().remove(shown).commit();
            }
            platform.beginTransaction().replace(R.id.content_frame, new ArchivesFragment()).commit();
            return;
        }
        if (archives != null) {
            platform.beginTransaction().remove(archives).commit();
        }
        Fragment fragment;
        switch (position) {
            case 1: fragment = new ArticleFragment(); break;
            case 3: fragment = new MagazineFragment(); break;
            case 4: fragment = new BooksFragment(); break;
            case 5: fragment = new InterviewFragment(); break;
            case 6: fragment = new SongsFragment(); break;
            // Position 0 and any unmapped position fall back to the home section, so position 7,
            // for example, would show HomeFragment.
            default: fragment = new HomeFragment(); break;
        }
        support.beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer, and other items go to
        // the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
