/*
 * Lists sections in a RecyclerView, each row showing the title, a question count, and a color and
 * icon looked up from the title through CommonUtils. Taps and long presses are turned into the
 * section's id and handed to the ItemClickListener given at construction. setSectionList replaces
 * the data and redraws, and getSectionsList returns that same list.
 */
package com.privatra.abdulaziz.interviewquestions.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.abdulaziz.interviewquestions.R;
import com.privatra.abdulaziz.interviewquestions.models.Section;
import com.privatra.abdulaziz.interviewquestions.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.MyViewHolder> {
    private List<Section> mSectionsList = new ArrayList<>();
    private Context mContext;
    /**
     * Click handlers call it without a null check, so the constructor needs a non-null listener.
     */
    private final ItemClickListener mItemClickListener;


    /* ItemClickListener - receives click and long click events on sections */
    public interface ItemClickListener {
        void onItemClickListener(int itemId);

        /**
         * The returned boolean is not passed on; onLongClick decides the result itself.
         */
        boolean onItemLongClickListener(int itemId);
    }

    public SectionsAdapter(Context context, ItemClickListener listener) {
        mContext = context;
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_section, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Section section = mSectionsList.get(position);

        holder.itemView.setTag(section);

        holder.tvTitle.setText(section.getTitle());
        // Example: 12 gives "12 questions"; a count of 1 still reads "1 questions".
        holder.tvQuestionsNumber.setText(section.getQuestionsNumber() + " questions");
        holder.cvRectangle.setCardBackgroundColor(CommonUtils.fetchSectionColor(mContext, section.getTitle()));
        // SRC_IN keeps the arrow's shape and replaces its color with the same title color the card
        // uses.
        holder.imageViewGo.setColorFilter(CommonUtils.fetchSectionColor(mContext, section.getTitle()), PorterDuff.Mode.SRC_IN);
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.ivIcon.setBackgroundDrawable(CommonUtils.fetchSectionIcon(mContext, section.getTitle()));
        } else {
            holder.ivIcon.setBackground(CommonUtils.fetchSectionIcon(mContext, section.getTitle()));
        }


    }

    @Override
    public int getItemCount() {
        // setSectionList accepts null, which then counts as an empty list.
        if (mSectionsList == null) {
            return 0;
        }
        return mSectionsList.size();
    }

    public void setSectionList(List<Section> sectionList) {
        this.mSectionsList = sectionList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller's changes reach the rows only after the next
     * notify.
     */
    public List<Section> getSectionsList() {
        return mSectionsList;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.cvRectangle)
        CardView cvRectangle;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvQuestionsNumber)
        TextView tvQuestionsNumber;
        @BindView(R.id.imageViewGo)
        ImageView imageViewGo;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so the id matches the current data after items
            // move. A row waiting for its layout after a list change has no position and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            int elementId = mSectionsList.get(getAdapterPosition()).getId();
            mItemClickListener.onItemClickListener(elementId);
        }

        @Override
        public boolean onLongClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                // Returning true even without a position consumes the press, so no ordinary click
                // follows it.
                return true;
            }
            int elementId = mSectionsList.get(getAdapterPosition()).getId();
            // Reads the id at press time from the current list, as onClick does.
            mItemClickListener.onItemLongClickListener(elementId);
            return true;
        }
    }


}
