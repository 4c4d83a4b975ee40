/*
 * Robolectric tests of QuestionsActivity. Before each test it is launched with section id 3 and
 * title Java over three questions stored under questions/3. Their sort values 10, 2 and 20 under
 * keys x, y and z give the rows y, x, z: row 0 has sort 2, row 1 sort 10 and row 2 sort 20.
 * Question x has a picture URL, y has no imageUrl key and z has an empty one, so the three rows
 * cover each picture case.
 */
package com.privatra.abdulaziz.interviewquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set in launch and shared by the row and share helpers.
     */
    private QuestionsActivity activity;

    @Before
    public void launch() throws Exception {
        TestDatabase.use(folder, "{'questions': {'3': {"
                + "'x': {'sort': 10, 'category': 'Java', 'question': 'Why?', 'answer': 'Because.', 'imageUrl': "
                + "'data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mMQTT0ARAwQCgAfugTpZ0GIvQAAAABJRU5ErkJggg=='}, "
                + "'y': {'sort': 2, 'category': 'Java', 'question': 'What?', 'answer': 'That.'}, "
                + "'z': {'sort': 20, 'category': 'Java', 'question': 'How?', 'answer': 'So.', 'imageUrl': ''}}}}");
        // The intent names no component; buildActivity directs it at QuestionsActivity.
        Intent intent = new Intent()
                .putExtra(QuestionsActivity.EXTRA_SECTION_ID, 3)
                .putExtra(QuestionsActivity.EXTRA_SECTION_TITLE, "Java");
        activity = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        // Idles so the database callback fills the list and the rows are laid out before any test
        // looks at them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a view inside the laid-out row at a position; all three rows fit on screen, so the
     * child index equals the position.
     */
    private View row(int position, int id) {
        return ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(position).findViewById(id);
    }

    private Intent share(int position) {
        // Clicking the row's share view starts a chooser; the helper returns the share intent
        // carried in its EXTRA_INTENT.
        row(position, R.id.clShareQuestion).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void questionsShowInSortOrderAndTheQuestionCardTogglesTheAnswer() {
        assertEquals("Java", activity.getTitle().toString());
        Spanned question = (Spanned) ((TextView) row(0, R.id.tvQuestion)).getText();
        // The text is "Q", the sort value, a dot, a space, then the question: sort 2 gives "Q2.
        // What?".
        assertEquals("Q2. What?", question.toString());
        // [0] takes the first foreground colour span, the one over the prefix.
        ForegroundColorSpan prefix = question.getSpans(0, question.length(), ForegroundColorSpan.class)[0];
        // The prefix gets the colour of the question's category, here Java.
        assertEquals(activity.getResources().getColor(R.color.colorJava), prefix.getForegroundColor());
        // An exclusive end of 4 covers "Q2. ", the prefix and its space.
        assertEquals(4, question.getSpanEnd(prefix));
        assertEquals("That.", ((TextView) row(0, R.id.tvAnswer)).getText().toString());
        assertEquals("Q10. Why?", ((TextView) row(1, R.id.tvQuestion)).getText().toString());

        // The answer card starts hidden, and each tap on the question card flips it.
        assertEquals(View.GONE, row(0, R.id.crdAnswer).getVisibility());
        row(0, R.id.crdQuestion).performClick();
        assertEquals(View.VISIBLE, row(0, R.id.crdAnswer).getVisibility());
        row(0, R.id.crdQuestion).performClick();
        assertEquals(View.GONE, row(0, R.id.crdAnswer).getVisibility());

        // A row recycled for another question starts with that question's answer hidden.
        row(0, R.id.crdQuestion).performClick();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // Rebinding row 0's holder to position 1 imitates recycling without scrolling, with the
        // answer left open from the tap above.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1);
        assertEquals("Q10. Why?", ((TextView) row(0, R.id.tvQuestion)).getText().toString());
        assertEquals(View.GONE, row(0, R.id.crdAnswer).getVisibility());
    }

    @Test
    public void onlyAQuestionWithAPictureShowsItAndTheZoomDialogCloses() throws InterruptedException {
        // Row 0 is y, which has no imageUrl, so its picture view is gone.
        assertEquals(View.GONE, row(0, R.id.ivQuestionPic).getVisibility());
        // Row 1 is x, the only question with a picture URL that is not empty.
        ImageView picture = (ImageView) row(1, R.id.ivQuestionPic);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // Glide decodes on its own threads and hands the picture to the main looper.
        for (int i = 0; i < 50 && picture.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());

        // Tapping the picture opens a dialog that holds the zoomed view.
        picture.performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(zoom.findViewById(R.id.ivZoomQuestionPic));
        // The dialog's close button dismisses it.
        zoom.findViewById(R.id.btnClose).performClick();
        assertFalse(zoom.isShowing());
    }

    @Test
    public void shareSendsTheQuestionAndAttachesTheShownPicture() {
        Intent text = share(0);
        assertEquals("text/plain", text.getType());
        // The shared text uses "Q#", the sort value and a space, unlike the list's "Q2.", then the
        // answer and the app's share sentence.
        assertEquals("Q#2 What?\n\nAnswer: That.\n\n" + activity.getString(R.string.share_question_txt_body)
                + " http://app.example/share", text.getStringExtra(Intent.EXTRA_TEXT));
        // A question without a picture sends no stream.
        assertNull(text.getParcelableExtra(Intent.EXTRA_STREAM));

        Intent picture = share(1);
        // When a picture is shown, the type becomes image/png and the file goes out as a content
        // URI under the app's provider authority.
        assertEquals("image/png", picture.getType());
        assertTrue(picture.getStringExtra(Intent.EXTRA_TEXT).startsWith("Q#10 Why?"));
        Uri stream = picture.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.privatra.abdulaziz.interviewquestions.provider", stream.getAuthority());
        // The file name comes from the sort value and category: Q10 and Java give Q10-Java.png.
        assertTrue(stream.getPath().endsWith("Q10-Java.png"));
        // The read-permission flag lets the receiving app open the URI.
        assertTrue((picture.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // An empty picture URL shows no picture, so only the text goes out.
        Intent empty = share(2);
        // Row 2 is z, whose empty URL leaves the share as plain text.
        assertEquals("text/plain", empty.getType());
        assertNull(empty.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
