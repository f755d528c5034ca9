/*
 * Shows a horizontal row of picture tiles built from a list of Uris, with an add tile at the end
 * while the list holds fewer than MAX_COUNT entries. Every list change goes through refresh, which
 * drops all child views and inflates the tiles again, so each tile's click handlers carry the
 * position it had at that rebuild. Taps on the add tile, on a picture or on its remove mark only
 * reach the OnPictureListener. The list itself changes only through addPicture, removePicture and
 * setPictureList.
 */
package cn.valdevia.library.picture.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import cn.valdevia.library.picture.R;

/**
 * A row of square picture tiles, each with a remove mark, followed by an add tile while fewer
 * than MAX_COUNT pictures are shown.
 */
public class PictureLayout extends LinearLayout {
    public static final int MAX_COUNT = 4;
    private final ArrayList<Uri> pictures = new ArrayList<>();
    private final View addView;
    private OnPictureListener listener;

    public PictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflated once and kept: refresh detaches it with removeAllViews and appends the same
        // instance again, so its click handler is set only here.
        addView = LayoutInflater.from(context).inflate(R.layout.sp_item_picture_add, this, false);
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        addView(addView);
    }

    public void setOnPictureListener(OnPictureListener listener) {
        this.listener = listener;
    }

    public void addPicture(String url) {
        pictures.add(Uri.parse(url));
        refresh();
    }

    /**
     * ArrayList throws IndexOutOfBoundsException when position is outside 0..count-1. The remove
     * mark does not call this method, so the listener has to call it for a tile to go.
     */
    public void removePicture(int position) {
        pictures.remove(position);
        refresh();
    }

    public int getPictureCount() {
        return pictures.size();
    }

    /**
     * Returns a copy, so changing the returned list leaves the shown tiles as they are.
     */
    public ArrayList<Uri> getPictureList() {
        return new ArrayList<>(pictures);
    }

    /**
     * Copies the given elements in; null leaves a row with only the add tile.
     */
    public void setPictureList(ArrayList<Uri> pictureList) {
        pictures.clear();
        if (pictureList != null) {
            pictures.addAll(pictureList);
        }
        refresh();
    }

    private void refresh() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < pictures.size(); i++) {
            // Captured per tile; it stays right because any list change rebuilds every tile.
            final int position = i;
            final Uri uri = pictures.get(i);
            View tile = inflater.inflate(R.layout.sp_item_picture_edit, this, false);
            ((SimpleDraweeView) tile.findViewById(R.id.spPictureView)).setImageURI(uri);
            tile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPictureClick(position, uri);
                    }
                }
            });
            tile.findViewById(R.id.spRemove).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPictureRemoved(position, uri);
                    }
                }
            });
            addView(tile);
        }
        // E.g. with MAX_COUNT 4, three pictures give three tiles plus the add tile, while four or
        // more give picture tiles only.
        if (pictures.size() < MAX_COUNT) {
            addView(addView);
        }
    }

    public interface OnPictureListener {
        void onAddClick();

        void onPictureRemoved(int position, Uri uri);

        void onPictureClick(int position, Uri uri);
    }
}
