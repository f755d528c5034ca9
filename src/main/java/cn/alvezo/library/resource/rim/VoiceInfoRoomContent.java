/*
 * A chatroom message type registered under the tag "RC:Chatroom:VoiceInfo" as counted and
 * persisted, which adds no fields of its own. Its byte and Parcel constructors and writeToParcel
 * hand everything to RoomContent, and its JSON hooks add and read nothing, so any payload is
 * whatever the base class handles.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:VoiceInfo", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class VoiceInfoRoomContent extends RoomContent
{
    /**
     * CREATOR rebuilds instances from a Parcel through the private constructor, so reads follow
     * RoomContent's write order.
     */
    public static final Parcelable.Creator<VoiceInfoRoomContent> CREATOR = new Parcelable.Creator<VoiceInfoRoomContent>()
    {
        @Override
        public VoiceInfoRoomContent createFromParcel(Parcel source)
        {
            return new VoiceInfoRoomContent(source);
        }

        @Override
        public VoiceInfoRoomContent[] newArray(int size)
        {
            return new VoiceInfoRoomContent[size];
        }
    };

    public VoiceInfoRoomContent(){}

    public VoiceInfoRoomContent(byte[] data)
    {
        super(data);
    }

    private VoiceInfoRoomContent(Parcel source)
    {
        super(source);
    }

    @Override
    public void encode(JSONObject object) throws Exception
    {

    }

    @Override
    public void decode(JSONObject object) throws Exception
    {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
