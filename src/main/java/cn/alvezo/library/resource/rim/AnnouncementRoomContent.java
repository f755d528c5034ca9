/*
 * Carries a chat room announcement as a single text field. encode writes the text into the JSON
 * payload and decode reads it back, and it goes into the Parcel after the superclass state.
 * formatContent turns the text into a span coloured along its full length for display.
 */
package cn.alvezo.library.resource.rim;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * The tag value names this message type on the wire, and the flags mark it as counted and stored
 * by the messaging library.
 */
@MessageTag(value = "RC:Chatroom:Announcement", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AnnouncementRoomContent extends RoomContent {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public CharSequence formatContent() {
		// The span covers index 0 to the string's length, so every character of the announcement
		// gets the same fixed colour.
		SpannableString spannableString = new SpannableString(content);
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, spannableString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	@Override
	public void decode(JSONObject object) throws Exception {
		// getString makes the key mandatory, so a payload without "content" throws and the
		// exception reaches the caller.
		content = object.getString("content");
	}

	@Override
	public void encode(JSONObject object) throws Exception {
		object.put("content", content);
	}

	public AnnouncementRoomContent() {
	}

	public AnnouncementRoomContent(byte[] bytes) {
		super(bytes);
	}

	private AnnouncementRoomContent(Parcel parcel) {
		// Superclass fields are read first because writeToParcel writes them first, and Parcel
		// reads must follow the write order.
		super(parcel);
		this.content = parcel.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(content);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AnnouncementRoomContent> CREATOR = new Creator<AnnouncementRoomContent>() {

		@Override
		public AnnouncementRoomContent createFromParcel(Parcel source) {
			return new AnnouncementRoomContent(source);
		}

		@Override
		public AnnouncementRoomContent[] newArray(int size) {
			return new AnnouncementRoomContent[size];
		}
	};
}
