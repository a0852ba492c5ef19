// Stand-in for the spell-checker library's lexicon: the words spelt right, and the words to change,
// each with the word that replaces it.
package com.wintertree.ssce;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** A list of words that a spelling session checks text against. */
public abstract class Lexicon {
  private final Set<String> mWords = new LinkedHashSet<>();
  private final Map<String, String> mLowerCaseWords = new HashMap<>();
  private final Map<String, String> mReplacements = new HashMap<>();

  /** Adds a word spelt right, or with a replacement a word to change. */
  void put(String pWord, String pReplacement) {
    String lowerCase = pWord.toLowerCase(Locale.ROOT);
    if (pReplacement != null) {
      mReplacements.put(lowerCase, pReplacement);
    } else {
      mWords.add(pWord);
      mLowerCaseWords.put(lowerCase, pWord);
    }
  }

  /**
   * Reads a UTF-8 word list, one entry a line. A text entry is a word, or a word to change, a tab
   * and its replacement. A front-coded entry is the count (0 to 9) of leading letters it shares with
   * the entry before it, then the rest of the word.
   */
  void read(InputStream pIn, boolean pFrontCoded) throws IOException {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(pIn, StandardCharsets.UTF_8))) {
      String previous = "";
      for (String line; (line = reader.readLine()) != null; ) {
        if (line.trim().isEmpty()) continue;
        if (pFrontCoded) {
          previous = previous.substring(0, line.charAt(0) - '0') + line.substring(1).trim();
          put(previous, null);
        } else {
          String[] entry = line.trim().split("\t");
          put(entry[0].trim(), entry.length > 1 ? entry[1].trim() : null);
        }
      }
    }
  }

  /** The word as the lexicon holds it: the same word, else one that differs in case; else null. */
  String find(String pWord) {
    return mWords.contains(pWord) ? pWord : mLowerCaseWords.get(pWord.toLowerCase(Locale.ROOT));
  }

  /** The word that replaces pWord, in any case, or null. */
  String getReplacement(String pWord) {
    return mReplacements.get(pWord.toLowerCase(Locale.ROOT));
  }

  /** The words spelt right. */
  Collection<String> getWords() {
    return mWords;
  }
}
