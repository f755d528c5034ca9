/*
 * Marks a chat room block event whose JSON payload has no fields of its own. encode and decode do
 * nothing, so the type is told apart only by its tag, and the Parcel holds just the superclass
 * state.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "XC:BLOCKCHATROOM", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BlockRoomRoomContent extends RoomContent {

	@Override
	public void decode(JSONObject object) throws Exception {

	}

	@Override
	public void encode(JSONObject object) throws Exception {

	}

	public BlockRoomRoomContent() {
	}

	public BlockRoomRoomContent(byte[] bytes) {
		super(bytes);
	}

	private BlockRoomRoomContent(Parcel parcel) {
		super(parcel);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nothing is added after the superclass data, which matches the private constructor: it
		// restores an instance through super(parcel) alone.
		super.writeToParcel(dest, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<BlockRoomRoomContent> CREATOR = new Creator<BlockRoomRoomContent>() {

		@Override
		public BlockRoomRoomContent createFromParcel(Parcel source) {
			return new BlockRoomRoomContent(source);
		}

		@Override
		public BlockRoomRoomContent[] newArray(int size) {
			return new BlockRoomRoomContent[size];
		}
	};
}
