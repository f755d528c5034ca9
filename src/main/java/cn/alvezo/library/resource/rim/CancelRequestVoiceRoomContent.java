/*
 * Carries a cancelled voice request for a chat room, holding the id of the target user. The id
 * goes into the JSON payload under "targetUserId". In the Parcel it is appended after the
 * superclass fields, in the order the private constructor reads it back.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:CancelRequestVoice", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CancelRequestVoiceRoomContent extends RoomContent {

	private String targetUserId;

	public String getTargetUserId() {
		return targetUserId;
	}

	public void setTargetUserId(String targetUserId) {
		this.targetUserId = targetUserId;
	}

	@Override
	public void decode(JSONObject object) throws Exception {
		// getString makes the key mandatory, so decode throws when "targetUserId" is absent.
		targetUserId = object.getString("targetUserId");
	}

	@Override
	public void encode(JSONObject object) throws Exception {
		object.put("targetUserId", targetUserId);
	}

	public CancelRequestVoiceRoomContent() {
	}

	public CancelRequestVoiceRoomContent(byte[] bytes) {
		super(bytes);
	}

	private CancelRequestVoiceRoomContent(Parcel parcel) {
		super(parcel);
		// Read after super(parcel) because writeToParcel writes the superclass fields first and
		// this id last.
		this.targetUserId = parcel.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(targetUserId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CancelRequestVoiceRoomContent> CREATOR = new Creator<CancelRequestVoiceRoomContent>() {

		@Override
		public CancelRequestVoiceRoomContent createFromParcel(Parcel source) {
			return new CancelRequestVoiceRoomContent(source);
		}

		@Override
		public CancelRequestVoiceRoomContent[] newArray(int size) {
			return new CancelRequestVoiceRoomContent[size];
		}
	};
}
