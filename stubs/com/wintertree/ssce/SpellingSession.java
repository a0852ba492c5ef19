// Stand-in for the spell-checker library's spelling session: it checks the words of a text against
// its lexicons under its option flags and suggests words for a misspelt one. It checks and suggests
// nothing until the licence key has been set (LicenseKey).
package com.wintertree.ssce;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/** Checks words against lexicons, under option flags. */
public class SpellingSession implements Cloneable {
  // Option flags
  private static final int CASE_SENSITIVE_OPT = 1;
  private static final int IGNORE_ALL_CAPS_WORD_OPT = 2;
  private static final int IGNORE_CAPPED_WORD_OPT = 4;
  private static final int IGNORE_MIXED_CASE_OPT = 8;
  private static final int IGNORE_MIXED_DIGITS_OPT = 16;
  private static final int IGNORE_NON_ALPHA_WORD_OPT = 32;
  private static final int REPORT_DOUBLED_WORD_OPT = 64;
  private static final int REPORT_MIXED_CASE_OPT = 128;
  private static final int REPORT_MIXED_DIGITS_OPT = 256;
  private static final int REPORT_UNCAPPED_OPT = 1024;
  private static final int SPLIT_CONTRACTED_WORDS_OPT = 2048;
  private static final int SPLIT_HYPHENATED_WORDS_OPT = 4096;
  private static final int SPLIT_WORDS_OPT = 8192;
  private static final int STRIP_POSSESSIVES_OPT = 16384;
  private static final int SUGGEST_SPLIT_WORDS_OPT = 32768;
  private static final int IGNORE_DOMAIN_NAMES_OPT = 65536;
  private static final int ALLOW_ACCENTED_CAPS_OPT = 131072;

  // Results of check
  private static final int OK_RSLT = 0;
  private static final int DOUBLED_WORD_RSLT = 1;
  private static final int CHANGE_WORD_RSLT = 2;
  private static final int END_OF_TEXT_RSLT = 8;
  private static final int MISSPELLED_WORD_RSLT = 0x10;

  private static final Pattern DOMAIN_NAME = Pattern.compile("([\\w-]+@)?[\\w-]+(\\.[\\w-]+)*\\.\\p{Alpha}{2,}");
  private static final Pattern ACCENTED_CAPITAL = Pattern.compile("\\p{Lu}\\p{M}");

  private Lexicon[] mLexicons = new Lexicon[0];
  private int mOptions;

  public Lexicon[] getLexicons() {
    return mLexicons;
  }

  /** The lexicons that words are looked up in, in that order. */
  public void setLexicons(Lexicon[] pLexicons) {
    mLexicons = pLexicons;
  }

  /** Turns an option flag on or off. */
  public void setOption(int pOption, boolean pOn) {
    mOptions = pOn ? mOptions | pOption : mOptions & ~pOption;
  }

  private boolean isOption(int pOption) {
    return (mOptions & pOption) != 0;
  }

