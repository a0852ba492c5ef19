// Stand-in for the spell-checker library's exception for a word a lexicon cannot take.
package com.wintertree.ssce;

/** A word could not be added to a lexicon. */
public class LexiconUpdateException extends Exception {
  public LexiconUpdateException(String pMessage) {
    super(pMessage);
  }
}
