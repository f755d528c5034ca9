/*
 * Turns bracketed tags such as "[smile]" in text into image spans. A tag is a "[" plus 1 to 10
 * characters other than "[" plus "]", and it is looked up in a map built once from
 * assets/emoji/emoji.xml when the singleton is created by init. A hit is decoded from assets, with
 * the Bitmap kept in an LRU cache keyed by asset path, then wrapped in a new BitmapDrawable scaled
 * and set into an EmojiSpan. The static helpers all go through getInstance, so init must run first
 * or they throw. EmojiTextWatcher applies the same work only to newly typed text.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.util.DisplayMetrics;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 表情管理器，包括表情的加载，对表情的快速根据代码序列的后去
 *
 */
public class EmojiManager {
	/**
	 * 缩放系数
	 */
	public static final float defaultScale = 0.6f;

	/**
	 * 显示表情时使用的缩放系数
	 */
	private static final float spanScale = 0.45f;

	/**
	 * 获取查看的字符串中是否有任何的表情代码段，并返回一个新的对象，该对象带的表情代码已被替换成相应的图片。
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            被校验的字符串
	 */
	public static SpannableString toSpannable(final Context context,
			final CharSequence text) {
		// Uses the 0.45 span scale and bottom alignment; defaultScale is not used on this path.
		return buildSpannable(context, text, spanScale, DynamicDrawableSpan.ALIGN_BOTTOM);
	}
	
