/*
 * Attaches the zoom dialog's picture view and close button to a
 * QuestionsAdapter.ShowZoomInIvQuestionPicViews and nulls both again on unbind. The source view
 * must contain both ids with these types, otherwise construction fails before any field is usable.
 */
package com.privatra.abdulaziz.interviewquestions.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.abdulaziz.interviewquestions.R;

public class QuestionsAdapter$ShowZoomInIvQuestionPicViews_ViewBinding implements Unbinder {
  private QuestionsAdapter.ShowZoomInIvQuestionPicViews target;

  public QuestionsAdapter$ShowZoomInIvQuestionPicViews_ViewBinding(
      QuestionsAdapter.ShowZoomInIvQuestionPicViews target, View source) {
    this.target = target;

    target.ivZoomQuestionPic = Utils.findRequiredViewAsType(source, R.id.ivZoomQuestionPic, "field 'ivZoomQuestionPic'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAdapter.ShowZoomInIvQuestionPicViews target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZoomQuestionPic = null;
    target.btnClose = null;
  }
}
