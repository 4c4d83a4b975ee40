/*
 * Attaches the five views of a section row to a SectionsAdapter.MyViewHolder and detaches them
 * again. The holder's fields stay unset until the constructor runs; unbind clears the target
 * reference before the fields, so any later unbind throws instead of repeating.
 */
package com.privatra.abdulaziz.interviewquestions.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.abdulaziz.interviewquestions.R;

public class SectionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SectionsAdapter.MyViewHolder target;

  public SectionsAdapter$MyViewHolder_ViewBinding(SectionsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row with the named type, or the lookup fails while the holder is
    // being built.
    target.cvRectangle = Utils.findRequiredViewAsType(source, R.id.cvRectangle, "field 'cvRectangle'", CardView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.imageViewGo = Utils.findRequiredViewAsType(source, R.id.imageViewGo, "field 'imageViewGo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvQuestionsNumber = Utils.findRequiredViewAsType(source, R.id.tvQuestionsNumber, "field 'tvQuestionsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRectangle = null;
    target.ivIcon = null;
    target.imageViewGo = null;
    target.tvTitle = null;
    target.tvQuestionsNumber = null;
  }
}
