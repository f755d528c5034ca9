/*
 * A chatroom warning message, tagged "XC:CHATROOMWARNING" as counted and persisted, that carries
 * one text field on top of RoomContent. The JSON hooks write and read it under the key "content".
 * The Parcel path writes the base fields first and the text after, and reads them back in that
 * same order.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "XC:CHATROOMWARNING",flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class WarningRoomRoomContent extends RoomContent
{
    public static final Parcelable.Creator<WarningRoomRoomContent> CREATOR = new Parcelable.Creator<WarningRoomRoomContent>()
    {
        @Override
        public WarningRoomRoomContent createFromParcel(Parcel source)
        {
            return new WarningRoomRoomContent(source);
        }

        @Override
        public WarningRoomRoomContent[] newArray(int size)
        {
            return new WarningRoomRoomContent[size];
        }
    };

    private String content;

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    @Override
    public void encode(JSONObject object) throws Exception
    {
        object.put("content", content);
    }

    @Override
    public void decode(JSONObject object) throws Exception
    {
        // getString throws when the key is absent, so a warning without "content" makes decode
        // throw rather than leaving the field null.
        content = object.getString("content");
    }

    public WarningRoomRoomContent(){}

    public WarningRoomRoomContent(byte[] data)
    {
        super(data);
    }

    private WarningRoomRoomContent(Parcel source)
    {
        super(source);
        // Must stay after super(source) because writeToParcel appends the text after the base
        // class's fields.
        content = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
