/*
 * Binds a list of PictureInfo entries to a grid where entries whose isCamera() is true show a
 * camera tile and the rest show a Fresco thumbnail decoded at 150x150. Taps go to a
 * SelectionListener: the camera tile calls onCameraTapped, a thumbnail calls onPictureTapped when
 * pickOnTap is set and onPictureLongPressed otherwise, and the check icon toggles the picture in
 * the selected list. The selected list is shared with callers through getSelectedPictures and
 * setSelectedPictures, and bind reads it to mark each cell as chosen or not.
 */
package cn.valdevia.library.picture.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

import cn.valdevia.library.picture.R;

public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 0, TYPE_PICTURE = 1;

    /**
     * Stays null until setPictures is called; getItemCount reports 0 in that case.
     */
    private ArrayList<PictureInfo> pictures;
    /**
     * Matched with indexOf and contains, so selection depends on PictureInfo.equals; the same list
     * object is handed out and taken in, so changes made by a caller change what the adapter
     * shows.
     */
    private ArrayList<PictureInfo> selectedPictures;
    private LayoutInflater inflater;
    /**
     * When true, a thumbnail tap reports a pick and the overlay and check icon are hidden; when
     * false, the tap goes to onPictureLongPressed and the icon is shown for toggling.
     */
    private boolean pickOnTap;
    private SelectionListener listener;

    PictureAdapter(Context context, boolean pickOnTap, SelectionListener listener) {
        inflater = LayoutInflater.from(context);
        this.pickOnTap = pickOnTap;
        this.listener = listener;
        selectedPictures = new ArrayList<>();
    }

    ArrayList<PictureInfo> getSelectedPictures() {
        return selectedPictures;
    }

    void setSelectedPictures(ArrayList<PictureInfo> selectedPictures) {
        // No refresh is triggered here, so already bound cells show the new selection only when
        // they are bound again.
        this.selectedPictures = selectedPictures;
    }

    void setPictures(ArrayList<PictureInfo> pictures) {
        this.pictures = pictures;
        // The whole list is replaced, so a full data-set change is reported rather than per-item
        // changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getPicture(position).isCamera() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            return new CameraHolder(inflater.inflate(R.layout.sp_item_camera_list, parent, false));
        } else {
            return new PictureHolder(inflater.inflate(R.layout.sp_item_picture_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Camera tiles have nothing per position to bind; their click listener is set once in the
        // holder.
        if (holder.getItemViewType() == TYPE_PICTURE) {
            ((PictureHolder) holder).bind(getPicture(position));
        }
    }

    private void onCameraClick() {
        listener.onCameraTapped();
    }

    private void onItemClick(int position) {
        listener.onPictureTapped(getPicture(position));
    }

    /**
     * Removal reports a null picture with the new count; adding is gated by canSelectMore with the
     * count before adding, e.g. with 9 selected the listener is asked canSelectMore(9), and on
     * true the picture is added and onSelectionChanged(picture, 10) fires. notifyItemChanged
     * rebinds just this cell so its overlay and icon follow.
     */
    private void toggleSelection(int position) {
        PictureInfo picture = getPicture(position);
        int pos = selectedPictures.indexOf(picture);
        if (pos >= 0) {
            selectedPictures.remove(pos);
            notifyItemChanged(position);
            listener.onSelectionChanged(null, selectedPictures.size());
        } else if (listener.canSelectMore(selectedPictures.size())) {
            selectedPictures.add(picture);
            notifyItemChanged(position);
            listener.onSelectionChanged(picture, selectedPictures.size());
        }
    }

    private void onItemLongClick(int position) {
        listener.onPictureLongPressed(getPicture(position), position);
    }

    private PictureInfo getPicture(int position) {
        return pictures.get(position);
    }

    private class CameraHolder extends RecyclerView.ViewHolder {
        CameraHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCameraClick();
                }
            });
        }
    }

    private class PictureHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;
        private View layer;
        private ImageView selectedIcon;

        PictureHolder(View itemView) {
            super(itemView);
            // The cell reads its adapter position at click time rather than at bind time, so
            // positions stay correct after items move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pickOnTap) {
                        onItemClick(getAdapterPosition());
                    } else {
                        onItemLongClick(getAdapterPosition());
                    }
                }
            });
            image = itemView.findViewById(R.id.spPictureView);
            layer = itemView.findViewById(R.id.spLayer);
            selectedIcon = itemView.findViewById(R.id.spSelected);
            // The check icon has its own listener, so tapping it toggles selection instead of
            // triggering the cell's tap action.
            selectedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(getAdapterPosition());
                }
            });
        }

        void bind(PictureInfo picture) {
            boolean selected = selectedPictures.contains(picture);
            layer.setVisibility(pickOnTap ? View.GONE : View.VISIBLE);
            layer.setSelected(selected);
            selectedIcon.setVisibility(pickOnTap ? View.GONE : View.VISIBLE);
            selectedIcon.setSelected(selected);
            // Passing the old controller lets Fresco reuse it for the recycled view, and the
            // 150x150 resize decodes thumbnails small rather than at full size.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(image.getController())
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(picture.uri)
                            .setResizeOptions(new ResizeOptions(150, 150)).build())
                    .build();
            image.setController(controller);
        }
    }

    /**
     * In onSelectionChanged, number is the selection size after the change and picture is null
     * when one was removed.
     */
    interface SelectionListener {
        void onCameraTapped();

        void onPictureTapped(PictureInfo picture);

        void onSelectionChanged(PictureInfo picture, int number);

        boolean canSelectMore(int selected);

        void onPictureLongPressed(PictureInfo picture, int position);
    }
}
