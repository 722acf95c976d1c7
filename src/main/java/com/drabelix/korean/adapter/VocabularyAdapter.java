/*
 * Lists vocabulary words with a definition line and a star toggle for favorites. setItems must run
 * before binding, because it stores the Realm results and reloads the favorites map from
 * AppPreferences. The constructor fills AppPreferences through Dagger injection. A star tap
 * updates that map, saves it, calls the optional change listener and rebinds every row.
 */
package com.drabelix.korean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.callback.Callback2;
import com.drabelix.korean.model.Contact;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.RealmResults;

import java.util.HashMap;

public class VocabularyAdapter extends RecyclerView.Adapter {

	/**
	 * Package-private so VocabularyAdapterMembersInjector can set it during construction.
	 */
	AppPreferences store;

	private Context context;

	private RealmResults<Contact> items;
	/**
	 * Maps a row id to a favorite flag. It is null before setItems, and binding reads that as not
	 * favorite.
	 */
	private HashMap<Long, Boolean> favorites;
	private Callback2 changeListener;

	/**
	 * The application context must be a KoreanApplication, or the cast throws.
	 */
	public VocabularyAdapter(Context context) {
		this.context = context;

		((KoreanApplication) context.getApplicationContext())
				.getAppComponent().inject(this);
	}

	public VocabularyViewHolder createVocabularyHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_vocabulary, parent, false);

		return new VocabularyViewHolder(view);
	}

	public void bindVocabularyHolder(VocabularyViewHolder holder, int position) {
		final Contact contact = items.get(position);

		holder.word.setText(contact.getDisplayLastName());
		holder.definition.setText(contact.getDisplayPhone());

		// A missing key or a null map leaves the star off; only a stored true turns it on.
		final boolean favorite = favorites != null
										 && favorites.containsKey(contact.getDisplayRowId())
										 && favorites.get(contact.getDisplayRowId());
		holder.favoriteButton.setImageResource(favorite ?
				       android.R.drawable.btn_star_big_on
				       : android.R.drawable.btn_star_big_off);

		holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the flag captured at bind: unfavoriting removes the key and favoriting
				// stores true. The full map is saved before the listener is told.
				if (favorite) favorites.remove(contact.getDisplayRowId());
				else favorites.put(contact.getDisplayRowId(), !favorite);

				store.saveVocabularyFavorites(favorites);

				if (changeListener != null) changeListener.onFinished();
				notifyDataSetChanged();
			}
		});
	}

	public void setChangeListener(Callback2 changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Each call rereads favorites from the store, replacing the map held in memory.
	 */
	public void setItems(RealmResults<Contact> items) {
		this.items = items;

		favorites = store.getVocabularyFavorites();

		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindVocabularyHolder((VocabularyViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createVocabularyHolder(parent, viewType);
	}

	public static class VocabularyViewHolder extends RecyclerView.ViewHolder {

		public TextView word;
		public TextView definition;
		public ImageButton favoriteButton;

		public VocabularyViewHolder(View itemView) {
			super(itemView);

			word = (TextView) itemView.findViewById(R.id.word);
			definition = (TextView) itemView.findViewById(R.id.definition);
			favoriteButton = (ImageButton) itemView.findViewById(R.id.favorite);
		}
	}
}
