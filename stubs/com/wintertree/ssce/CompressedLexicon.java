// Stand-in for the spell-checker library's compressed lexicon. Its plain form here is a front-coded
// word list: each line is the count (0 to 9) of leading letters shared with the word before it, then
// the rest of the word.
package com.wintertree.ssce;

import java.io.IOException;
import java.io.InputStream;

/** A lexicon read from a front-coded word list. */
public class CompressedLexicon extends Lexicon {
  /** Reads the UTF-8 front-coded word list and closes the stream. */
  public CompressedLexicon(InputStream pIn) throws IOException {
    read(pIn, true);
  }
}
