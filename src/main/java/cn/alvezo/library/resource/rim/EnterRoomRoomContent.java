/*
 * Reports a user entering a chat room and renders it as text. A single gmLevel field travels in
 * the JSON payload and, after the superclass fields, in the Parcel. formatContent shows a fixed
 * coloured notice when the level is positive. Otherwise it builds a welcome line from
 * formatRechargeLevel and formatUserName.
 */
package cn.alvezo.library.resource.rim;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:EnterRoom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class EnterRoomRoomContent extends RoomContent {

	private int gmLevel;

	public int getGmLevel() {
		return gmLevel;
	}

	public void setGmLevel(int gmLevel) {
		this.gmLevel = gmLevel;
	}

	public boolean isGMMessage() {
		return gmLevel > 0;
	}

	public CharSequence formatContent() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// A positive level selects the notice. For example, gmLevel 2 shows the fixed coloured
		// text, while 0 or any negative value builds the welcome line.
		if (gmLevel > 0) {
			SpannableString spannableString = new SpannableString("迷途官方管理员将不定时进入房间巡查，若有违法、违规等行为将被封号处置。");
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, spannableString.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			builder.append(spannableString);
		} else {
			builder.append("欢迎");
			builder.append(formatRechargeLevel(getRechargeLevel()));
			builder.append(formatUserName());
			builder.append("进入房间");
		}
		return builder;
	}

	@Override
	public void decode(JSONObject object) throws Exception {
		// optInt falls back to 0 when the key is missing or not numeric, so such a payload decodes
		// as an ordinary, non-GM entry.
		gmLevel = object.optInt("gmLevel", 0);
	}

	@Override
	public void encode(JSONObject object) throws Exception {
		object.put("gmLevel", gmLevel);
	}

	public EnterRoomRoomContent() {
	}

	public EnterRoomRoomContent(byte[] bytes) {
		super(bytes);
	}

	private EnterRoomRoomContent(Parcel parcel) {
		super(parcel);
		this.gmLevel = parcel.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the superclass data, matching the read order in the private constructor.
		dest.writeInt(gmLevel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EnterRoomRoomContent> CREATOR = new Creator<EnterRoomRoomContent>() {

		@Override
		public EnterRoomRoomContent createFromParcel(Parcel source) {
			return new EnterRoomRoomContent(source);
		}

		@Override
		public EnterRoomRoomContent[] newArray(int size) {
			return new EnterRoomRoomContent[size];
		}
	};
}
