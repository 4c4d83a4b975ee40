/*
 * Robolectric tests of MainActivity. They run against a small JSON database that writeDatabase
 * writes before each test: css3 with id 10 under key a, and Java with id 2 under key b. Each test
 * launches the activity and idles the main looper, so the read's callback and the list layout
 * finish before anything is asserted. The tests check row order and contents, the intent a tap
 * starts, the share and about menu items, the three back-dialog buttons, and the offline and
 * unreadable-database notices.
 */
package com.privatra.abdulaziz.interviewquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.abdulaziz.interviewquestions.adapters.SectionsAdapter;
import com.privatra.abdulaziz.interviewquestions.utils.CommonUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets a fresh folder to hold its database file, and the folder is deleted after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void writeDatabase() throws Exception {
        // Keys a and b run opposite to ids 10 and 2, so the row order shows whether the list is
        // sorted by id or by key.
        TestDatabase.use(folder, "{'sections': {'a': {'id': 10, 'title': 'css3', 'questionsNumber': 4}, "
                + "'b': {'id': 2, 'title': 'Java', 'questionsNumber': 12}}}");
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the posted work, such as the database callback and the list layout, before
        // any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getChildAt indexes laid-out child views; these match adapter positions here because both
     * rows fit on screen.
     */
    private static View row(MainActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idles after the click so the button's handler finishes before the test checks its effects.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheSectionsInIdOrderInTheirColours() {
        MainActivity activity = launch();
        // Java has id 2 and css3 has id 10, so Java is row 0 and css3 is row 1.
        assertEquals("Java", text(row(activity, 0), R.id.tvTitle));
        // The count is shown with a word after it, so questionsNumber 12 reads "12 questions".
        assertEquals("12 questions", text(row(activity, 0), R.id.tvQuestionsNumber));
        assertEquals("css3", text(row(activity, 1), R.id.tvTitle));
        // The card colour comes from the section title, so css3 gets the css3 colour resource.
        assertEquals(activity.getResources().getColor(R.color.colorCss3),
                ((CardView) row(activity, 1).findViewById(R.id.cvRectangle)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void tappingASectionOpensItsQuestions() {
        MainActivity activity = launch();
        row(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries css3's id 10, not its row position 1.
        assertEquals(10, started.getIntExtra(QuestionsActivity.EXTRA_SECTION_ID, 0));
        assertEquals("css3", started.getStringExtra(QuestionsActivity.EXTRA_SECTION_TITLE));

        // While a new list waits for its layout the rows have no position, and taps do nothing.
        SectionsAdapter adapter = (SectionsAdapter) ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter();
        // Setting the same list again is enough to put the rows into that waiting state, as long
        // as the looper is not idled.
        adapter.setSectionList(adapter.getSectionsList());
        row(activity, 1).performClick();
        // The long click still reports that it was handled, but neither it nor the tap starts an
        // activity.
        assertTrue(row(activity, 1).performLongClick());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuSharesTheAppAndShowsTheVersionInAbout() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the body string, one space, then the download link constant.
        assertEquals(activity.getString(R.string.share_app_txt_body) + " " + CommonUtils.DOWNLOAD_LINK, text);

        shadowOf(activity).clickMenuItem(R.id.action_about);
        String message = ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
        // endsWith is used because the message has other text before the version; "1.0" matches
        // what CommonUtilsTest reads from the manifest.
        assertTrue(message, message.endsWith(activity.getString(R.string.about_app_txt_app_version) + "1.0"));
    }

    @Test
    public void backAsksBeforeClosingAndOffersRating() {
        MainActivity activity = launch();
        activity.onBackPressed();
        // The negative button only closes the dialog and keeps the activity.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The neutral button opens this package's store page, and the activity stays.
        click(latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Only the positive button finishes the activity.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkShowsANoticeAndStillReads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity shows its no-connection notice on start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.txt_no_connection), ShadowToast.getTextOfLatestToast());
        // The list is still filled from the file despite the notice.
        assertEquals("Java", text(row(activity, 0), R.id.tvTitle));
    }

    @Test
    public void anUnreadableDatabaseShowsANotice() {
        // This path names a file that was never created, replacing the one writeDatabase set, so
        // the read fails; writeDatabase sets the property again before each test.
        System.setProperty("firebase.database", folder.getRoot() + "/missing.json");
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.txt_load_failed), ShadowToast.getTextOfLatestToast());
    }
}
