/*
 * Base for message handlers that send requests through a BinClient and receive the resulting calls
 * back as a CallListener. Request callbacks are split by a flag on the response into
 * handleResponse or handle, while response and notify callbacks go to handle with a type code.
 * Every send method does nothing until bind or setClient supplies a client. Static put and get
 * helpers build and read keyed message fields, returning null or 0 when a key is absent.
 */
package com.taldato.bailingvideo.engine.binstack.broker;

import com.taldato.bailingvideo.engine.binstack.call.Call;
import com.taldato.bailingvideo.engine.binstack.call.CallListener;
import com.taldato.bailingvideo.engine.binstack.call.message.Message2;
import com.taldato.bailingvideo.engine.binstack.call.message.MessageField;
import com.taldato.bailingvideo.engine.binstack.call.message.MessageRequest;
import com.taldato.bailingvideo.engine.binstack.call.message.MessageResponse;
import com.taldato.bailingvideo.engine.binstack.call.message.TextBody;
import com.taldato.bailingvideo.engine.binstack.client.BinClient;

public abstract class BaseHandler implements CallListener
{

    /**
     * Type codes passed to handle so a subclass can tell which callback produced the call; no
     * callback in this class passes TYPE_PUSH.
     */
    public static final byte TYPE_REQUEST = 1;//请求
    public static final byte TYPE_RESPONSE = 2;//响应
    public static final byte TYPE_NOTIFY = 3;//通知
    public static final byte TYPE_PUSH = 4;//push

    protected static final int DEFAULT_FLAG = 0;//默认

    protected BinClient client;
    protected Callback callback;

    /**
     * Unlike setClient, bind stores both values even when they are null, so it can also detach a
     * handler.
     */
    public void bind(BinClient client, Callback callback)
    {
        this.client = client;
        this.callback = callback;
    }


    public void setClient(BinClient client)
    {
        if (client != null)
        {
            this.client = client;
        }
    }

    @Override
    public void onRequest(Call caller)
    {
        // When the response carries the flag -128, the call goes to handleResponse with that
        // response instead of being handled as a request.
        if (caller.getResponse().hasFlag((byte)-128))
        {
           handleResponse(caller, caller.getResponse());
        }
        else
        {
            handle(TYPE_REQUEST, caller);
        }

    }

    @Override
    public void onResponse(Call caller)
    {
        handle(TYPE_RESPONSE, caller);
    }

    @Override
    public void onNotify(Call caller)
    {
        handle(TYPE_NOTIFY, caller);
    }

    /**
     * Fire-and-forget: the call gets no listener, so this handler receives no callbacks for it.
     */
    public void post(MessageRequest req)
    {
        if (client != null)
        {
            client.send(req, null).execute();
        }
    }

    /**
     * Registers this handler as the call's listener, so its replies come back through the
     * CallListener methods above.
     */
    public void request(MessageRequest req)
    {
        if (client != null)
        {
            client.send(req, this).execute();
        }
    }

    public void requestWithTag(MessageRequest req, Object tag)
    {
        if (client != null)
        {
            // The tag is set before execute so that it is already on the call when any callback
            // reads it.
            Call call = client.send(req, this);
            call.setTag(tag);
            call.execute();
        }
    }

    /**
     * Builds a request for the given op and adds the from value as a long field under key 13.
     */
    public static MessageRequest createRequest(byte op, long from)
    {
        MessageRequest req = new MessageRequest(op);
        req.addField(new MessageField((byte) 13, from));
        return req;
    }

    public static void putString(Message2 message, byte key, String content)
    {
        message.addField(new MessageField(key, content));
    }

    public static void putBytes(Message2 message, byte key, byte[] content)
    {
        message.addField(new MessageField(key, content));
    }

    public static void putLong(Message2 message, byte key, long content)
    {
        message.addField(new MessageField(key, content));
    }

    public static void putBody(Message2 message, byte[] body)
    {
        message.setBody(body);
    }

    public static void putTextBody(Message2 message, TextBody content)
    {
        message.addTextBody(content);
    }

    public byte[] getBytes(Message2 message, byte key)
    {
        if (message.hasField(key))
        {
            return message.getField(key).getBytes();
        }

        return null;
    }

    /**
     * Returns 0 when the key is absent, so a missing field cannot be told apart from a stored
     * zero.
     */
    public static long getLong(Message2 message, byte key)
    {
        if (message.hasField(key))
        {
            return message.getField(key).getLong();
        }
        return 0;
    }

    public static String getString(Message2 message, byte key)
    {
        if (message.hasField(key))
        {
            return message.getField(key).getString();
        }
        return null;
    }

    /**
     * Reads from the request, not the response; the long value is narrowed to int, and 0 is
     * returned when it is unset.
     */
    public int getSequence(Call caller)
    {
        if(caller.getRequest().sequence!=null)
            return (int)caller.getRequest().sequence.getLong();
        return 0;
    }
    public int getStatus(Call caller)
    {
        if(caller.getRequest().status!=null)
            return (int)caller.getRequest().status.getLong();
        return 0;
    }

    public static String getResponseContent(Call caller)
    {
        if(caller.getResponse()!=null&&caller.getResponse().getContent()!=null)
            return caller.getResponse().getContent().getString();
        return null;
    }

    public abstract void handle(byte type, Call caller);

    public abstract void handleResponse(Call caller, MessageResponse res);

    protected interface Callback
    {
        ;
    }
}
