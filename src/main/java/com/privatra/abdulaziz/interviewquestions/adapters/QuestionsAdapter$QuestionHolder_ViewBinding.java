/*
 * Attaches the six view fields of a QuestionsAdapter.QuestionHolder to the views with matching ids
 * inside a question row, and detaches them later. The constructor fills every field in one pass,
 * so the holder's fields stay unset until it runs; unbind nulls them again and can succeed only
 * once per instance, because the first call clears target and a second call throws.
 */
package com.privatra.abdulaziz.interviewquestions.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.abdulaziz.interviewquestions.R;

public class QuestionsAdapter$QuestionHolder_ViewBinding implements Unbinder {
  private QuestionsAdapter.QuestionHolder target;

  public QuestionsAdapter$QuestionHolder_ViewBinding(QuestionsAdapter.QuestionHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id and of the given type under source, or it fails while
    // the holder is being built; the quoted field name only feeds the error text.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.ivQuestionPic = Utils.findRequiredViewAsType(source, R.id.ivQuestionPic, "field 'ivQuestionPic'", ImageView.class);
    target.crdQuestion = Utils.findRequiredViewAsType(source, R.id.crdQuestion, "field 'crdQuestion'", CardView.class);
    target.crdAnswer = Utils.findRequiredViewAsType(source, R.id.crdAnswer, "field 'crdAnswer'", CardView.class);
    target.clShareQuestion = Utils.findRequiredViewAsType(source, R.id.clShareQuestion, "field 'clShareQuestion'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAdapter.QuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views once the binding is
    // released.
    target.tvQuestion = null;
    target.tvAnswer = null;
    target.ivQuestionPic = null;
    target.crdQuestion = null;
    target.crdAnswer = null;
    target.clShareQuestion = null;
  }
}
