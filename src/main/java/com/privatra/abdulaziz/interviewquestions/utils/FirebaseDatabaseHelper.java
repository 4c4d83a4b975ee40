/*
 * Reads one Realtime Database location into Section or Question lists and delivers them through
 * callback interfaces. All helpers share one database instance, created on first use, with disk
 * persistence on. Each helper holds its own path and a single query and listener slot, so a new
 * read first detaches the previous listener. The new live listener rebuilds the helper's list and
 * calls back on every change until removeListener runs.
 */
package com.privatra.abdulaziz.interviewquestions.utils;

import com.privatra.abdulaziz.interviewquestions.models.Question;
import com.privatra.abdulaziz.interviewquestions.models.Section;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabaseHelper {
    private static FirebaseDatabase mDatabase;
    private DatabaseReference databaseReference;
    /**
     * The query and listener of the last read, kept so that removeListener can detach them.
     */
    private Query query;
    private ValueEventListener valueEventListener;

    /**
     * Each data change clears and refills this same list, and whenLoad receives this list itself,
     * not a copy.
     */
    private List<Section> sections = new ArrayList<>();

    private List<Question> questions = new ArrayList<>();

    public FirebaseDatabaseHelper(String databaseReference) {
        this.databaseReference = getDatabase().getReference(databaseReference);
    }

    public interface SectionsFetchingStatus {
        /**
         * keys and sections are parallel by index: keys.get(i) is the database key of
         * sections.get(i).
         */
        void whenLoad(List<String> keys, List<Section> sections);

        void whenFail();
    }

    public interface QuestionsFetchingStatus {
        void whenLoad(List<String> keys, List<Question> questions);

        void whenFail();
    }

    public static FirebaseDatabase getDatabase() {
        if (mDatabase == null) {
            mDatabase = FirebaseDatabase.getInstance();
            // Persistence has to be set before the instance is used for anything else, so it is
            // set right after getInstance and only on the first call. Cached data then lets reads
            // return while offline.
            mDatabase.setPersistenceEnabled(true);
        }

        return mDatabase;
    }

    /**
     * Stops the last read's updates, so its callback is no longer called or kept alive.
     */
    public void removeListener() {
        if (valueEventListener != null) {
            query.removeEventListener(valueEventListener);
            valueEventListener = null;
        }
    }

    public void readQuestionsFromFirebase(final QuestionsFetchingStatus questionsFetchingStatus) {
        // The listener stays attached until removeListener or the next read, so the callback
        // fires on the first load and again after every change. Children arrive in ascending
        // order of "sort".
        removeListener();
        query = databaseReference.orderByChild("sort");
        valueEventListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each callback carry the full current set instead of adding
                // to the previous load.
                questions.clear();
                List<String> keys = new ArrayList<>();
                for (DataSnapshot keyNode : dataSnapshot.getChildren()) {
                    keys.add(keyNode.getKey());
                    // A child with no value maps to null, which is still added, so keys and
                    // questions stay aligned by index.
                    Question question = keyNode.getValue(Question.class);
                    questions.add(question);
                }
                questionsFetchingStatus.whenLoad(keys, questions);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Called when the server cancels the listen, for example when database rules deny
                // the read.
                questionsFetchingStatus.whenFail();
            }
        });
    }

    public void readSectionsFromFirebase(final SectionsFetchingStatus sectionFetchingStatus) {
        // Uses the same slot as readQuestionsFromFirebase, so on one helper a sections read stops
        // any earlier questions read.
        removeListener();
        // Children arrive in ascending order of their "id" child.
        query = databaseReference.orderByChild("id");
        valueEventListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                sections.clear();
                List<String> keys = new ArrayList<>();
                for (DataSnapshot keyNode : dataSnapshot.getChildren()) {
                    keys.add(keyNode.getKey());
                    Section section = keyNode.getValue(Section.class);
                    sections.add(section);
                }
                sectionFetchingStatus.whenLoad(keys, sections);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                sectionFetchingStatus.whenFail();
            }
        });
    }
}
