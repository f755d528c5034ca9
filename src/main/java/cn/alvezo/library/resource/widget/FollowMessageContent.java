/*
 * A message type tagged "SC:FOLLOW" carrying one integer, followCode, as the JSON object
 * {"followCode": n}. The byte constructor parses it, encode rebuilds it, and the Parcel path
 * carries just the integer; isFollowed is true only for 1.
 */
package cn.alvezo.library.resource.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "SC:FOLLOW")
public class FollowMessageContent extends MessageContent
{
    //1已关注
    private int followCode;

    public static final Parcelable.Creator<FollowMessageContent> CREATOR = new Parcelable.Creator<FollowMessageContent>()
    {
        @Override
        public FollowMessageContent createFromParcel(Parcel source)
        {
            return new FollowMessageContent(source);
        }

        @Override
        public FollowMessageContent[] newArray(int size)
        {
            return new FollowMessageContent[size];
        }
    };

    /**
     * The no-arg constructor leaves followCode at 0 until setFollowCode is called.
     */
    public FollowMessageContent(){}

    public FollowMessageContent(byte [] data)
    {
        try
        {
            String json = new String(data,"UTF-8");
            JSONObject jsonObject = new JSONObject(json);
            // Any decoding or parse failure is swallowed and leaves followCode at 0, which
            // isFollowed reports as not followed.
            followCode = jsonObject.getInt("followCode");
        }
        catch (Exception e)
        {

        }
    }

    private FollowMessageContent(Parcel source)
    {
        followCode = source.readInt();
    }

    public boolean isFollowed()
    {
        return followCode == 1;
    }

    public void setFollowCode(int followCode)
    {
        this.followCode = followCode;
    }

    @Override
    public byte[] encode()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("followCode", followCode);

            // For followCode 1 this yields the UTF-8 bytes of {"followCode":1}; a failure falls
            // through to an empty array.
            return jsonObject.toString().getBytes("UTF-8");
        }
        catch (Exception e)
        {
        }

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
        ParcelUtils.writeToParcel(dest, followCode);
    }
}
