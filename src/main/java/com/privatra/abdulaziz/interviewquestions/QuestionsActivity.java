/*
 * Shows the questions stored under "questions/<id>" for the section id passed in the intent, and
 * titles the screen with the title that was passed. The adapter is set up before the read so
 * whenLoad can fill it. The helper is kept in a field so onDestroy can remove its listener.
 */
package com.privatra.abdulaziz.interviewquestions;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.abdulaziz.interviewquestions.adapters.QuestionsAdapter;
import com.privatra.abdulaziz.interviewquestions.models.Question;
import com.privatra.abdulaziz.interviewquestions.utils.FirebaseDatabaseHelper;

import java.util.List;

/**
 * Shows one section's questions, read from "questions/<section id>", under the section's title.
 */
public class QuestionsActivity extends AppCompatActivity {
    /**
     * MainActivity fills these intent keys; any other caller has to set both.
     */
    public static final String EXTRA_SECTION_ID = "section_id";
    public static final String EXTRA_SECTION_TITLE = "section_title";
    private FirebaseDatabaseHelper mDatabaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The title comes straight from the extra; nothing is read from the database for it.
        setTitle(getIntent().getStringExtra(EXTRA_SECTION_TITLE));

        RecyclerView rvQuestions = findViewById(R.id.rvList);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        QuestionsAdapter questionsAdapter = new QuestionsAdapter(this);
        rvQuestions.setAdapter(questionsAdapter);

        // With no id extra, the default 0 gives the path "questions/0"; section id 3 reads
        // "questions/3".
        mDatabaseHelper = new FirebaseDatabaseHelper("questions/" + getIntent().getIntExtra(EXTRA_SECTION_ID, 0));
        mDatabaseHelper.readQuestionsFromFirebase(new FirebaseDatabaseHelper.QuestionsFetchingStatus() {
            @Override
            public void whenLoad(List<String> keys, List<Question> questions) {
                // questionsAdapter is effectively final, which lets the anonymous callback capture
                // it.
                questionsAdapter.setQuestionsList(questions);
            }

            @Override
            public void whenFail() {
                Toast.makeText(QuestionsActivity.this, R.string.txt_load_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the helper created in onCreate and detaches its listener before the activity
        // goes away.
        mDatabaseHelper.removeListener();
        super.onDestroy();
    }
}
