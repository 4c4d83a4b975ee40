/*
 * Shows interview questions in a RecyclerView, one card per question with a colored "Q<sort>. "
 * prefix, an answer card that a tap on the question card toggles, an optional picture and a share
 * button. setQuestionsList swaps the backing list and redraws, and onBindViewHolder refills each
 * recycled row, wiring the picture tap to the zoom dialog and the share tap to shareQuestion.
 * Sharing captures the row's ImageView as a bitmap, so what is sent is what the row currently
 * shows. One Context serves colors, Glide loads, the dialog and the chooser.
 */
package com.privatra.abdulaziz.interviewquestions.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.abdulaziz.interviewquestions.R;
import com.privatra.abdulaziz.interviewquestions.models.Question;
import com.privatra.abdulaziz.interviewquestions.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionHolder> {
    /**
     * Starts empty so getItemCount gives 0 before any list arrives; setQuestionsList keeps the
     * caller's list itself rather than a copy.
     */
    private List<Question> mQuestionsList = new ArrayList<>();
    private Context mContext;


    public QuestionsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the right list item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_question, parent, false);

        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        final Question question = mQuestionsList.get(position);

        holder.itemView.setTag(question);

        // Example: sort 3 gives "Q3. ", whose four characters get the category color; with
        // SPAN_EXCLUSIVE_EXCLUSIVE the appended question text does not pick up that color.
        String prefix = "Q" + question.getSort() + ". ";
        SpannableStringBuilder str = new SpannableStringBuilder(prefix);
        str.setSpan(new ForegroundColorSpan(CommonUtils.fetchSectionColor(mContext, question.getCategory())), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvQuestion.setText(str.append(question.getQuestion()));


        holder.tvAnswer.setText(question.getAnswer());
        // Rows are recycled, so an answer expanded for an earlier question is hidden again.
        holder.crdAnswer.setVisibility(View.GONE);

        if (question.getImageUrl() != null &&
                !question.getImageUrl().isEmpty()) {

            holder.ivQuestionPic.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(question.getImageUrl())
                    .fitCenter()
                    .into(holder.ivQuestionPic);

            holder.ivQuestionPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showZoomInIvQuestionPicDialog(question);

                }
            });


        } else {
            // Needed because rows are recycled: a view that showed a picture for an earlier
            // question must be hidden again.
            holder.ivQuestionPic.setVisibility(View.GONE);

        }


        // The listener captures this row's question, and shareQuestion reads the row's ImageView
        // at click time.
        holder.clShareQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareQuestion(question, holder.ivQuestionPic);

            }
        });


    }

    /**
     * The drawing cache belongs to the view and is released when caching is turned off, so it is
     * copied first; the view must already be laid out for the cache to hold pixels.
     */
    public Bitmap capture(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Always shares the text. When the question has a non-empty image URL, the shown picture is
     * also attached as a PNG and the type becomes image/png. On IOException the text-only share
     * still goes out.
     */
    private void shareQuestion(Question question, ImageView ivQuestionPic) {
        String weblink = "http://app.example/share";
        String text = "Q#" + question.getSort() + " " + question.getQuestion() + "\n\n" +
                "Answer: " + question.getAnswer() + "\n\n" +
                mContext.getResources().getString(R.string.share_question_txt_body) + " " + weblink;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");

        // Besides null or empty, a URL equal to the text "imageUrl", ignoring case, also skips the
        // attachment.
        if (question.getImageUrl() != null && !question.getImageUrl().isEmpty() && !(question.getImageUrl().equalsIgnoreCase("imageUrl"))) {
            Bitmap bitmap = capture(ivQuestionPic);

            // write the bitmap to a file and get its uri with FileProvider class
            try {

                // Example: sort 3 in category Java gives "Q3-Java.png" in the external cache
                // directory; sharing the same question again overwrites that file.
                File file = new File(mContext.getExternalCacheDir(), "Q" + question.getSort() + "-" + question.getCategory() + ".png");


                // try-with-resources closes the stream even if compress throws; PNG is lossless,
                // so the quality 100 is only a hint the encoder ignores.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                }

                // The authority must match a FileProvider the app declares with a path covering
                // the external cache directory.
                Uri bitmapUri = FileProvider.getUriForFile(mContext, "com.privatra.abdulaziz.interviewquestions.provider", file);

                if (bitmapUri != null && !bitmapUri.equals("")) {
                    // Attach the image file to the Intent
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The read grant lets the receiving app open the content URI; EXTRA_TEXT stays
                    // on the intent alongside the image.
                    share.setType("image/png");
                    share.putExtra(Intent.EXTRA_STREAM, bitmapUri);

                }

            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        // A chooser shows the app picker each time instead of using a remembered default.
        mContext.startActivity(Intent.createChooser(share, mContext.getResources().getString(R.string.txt_share_via)));
    }


    @Override
    public int getItemCount() {
        // setQuestionsList accepts null, in which case the list counts as empty.
        if (mQuestionsList == null) {
            return 0;
        }
        return mQuestionsList.size();
    }

    /*
           Set up the adapter to deal with a list of questions
         */
    public void setQuestionsList(List<Question> questionsList) {
        this.mQuestionsList = questionsList;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }


    /**
     * Binds the row views by id through ButterKnife and handles taps itself: the whole row and the
     * question card both call onClick, but only a tap on the question card toggles the answer.
     */
    class QuestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.ivQuestionPic)
        ImageView ivQuestionPic;
        @BindView(R.id.crdQuestion)
        CardView crdQuestion;
        @BindView(R.id.crdAnswer)
        CardView crdAnswer;
        @BindView(R.id.clShareQuestion)
        ConstraintLayout clShareQuestion;

        public QuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.findViewById(R.id.crdQuestion).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.crdQuestion) {
                // An INVISIBLE answer card matches neither branch and is left as it is.
                if (crdAnswer.getVisibility() == View.GONE) {
                    crdAnswer.setVisibility(View.VISIBLE);
                } else if (crdAnswer.getVisibility() == View.VISIBLE) {
                    crdAnswer.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * ButterKnife fills these fields from the dialog's content, so binding has to come after
     * setContentView.
     */
    static class ShowZoomInIvQuestionPicViews {
        @BindView(R.id.ivZoomQuestionPic)
        ImageView ivZoomQuestionPic;
        @BindView(R.id.btnClose)
        TextView btnClose;
    }

    private void showZoomInIvQuestionPicDialog(Question question) {

        //Loading the views
        final ShowZoomInIvQuestionPicViews views = new ShowZoomInIvQuestionPicViews();

        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_zoom_in_question_pic);
        // Clears the window's default background so only the layout's own shape shows around the
        // picture.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ButterKnife.bind(views, dialog);


        // Rotate takes degrees, so the picture is turned 270 degrees, and override asks Glide for
        // a 1624 by 800 pixel result.
        Glide.with(mContext)
                .load(question.getImageUrl())
                .fitCenter()
                .transform(new Rotate(270))
                .apply(new RequestOptions().override(1624, 800))
                .into(views.ivZoomQuestionPic);

        // The dialog is final so the lambda can capture it for dismissing.
        views.btnClose.setOnClickListener(view -> dialog.dismiss());

        dialog.show();

    }


}
