/*
 * Lists the sections from the database's "sections" node in a RecyclerView and opens
 * QuestionsActivity for the section the user taps. onCreate sets up the adapter before it starts
 * the read, so the whenLoad callback can pass the loaded list straight to it. The helper created
 * in onCreate has its listener removed in onDestroy. A tap comes back as a section id, which is
 * looked up in the adapter's current list to fill the id and title extras. The menu items and the
 * back key go to CommonUtils for sharing and dialogs.
 */
package com.privatra.abdulaziz.interviewquestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.abdulaziz.interviewquestions.adapters.SectionsAdapter;
import com.privatra.abdulaziz.interviewquestions.models.Section;
import com.privatra.abdulaziz.interviewquestions.utils.CommonUtils;
import com.privatra.abdulaziz.interviewquestions.utils.FirebaseDatabaseHelper;

import java.util.List;

/**
 * The launcher: lists the sections read from the database and opens a section's questions.
 */
public class MainActivity extends AppCompatActivity implements SectionsAdapter.ItemClickListener {
    /**
     * Holds the list that whenLoad fills; onItemClickListener reads that list back to turn a
     * tapped id into its section.
     */
    private SectionsAdapter mSectionsAdapter;
    /**
     * Kept in a field so that onDestroy can detach the listener that the read in onCreate
     * registered.
     */
    private FirebaseDatabaseHelper mDatabaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        RecyclerView rvSections = findViewById(R.id.rvList);
        rvSections.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed both as context and as the click listener, so row taps arrive in
        // onItemClickListener.
        mSectionsAdapter = new SectionsAdapter(this, this);
        rvSections.setAdapter(mSectionsAdapter);

        // Reading goes ahead offline: the database helper keeps the data on the device.
        if (!CommonUtils.isConnected(this)) {
            // The notice is short and only informs the user; the read below runs whether or not
            // there is a connection.
            Toast.makeText(this, R.string.txt_no_connection, Toast.LENGTH_SHORT).show();
        }
        // The path names the node whose children become the sections.
        mDatabaseHelper = new FirebaseDatabaseHelper("sections");
        mDatabaseHelper.readSectionsFromFirebase(new FirebaseDatabaseHelper.SectionsFetchingStatus() {
            @Override
            public void whenLoad(List<String> keys, List<Section> sections) {
                // Replaces the adapter's list each time the callback runs; the node keys are not
                // used here.
                mSectionsAdapter.setSectionList(sections);
            }

            @Override
            public void whenFail() {
                // Nothing is passed to the adapter on failure, so the list keeps whatever it
                // showed before.
                Toast.makeText(MainActivity.this, R.string.txt_load_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the helper created in onCreate and detaches the listener that
        // readSectionsFromFirebase registered.
        mDatabaseHelper.removeListener();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            CommonUtils.shareApp(this);
            return true;
        } else if (item.getItemId() == R.id.action_about) {
            CommonUtils.showAboutDialog(this);
            return true;
        }
        // Any other item gets the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the activity directly; the
        // dialog decides, and the tests show that only its positive button finishes the activity.
        CommonUtils.showCloseAppDialog(this);
    }

    @Override
    public void onItemClickListener(int itemId) {
        // A linear search by id: with duplicate ids the first match wins, and an id that is not in
        // the list does nothing. For example, tapping the css3 row gives id 10, which matches the
        // section whose getId is 10.
        for (Section section : mSectionsAdapter.getSectionsList()) {
            if (section.getId() == itemId) {
                Intent intent = new Intent(this, QuestionsActivity.class);
                intent.putExtra(QuestionsActivity.EXTRA_SECTION_ID, section.getId());
                intent.putExtra(QuestionsActivity.EXTRA_SECTION_TITLE, section.getTitle());
                startActivity(intent);
                return;
            }
        }
    }

    @Override
    public boolean onItemLongClickListener(int itemId) {
        // Long presses open nothing here.
        return false;
    }
}