	/**
	 * 获取指定的tag的eomoji的显示
	 * @param context	上下文
	 * @param tag	emoji的标签
	 * @return	对应的Span对象
	 */
	public static EmojiSpan getEmojiSpan(final Context context, final CharSequence tag) {
		// Null or empty tags return null before the singleton is touched.
		if(TextUtils.isEmpty(tag)) {
			return null;
		}
		// Tags not in the index give null, so no span is made.
		final Drawable d = getEmojiDrawable(context, tag, spanScale);
		if(d == null) {
			return null;
		}
		return new EmojiSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM, tag);
	}
	/**
	 * 获取查看的字符串中是否有任何的表情代码段，并返回一个新的对象，该对象带的表情代码已被替换成相应的图片。
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            被校验的字符串
	 * @param scale
	 *            为显示的表情的缩放系数
	 * @param align
	 *            为显示的表情的对准方式
	 */
	public static SpannableString buildSpannable(final Context context,
			CharSequence text, final float scale, final int align) {
		// Null becomes "", giving an empty SpannableString with no spans.
		if (TextUtils.isEmpty(text)) {
			text = "";
		}
		final SpannableString spannableString = new SpannableString(text);

		// Offsets from the matcher are valid in spannableString because it holds the same
		// characters, e.g. "a[smile]b" gives start 1, end 8 and the span covers "[smile]".
		final Matcher matcher = emojiPattern.matcher(text);
		while (matcher.find()) {
			final int start = matcher.start();
			final int end = matcher.end();
			// Converted to String so the lookup in emojiMap, whose keys are Strings from the XML,
			// matches by content.
			final CharSequence tag = text.subSequence(start, end).toString();
			final Drawable d = getEmojiDrawable(context, tag, scale);
			if (d != null) {
				spannableString.setSpan(new EmojiSpan(d, align, tag), start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return spannableString;
	}
	/**
	 * 对editable类型的字符串中的表情代码进行解析，替换成对应的表情，<br>
	 * 该方法只解析新增的部分含有的表情。
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            待处理的字符串
	 * @param start
	 *            增加字符的起点，该处开始向后count个字符是增加的部分
	 * @param count
	 *            增加的字符数
	 */
	public static void applySpans(final Context context, final Editable text,
			int start, int count) {
		// 仅在有新增字符且范围有效时处理
		if (count > 0 && text.length() >= start + count) {
			// Saved because start and count are reused inside the loop for match positions
			// relative to the inserted piece.
			final int originStart = start;
			final int originCount = count;
			
			// 首先界定被修改的部分
			final CharSequence charSequence = text.subSequence(start, start
					+ count);

			// 解析得到自动增加的部分当中包含的全部表情
			final Matcher matcher = emojiPattern.matcher(charSequence);
			// Only the inserted range is searched, so a tag spread over old and new text is not
			// matched; inserting "[ok]" at 5 with count 4 finds 0..4 and sets the span on 5..9.
			while (matcher.find()) {
				// 找的的每一个表情的起始点
				start = matcher.start();
				// Holds the match end, not a length.
				count = matcher.end();
				// 得到表情代码
				final String tagName = text.subSequence(originStart + start,
						originStart + count).toString();
				// 得到对应的表情代码的Drawable
				final Drawable drawable = getEmojiDrawable(context, tagName,
						spanScale);
				if (drawable != null) {
					text.setSpan(new EmojiSpan(drawable,
							DynamicDrawableSpan.ALIGN_BOTTOM, tagName),
							start + originStart, count + originStart,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
	}
	/**
	 * 文本变更的监听器，可以用来加速迅速的解析字符串当中的表情代码，并替换成相应图片
	 * 
	 * 
	 */
	public static class EmojiTextWatcher implements TextWatcher {
		/**
		 * Filled by onTextChanged and read by afterTextChanged, which TextWatcher calls afterwards
		 * for the same change.
		 */
		private int start;
		private int count;
		private EditText editText;

		public EmojiTextWatcher(final EditText editText) {
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			this.start = start;
			this.count = count;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Uses the EditText's context; start and count describe the inserted range of s.
			EmojiManager.applySpans(editText.getContext(), s, start, count);
		}
	}

	/**
	 * EmojiManager的单体变量名
	 */
	private static EmojiManager instance = null;

	/**
	 * 获得单体对象，需要预先调用{@link #init(Context)}方法以初始化才可以
	 * 
	 * @return 单体对象
	 */
	public static EmojiManager getInstance() {
		// Any static helper that reaches a drawable ends here, so calling before init throws.
		if (instance == null) {
			throw new RuntimeException("init before");
		}
		return instance;
	}

	/**
	 * 初始化EmojiManager
	 */
	public static void init(final Context context) {
		// Later calls are ignored; only the first context's application context is kept.
		if (instance != null) {
			return;
		}
		instance = new EmojiManager(context.getApplicationContext());
	}

	/**
	 * 得到该表情对应的图片Drawable<br>
	 * 如果不存在，则会返回一个null数据
	 * 
	 * @param context
	 *            上下文
	 * @param tagName
	 *            表情代码
	 * @param scale
	 *            显示的缩放系数
	 * @return 显示的图片Drawable，如果不存在则是null
	 */
	private static Drawable getEmojiDrawable(final Context context,
			final CharSequence tagName, final float scale) {
		// Each call returns a new BitmapDrawable, so these bounds affect only this drawable; a
		// 60x60 image at 0.45 becomes 27x27, truncated by the int cast.
		final Drawable d = getInstance().getDrawable(context, tagName);
		if(d != null) {
			d.setBounds(0, 0, (int)(d.getIntrinsicWidth() * scale), (int)(d.getIntrinsicHeight() * scale));
		}
		return d;
	}
	
	/**
	 * 默认缓存的大小
	 */
	private static final int cacheSize = 1024;
	/**
	 * 存放表情代码的允许模式
	 */
	private static final Pattern emojiPattern = Pattern
			.compile("\\[[^\\[]{1,10}\\]");
	/**
	 * Asset folder; image paths are built as emoji/<Catalog Title>/<File>.
	 */
	private static final String emojiDir = "emoji/";
	private static final String emojiXmlPath = emojiDir + "emoji.xml";
	/**
	 * 用来设置对应的图片文件路径
	 */
	private final static class EmojiEntry {
		/**
		 * The tag is the lookup key, and path is the asset path built while parsing.
		 */
		String tag;
		String path;

		EmojiEntry(final String tag, final String path) {
			this.tag = tag;
			this.path = path;
		}
	}

	/**
	 * 注册的emoji的总个数
	 * @return	对应的个数
	 */
	public int getEmojiCount() {
		// Counts every Emoticon element in file order, so a repeated tag is counted each time it
		// appears.
		return emojiList.size();
	}

	/**
	 * 获取索引的emoji的Drawable对象
	 * @param index	索引
	 * @return	对应的Drawable对象
	 */
	public final Drawable getDrawableAt(final int index) {
		String tag = null;
		// An index out of range gives null instead of throwing.
		if(index >= 0 && index < emojiList.size()) {
			tag = emojiList.get(index).tag;
		}
		// Uses the stored application context, not a caller's.
		return tag != null ? getDrawable(context, tag) : null;
	}
	
	public final String getTagAt(int index) {
		return index >= 0 && index < emojiList.size() ? emojiList.get(index).tag : null;
	}
	
	/**
	 * 该对象所对应的上下文
	 */
	private Context context;

	/**
	 * 本地缓存的Bitmap，对象名为返回的文件路径
	 */
	private LruCache<String, Bitmap> bitmapCache;
	/**
	 * 存放找到的emoji表情的有序列表
	 */
	private final ArrayList<EmojiEntry> emojiList = new ArrayList<EmojiEntry>();
	/**
	 * 存放表情代码与表情对象的关联集合
	 */
	private final Map<CharSequence, EmojiEntry> emojiMap = new HashMap<CharSequence, EmojiEntry>();
	
	private EmojiManager(final Context context) {
		this.context = context;
		// 初始化Bitmap缓存
		bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected void entryRemoved(final boolean evicted, final String key,
					final Bitmap oldValue, final Bitmap newValue) {
				// LruCache calls this on eviction and on replacement; a bitmap put again under the
				// same key is not recycled. No sizeOf is defined, so the 1024 limit counts
				// entries.
				if (oldValue != newValue) {
					oldValue.recycle();
				}
			}
		};
		// Runs in the constructor, so the map and list are filled before init returns.
		loadEmojiXml(context);
	}

	/**
	 * 得到该表情对应的图片Drawable<br>
	 * 如果不存在，则会返回一个null数据
	 * 
	 * @param context
	 *            上下文
	 * @param tagName
	 *            表情代码
	 * @return 显示的图片Drawable，如果不存在则是null
	 */
	public final Drawable getDrawable(final Context context, final CharSequence tagName) {
		final EmojiEntry entry = emojiMap.get(tagName);
		if (entry == null) {
			return null;
		}
		// Keyed by path, so tags pointing at the same file share one Bitmap.
		Bitmap bitmap = bitmapCache.get(entry.path);
		if (bitmap == null) {
			// loadBitmap also puts the result into the cache.
			bitmap = loadBitmap(context, entry.path);
			if (bitmap == null) {
				return null;
			}
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}
	/**
	 * 从assets中读取emoji图片文件<br>
	 * 并加入到本地缓存中，如果读取失败，将会返回null对象
	 * 
	 * @param path
	 *            文件路径
	 */
	private Bitmap loadBitmap(final Context context, final String path) {
		InputStream strInput = null;
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			final Resources r = context.getResources();
			// Images are treated as high density (240 dpi) and scaled to the device density, e.g.
			// 48 px decoded on a 480 dpi screen becomes 96 px.
			options.inDensity   = DisplayMetrics.DENSITY_HIGH;
			options.inScreenDensity = r.getDisplayMetrics().densityDpi;
			options.inTargetDensity = r.getDisplayMetrics().densityDpi;

			strInput = context.getAssets().open(path);

			final Bitmap bitmap = BitmapFactory.decodeStream(strInput,
					new Rect(), options);
			// Only successful decodes are cached, so a failed path is tried again on the next
			// request.
			if (bitmap != null) {
				bitmapCache.put(path, bitmap);
			}
			return bitmap;
		} catch (final Exception e) {
			// Any failure is printed and the method falls through to return null.
			e.printStackTrace();
		} finally {
			if (strInput != null) {
				try {
					strInput.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 从assets中的emoji.xml中，载入emoji的索引信息
	 * 
	 * @param context
	 *            上下文
	 */
	private void loadEmojiXml(final Context context) {
		InputStream strInput = null;
		try {
			strInput = context.getAssets().open(emojiXmlPath);
			// The platform's SAX parser (android.util.Xml's needs a native library that a JVM
			// host lacks); namespace-aware, so localName is filled as before.
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			// Catalog elements set the title used for the Emoticon elements after them; an
			// Emoticon before any Catalog gets an empty title.
			factory.newSAXParser().parse(strInput, new DefaultHandler() {
				private String title = "";

				@Override
				public void startElement(final String uri, final String localName,
						final String name, final Attributes attributes)
						throws SAXException {
					if (localName.equals("Catalog")) {
						title = attributes.getValue(uri, "Title");
					} else if (localName.equals("Emoticon")) {
						final EmojiEntry entry = new EmojiEntry(attributes
								.getValue(uri, "Tag"), emojiDir + title + "/"
								+ attributes.getValue(uri, "File"));
						// A repeated tag replaces the earlier map entry, while the list keeps
						// both.
						emojiMap.put(entry.tag, entry);
						emojiList.add(entry);
					}
				}
			});
		} catch (final IOException e) {
			// Entries parsed before an error stay in the map and list, and the manager is still
			// created.
			e.printStackTrace();
		} catch (final SAXException | ParserConfigurationException e) {
			e.printStackTrace();
		} finally {
			if (strInput != null) {
				try {
					strInput.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 获取传入的字符串的总字符数，ASCII字符为1个字符，其它字符（如汉字）为2个字符
	 * @param text	传入需要判断的字符串
	 * @return 对应的字符数
	 */
	static int getTextWidth(final String text) {
		if(TextUtils.isEmpty(text)) {
			return 0;
		}
		int width = 0;
		char ch;
		for(int i =0; i<text.length(); i++){  
			ch = text.charAt(i);  
		    // Characters 1 to 126 count as 1 and all others, including 0 and 127, count as 2, so
		    // "ab汉" gives 4.
		    if(ch >0 && ch <127) {
		    	width ++;
		    }else {
		    	width +=2;
		    }
		}
		return width;
	}
}
