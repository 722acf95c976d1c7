/*
 * Shows Hangul snippets as rows of a caption and its detail text, with no click handling. setItems
 * swaps in the Realm results and redraws; until it runs, the list is empty.
 */
package com.drabelix.korean.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelix.korean.R;
import com.drabelix.korean.model.Snippet;

import io.realm.RealmResults;

public class HangulAdapter extends RecyclerView.Adapter {

	/**
	 * Null until setItems runs. getItemCount treats that as zero rows, so no row binds against it
	 * while it is null.
	 */
	private RealmResults<Snippet> items;

	public HangulViewHolder createHangulHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_hangul, parent, false);

		return new HangulViewHolder(view);
	}

	public void bindHangulHolder(HangulViewHolder holder, int position) {
		Snippet snippet = items.get(position);
		// The title gets the caption and the romaja view gets the detail. Both are rewritten on
		// every bind, so recycled rows show no stale text.
		holder.title.setText(snippet.getDisplayCaption());
		holder.romaja.setText(snippet.getDisplayDetail());
	}

	public void setItems(RealmResults<Snippet> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHangulHolder((HangulViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHangulHolder(parent, viewType);
	}

	public static class HangulViewHolder extends RecyclerView.ViewHolder {

		public TextView title;
		public TextView romaja;

		public HangulViewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.title);
			romaja = (TextView) itemView.findViewById(R.id.romaja);
		}
	}
}
