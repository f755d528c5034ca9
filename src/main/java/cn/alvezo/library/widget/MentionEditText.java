/*
 * Text field that records inserted mentions as ranges, keeps their offsets in step with every
 * edit, and treats each mention as a single unit for selection and backspace. Inserting adds a
 * MentionRange and sets its span over the inserted characters, and onTextChanged then shifts or
 * drops the stored ranges. onSelectionChanged widens any selection that cuts into a mention. The
 * wrapped input connection turns backspace inside a mention into two steps, first selecting the
 * whole mention and then deleting it, with the deleting flag and pendingDelete carrying that state
 * between the key handler and the selection callback.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class MentionEditText extends AppCompatEditText {

    /**
     * Kept in insertion order, not sorted by position; the entries are mutable objects whose
     * offsets onTextChanged keeps updating.
     */
    private ArrayList<MentionRange> mentionRanges = new ArrayList<>();
    /**
     * Mention selected by a first backspace; a selection change that matches it is ignored by
     * onSelectionChanged.
     */
    private MentionRange pendingDelete;
    /**
     * True between the backspace that selects a mention and the one that deletes it.
     */
    private boolean deleting;

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void insertMention(EmojiSpanInfo span) {
        // Any selection is first collapsed to its start, and the span then covers
        // span.getText().length() characters from that point.
        int startCursorPos = getSelectionStart();
        int endCursorPos = startCursorPos + span.getText().length();
        startCursorPos = getSelectionStart();
        setSelection(startCursorPos, startCursorPos);

        MentionRange mention = new MentionRange(startCursorPos, endCursorPos, span);
        // The range is added after the insert, so onTextChanged does not shift it by its own
        // text.
        this.getText().insert(startCursorPos, mention);
        mentionRanges.add(mention);
        this.getText().setSpan(span, startCursorPos, endCursorPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void insertMention(int index, EmojiSpanInfo span) {
        int startCursorPos = index;
        int endCursorPos = startCursorPos + span.getText().length();
        // The selection is collapsed at the current cursor, while the text, range and span go in
        // at index.
        startCursorPos = getSelectionStart();
        setSelection(startCursorPos, startCursorPos);

        MentionRange mention = new MentionRange(index, endCursorPos, span);
        this.getText().insert(index, mention);
        mentionRanges.add(mention);
        this.getText().setSpan(span, index, endCursorPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public ArrayList<EmojiSpanInfo> getMentionSpanList() {
        ArrayList<EmojiSpanInfo> spans = new ArrayList<>();
        for (MentionRange mention : mentionRanges) {
            spans.add(mention.span);
        }
        return spans;
    }

    public ArrayList<MentionRange> getMentionRangeList() {
        // Returns a new list, but the MentionRange objects in it are the live ones that later
        // edits keep moving.
        return new ArrayList<>(mentionRanges);
    }

    public MentionRange findFirstMention(Class<?> clazz) {
        MentionRange first = null;
        for (MentionRange mention : mentionRanges) {
            // Matches when clazz is the span's own class or a subclass of it; since the list is
            // unsorted, the scan keeps the match with the smallest start.
            if (mention.span.getClass().isAssignableFrom(clazz) && (first == null || mention.start < first.start)) {
                first = mention;
            }
        }
        return first;
    }

    public ArrayList<MentionRange> getMentionsOf(Class<?> clazz) {
        ArrayList<MentionRange> mentions = new ArrayList<>();
        for (MentionRange mention : mentionRanges) {
            if (mention.span.getClass().isAssignableFrom(clazz)) {
                mentions.add(mention);
            }
        }
        return mentions;
    }

    public void removeMention(MentionRange mention) {
        // The delete covers the whole range, so onTextChanged removes its entry.
        getText().delete(mention.start, mention.end);
    }

    /**
     * 获取用于长度检查的文本长度：其中的提及与表情span按其计数长度代替实际长度。
     *
     * @return EditText文本长度
     */
    public int getTextLength() {
        int length = getText().length();
        for (MentionRange range : mentionRanges) {
            // Each mention and each EmojiSpan counts as its getType instead of its getLength; e.g.
            // 10 characters with one mention of getLength 4 and getType 1 count as 7.
            length = length - range.span.getLength() + range.span.getType();
        }
        EmojiSpan[] spans = getText().getSpans(0, getText().length(), EmojiSpan.class);
        for (EmojiSpan span : spans) {
            length = length - span.getLength() + span.getType();
        }
        return length;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // An edit that replaces lengthBefore characters and covers a whole mention removes it; a
        // mention at or after start shifts by lengthAfter − lengthBefore, and one that begins
        // before start keeps its offsets. E.g. mention 5–9 moves to 4–8 when one character is
        // deleted at 2, and is dropped when 5–9 itself is deleted.
        int end = start + lengthBefore;
        // The null check is needed because the superclass constructor can set text, and so call
        // this method, before the field initializer has run.
        if (mentionRanges != null) {
            for (Iterator<MentionRange> it = mentionRanges.iterator(); it.hasNext(); ) {
                MentionRange mention = it.next();

                if (lengthBefore > 0 && start <= mention.start && end >= mention.end) {
                    it.remove();
                } else if (mention.start >= start) {
                    mention.start += lengthAfter - lengthBefore;
                    mention.end += lengthAfter - lengthBefore;
                }
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // The reversed selection set by the first backspace is left as it is.
        if (pendingDelete != null && pendingDelete.matchesRange(selStart, selEnd)) {
            return;
        }

        MentionRange fullyContained = findMentionContaining(selStart, selEnd);
        // A cursor or selection ending exactly at a mention's end clears the two-step delete
        // state.
        if (fullyContained != null && fullyContained.end == selEnd) {
            deleting = false;
        }

        MentionRange partiallyContained = findMentionOverlapping(selStart, selEnd);
        if (partiallyContained == null) {
            return;
        }

        // A selection edge strictly inside a mention is pushed out to the mention's edge, and each
        // setSelection re-enters this method with the new range; e.g. a cursor at 6 inside mention
        // 4–9 ends up selecting 4–9.
        if (selEnd < partiallyContained.end) {
            setSelection(selStart, partiallyContained.end);
        }
        if (selStart > partiallyContained.start) {
            setSelection(partiallyContained.start, selEnd);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection underlying = super.onCreateInputConnection(outAttrs);
        // Wrapping the keyboard's connection routes its deletes through the mention handling
        // below.
        return new MentionInputConnection(underlying, true);
    }

    private MentionRange findMentionContaining(int start, int end) {
        if (mentionRanges == null) {
            return null;
        }
        for (MentionRange mention : mentionRanges) {
            if (mention.contains(start, end)) {
                return mention;
            }
        }
        return null;
    }

    private MentionRange findMentionOverlapping(int start, int end) {
        if (mentionRanges == null) {
            return null;
        }
        for (MentionRange mention : mentionRanges) {
            if (mention.overlaps(start, end)) {
                return mention;
            }
        }
        return null;
    }

    private class MentionInputConnection extends InputConnectionWrapper {

        MentionInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character delete from the keyboard is replayed as a DEL press and release
            // through this wrapper's sendKeyEvent, so the mention check applies to it too.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else if (beforeLength < 0 && afterLength == 0) {
                int curStart = getSelectionStart();
                int curEnd = getSelectionEnd();
                if (curStart != curEnd) {
                    return super.deleteSurroundingText(beforeLength, afterLength);
                }

                setSelection(curStart - beforeLength, curStart - beforeLength);
                super.deleteSurroundingText(-beforeLength, afterLength);
            }
            return super.deleteSurroundingText(beforeLength, afterLength);

        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The key goes through unchanged when no mention holds the cursor, when the cursor
            // sits at a mention's start, or on the second press. Otherwise, e.g. with the cursor
            // at 9 after mention 4–9, the first press selects from 9 back to 4 and is consumed;
            // the next press deletes that selection, and onTextChanged drops the range.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                int curStart = getSelectionStart();
                int curEnd = getSelectionEnd();
                MentionRange mention = findMentionContaining(curStart, curEnd);
                if (mention == null) {
                    deleting = false;
                    return super.sendKeyEvent(event);
                } else if (deleting || curStart == mention.start) {
                    deleting = false;
                    return super.sendKeyEvent(event);
                }

                deleting = true;
                pendingDelete = mention;
                // The selection is set end first, which is why matchesRange accepts either order.
                setSelection(mention.end, mention.start);

                return true;
            }
            return super.sendKeyEvent(event);
        }
    }

    /**
     * Position of one inserted mention, also used as the CharSequence passed to Editable.insert:
     * its characters come from span.getText() and its length from span.getLength().
     */
    public static class MentionRange implements CharSequence {
        private int start;
        private int end;
        private EmojiSpanInfo span;

        MentionRange(int start, int end, EmojiSpanInfo span) {
            this.start = start;
            this.end = end;
            this.span = span;
        }

        public EmojiSpanInfo getSpan() {
            return span;
        }

        /**
         * Inclusive at both ends, so a cursor right at start or end counts as inside.
         */
        boolean contains(int start, int end) {
            return this.start <= start && this.end >= end;
        }

        boolean overlaps(int start, int end) {
            // True when either given offset lies strictly inside; offsets on the edges, or a range
            // that spans the whole mention, do not count.
            return (start > this.start && start < this.end)
                    || (end > this.start && end < this.end);
        }

        boolean matchesRange(int start, int end) {
            return (this.start == start && this.end == end)
                    || (this.start == end && this.end == start);
        }

        @Override
        public int length() {
            return span.getLength();
        }

        @Override
        public char charAt(int index) {
            return span.getText().charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return span.getText().subSequence(start, end);
        }
    }
}
