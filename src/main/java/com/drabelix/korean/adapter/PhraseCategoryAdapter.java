/*
 * Lists phrase categories as cards, each showing a name and an icon looked up by resource name.
 * Tapping a card opens the phrase screen for that category, passing its row id and name as extras.
 * The tap runs a shared-element transition from the card's title to the next screen's toolbar.
 * setItems swaps in the Realm results and redraws.
 */
package com.drabelix.korean.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabelix.korean.R;
import com.drabelix.korean.activity.PhraseActivity;
import com.drabelix.korean.model.Owner;
import com.drabelix.korean.fragment.PhraseListFragment;
import com.drabelix.korean.util.ActivityTransitionHelper;

import io.realm.RealmResults;

public class PhraseCategoryAdapter extends RecyclerView.Adapter {

	/**
	 * Must be an Activity, because the transition code casts it; any other context throws
	 * ClassCastException on tap.
	 */
	private Context context;

	private RealmResults<Owner> items;

	public PhraseCategoryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Tags the view with the toolbar transition name and lets ActivityTransitionHelper build the
	 * shared-element pairs. The pairs become the options passed to ActivityCompat.startActivity.
	 */
	private void startActivityWithTransition(View view, Intent intent) {
		Pair<View, String>[] pair = ActivityTransitionHelper
				.toSharedElements((Activity) context, false,
						new Pair<>(view, context.getString(R.string.transition_toolbar)));
		Bundle transitionBundle = ActivityOptionsCompat
				.makeSceneTransitionAnimation((Activity) context, pair).toBundle();
		ActivityCompat.startActivity(context, intent, transitionBundle);
	}

	/**
	 * Resolves a drawable by its resource name in this app's package. A null name, or a name with
	 * no match, returns null, since getIdentifier gives 0 when nothing is found.
	 */
	public Drawable loadDrawable(String drawableName) {
		Drawable drawable = null;

		if (drawableName != null) {
			int resourceId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

			if (resourceId > 0) {
				drawable = ResourcesCompat.getDrawable(context.getResources(), resourceId, null);
			}
		}

		return drawable;
	}

	public PhraseCategoryViewHolder createPhraseCategoryHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_phrase_category, parent, false);

		return new PhraseCategoryViewHolder(view);
	}

	public void bindPhraseCategoryHolder(final PhraseCategoryViewHolder holder, int position) {
		final Owner owner = items.get(position);

		holder.title.setText(owner.getDisplayName());
		// The category's code serves as the drawable's resource name.
		Drawable drawable = loadDrawable(owner.getDisplayCode());
		// A name with no matching drawable clears the icon, so a recycled card keeps no other icon.
		holder.icon.setImageDrawable(drawable);

		holder.card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both extras come from the item captured at bind, so a tap reflects the row as it
				// was last bound.
				Intent intent = new Intent(context, PhraseActivity.class);
				intent.putExtra(PhraseListFragment.categoryIdExtra,
										owner.getDisplayRowId());
				intent.putExtra(PhraseListFragment.categoryTitleExtra,
										owner.getDisplayName());
				startActivityWithTransition(holder.title, intent);
			}
		});
	}

	/**
	 * Passing null empties the list, because getItemCount then reports zero.
	 */
	public void setItems(RealmResults<Owner> items) {
		this.items = items;

		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPhraseCategoryHolder((PhraseCategoryViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPhraseCategoryHolder(parent, viewType);
	}

	public static class PhraseCategoryViewHolder extends RecyclerView.ViewHolder {

		public CardView card;
		public TextView title;
		public ImageView icon;

		public PhraseCategoryViewHolder(View itemView) {
			super(itemView);

			card = (CardView) itemView.findViewById(R.id.cardView);
			title = (TextView) itemView.findViewById(R.id.title);
			icon = (ImageView) itemView.findViewById(R.id.imageView);
		}
	}
}
