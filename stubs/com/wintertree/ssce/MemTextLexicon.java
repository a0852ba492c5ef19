// Stand-in for the spell-checker library's in-memory lexicon, which takes added words.
package com.wintertree.ssce;

/** A lexicon kept in memory, starting empty. */
public class MemTextLexicon extends Lexicon {
  /** Adds a word spelt right; an empty word or one holding white space is refused. */
  public void addWord(String pWord) throws LexiconUpdateException {
    if (pWord == null || pWord.isEmpty() || !pWord.equals(pWord.replaceAll("\\s", ""))) {
      throw new LexiconUpdateException("Not a word: \"" + pWord + "\"");
    }
    put(pWord, null);
  }
}
