/*
 * A message type tagged "XC:BLOCK" whose wire form is the raw JSON text it arrived as. The byte
 * constructor keeps that text as content and reads the int fields "type" and "oper". encode sends
 * the same text back, and the Parcel path carries content, type and status in that sequence.
 * isForbiddenType and isRoomBanType compare type with 9 and 10.
 */
package cn.alvezo.library.resource.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "XC:BLOCK")
public class BlockMessageContent extends MessageContent
{
    private String content;
    private int type;
    private int status;
    public static final Parcelable.Creator<BlockMessageContent> CREATOR = new Parcelable.Creator<BlockMessageContent>()
    {
        @Override
        public BlockMessageContent createFromParcel(Parcel source)
        {
            return new BlockMessageContent(source);
        }

        @Override
        public BlockMessageContent[] newArray(int size)
        {
            return new BlockMessageContent[size];
        }
    };


    public BlockMessageContent(byte [] data)
    {
        try
        {
            String json = new String(data,"UTF-8");
            // Assigned before parsing, so if the JSON is malformed or lacks a key the text is
            // still kept, type and status stay at 0, and the exception is swallowed.
            content = json;
            JSONObject jsonObject = new JSONObject(json);
            type = jsonObject.getInt("type");
            status = jsonObject.getInt("oper");

        }
        catch (Exception e)
        {

        }
    }
    private BlockMessageContent(Parcel source)
    {
        content = source.readString();
        type = source.readInt();
        status = source.readInt();
    }

    public String getContent()
    {
        return content;
    }

    public boolean isForbiddenType()
    {
        return type == 9;
    }

    public boolean isRoomBanType()
    {
        return type == 10;
    }

    public int getStatusCode()
    {
        return status;
    }

    @Override
    public byte[] encode()
    {
        try
        {

            return content.getBytes("UTF-8");
        }
        catch (Exception e)
        {
        }

        // Reached when content is null or encoding throws, so the message then encodes as zero
        // bytes.
        return new byte[0];
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, status);
    }
}
