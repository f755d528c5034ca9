/*
 * Another chat room message with an empty payload. The tag alone identifies it: encode adds no
 * keys, decode reads none, and parceling is left entirely to the superclass.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:DisbandedRoom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DisbandedRoomRoomContent extends RoomContent {

	@Override
	public void decode(JSONObject object) throws Exception {

	}

	@Override
	public void encode(JSONObject object) throws Exception {

	}

	public DisbandedRoomRoomContent() {
	}

	/**
	 * The raw payload goes straight to the superclass constructor, and this class adds no parsing
	 * of its own.
	 */
	public DisbandedRoomRoomContent(byte[] bytes) {
		super(bytes);
	}

	private DisbandedRoomRoomContent(Parcel parcel) {
		super(parcel);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nothing follows the superclass fields, so the private constructor needs only
		// super(parcel) to restore an instance.
		super.writeToParcel(dest, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DisbandedRoomRoomContent> CREATOR = new Creator<DisbandedRoomRoomContent>() {

		@Override
		public DisbandedRoomRoomContent createFromParcel(Parcel source) {
			return new DisbandedRoomRoomContent(source);
		}

		@Override
		public DisbandedRoomRoomContent[] newArray(int size) {
			return new DisbandedRoomRoomContent[size];
		}
	};
}
