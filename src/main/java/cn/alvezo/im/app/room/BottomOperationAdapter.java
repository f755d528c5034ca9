/*
 * Supplies the entries of a bottom operation menu to a list: a buildXxxMenu method replaces
 * currentData with a fixed, ordered set of OperationItem entries and calls notifyDataChanged. Each
 * item holder then binds an entry's icon, title and click listener. Every click goes through the
 * one OperationListener, which is read when clicked, not when items are built.
 */
package cn.alvezo.im.app.room;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.ItemBottomOperationBinding;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

class BottomOperationAdapter extends StatusAdapter<ArrayList<BottomOperationAdapter.OperationItem>> {
	/**
	 * Must be set before any entry is clicked: each click handler dereferences it directly, so a
	 * null listener throws NullPointerException on click.
	 */
	private OperationListener listener;

	public void setListener(OperationListener listener) {
		this.listener = listener;
	}

	@Override
	protected void bindData(@NonNull ArrayList<OperationItem> data) {
		setItems(data);
	}

	/**
	 * Builds all ten entries in the order shown, so position 0 is the theme entry and position 9
	 * the room password entry. A new list replaces the old one instead of clearing it.
	 */
	public void buildFullMenu() {
		currentData = new ArrayList<>();
		currentData.add(createThemeItem());
		currentData.add(createMusicItem());
		currentData.add(createPkItem());
		currentData.add(createNotesItem());
		currentData.add(createSoundEffectItem());
		currentData.add(createManagerItem());
		currentData.add(createShareItem());
		currentData.add(createSettingsItem());
		currentData.add(createClearScreenItem());
		currentData.add(createPasswordItem());
		notifyDataChanged();
	}

	/**
	 * Yields two entries, music then share, the same pair buildSimpleMenu produces.
	 */
	public void buildBasicMenu() {
		currentData = new ArrayList<>();
		currentData.add(createMusicItem());
		currentData.add(createShareItem());
		notifyDataChanged();
	}

	/**
	 * Sound effect comes first, then music and share, three entries in all.
	 */
	public void buildSoundMenu() {
		currentData = new ArrayList<>();
		currentData.add(createSoundEffectItem());
		currentData.add(createMusicItem());
		currentData.add(createShareItem());
		notifyDataChanged();
	}

	public void buildSimpleMenu() {
		currentData = new ArrayList<>();
		currentData.add(createMusicItem());
		currentData.add(createShareItem());
		notifyDataChanged();
	}

	protected void setItems(@NonNull ArrayList<OperationItem> data) {
	}

	@Override
	protected int getMaxPage() {
		return 0;
	}

	private OperationItem createThemeItem() {
		return new OperationItem("更换背景", R.drawable.room_ic_bottom_operation_theme,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onThemeClick();
					}
				});
	}

	private OperationItem createMusicItem() {
		return new OperationItem("音乐", R.drawable.room_ic_bottom_operation_music,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onMusicClick();
					}
				});
	}

	private OperationItem createSoundEffectItem() {
		return new OperationItem("音效设置", R.drawable.room_ic_bottom_operation_sound_effect,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onSoundEffectClick();
					}
				});
	}

	private OperationItem createManagerItem() {
		return new OperationItem("管理员", R.drawable.room_ic_bottom_operation_manager,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onManagerClick();
					}
				});
	}

	private OperationItem createShareItem() {
		return new OperationItem("分享", R.drawable.room_ic_bottom_operation_share,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onShareClick();
					}
				});
	}

	private OperationItem createPkItem() {
		return new OperationItem("PK", R.drawable.room_ic_bottom_operation_pk,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onPkClick();
					}
				});
	}

	private OperationItem createNotesItem() {
		return new OperationItem("小纸条", R.drawable.room_ic_bottom_operation_notes,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onNotesClick();
					}
				});
	}

	private OperationItem createSettingsItem() {
		return new OperationItem("房间设置", R.drawable.room_ic_setting,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onSettingsClick();
					}
				});
	}

	private OperationItem createClearScreenItem() {
		return new OperationItem("清屏", R.drawable.room_ic_bottom_operation_clear,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onClearScreenClick();
					}
				});
	}

	private OperationItem createPasswordItem() {
		return new OperationItem("房间密码", R.drawable.room_ic_bottom_operation_manager,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onRoomPasswordClick();
					}
				});
	}

	public Object getItemData(int position) {
		return getItem(position);
	}

	/**
	 * Positions index straight into currentData, so a position outside 0 to getDataCount() minus 1
	 * throws, and a call before any build method dereferences a null list.
	 */
	public OperationItem getItem(int position) {
		return currentData.get(position);
	}

	@Override
	public int getDataCount() {
		// The null check lets the list report empty before the first buildXxxMenu call.
		return currentData == null ? 0 : currentData.size();
	}

	/**
	 * The type argument is ignored; every row uses the same layout.
	 */
	@Override
	public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
		return new RecyclerRefreshHelper.ClickableItemHolder() {
			// Set in createView and reused by every later bindItem on this holder, so createView
			// must run first.
			private ItemBottomOperationBinding binding;

			@Override
			protected View createView(ViewGroup parent) {
				binding = ItemBottomOperationBinding.inflate(
						LayoutInflater.from(parent.getContext()), parent, false);
				return binding.getRoot();
			}

			@Override
			protected void bindItem(int position) {
				OperationItem item = BottomOperationAdapter.this.getItem(position);
				binding.setIcon(ContextCompat.getDrawable(binding.getRoot().getContext(), item.iconResId));
				binding.setTitle(item.title);
				// Replacing the listener on each bind keeps a recycled row from firing the action
				// of the entry it showed before.
				binding.getRoot().setOnClickListener(item.clickListener);
				// Applies the values now rather than on the next frame, so the row is drawn with
				// this entry's data.
				binding.executePendingBindings();
			}
		};
	}

	/**
	 * Inner, non-static class, so each item keeps a reference to its adapter. Its fields are
	 * package-private and read straight by the holder.
	 */
	class OperationItem {
		String title;
		int iconResId;
		View.OnClickListener clickListener;

		OperationItem(String title, int iconResId, View.OnClickListener clickListener) {
			this.title = title;
			this.iconResId = iconResId;
			this.clickListener = clickListener;
		}
	}

	/**
	 * One callback per menu entry; a callback fires only when its entry is in the built menu and
	 * clicked.
	 */
	interface OperationListener {
		void onThemeClick();

		void onMusicClick();

		void onSoundEffectClick();

		void onShareClick();

		void onManagerClick();

		void onPkClick();

		void onNotesClick();

		void onSettingsClick();

		void onClearScreenClick();

		void onRoomPasswordClick();
	}
}
