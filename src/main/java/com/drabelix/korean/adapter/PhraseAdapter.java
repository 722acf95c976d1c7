/*
 * Lists phrases with three text lines, a personal note, a star toggle and a play button for a
 * recorded voice. setItems stores the Realm results and loads both the notes map and the favorites
 * map from AppPreferences, which the constructor obtains by Dagger injection. Binding reads those
 * maps, so setItems must come first. Star and note edits write the whole map back to the store and
 * rebind every row. Playback builds a file path under the app's external files directory.
 */
package com.drabelix.korean.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.callback.Callback2;
import com.drabelix.korean.model.Section;
import com.drabelix.korean.model.StringBox;
import com.drabelix.korean.util.ToastHelper;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.RealmResults;

import java.io.File;
import java.util.HashMap;

public class PhraseAdapter extends RecyclerView.Adapter {

	AppPreferences store;

	private Context context;

	private RealmResults<Section> items;
	/**
	 * Maps a section's row id to its note. It is loaded in setItems and read without a null check
	 * while binding.
	 */
	private HashMap<Long, StringBox> notes;
	private HashMap<Long, Boolean> favorites;
	private Callback2 changeListener;

	public PhraseAdapter(Context context) {
		this.context = context;

		((KoreanApplication) context.getApplicationContext())
				.getAppComponent().inject(this);
	}

	public PhraseViewHolder createPhraseHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_phrase, parent, false);

		return new PhraseViewHolder(view);
	}

	public void bindPhraseHolder(PhraseViewHolder holder, int position) {
		final Section section = items.get(position);

		holder.english.setText(section.getDisplayHeading());
		holder.korean.setText(section.getDisplaySubheading());
		holder.romaja.setText(section.getDisplayCaption());

		// A row with no note gets an empty string, which clears text left by a recycled view.
		holder.notesText.setText(notes.containsKey(section.getDisplayRowId()) ? notes.get(section.getDisplayRowId()).getValue() : "");

		final boolean favorite = favorites != null
				&& favorites.containsKey(section.getDisplayRowId())
				&& favorites.get(section.getDisplayRowId());
		holder.favoriteButton.setImageResource(favorite ?
				android.R.drawable.btn_star_big_on
				: android.R.drawable.btn_star_big_off);

		holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles from the state captured at bind: favoriting stores true and unfavoriting
				// removes the key. The change listener runs only here, not after note edits.
				if (favorite) favorites.remove(section.getDisplayRowId());
				else favorites.put(section.getDisplayRowId(), !favorite);

				store.savePhraseFavorites(favorites);

				if (changeListener != null) changeListener.onFinished();
				notifyDataSetChanged();
			}
		});

		holder.notesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Prefills the dialog with the saved note, or with nothing when there is none.
				String value = notes.containsKey(section.getDisplayRowId())
						? notes.get(section.getDisplayRowId()).getValue()
						: "";
				new MaterialDialog.Builder(context)
						.title("Notes")
						.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
						.input("Insert text here..", value, new MaterialDialog.InputCallback() {
							// Left empty because the text is read from the dialog's field when the
							// positive button is pressed.
							@Override
							public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

							}
						})
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								// Each save stores a new StringBox and replaces any old note.
								// Empty input is kept as an empty note rather than removed.
								StringBox note = new StringBox();
								note.setValue(dialog.getInputEditText().getText().toString());
								notes.put(section.getDisplayRowId(), note);

								store.savePhraseNotes(notes);

								notifyDataSetChanged();
							}
						})
						.build().show();
			}
		});

		holder.listenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Null when shared storage is unavailable, which leads to the generic error toast.
				File extDir = context.getExternalFilesDir(null);
				if (extDir != null) {
					// For a gender value g and row id 12, the path is the external dir followed by
					// Voices/phrase_g_12.mp3.
					Uri uri = Uri.parse("file://" + extDir.getAbsolutePath() +
							File.separator +
							"Voices" +
							File.separator +
							"phrase_" + store.getVoiceGender() + "_" + section.getDisplayRowId() + ".mp3");
					// MediaPlayer.create returns null when the file cannot be opened or prepared,
					// and that case is shown as voices not installed.
					final MediaPlayer player = MediaPlayer.create(context, uri);
					if (player != null) {
						// Each tap makes its own player, and that player is released when its
						// playback completes.
						player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								player.reset();
								player.release();
							}
						});
						player.start();
					} else {
						ToastHelper.show(context, context.getString(R.string.please_install_the_voices_in_settings_first));
					}
				} else {
					ToastHelper.show(context, context.getString(R.string.something_went_wrong));
				}
			}
		});
	}

	public void setChangeListener(Callback2 changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Reloads notes and favorites along with the items, so both maps match the stored state at
	 * this point.
	 */
	public void setItems(RealmResults<Section> items) {
		this.items = items;

		notes = store.getPhraseNotes();
		favorites = store.getPhraseFavorites();

		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPhraseHolder((PhraseViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPhraseHolder(parent, viewType);
	}

	public static class PhraseViewHolder extends RecyclerView.ViewHolder {

		public TextView english;
		public TextView korean;
		public TextView romaja;
		public TextView notesText;
		public ImageButton notesButton;
		public ImageButton listenButton;
		public ImageButton favoriteButton;

		public PhraseViewHolder(View itemView) {
			super(itemView);
			english = (TextView) itemView.findViewById(R.id.english);
			korean = (TextView) itemView.findViewById(R.id.korean);
			romaja = (TextView) itemView.findViewById(R.id.romaja);
			notesText = (TextView) itemView.findViewById(R.id.notes);
			notesButton = (ImageButton) itemView.findViewById(R.id.notesButton);
			listenButton = (ImageButton) itemView.findViewById(R.id.listenButton);
			favoriteButton = (ImageButton) itemView.findViewById(R.id.favoriteButton);
		}
	}
}
