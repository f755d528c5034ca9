/*
 * Callbacks a client delivers for incoming traffic: batched texts for a group, acks, single texts,
 * named and detailed values, and closes, each keyed by a long id.
 */
package com.taldato.bailingvideo.engine.binstack.client;

import com.taldato.bailingvideo.engine.binstack.call.message.TextBody;

import java.util.ArrayList;

public interface BinListener {

	void onBatch(int groupId, long id, long sendTime,  ArrayList<TextBody> texts);

	void onAck(long id);

	void onText(long id, long from, String content);

	void onNamed(long id, String key, long value);

	void onDetail(long id, String key, String _id, long value);

	void onClose(long id);
	
}
