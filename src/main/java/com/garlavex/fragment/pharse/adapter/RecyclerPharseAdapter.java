/*
 * Adapts a list of Pharse entries to rows that show a formatted English title above a translation
 * chosen by language, and forwards taps to one registered listener. The constructor keeps the
 * given list itself, and setPhrases refills that list in place and redraws every row.
 * onCreateViewHolder inflates each row and stores the parent's context for the LocaleManager
 * lookup in onBindViewHolder. Clicks go through onItemClicked, which passes the row view and its
 * current adapter position to the listener.
 */
package com.garlavex.fragment.pharse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavex.R;

import app.main.LocaleManager;

import e6.Pharse;

import f6.TextFormatter;

import java.util.ArrayList;

public class RecyclerPharseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * One formatter instance serves every bind.
     */
    private TextFormatter textFormatter = new TextFormatter();
    //---------------------------- Event item click listener
    private PhraseClickListener clickListener; // click event listener
    public interface PhraseClickListener {
        void onItemClick(View view, int position);
    }

    private ArrayList<Pharse> phrases;
    public RecyclerPharseAdapter(ArrayList<Pharse> phrases) {
        // Stored rather than copied, so PharseFragment's initial list and this adapter share one
        // object until the fragment reassigns its field.
        this.phrases = phrases;
    }

    public void setOnItemClickListener(PhraseClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setPhrases(ArrayList<Pharse> phrases) {
        // Copies the given entries into the adapter's own list instead of keeping the argument. An
        // empty argument leaves no rows.
        this.phrases.clear();
        this.phrases.addAll(phrases);
        notifyDataSetChanged();
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtview_title)
        TextView mTextviewTitle;
        @BindView(R.id.txtview_title_vi)
        TextView mTextviewTitleVi;

        public ViewHolderContent(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row is type 1, and onBindViewHolder skips holders whose getItemViewType() is not 1.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Recorded here because onBindViewHolder always runs on a created holder and needs a
        // context for LocaleManager.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_pharse_template, parent, false);
        return new RecyclerPharseAdapter.ViewHolderContent(view);
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, ViewHolderContent content, View view) {
        // Only reached through listeners attached while clickListener was non-null. The index
        // comes from content.getAdapterPosition() at click time.
        clickListener.onItemClick(holder.itemView, content.getAdapterPosition());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == 1) {
            final ViewHolderContent content = (ViewHolderContent) holder;

            // The title goes through TextFormatter.format, while the meaning below is shown as
            // returned.
            content.mTextviewTitle.setText(textFormatter.format(phrases.get(content.getAdapterPosition()).getEnglish()));

            // When the language equals defaultLanguage, getTranslationDefault is shown;
            // otherwise getTranslationOther is shown.
            if(LocaleManager.getInstance(context).getLanguage().equals(LocaleManager.defaultLanguage)) {
                // This branch reads by the bind-time position, while the title above reads by
                // getAdapterPosition().
                content.mTextviewTitleVi.setText(phrases.get(position).getTranslationDefault());
            } else {
                content.mTextviewTitleVi.setText(phrases.get(position).getTranslationOther());
            }

            // cap nhap su kien click cho item
            if (clickListener != null) {
                // A listener is attached only while one is registered, and a recycled holder keeps
                // any listener an earlier bind set.
                holder.itemView.setOnClickListener(view -> onItemClicked(holder, content, view));
            }
        }
    }
}