  /** A session with the same lexicons and options. */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException exc) {
      throw new IllegalStateException(exc);
    }
  }

  /**
   * Checks the parser's current word; the caller moves the parser on. The result is 8 at the end
   * of the text, 1 for a word that doubles the one before it, 2 for a word that a lexicon changes
   * (its replacement goes into pOtherWord), 0x10 for a misspelt word and 0 for a word spelt right
   * or left unchecked by the options.
   */
  public int check(HTMLStringWordParser pParser, StringBuffer pOtherWord) {
    LicenseKey.check();
    String word = pParser.getWord();
    if (word == null) return END_OF_TEXT_RSLT;
    if (isOption(REPORT_DOUBLED_WORD_OPT) && word.equalsIgnoreCase(pParser.getPreviousWord())) return DOUBLED_WORD_RSLT;
    boolean letters = word.chars().anyMatch(Character::isLetter);
    boolean digits = word.chars().anyMatch(Character::isDigit);
    boolean lowerCase = word.chars().anyMatch(Character::isLowerCase);
    if (isOption(IGNORE_DOMAIN_NAMES_OPT) && DOMAIN_NAME.matcher(word).matches()
        || isOption(IGNORE_NON_ALPHA_WORD_OPT) && (!letters || !word.matches("[\\p{L}\\p{N}\\p{M}'\u2019-]+"))
        || isOption(IGNORE_ALL_CAPS_WORD_OPT) && letters && !lowerCase
        || isOption(IGNORE_CAPPED_WORD_OPT) && Character.isUpperCase(word.charAt(0))
        || isOption(IGNORE_MIXED_CASE_OPT) && isMixedCase(word)) {
      return OK_RSLT;
    }
    if (letters && digits) {
      return isOption(IGNORE_MIXED_DIGITS_OPT) || !isOption(REPORT_MIXED_DIGITS_OPT) ? OK_RSLT : MISSPELLED_WORD_RSLT;
    }
    if (!isOption(ALLOW_ACCENTED_CAPS_OPT) && ACCENTED_CAPITAL.matcher(Normalizer.normalize(word, Normalizer.Form.NFD)).find()) {
      return MISSPELLED_WORD_RSLT;
    }
    for (Lexicon lexicon : mLexicons) {
      String replacement = lexicon.getReplacement(word);
      if (replacement != null) {
        pOtherWord.setLength(0);
        pOtherWord.append(replacement);
        return CHANGE_WORD_RSLT;
      }
    }
    return isSpeltRight(word) ? OK_RSLT : MISSPELLED_WORD_RSLT;
  }

  /**
   * Adds to pSuggestions the lexicons' replacements for pWord, their words that the comparator
   * scores at least 100 - pDepth against it, and, if the option is on, pWord split into two words.
   */
  public void suggest(String pWord, int pDepth, TypographicalComparator pComparator, SuggestionSet pSuggestions) {
    LicenseKey.check();
    String lowerCase = pWord.toLowerCase(Locale.ROOT);
    for (Lexicon lexicon : mLexicons) {
      String replacement = lexicon.getReplacement(pWord);
      if (replacement != null) pSuggestions.add(replacement, 100);
      for (String word : lexicon.getWords()) {
        int score = pComparator.compare(lowerCase, word.toLowerCase(Locale.ROOT));
        if (score >= 100 - pDepth) pSuggestions.add(inCaseOf(pWord, word), score);
      }
    }
    String split = isOption(SUGGEST_SPLIT_WORDS_OPT) ? splitInTwo(pWord) : null;
    if (split != null) pSuggestions.add(split, pComparator.compare(pWord, split));
  }

  /**
   * True if the word, without a possessive ending when stripped, is in a lexicon; or is made of such
   * words when hyphenated, contracted (split after the apostrophe) or run together, as the options say.
   */
  private boolean isSpeltRight(String pWord) {
    String word = pWord;
    if (isOption(STRIP_POSSESSIVES_OPT) && word.matches(".+['\u2019]s")) word = word.substring(0, word.length() - 2);
    if (isWord(word)) return true;
    if (isOption(SPLIT_HYPHENATED_WORDS_OPT) && word.contains("-")) {
      for (String part : word.split("-")) {
        if (!isSpeltRight(part)) return false;
      }
      return true;
    }
    int apostrophe = Math.max(word.indexOf('\''), word.indexOf('\u2019'));
    if (isOption(SPLIT_CONTRACTED_WORDS_OPT) && apostrophe > 0) {
      return isWord(word.substring(0, apostrophe + 1)) && isSpeltRight(word.substring(apostrophe + 1));
    }
    return isOption(SPLIT_WORDS_OPT) && splitInTwo(word) != null;
  }

  /**
   * True if a lexicon holds the word as written. Otherwise, held in another case: always without
   * case sensitivity; else in capitals or capitalized from the lexicon's form, in lower case unless
   * uncapped words are reported, in mixed case unless mixed case is reported.
   */
  private boolean isWord(String pWord) {
    String found = null;
    for (Lexicon lexicon : mLexicons) {
      String held = lexicon.find(pWord);
      if (pWord.equals(held)) return true;
      if (found == null) found = held;
    }
    if (found == null) return false;
    if (!isOption(CASE_SENSITIVE_OPT) || pWord.equals(pWord.toUpperCase(Locale.ROOT)) || pWord.equals(inCaseOf(pWord, found))) return true;
    if (pWord.equals(pWord.toLowerCase(Locale.ROOT))) return !isOption(REPORT_UNCAPPED_OPT);
    return isMixedCase(pWord) && !isOption(REPORT_MIXED_CASE_OPT);
  }

  /** The word as two words of the lexicons separated by a space, or null. */
  private String splitInTwo(String pWord) {
    for (int i = 1; i < pWord.length(); i++) {
      if (isWord(pWord.substring(0, i)) && isWord(pWord.substring(i))) return pWord.substring(0, i) + " " + pWord.substring(i);
    }
    return null;
  }

  /** True if an upper-case letter follows a lower-case one, or the first two letters are capitals and a lower-case one follows. */
  private static boolean isMixedCase(String pWord) {
    return pWord.matches(".*\\p{Ll}.*\\p{Lu}.*|\\p{Lu}\\p{Lu}.*\\p{Ll}.*");
  }

  /** pWord's capitalization applied to pOther: in capitals, capitalized, or as pOther is. */
  private static String inCaseOf(String pWord, String pOther) {
    if (pWord.length() > 1 && pWord.equals(pWord.toUpperCase(Locale.ROOT))) return pOther.toUpperCase(Locale.ROOT);
    if (Character.isUpperCase(pWord.charAt(0))) return Character.toUpperCase(pOther.charAt(0)) + pOther.substring(1);
    return pOther;
  }
}
