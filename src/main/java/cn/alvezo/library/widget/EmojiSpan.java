/*
 * ImageSpan that also keeps the tag text it replaces, and reports that text, its length and type 1
 * through EmojiSpanInfo.
 */
package cn.alvezo.library.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan implements EmojiSpanInfo{
	
	public EmojiSpan(final Drawable d, final int verticalAlignment, final CharSequence text) {
		super(d, verticalAlignment);
		this.text = text;
	}
	
	private CharSequence text;
	@Override
	public String getText() {
		return text.toString();
	}

	@Override
	public int getLength() {
		return text.length();
	}

	@Override
	public int getType() {
		// 表情类型的Span
		return 1;
	}

}
