/*
 * Round-trips five message content types through their byte-array constructor and encode, checking
 * that every key given on input comes back with the same value. Each type is built by reflection
 * from its JSON bytes, so a type without a public byte[] constructor fails with an exception
 * rather than an assertion.
 */
package cn.alvezo.library.resource.rim;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import cn.alvezo.im.rongim.CallMessage;
import io.rong.imlib.model.MessageContent;

import static org.junit.Assert.assertEquals;

/** Each message type writes back, under the same keys, what it read from the wire. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageJsonTest {

    @Test
    public void messageTypesWriteWhatTheyRead() throws Exception {
        // The JSON is written with single quotes, which org.json's parser accepts; toString below
        // turns it into standard JSON before the bytes are built.
        roundTrip(CallMessage.class, "{'callType':1,'statusCode':4,'duration':65000}");
        roundTrip(GiftMessage.class, "{'giftId':'7','giftName':'rose','giftPictureUrl':'p','giftAnimationUrl':'a',"
                + "'giftValueAmount':'10','giftValueCoinName':'coins','giftCount':3,'giftSendTime':99}");
        roundTrip(OfficialMessage.class, "{'avatar':'a','nickname':'n','title':'t','content':'c','type':1,'cover':'v',"
                + "'object_id':'o','oper_type':'ot','oper_param':'op','oper_option_ids':['x']}");
        roundTrip(RevokeMessage.class, "{'operatorId':'u','revokeMessageId':5,'revokeTime':9}");
        roundTrip(SendGiftRoomContent.class, "{'ownerUserId':'u','ownerAvatarUrl':'a','ownerUserName':'n','ownerGenderCode':1,"
                + "'level':2,'rechargeLevel':3,'targetUserIdList':['t'],'targetUserNameList':['tn'],'targetUserGenderCodeList':[2],"
                + "'targetRechargeLevelList':[1],'allFlag':1,'giftId':'g','giftName':'rose','giftPictureUrl':'p',"
                + "'giftAnimationUrl':'an','giftAnimationWidth':10,'giftAnimationHeight':20,'giftCount':2,"
                + "'giftValueAmount':'5','giftValueCoinName':'c','continuityCode':0,'sendGiftTime':7}");
    }

    private static void roundTrip(Class<? extends MessageContent> type, String json) throws Exception {
        JSONObject sent = new JSONObject(json);
        // The cast to Object keeps the byte array as the single constructor argument instead of
        // spreading it as varargs.
        MessageContent read = type.getConstructor(byte[].class).newInstance((Object) sent.toString().getBytes(StandardCharsets.UTF_8));
        JSONObject written = new JSONObject(new String(read.encode(), StandardCharsets.UTF_8));
        for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Values are compared as text, so 65000 read as an int and written as a long still
            // match, and arrays compare by their JSON form. A key missing from the output gives
            // "null", and the message names the type and key. Keys that appear only in the output
            // are not checked.
            assertEquals(type.getSimpleName() + "." + key, String.valueOf(sent.get(key)), String.valueOf(written.opt(key)));
        }
    }
}
