/*
 * Lists grammar articles in cards: tapping a card opens a detail screen, and a star button toggles
 * a favorite. setItems must run before rows bind, because it stores the Realm results and reloads
 * the favorites map from AppPreferences. The constructor obtains AppPreferences through Dagger
 * injection. A star tap edits that shared map, saves it back, tells the optional change listener
 * and rebinds all rows.
 */
package com.drabelix.korean.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.activity.GrammarDetailActivity;
import com.drabelix.korean.callback.Callback2;
import com.drabelix.korean.model.Article;
import com.drabelix.korean.fragment.GrammarDetailFragment;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.RealmResults;

import java.util.HashMap;

public class GrammarAdapter extends RecyclerView.Adapter {

	/**
	 * Package-private so the generated members injector can assign it during construction.
	 */
	AppPreferences store;

	private Context context;

	private RealmResults<Article> items;
	private HashMap<Long, Boolean> favorites;
	private Callback2 changeListener;

	/**
	 * The application context must be a KoreanApplication, or the cast throws ClassCastException.
	 */
	public GrammarAdapter(Context context) {
		this.context = context;

		((KoreanApplication) context.getApplicationContext())
				.getAppComponent().inject(this);
	}

	public GrammarViewHolder createGrammarHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_grammar, parent, false);

		return new GrammarViewHolder(view);
	}

	public void bindGrammarHolder(GrammarViewHolder holder, int position) {
		final Article article = items.get(position);

		holder.title.setText(article.getDisplayTitle());

		holder.card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GrammarDetailActivity.class);
				// The detail screen receives only the article's row id, not the article itself.
				intent.putExtra(GrammarDetailFragment.GRAMMAR_ID_EXTRA, article.getDisplayRowId());
				context.startActivity(intent);
			}
		});

		// A null map or a missing key counts as not favorite, so the star starts off.
		final boolean favorite = favorites != null
				&& favorites.containsKey(article.getDisplayRowId())
				&& favorites.get(article.getDisplayRowId());
		holder.favoriteButton.setImageResource(favorite ?
				android.R.drawable.btn_star_big_on
				: android.R.drawable.btn_star_big_off);

		holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Works from the flag captured at bind time: unfavoriting removes the key and
				// favoriting stores true. The notifyDataSetChanged below rebinds the rows so the
				// next tap sees the new state.
				if (favorite) favorites.remove(article.getDisplayRowId());
				else favorites.put(article.getDisplayRowId(), !favorite);

				store.saveGrammarFavorites(favorites);

				if (changeListener != null) changeListener.onFinished();
				notifyDataSetChanged();
			}
		});
	}

	public void setChangeListener(Callback2 changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Rereads favorites from the store on each call, replacing the map held in memory.
	 */
	public void setItems(RealmResults<Article> items) {
		this.items = items;

		favorites = store.getGrammarFavorites();

		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindGrammarHolder((GrammarViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createGrammarHolder(parent, viewType);
	}

	public static class GrammarViewHolder extends RecyclerView.ViewHolder {

		public CardView card;
		public TextView title;
		public ImageButton favoriteButton;

		public GrammarViewHolder(View itemView) {
			super(itemView);

			card = (CardView) itemView.findViewById(R.id.cardView);
			title = (TextView) itemView.findViewById(R.id.title);
			favoriteButton = (ImageButton) itemView.findViewById(R.id.favorite);
		}
	}
}
