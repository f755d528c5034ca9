/*
 * Encodes an audio message for the messaging library both as UTF-8 JSON and as a Parcel. The byte
 * constructor reads the duration, local path, file URL, extra text and user info, and it sets each
 * one only when its key is present. encode writes the same keys back, with the media URL stored
 * under "fileUrl". The Parcel constructor and writeToParcel share one fixed field order.
 */
package cn.alvezo.library.resource.rim;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/***
 * 类说明：发送音频消息体
 *
 */
@MessageTag(value = "RC:AudioMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AudioMessage extends MediaMessageContent {

	public long getAudioLength() {
		return audioLength;
	}

	public void setAudioLength(long audioLength) {
		this.audioLength = audioLength;
	}

	/**
	 * Duration as set by the caller. The code applies no unit or range check to it.
	 */
	private long audioLength;

	public AudioMessage() {

	}

	private AudioMessage(Parcel in) {
		setExtra(ParcelUtils.readFromParcel(in));
		this.audioLength = in.readLong();
		setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
		setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
	}

	public AudioMessage(byte[] data) {
		// This stays null if decoding fails. The JSONObject constructor then throws, and the outer
		// catch leaves every field at its default.
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject practice = new JSONObject(jsonStr);
			if (practice.has("audioLength")) {
				this.setAudioLength(practice.getLong("audioLength"));
			}

			if (practice.has("localPath")) {
				this.setLocalPath(Uri.parse(practice.optString("localPath")));
			}

			if (practice.has("fileUrl")) {
				this.setMediaUrl(Uri.parse(practice.optString("fileUrl")));
			}

			if (practice.has("extra")) {
				this.setExtra(practice.optString("extra"));
			}

			if (practice.has("user")) {
				this.setUserInfo(parseJsonToUserInfo(practice.getJSONObject("user")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();

		try {
			// audioLength is always written, even when it is zero. The path, URL and user are
			// added only when they are non-null, and extra only when it is non-empty. For example,
			// length 12 with only a media URL encodes as {"audioLength":12,"fileUrl":"..."}.
			jsonObj.put("audioLength", audioLength);
			if (this.getLocalPath() != null) {
				jsonObj.put("localPath", this.getLocalPath().toString());
			}

			if (this.getMediaUrl() != null) {
				jsonObj.put("fileUrl", this.getMediaUrl().toString());
			}

			if (!TextUtils.isEmpty(this.getExtra())) {
				jsonObj.put("extra", this.getExtra());
			}
			if (getJSONUserInfo() != null) {
				jsonObj.putOpt("user", this.getJSONUserInfo());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only when UTF-8 encoding is reported as unsupported.
		return null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order (extra, length, local path, media URL, user) must match the reads in the
		// private Parcel constructor exactly.
		ParcelUtils.writeToParcel(dest, this.getExtra());
		ParcelUtils.writeToParcel(dest, Long.valueOf(this.audioLength));
		ParcelUtils.writeToParcel(dest, this.getLocalPath());
		ParcelUtils.writeToParcel(dest, this.getMediaUrl());
		ParcelUtils.writeToParcel(dest, this.getUserInfo());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AudioMessage> CREATOR = new Creator<AudioMessage>() {

		@Override
		public AudioMessage createFromParcel(Parcel source) {
			return new AudioMessage(source);
		}

		@Override
		public AudioMessage[] newArray(int size) {
			return new AudioMessage[size];
		}
	};

}
