/*
 * Plain JUnit tests of FirebaseDatabaseHelper against JSON databases that TestDatabase writes, run
 * without an Android runtime. The callbacks fire before the read call returns, so the lists they
 * fill can be checked right after it. The tests cover sections ordered by id, questions ordered by
 * sort, missing fields taking Java defaults, a path with no node, and a failing read.
 */
package com.privatra.abdulaziz.interviewquestions.utils;

import static org.junit.Assert.assertEquals;

import com.privatra.abdulaziz.interviewquestions.TestDatabase;
import com.privatra.abdulaziz.interviewquestions.models.Question;
import com.privatra.abdulaziz.interviewquestions.models.Section;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabaseHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sectionsArriveInNumericIdOrderWithTheirKeys() throws Exception {
        // Key c has no id, so it sorts first and reads as 0; ids 2 and 10 then follow as numbers,
        // putting b before a, although "10" sorts before "2" as text.
        TestDatabase.use(folder, "{'sections': {'a': {'id': 10, 'title': 'CSS'}, "
                + "'b': {'id': 2, 'title': 'Java', 'questionsNumber': 7}, 'c': {'title': 'C'}}}");
        List<String> keys = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // whenFail adds "failed" to keys, so a failure would show up in the key assertion.
        new FirebaseDatabaseHelper("sections").readSectionsFromFirebase(
                new FirebaseDatabaseHelper.SectionsFetchingStatus() {
                    @Override
                    public void whenLoad(List<String> sectionKeys, List<Section> sections) {
                        keys.addAll(sectionKeys);
                        for (Section section : sections) {
                            titles.add(section.getId() + " " + section.getTitle() + " " + section.getQuestionsNumber());
                        }
                    }

                    @Override
                    public void whenFail() {
                        keys.add("failed");
                    }
                });
        // The keys follow the same order as the sections, so keys index i belongs to section i.
        assertEquals(List.of("c", "b", "a"), keys);
        // Missing fields take Java defaults: c has no id or questionsNumber and a has no
        // questionsNumber, so each reads as 0.
        assertEquals(List.of("0 C 0", "2 Java 7", "10 CSS 0"), titles);
    }

    @Test
    public void questionsOfASectionArriveInNumericSortOrderWithTheirKeys() throws Exception {
        // Sorts 10 and 2 are compared as numbers, so q2 comes before q1.
        TestDatabase.use(folder, "{'questions': {'3': {"
                + "'q1': {'sort': 10, 'category': 'Java', 'question': 'Q ten', 'answer': 'A ten'}, "
                + "'q2': {'sort': 2, 'category': 'Java', 'question': 'Q two', 'answer': 'A two', 'imageUrl': 'u'}}}}");
        List<String> keys = new ArrayList<>();
        List<String> questions = new ArrayList<>();
        new FirebaseDatabaseHelper("questions/3").readQuestionsFromFirebase(
                new FirebaseDatabaseHelper.QuestionsFetchingStatus() {
                    @Override
                    public void whenLoad(List<String> questionKeys, List<Question> list) {
                        keys.addAll(questionKeys);
                        for (Question question : list) {
                            questions.add(question.getSort() + " " + question.getCategory() + " " + question.getQuestion()
                                    + " " + question.getAnswer() + " " + question.getImageUrl());
                        }
                    }

                    @Override
                    public void whenFail() {
                        keys.add("failed");
                    }
                });
        assertEquals(List.of("q2", "q1"), keys);
        // q1 has no imageUrl, which stays null rather than becoming an empty string.
        assertEquals(List.of("2 Java Q two A two u", "10 Java Q ten A ten null"), questions);
    }

    @Test
    public void anEmptyPathGivesNoChildrenAndAnUnreadableDatabaseAFailure() throws Exception {
        // The database holds only sections, so "questions/99" names no existing node.
        TestDatabase.use(folder, "{'sections': {}}");
        List<Integer> sizes = new ArrayList<>();
        FirebaseDatabaseHelper.QuestionsFetchingStatus status = new FirebaseDatabaseHelper.QuestionsFetchingStatus() {
            @Override
            public void whenLoad(List<String> keys, List<Question> questions) {
                sizes.add(keys.size() + questions.size());
            }

            @Override
            public void whenFail() {
                sizes.add(-1);
            }
        };
        // One helper serves both reads; the second one sees the changed property and fails.
        FirebaseDatabaseHelper helper = new FirebaseDatabaseHelper("questions/99");
        helper.readQuestionsFromFirebase(status);
        // A missing node still reports a load, with zero keys and zero questions.
        assertEquals(List.of(0), sizes);

        // Naming a file that was never created makes the next read fail.
        System.setProperty("firebase.database", folder.getRoot() + "/missing.json");
        helper.readQuestionsFromFirebase(status);
        // Only whenFail runs on this read, so -1 follows the earlier 0.
        assertEquals(List.of(0, -1), sizes);
    }
}
