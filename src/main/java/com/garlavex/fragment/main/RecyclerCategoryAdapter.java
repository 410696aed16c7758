/*
 * Adapts a list of Category entries to rows that show a localized name and an icon looked up by
 * name, and reports taps to one registered listener. The list passed to the constructor is kept as
 * is, and setCategories refills it in place before redrawing every row. onCreateViewHolder
 * inflates the row and records the context that onBindViewHolder needs for the language check and
 * the drawable lookup.
 */
package com.garlavex.fragment.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavex.R;

import app.main.LocaleManager;

import e6.Category;

import java.util.ArrayList;

public class RecyclerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set in onCreateViewHolder. A holder is always created before it is bound, so
     * onBindViewHolder sees a non-null value.
     */
    private Context context;
    //---------------------------- Event item click listener
    private CategoryClickListener clickListener; // click event listener
    public interface CategoryClickListener {
        void onItemClick(View view, int position);
    }

    private ArrayList<Category> categories;

    public RecyclerCategoryAdapter(ArrayList<Category> categories) {
        // Stores the caller's list object itself, which is why MainFragment's first list and this
        // adapter start out as the same list.
        this.categories = categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        // The adapter keeps its own list object and copies the given entries into it. An empty
        // argument leaves no rows.
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row uses type 1, and onBindViewHolder binds only holders whose getItemViewType() is 1, so the
        // two must change together.
        return 1;
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtview_name)
        TextView mTextviewName;

        @BindView(R.id.imgview_icon)
        ImageView mImgviewIcon;

        public ViewHolderContent(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Every holder is inflated from the same row layout, and the viewType argument is ignored.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_cate_template, parent, false);
        return new RecyclerCategoryAdapter.ViewHolderContent(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder.getItemViewType() == 1)
        {
            final ViewHolderContent content = (ViewHolderContent) holder;

            // The default language shows getNameVi, and any other language shows getName.
            if(LocaleManager.getInstance(context).getLanguage().equals(LocaleManager.defaultLanguage)) {
                content.mTextviewName.setText(categories.get(content.getAdapterPosition()).getNameVi());
            } else {
                content.mTextviewName.setText(categories.get(content.getAdapterPosition()).getName());
            }

            // getIdentifier finds a drawable in this app's package whose name equals the
            // category's icon name, and returns 0 when there is none.
            content.mImgviewIcon.setImageResource(context.getResources().getIdentifier(
                    categories.get(content.getAdapterPosition()).getIconName(),
                    "drawable",
                    context.getPackageName()
            ));

            // cap nhap su kien click cho item
            if (clickListener != null) {
                // Rows bound before a listener is registered get no click handler. MainFragment
                // registers its listener before attaching the adapter.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index comes from content.getAdapterPosition() at click time, not from the position
                        // given at bind time.
                        clickListener.onItemClick(holder.itemView, content.getAdapterPosition());
                    }
                });
            }
        }
    }

    // ----------- su kien clich view item
    public void setOnItemClickListener(CategoryClickListener itemClickListener) {
        // onBindViewHolder checks this field when it binds a row, so a listener set later reaches
        // only rows bound after that.
        this.clickListener = itemClickListener;
    }

}
