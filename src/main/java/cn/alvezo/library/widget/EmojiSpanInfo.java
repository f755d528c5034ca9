/*
 * Contract for spans that report their source text, its length and a type code.
 */
package cn.alvezo.library.widget;

public interface EmojiSpanInfo {

	public String getText();
	public int getLength();
	public int getType();
}
