/*
 * Lists vocabulary categories as cards showing a title and a count, and opens the vocabulary
 * screen for a category on tap. setItems swaps in the Realm results and redraws. The category's
 * row id and title travel to the next screen as intent extras.
 */
package com.drabelix.korean.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelix.korean.R;
import com.drabelix.korean.activity.VocabularyActivity;
import com.drabelix.korean.model.Preference2;
import com.drabelix.korean.fragment.VocabularyListFragment;

import io.realm.RealmResults;

public class VocabularyCategoryAdapter extends RecyclerView.Adapter {

	private Context context;

	/**
	 * Null until setItems runs. getItemCount then reports zero, so no row binds against it.
	 */
	private RealmResults<Preference2> items;

	public VocabularyCategoryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Inflates the row without attaching it to the parent, because RecyclerView adds the row view
	 * itself.
	 */
	public VocabularyCategoryViewHolder createVocabularyCategoryHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_vocabulary_category, parent, false);

		return new VocabularyCategoryViewHolder(view);
	}

	public void bindVocabularyCategoryHolder(VocabularyCategoryViewHolder holder, int position) {
		final Preference2 preference = items.get(position);

		// Both texts are set on every bind, so recycled cards never show an older category.
		holder.title.setText(preference.getDisplayKey());
		holder.count.setText(preference.getDisplayValue());

		holder.card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id and the same key shown as the title are read from the item captured at
				// bind and passed as extras.
				Intent intent = new Intent(context, VocabularyActivity.class);
				intent.putExtra(VocabularyListFragment.categoryIdExtra,
						preference.getDisplayRowId());
				intent.putExtra(VocabularyListFragment.categoryTitleExtra,
						preference.getDisplayKey());
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Passing null empties the list, and notifyDataSetChanged redraws all rows.
	 */
	public void setItems(RealmResults<Preference2> items) {
		this.items = items;

		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindVocabularyCategoryHolder((VocabularyCategoryViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createVocabularyCategoryHolder(parent, viewType);
	}

	public static class VocabularyCategoryViewHolder extends RecyclerView.ViewHolder {

		public CardView card;
		public TextView title;
		public TextView count;

		public VocabularyCategoryViewHolder(View itemView) {
			super(itemView);

			card = (CardView) itemView.findViewById(R.id.cardView);
			title = (TextView) itemView.findViewById(R.id.title);
			count = (TextView) itemView.findViewById(R.id.count);
		}
	}
}
