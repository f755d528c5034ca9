/*
 * Shows a list of albums in a RecyclerView, one row per album with its title, image count, a
 * Fresco thumbnail and a selection marker. Each holder binds by reading the adapter's shared
 * selectedPosition, so only one row shows the marker at a time. A click on any row goes through
 * setSelectedPosition. That method refreshes the previous and new rows and reports the newly
 * chosen album to the listener. setAlbums swaps in a whole list and redraws everything.
 */
package cn.valdevia.library.picture.picker;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;

import cn.valdevia.library.picture.R;

class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Null until setAlbums is called; every accessor treats null as an empty list.
     */
    private ArrayList<AlbumInfo> albums;
    private OnAlbumClickListener listener;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first album is selected before any click; with lists from AlbumLoader
     * that is the combined album.
     */
    private int selectedPosition = 0;

    class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView thumbnail;
        private TextView content;
        private TextView title;
        private ImageView selected;

        AlbumViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, not just the thumbnail.
            itemView.setOnClickListener(this);
            thumbnail = itemView.findViewById(R.id.spPictureView);
            title = itemView.findViewById(R.id.spTitle);
            content = itemView.findViewById(R.id.spContent);
            selected = itemView.findViewById(R.id.spSelected);
        }

        void bindAlbum(AlbumInfo album) {
            title.setText(album.title);
            content.setText(String.valueOf(album.count));
            // The marker's selected state is computed at bind time, which is why
            // setSelectedPosition must rebind both affected rows.
            selected.setSelected(selectedPosition == getAdapterPosition());
            // The album path is treated as a local file path.
            Uri uri = Uri.fromFile(new File(album.path));

            // Passing the old controller lets Fresco reuse it when the view is recycled; the
            // 300x300 resize makes it decode a smaller bitmap rather than the full image.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(thumbnail.getController())
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                            .setResizeOptions(new ResizeOptions(300, 300))
                            .build())
                    .build();
            thumbnail.setController(controller);
        }

        @Override
        public void onClick(View v) {
            // Routes the click through the adapter so the highlight and the listener callback stay
            // in step.
            setSelectedPosition(getAdapterPosition());
        }
    }

    interface OnAlbumClickListener {
        void onAlbumClick(AlbumInfo album);
    }

    AlbumAdapter(Context context, OnAlbumClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    void setAlbums(ArrayList<AlbumInfo> albums) {
        // The list is kept by reference, not copied.
        this.albums = albums;
        notifyDataSetChanged();
    }

    private AlbumInfo getAlbumAt(int position) {
        // Returns null rather than throwing when no list has been set.
        return albums != null ? albums.get(position) : null;
    }

    AlbumInfo getSelectedAlbum() {
        return getAlbumAt(selectedPosition);
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds both rows, e.g. moving from 0 to 3 rebinds rows 0 and 3 so the old marker clears and
     * the new one shows. The listener is called directly, so it must be non-null.
     */
    void setSelectedPosition(int position) {
        int lastPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
        if (albums != null) {
            listener.onAlbumClick(getAlbumAt(selectedPosition));
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list arrives.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.sp_item_album_list, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        AlbumInfo album = getAlbumAt(position);
        holder.bindAlbum(album);
    }
}
