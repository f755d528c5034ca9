/*
 * Stand-in for RongCloud IMLib message types (io.rong.message): part of a small in-process
 * replacement of the IM SDK, holding only the members that the app calls.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * An image: the local file on the sending device and, once uploaded, the remote URI that the
 * receiver shows.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private boolean full;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            String uri = json.optString("imageUri", null);
            setMediaUrl(uri == null ? null : Uri.parse(uri));
            setExtra(json.optString("extra", null));
            full = json.optBoolean("isFull");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The thumbnail is made by the SDK when sending, so thumbUri may be null.
     */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("imageUri", getMediaUrl() == null ? null : getMediaUrl().toString());
            json.put("extra", getExtra());
            json.put("isFull", full);
            return json.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, getExtra());
        dest.writeInt(full ? 1 : 0);
    }
}
