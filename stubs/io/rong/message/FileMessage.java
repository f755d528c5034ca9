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
 * A file: its name and the URI it can be fetched from.
 */
@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private String name;

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            name = json.optString("name", null);
            String uri = json.optString("fileUrl", null);
            setMediaUrl(uri == null ? null : Uri.parse(uri));
        } catch (Exception e) {
            // an empty body leaves every field null
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("fileUrl", getMediaUrl() == null ? null : getMediaUrl().toString());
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
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, getMediaUrl());
    }
}
