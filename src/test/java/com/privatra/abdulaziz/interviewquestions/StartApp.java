package com.privatra.abdulaziz.interviewquestions;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host here: Robolectric launches MainActivity on the database that
 * "firebase.database" names (stubs/database.json by default) and prints the sections it shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sections = activity.findViewById(R.id.rvList);
        System.out.println(activity.getTitle());
        for (int i = 0; i < sections.getChildCount(); i++) {
            View row = sections.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.tvTitle)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.tvQuestionsNumber)).getText());
        }
    }
}
