// Stand-in for the spell-checker library's word parser over an HTML string: it steps through the
// words of the text, skipping tags and character references unless told to check them, and lets
// the current word be replaced in the text.
package com.wintertree.ssce;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The words of an HTML text, one at a time. */
public class HTMLStringWordParser {
  private static final Pattern MARKUP = Pattern.compile("<[^>]*>|&#?\\w+;");
  private static final String JOINERS = "'\u2019-.@_";

  private final StringBuilder mText;
  private final boolean mCheckMarkup;
  private int mStart;
  private int mEnd;
  private String mWord;
  private String mPreviousWord;

  /**
   * Starts at the first word of pText. With pCheckMarkup false, the words of tags and character
   * references are skipped.
   */
  public HTMLStringWordParser(String pText, boolean pCheckMarkup) {
    mText = new StringBuilder(pText);
    mCheckMarkup = pCheckMarkup;
    findWord(0);
  }

  /** The current word, or null at the end of the text. */
  public String getWord() {
    return mWord;
  }

  /** The word before the current one, or null. */
  String getPreviousWord() {
    return mPreviousWord;
  }

  /** Moves to the next word. */
  public void nextWord() {
    mPreviousWord = mWord;
    findWord(mEnd);
  }

  /** Replaces the current word in the text; the next word is looked for after the replacement. */
  public void replaceWord(String pReplacement) {
    mText.replace(mStart, mEnd, pReplacement);
    mEnd = mStart + pReplacement.length();
  }

  /** The text, with its replacements. */
  public String toString() {
    return mText.toString();
  }

  /**
   * Finds the word at or after pFrom: letters and digits, joined by an apostrophe, hyphen, period,
   * at sign or underscore between two of them.
   */
  private void findWord(int pFrom) {
    Matcher markup = MARKUP.matcher(mText);
    int i = pFrom;
    while (i < mText.length() && !Character.isLetterOrDigit(mText.charAt(i))) {
      i = !mCheckMarkup && markup.region(i, mText.length()).lookingAt() ? markup.end() : i + 1;
    }
    if (i >= mText.length()) {
      mWord = null;
      mStart = mEnd = mText.length();
      return;
    }
    int end = i + 1;
    while (end < mText.length() && (Character.isLetterOrDigit(mText.charAt(end))
        || JOINERS.indexOf(mText.charAt(end)) >= 0 && end + 1 < mText.length()
           && Character.isLetterOrDigit(mText.charAt(end + 1)))) {
      end++;
    }
    mStart = i;
    mEnd = end;
    mWord = mText.substring(i, end);
  }
}
